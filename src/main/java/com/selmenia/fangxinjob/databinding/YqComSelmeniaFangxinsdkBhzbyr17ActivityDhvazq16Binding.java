/*
 * Holds the views of the layout it inflates: a LinearLayout root and one required text view,
 * exposed as tvTextHsalqi. The inflate overloads create the view tree and pass its root to bind.
 * bind checks that the text view exists before building the holder, so callers can use both fields
 * without null checks.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHsalqi;

  private YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHsalqi) {
    this.rootView = rootView;
    this.tvTextHsalqi = tvTextHsalqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The parent only shapes layout parameters, and
    // addView attaches the root afterwards, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_bhzbyr17_activity_dhvazq16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding bind(@NonNull View rootView) {
    TextView tvTextHsalqi = ViewBindings.findChildViewById(rootView, R.id.tv_text_hsalqi);
    if (tvTextHsalqi == null) {
      // The missing view is reported by the full resource name of tv_text_hsalqi, not by its
      // numeric ID.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_text_hsalqi)));
    }

    // The root must be a LinearLayout; a different root type throws a ClassCastException at this
    // cast.
    return new YqComSelmeniaFangxinsdkBhzbyr17ActivityDhvazq16Binding((LinearLayout) rootView,
        tvTextHsalqi);
  }
}
