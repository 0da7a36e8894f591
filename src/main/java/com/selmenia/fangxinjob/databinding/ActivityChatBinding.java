/*
 * Binds the activity_chat layout to typed fields for eleven required child views plus the
 * CoordinatorLayout root. inflate creates the view tree and passes its root to bind. bind resolves
 * each ID in turn and either returns a complete binding or throws as soon as one view is absent.
 * Callers therefore never see a partly filled instance.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout chatView;

  @NonNull
  public final ImageView imgContract;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lineContract;

  @NonNull
  public final LinearLayout lineJob;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView navTitle2;

  @NonNull
  public final TextView txtContract;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ActivityChatBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout chatView, @NonNull ImageView imgContract, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lineContract, @NonNull LinearLayout lineJob,
      @NonNull LinearLayout navBack, @NonNull LinearLayout navMore, @NonNull TextView navTitle,
      @NonNull TextView navTitle2, @NonNull TextView txtContract) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chatView = chatView;
    this.imgContract = imgContract;
    this.imgStatus = imgStatus;
    this.lineContract = lineContract;
    this.lineJob = lineJob;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.navTitle2 = navTitle2;
    this.txtContract = txtContract;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. With true, the inflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attachment happens here rather than in inflate, so a null parent is acceptable only when
    // this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the constructor call to the error path below, with id left at the
    // failing resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Each lookup is assigned to the declared type. A view with this ID but a different class
      // fails with a ClassCastException instead of a null.
      id = R.id.chat_view;
      RelativeLayout chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.img_contract;
      ImageView imgContract = ViewBindings.findChildViewById(rootView, id);
      if (imgContract == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.line_contract;
      LinearLayout lineContract = ViewBindings.findChildViewById(rootView, id);
      if (lineContract == null) {
        break missingId;
      }

      id = R.id.line_job;
      LinearLayout lineJob = ViewBindings.findChildViewById(rootView, id);
      if (lineJob == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_more;
      LinearLayout navMore = ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // nav_title and nav_title2 are separate IDs. Both must exist, or bind stops at whichever
      // comes first in this order.
      id = R.id.nav_title2;
      TextView navTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (navTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CoordinatorLayout.
      return new ActivityChatBinding((CoordinatorLayout) rootView, appbar, chatView, imgContract,
          imgStatus, lineContract, lineJob, navBack, navMore, navTitle, navTitle2, txtContract);
    }
    // The message carries the resolved resource name, for example the name of txt_contract when
    // that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
