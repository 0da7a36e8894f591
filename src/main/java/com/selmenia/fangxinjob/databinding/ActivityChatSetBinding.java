/*
 * Wraps the activity_chat_set layout, exposing its app bar, two row containers, back button, title
 * and a Switch as final fields. Either inflate overload builds the layout and passes its root to
 * bind. bind checks six IDs in sequence and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ActivityChatSetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout lineJubao;

  @NonNull
  public final LinearLayout lineLahei;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * Declared as android.widget.Switch, so the view under switch_black must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchBlack;

  /**
   * Called only from bind, with arguments already checked non-null.
   */
  private ActivityChatSetBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout lineJubao, @NonNull LinearLayout lineLahei,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull Switch switchBlack) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lineJubao = lineJubao;
    this.lineLahei = lineLahei;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.switchBlack = switchBlack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_chat_set, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the error path can report exactly which view was not
    // found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.line_jubao;
      LinearLayout lineJubao = ViewBindings.findChildViewById(rootView, id);
      if (lineJubao == null) {
        break missingId;
      }

      id = R.id.line_lahei;
      LinearLayout lineLahei = ViewBindings.findChildViewById(rootView, id);
      if (lineLahei == null) {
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

      id = R.id.switch_black;
      Switch switchBlack = ViewBindings.findChildViewById(rootView, id);
      if (switchBlack == null) {
        break missingId;
      }

      // Runs only if all six lookups succeed. The root must be a CoordinatorLayout for this cast
      // to succeed.
      return new ActivityChatSetBinding((CoordinatorLayout) rootView, appbar, lineJubao, lineLahei,
          navBack, navTitle, switchBlack);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
