/*
 * Gives final, typed access to the seventeen child views of the activity_user_set layout: an app
 * bar, ten LinearLayout rows, two navigation views, a Switch and four TextViews. inflate produces
 * the view tree and forwards its root to bind. bind resolves each id in a fixed order and either
 * builds the binding with every reference filled or throws naming the first absent id. The root
 * has to be a CoordinatorLayout, because bind casts it to that type.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

public final class ActivityUserSetBinding implements ViewBinding {
  /**
   * Not looked up. It is the view passed to bind, exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineAccount;

  @NonNull
  public final LinearLayout lineCache;

  @NonNull
  public final LinearLayout lineGexing;

  @NonNull
  public final LinearLayout lineLoginOut;

  @NonNull
  public final LinearLayout linePush;

  @NonNull
  public final LinearLayout lineVersion;

  @NonNull
  public final LinearLayout lineXieyi;

  @NonNull
  public final LinearLayout lineYinsi;

  @NonNull
  public final LinearLayout lineZizhi;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Typed as the framework android.widget.Switch. A layout that places a widget of another class
   * under switch_gexing makes bind throw a ClassCastException on assignment, not a
   * NullPointerException.
   */
  @NonNull
  public final Switch switchGexing;

  /**
   * txtBeian, txtCache, txtPush and txtVersion are plain TextViews. The remaining entries here are
   * rows, navigation views and the switch.
   */
  @NonNull
  public final TextView txtBeian;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtPush;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so the only way to get an instance is through bind, which passes it only views it has
   * already found.
   */
  private ActivityUserSetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout lineAccount,
      @NonNull LinearLayout lineCache, @NonNull LinearLayout lineGexing,
      @NonNull LinearLayout lineLoginOut, @NonNull LinearLayout linePush,
      @NonNull LinearLayout lineVersion, @NonNull LinearLayout lineXieyi,
      @NonNull LinearLayout lineYinsi, @NonNull LinearLayout lineZizhi,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull Switch switchGexing,
      @NonNull TextView txtBeian, @NonNull TextView txtCache, @NonNull TextView txtPush,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineAccount = lineAccount;
    this.lineCache = lineCache;
    this.lineGexing = lineGexing;
    this.lineLoginOut = lineLoginOut;
    this.linePush = linePush;
    this.lineVersion = lineVersion;
    this.lineXieyi = lineXieyi;
    this.lineYinsi = lineYinsi;
    this.lineZizhi = lineZizhi;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.switchGexing = switchGexing;
    this.txtBeian = txtBeian;
    this.txtCache = txtCache;
    this.txtPush = txtPush;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the new
   * root has no parent layout params.
   */
  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than the parent. That
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_user_set, parent, false);
    // Attaching happens here instead of in the inflater, which means a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it carries this layout. Every returned field is
   * non-null, and a missing id ends in a NullPointerException.
   */
  @NonNull
  public static ActivityUserSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The seventeen lookups run in this order, and the first null stops the rest. For example,
      // if line_cache and txt_push are both absent, the loop never reaches txt_push, and the error
      // names line_cache.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_account;
      LinearLayout lineAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.line_cache;
      LinearLayout lineCache = ViewBindings.findChildViewById(rootView, id);
      if (lineCache == null) {
        break missingId;
      }

      id = R.id.line_gexing;
      LinearLayout lineGexing = ViewBindings.findChildViewById(rootView, id);
      if (lineGexing == null) {
        break missingId;
      }

      id = R.id.line_login_out;
      LinearLayout lineLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginOut == null) {
        break missingId;
      }

      id = R.id.line_push;
      LinearLayout linePush = ViewBindings.findChildViewById(rootView, id);
      if (linePush == null) {
        break missingId;
      }

      id = R.id.line_version;
      LinearLayout lineVersion = ViewBindings.findChildViewById(rootView, id);
      if (lineVersion == null) {
        break missingId;
      }

      id = R.id.line_xieyi;
      LinearLayout lineXieyi = ViewBindings.findChildViewById(rootView, id);
      if (lineXieyi == null) {
        break missingId;
      }

      id = R.id.line_yinsi;
      LinearLayout lineYinsi = ViewBindings.findChildViewById(rootView, id);
      if (lineYinsi == null) {
        break missingId;
      }

      id = R.id.line_zizhi;
      LinearLayout lineZizhi = ViewBindings.findChildViewById(rootView, id);
      if (lineZizhi == null) {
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

      id = R.id.switch_gexing;
      Switch switchGexing = ViewBindings.findChildViewById(rootView, id);
      if (switchGexing == null) {
        break missingId;
      }

      id = R.id.txt_beian;
      TextView txtBeian = ViewBindings.findChildViewById(rootView, id);
      if (txtBeian == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = ViewBindings.findChildViewById(rootView, id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_push;
      TextView txtPush = ViewBindings.findChildViewById(rootView, id);
      if (txtPush == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type shows up here as a
      // ClassCastException.
      return new ActivityUserSetBinding((CoordinatorLayout) rootView, appbar, lineAccount,
          lineCache, lineGexing, lineLoginOut, linePush, lineVersion, lineXieyi, lineYinsi,
          lineZizhi, navBack, navTitle, switchGexing, txtBeian, txtCache, txtPush, txtVersion);
    }
    // getResourceName gives the id's package:id/entry name, so the message reads as a name instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
