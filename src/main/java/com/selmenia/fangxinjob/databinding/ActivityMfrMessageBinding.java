/*
 * Binds the activity_mfr_message layout, whose root LinearLayout is its only bound view and is
 * exposed as splashContainer. inflate builds the layout and passes it to bind, which needs no
 * child lookups.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmenia.fangxinjob.R;

public final class ActivityMfrMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashContainer;

  private ActivityMfrMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfrMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mfr_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfrMessageBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard against a null root, and it names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself, so both fields refer to one object; the cast throws ClassCastException for
    // any other root type.
    LinearLayout splashContainer = (LinearLayout) rootView;

    return new ActivityMfrMessageBinding((LinearLayout) rootView, splashContainer);
  }
}
