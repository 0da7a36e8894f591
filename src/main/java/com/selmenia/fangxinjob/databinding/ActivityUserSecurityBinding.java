/*
 * Binds the activity_user_security layout to typed references for its app bar, three LinearLayout
 * rows and two navigation views. inflate builds the layout and hands the root to bind, which
 * resolves each id in turn and throws on the first one missing. A binding that is returned
 * therefore holds six non-null child views under a CoordinatorLayout root.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

public final class ActivityUserSecurityBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. It is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineOff;

  @NonNull
  public final LinearLayout linePwd;

  @NonNull
  public final LinearLayout lineTel;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Reached only from bind, once all six lookups have produced views.
   */
  private ActivityUserSecurityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout lineOff, @NonNull LinearLayout linePwd,
      @NonNull LinearLayout lineTel, @NonNull LinearLayout navBack, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineOff = lineOff;
    this.linePwd = linePwd;
    this.lineTel = lineTel;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root even when a parent is given.
    // The parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_security, parent, false);
    // A true flag requires a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several ids are missing, id holds the first one in this order at the break. For
      // example, with line_pwd and nav_title both gone, only line_pwd is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_off;
      LinearLayout lineOff = ViewBindings.findChildViewById(rootView, id);
      if (lineOff == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      LinearLayout linePwd = ViewBindings.findChildViewById(rootView, id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.line_tel;
      LinearLayout lineTel = ViewBindings.findChildViewById(rootView, id);
      if (lineTel == null) {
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

      // A root that is not a CoordinatorLayout gets past every lookup but throws a
      // ClassCastException at this cast.
      return new ActivityUserSecurityBinding((CoordinatorLayout) rootView, appbar, lineOff, linePwd,
          lineTel, navBack, navTitle);
    }
    // The message carries the resource name in package:id/entry form rather than the bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
