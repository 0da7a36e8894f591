/*
 * Binds the dialog_job_rec layout, a ConstraintLayout holding a close ImageView and a
 * RecyclerView. The inflate overloads create the layout and pass its root to bind, which checks
 * both ids and returns an immutable binding. A missing id or a root of another class stops bind
 * with an exception.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogJobRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as RecyclerView, so the view with id recommend_list must be one or its assignment
   * from the lookup fails.
   */
  @NonNull
  public final RecyclerView recommendList;

  private DialogJobRecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the view is added next, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_job_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobRecBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so a break reports img_close or recommend_list,
    // whichever fails first in this order.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogJobRecBinding((ConstraintLayout) rootView, imgClose, recommendList);
    }
    // The message uses the id's resource name so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
