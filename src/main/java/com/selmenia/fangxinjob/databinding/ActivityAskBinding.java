/*
 * Holds typed references to the views of the activity_ask layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up thirteen required child views in a fixed order and builds the instance only when every
 * one is present. A missing view ends bind with a NullPointerException that names that view's
 * resource, so each public field is set once and is non-null after construction. getRoot returns
 * the CoordinatorLayout the views were found under.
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
import com.selmenia.fangxinjob.widget.RoundImageView;

public final class ActivityAskBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to CoordinatorLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final RichTextView jobTxtContent;

  @NonNull
  public final LinearLayout lineJob;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtAgreeSign;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRefuseSign;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityAskBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RoundImageView imgAvatar, @NonNull RichTextView jobTxtContent,
      @NonNull LinearLayout lineJob, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull TextView txtAgreeSign, @NonNull TextView txtBtn, @NonNull TextView txtMsg,
      @NonNull TextView txtPrice, @NonNull TextView txtRefuseSign, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgAvatar = imgAvatar;
    this.jobTxtContent = jobTxtContent;
    this.lineJob = lineJob;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtAgreeSign = txtAgreeSign;
    this.txtBtn = txtBtn;
    this.txtMsg = txtMsg;
    this.txtPrice = txtPrice;
    this.txtRefuseSign = txtRefuseSign;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup. When a lookup returns null and breaks out of this
    // block, id still holds the ID of the view that was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // For example, if appbar is found but img_avatar is absent, id holds R.id.img_avatar at the
      // break, and the exception message names that resource.
      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      RichTextView jobTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (jobTxtContent == null) {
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

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_agree_sign;
      TextView txtAgreeSign = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeSign == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_refuse_sign;
      TextView txtRefuseSign = ViewBindings.findChildViewById(rootView, id);
      if (txtRefuseSign == null) {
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

      // Reached only when all thirteen lookups succeeded.
      return new ActivityAskBinding((CoordinatorLayout) rootView, appbar, imgAvatar,
          jobTxtContent, lineJob, navBack, navTitle, txtAgreeSign, txtBtn, txtMsg, txtPrice,
          txtRefuseSign, txtTime, txtTitle);
    }
    // getResourceName turns the numeric ID into its full resource name. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
