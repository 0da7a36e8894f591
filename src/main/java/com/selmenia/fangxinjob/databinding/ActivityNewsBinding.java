/*
 * Binds the activity_news layout: a CoordinatorLayout root with an AppBarLayout, two
 * LinearLayouts, three TextViews and a RichTextView found under it. inflate builds the layout and
 * defers to bind, which looks up the seven views in order and fails on the first one missing,
 * naming its resource id. Only the private constructor sets the final fields, so a binding holds
 * all seven views.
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
import com.selmenia.fangxinjob.widget.RichTextView;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final LinearLayout scrollLineLayout;

  @NonNull
  public final RichTextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull LinearLayout scrollLineLayout, @NonNull RichTextView txtContent,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.scrollLineLayout = scrollLineLayout;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The first null lookup leaves the block, so only the earliest missing view in this order is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      id = R.id.txt_content;
      // Typed as the app's RichTextView; a view with this id of another class fails at this
      // assignment with ClassCastException.
      RichTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing view is reported before a
      // wrong root type would throw.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, appbar, navBack, navTitle,
          scrollLineLayout, txtContent, txtTime, txtTitle);
    }
    // Turns the numeric id into its resource name, e.g. a missing txt_time gives a message ending
    // in id/txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
