/*
 * Gives typed access to the views of R.layout.view_footer. inflate builds the layout, then bind
 * takes the root itself as footerItem and looks up footer_loading and footer_txt beneath it. If
 * either is missing, bind throws a NullPointerException that names the first one missing.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout footerItem;

  @NonNull
  public final ProgressBar footerLoading;

  @NonNull
  public final TextView footerTxt;

  private ViewFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerItem,
      @NonNull ProgressBar footerLoading, @NonNull TextView footerTxt) {
    this.rootView = rootView;
    this.footerItem = footerItem;
    this.footerLoading = footerLoading;
    this.footerTxt = footerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the view_footer root is returned. The addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout footerItem = (LinearLayout) rootView;

      id = R.id.footer_loading;
      ProgressBar footerLoading = ViewBindings.findChildViewById(rootView, id);
      if (footerLoading == null) {
        break missingId;
      }

      id = R.id.footer_txt;
      TextView footerTxt = ViewBindings.findChildViewById(rootView, id);
      if (footerTxt == null) {
        break missingId;
      }

      // Reached only when both child lookups returned views.
      return new ViewFooterBinding((LinearLayout) rootView, footerItem, footerLoading, footerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
