/*
 * Binds the activity_qualification layout's app bar, back row, title and four LinearLayout rows to
 * typed final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks the seven child IDs in a fixed order, stops at the first one not found, and calls
 * the private constructor only when all are present. A missing view ends in a NullPointerException
 * carrying that view's resource name.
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

public final class ActivityQualificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineBeian;

  @NonNull
  public final LinearLayout lineDianxin;

  @NonNull
  public final LinearLayout lineRenli;

  @NonNull
  public final LinearLayout lineZhizhao;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  private ActivityQualificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout lineBeian,
      @NonNull LinearLayout lineDianxin, @NonNull LinearLayout lineRenli,
      @NonNull LinearLayout lineZhizhao, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineBeian = lineBeian;
    this.lineDianxin = lineDianxin;
    this.lineRenli = lineRenli;
    this.lineZhizhao = lineZhizhao;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding the root, so the returned view is the layout's own root. The explicit addView below
    // then attaches it.
    View root = inflater.inflate(R.layout.activity_qualification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id set to the lookup that failed, so the shared error path below can name
    // it. When several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_beian;
      LinearLayout lineBeian = ViewBindings.findChildViewById(rootView, id);
      if (lineBeian == null) {
        break missingId;
      }

      id = R.id.line_dianxin;
      LinearLayout lineDianxin = ViewBindings.findChildViewById(rootView, id);
      if (lineDianxin == null) {
        break missingId;
      }

      id = R.id.line_renli;
      LinearLayout lineRenli = ViewBindings.findChildViewById(rootView, id);
      if (lineRenli == null) {
        break missingId;
      }

      id = R.id.line_zhizhao;
      LinearLayout lineZhizhao = ViewBindings.findChildViewById(rootView, id);
      if (lineZhizhao == null) {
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

      // Reached only when all seven lookups returned non-null; the cast fails if the root is not a
      // CoordinatorLayout.
      return new ActivityQualificationBinding((CoordinatorLayout) rootView, appbar, lineBeian,
          lineDianxin, lineRenli, lineZhizhao, navBack, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
