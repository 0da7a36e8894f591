/*
 * Gives typed access to the views of R.layout.oauth_view, whose root is a RelativeLayout. inflate
 * builds the layout and passes its root to bind, which looks up seven required descendants with
 * cmcc_ouath ids in a fixed order. It creates the binding only when each is found and otherwise
 * throws a NullPointerException naming the first missing id. The fields are final and set once by
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class OauthViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cmccOuathFeedback;

  @NonNull
  public final ImageView cmccOuathImageLogo;

  /**
   * A RelativeLayout found inside the root, separate from rootView, which is also a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cmccOuathNaviContainer;

  /**
   * Typed as LinearLayout, so the cmcc_ouath_navi_return entry in the layout must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout cmccOuathNaviReturn;

  @NonNull
  public final TextView cmccOuathNaviTitle;

  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  private OauthViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cmccOuathFeedback,
      @NonNull ImageView cmccOuathImageLogo, @NonNull RelativeLayout cmccOuathNaviContainer,
      @NonNull LinearLayout cmccOuathNaviReturn, @NonNull TextView cmccOuathNaviTitle,
      @NonNull TextView cmccOuathOtherWay, @NonNull TextView cmccOuathStateText) {
    this.rootView = rootView;
    this.cmccOuathFeedback = cmccOuathFeedback;
    this.cmccOuathImageLogo = cmccOuathImageLogo;
    this.cmccOuathNaviContainer = cmccOuathNaviContainer;
    this.cmccOuathNaviReturn = cmccOuathNaviReturn;
    this.cmccOuathNaviTitle = cmccOuathNaviTitle;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below so that bind
    // receives the layout root, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oauth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with cmcc_ouath_feedback and cmcc_ouath_image_logo present but
    // cmcc_ouath_navi_container absent, id is R.id.cmcc_ouath_navi_container at the break and the
    // last four lookups never run.
    missingId: {
      id = R.id.cmcc_ouath_feedback;
      TextView cmccOuathFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathFeedback == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_image_logo;
      ImageView cmccOuathImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathImageLogo == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_container;
      RelativeLayout cmccOuathNaviContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      LinearLayout cmccOuathNaviReturn = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView cmccOuathNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      return new OauthViewBinding((RelativeLayout) rootView, cmccOuathFeedback, cmccOuathImageLogo,
          cmccOuathNaviContainer, cmccOuathNaviReturn, cmccOuathNaviTitle, cmccOuathOtherWay,
          cmccOuathStateText);
    }
    // The numeric id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
