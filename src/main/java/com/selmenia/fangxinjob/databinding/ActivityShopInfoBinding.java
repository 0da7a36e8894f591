/*
 * Binds the activity_shop_info layout's fourteen child views to typed final fields: an app bar, an
 * ImageView, a back row, eight TextViews including the title, a RecyclerView, a NestedScrollView
 * and a plain View. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches for each ID in a fixed order and calls the private constructor only once all have been
 * found. The first absent view ends the search with a NullPointerException naming it, and a root
 * that is not a CoordinatorLayout fails the final cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Looked up under img_empty like every other field, so it must exist in the layout even if it is
   * hidden.
   */
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView txtClrq;

  @NonNull
  public final TextView txtJgdm;

  @NonNull
  public final TextView txtJjzt;

  @NonNull
  public final TextView txtJyfw;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtXydm;

  @NonNull
  public final TextView txtZcdz;

  /**
   * Declared as a plain View, so any widget class under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind after every lookup succeeded, which keeps each NonNull field non-null.
   */
  private ActivityShopInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView txtClrq, @NonNull TextView txtJgdm, @NonNull TextView txtJjzt,
      @NonNull TextView txtJyfw, @NonNull TextView txtShopName, @NonNull TextView txtXydm,
      @NonNull TextView txtZcdz, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgEmpty = imgEmpty;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.txtClrq = txtClrq;
    this.txtJgdm = txtJgdm;
    this.txtJjzt = txtJjzt;
    this.txtJyfw = txtJyfw;
    this.txtShopName = txtShopName;
    this.txtXydm = txtXydm;
    this.txtZcdz = txtZcdz;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned view is the layout's own root. parent
    // only supplies layout params, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id on the lookup that failed. For example, if txt_jyfw is absent, id is
    // R.id.txt_jyfw and the lookups for txt_shop_name through view are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.txt_clrq;
      TextView txtClrq = ViewBindings.findChildViewById(rootView, id);
      if (txtClrq == null) {
        break missingId;
      }

      id = R.id.txt_jgdm;
      TextView txtJgdm = ViewBindings.findChildViewById(rootView, id);
      if (txtJgdm == null) {
        break missingId;
      }

      id = R.id.txt_jjzt;
      TextView txtJjzt = ViewBindings.findChildViewById(rootView, id);
      if (txtJjzt == null) {
        break missingId;
      }

      id = R.id.txt_jyfw;
      TextView txtJyfw = ViewBindings.findChildViewById(rootView, id);
      if (txtJyfw == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_xydm;
      TextView txtXydm = ViewBindings.findChildViewById(rootView, id);
      if (txtXydm == null) {
        break missingId;
      }

      id = R.id.txt_zcdz;
      TextView txtZcdz = ViewBindings.findChildViewById(rootView, id);
      if (txtZcdz == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the generic lookup is typed as View, no cast can fail here; only a missing ID
      // stops it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, since seven adjacent TextView
      // arguments would still compile if swapped.
      return new ActivityShopInfoBinding((CoordinatorLayout) rootView, appbar, imgEmpty, navBack,
          navTitle, recyclerView, scrollLayout, txtClrq, txtJgdm, txtJjzt, txtJyfw, txtShopName,
          txtXydm, txtZcdz, view);
    }
    // Reached only through a break; the resource name makes the message readable instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
