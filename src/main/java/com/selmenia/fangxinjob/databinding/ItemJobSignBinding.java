/*
 * Binds the one RoundImageView of the item_job_sign layout, found by the img_job_sign id under a
 * LinearLayout root. Both inflate overloads hand the inflated root to bind, which either returns a
 * binding holding both views or throws naming the missing id.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RoundImageView;

public final class ItemJobSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgJobSign;

  private ItemJobSignBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgJobSign) {
    this.rootView = rootView;
    this.imgJobSign = imgJobSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the flag below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_job_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_job_sign;
      RoundImageView imgJobSign = ViewBindings.findChildViewById(rootView, id);
      if (imgJobSign == null) {
        break missingId;
      }

      return new ItemJobSignBinding((LinearLayout) rootView, imgJobSign);
    }
    // Only reachable when img_job_sign is not found, so id here is always R.id.img_job_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
