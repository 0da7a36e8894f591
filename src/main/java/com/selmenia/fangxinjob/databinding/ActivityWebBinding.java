/*
 * Binds the activity_web layout to typed references for six of its views, so callers reach them
 * without repeated id lookups. Both inflate overloads create the layout and pass the new root to
 * bind, and bind can also wrap a view inflated elsewhere. bind looks up every required view by id
 * and builds an immutable holder from them. If the root is not a CoordinatorLayout or any id is
 * absent, bind throws instead of returning a partial binding.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

/**
 * Every field is final and set once in the private constructor, so each instance refers only to
 * views found by a single bind call.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout headerBarView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ConstraintLayout iconBack;

  @NonNull
  public final ConstraintLayout iconClose;

  @NonNull
  public final LinearLayout webLayout;

  private ActivityWebBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout headerBarView, @NonNull TextView headerTxt,
      @NonNull ConstraintLayout iconBack, @NonNull ConstraintLayout iconClose,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headerBarView = headerBarView;
    this.headerTxt = headerTxt;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when attachToParent is true, lets the parent supply
    // layout params while this method adds the view itself; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves the
    // id of the first missing view; the order below decides which view is reported when several
    // are missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.headerBarView;
      ConstraintLayout headerBarView = ViewBindings.findChildViewById(rootView, id);
      if (headerBarView == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ConstraintLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ConstraintLayout iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebBinding((CoordinatorLayout) rootView, appbar, headerBarView, headerTxt,
          iconBack, iconClose, webLayout);
    }
    // getResourceName returns the package:type/entry form, for example one ending in
    // :id/icon_close if that lookup failed, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
