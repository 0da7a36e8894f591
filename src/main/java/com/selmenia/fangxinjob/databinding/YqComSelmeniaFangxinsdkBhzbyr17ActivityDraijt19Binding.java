/*
 * Holds the views of the layout it inflates: a LinearLayout root and one required text view,
 * exposed as tvTextRwnopq. The inflate overloads produce the view tree and give its root to bind.
 * bind requires the text view to exist, so every binding it returns has both fields set.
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

public final class YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRwnopq;

  private YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRwnopq) {
    this.rootView = rootView;
    this.tvTextRwnopq = tvTextRwnopq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root fitting layout parameters. The
    // following addView does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_bhzbyr17_activity_draijt19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding bind(@NonNull View rootView) {
    TextView tvTextRwnopq = ViewBindings.findChildViewById(rootView, R.id.tv_text_rwnopq);
    if (tvTextRwnopq == null) {
      // The error carries the full resource name of tv_text_rwnopq, so a layout that lacks the
      // view is identified by name.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_text_rwnopq)));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException before any binding
    // exists.
    return new YqComSelmeniaFangxinsdkBhzbyr17ActivityDraijt19Binding((LinearLayout) rootView,
        tvTextRwnopq);
  }
}
