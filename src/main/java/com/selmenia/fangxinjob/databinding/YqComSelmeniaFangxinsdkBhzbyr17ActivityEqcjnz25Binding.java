/*
 * Holds the views of the layout it inflates: a LinearLayout root and one required text view,
 * exposed as tvTextShswth. Both inflate overloads pass the new root to bind, which resolves the
 * text view and throws if the layout lacks it. Instances are immutable, and neither field is ever
 * null.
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

public final class YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextShswth;

  private YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextShswth) {
    this.rootView = rootView;
    this.tvTextShswth = tvTextShswth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. addView attaches the root
    // afterwards, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_bhzbyr17_activity_eqcjnz25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding bind(@NonNull View rootView) {
    TextView tvTextShswth = ViewBindings.findChildViewById(rootView, R.id.tv_text_shswth);
    if (tvTextShswth == null) {
      // getResourceName converts the ID to its full resource name, so the message identifies
      // tv_text_shswth directly.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_text_shswth)));
    }

    // This cast only succeeds when the inflated root is a LinearLayout; otherwise it throws a
    // ClassCastException.
    return new YqComSelmeniaFangxinsdkBhzbyr17ActivityEqcjnz25Binding((LinearLayout) rootView,
        tvTextShswth);
  }
}
