/*
 * Binds the activity_gua_detail layout, holding two ScratchView widgets, two images, a coin text,
 * a container layout, and the usual app bar, back control and title. inflate produces the view
 * tree and bind turns it into an instance by resolving each of the nine child IDs in a fixed
 * order. If any lookup returns null, bind skips construction and throws a NullPointerException
 * that names the missing resource, so a returned binding always has every field set.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.ScratchView;

public final class ActivityGuaDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout guaLayout;

  /**
   * Found under guaguaka_view; the second ScratchView comes from a separate ID, so the two are
   * distinct views.
   */
  @NonNull
  public final ScratchView guaguakaView;

  @NonNull
  public final ScratchView guaguakaView2;

  @NonNull
  public final ImageView imgGua;

  @NonNull
  public final ImageView imgGuaTitle;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtGuaCoin;

  /**
   * Private; bind is the only caller, and it has already rejected null for every argument.
   */
  private ActivityGuaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout guaLayout,
      @NonNull ScratchView guaguakaView, @NonNull ScratchView guaguakaView2,
      @NonNull ImageView imgGua, @NonNull ImageView imgGuaTitle, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull TextView txtGuaCoin) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guaLayout = guaLayout;
    this.guaguakaView = guaguakaView;
    this.guaguakaView2 = guaguakaView2;
    this.imgGua = imgGua;
    this.imgGuaTitle = imgGuaTitle;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtGuaCoin = txtGuaCoin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned on its own for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // parameters while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_gua_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuaDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups happen in this order, and the first null breaks out, so later IDs are not checked
      // once one is missing.
      id = R.id.guaLayout;
      LinearLayout guaLayout = ViewBindings.findChildViewById(rootView, id);
      if (guaLayout == null) {
        break missingId;
      }

      id = R.id.guaguaka_view;
      // The generic return is cast to ScratchView, so a view of a different class under this ID
      // throws ClassCastException rather than being reported as missing.
      ScratchView guaguakaView = ViewBindings.findChildViewById(rootView, id);
      if (guaguakaView == null) {
        break missingId;
      }

      id = R.id.guaguaka_view2;
      ScratchView guaguakaView2 = ViewBindings.findChildViewById(rootView, id);
      if (guaguakaView2 == null) {
        break missingId;
      }

      id = R.id.img_gua;
      ImageView imgGua = ViewBindings.findChildViewById(rootView, id);
      if (imgGua == null) {
        break missingId;
      }

      id = R.id.img_gua_title;
      ImageView imgGuaTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgGuaTitle == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_gua_coin;
      TextView txtGuaCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtGuaCoin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityGuaDetailBinding((CoordinatorLayout) rootView, appbar, guaLayout,
          guaguakaView, guaguakaView2, imgGua, imgGuaTitle, navBack, navTitle, txtGuaCoin);
    }
    // Example: if the first eight lookups succeed and only txt_gua_coin is absent, id still holds
    // R.id.txt_gua_coin and the exception message ends with that resource name. getResourceName
    // itself throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
