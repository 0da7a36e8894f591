/*
 * Binds the activity_search layout's app bar, search button, FlexboxLayout, search row, back row
 * and text input to typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind finds each of the six children by ID in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException with the first missing ID's
 * name.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the layout must use that class under
   * line_list or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout lineList;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final EditText txtSearchInput;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnSearch, @NonNull FlexboxLayout lineList, @NonNull LinearLayout lineSearch,
      @NonNull LinearLayout navBack, @NonNull EditText txtSearchInput) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSearch = btnSearch;
    this.lineList = lineList;
    this.lineSearch = lineSearch;
    this.navBack = navBack;
    this.txtSearchInput = txtSearchInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. parent only lends
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break keeps id on the failing lookup. For example, if btn_search is absent, id is
    // R.id.btn_search and line_list is never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.line_list;
      FlexboxLayout lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.txt_search_input;
      EditText txtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchInput == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, appbar, btnSearch, lineList,
          lineSearch, navBack, txtSearchInput);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
