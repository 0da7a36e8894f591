/*
 * Holds the views of the layout it inflates: a LinearLayout root and one required text view,
 * exposed as tvTextXhvkxt. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the text view and throws if it is absent, so every instance carries two non-null views.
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

public final class YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXhvkxt;

  private YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.tvTextXhvkxt = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent still supplies layout parameters. With it true,
    // addView is called on the parent, so a null parent is not allowed.
    View root = inflater.inflate(R.layout.yq_com_selmenia_fangxinsdk_bhzbyr17_activity_aipzdg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding bind(@NonNull View rootView) {
    // The lookup covers the views under rootView; a null result means the layout lacks this ID,
    // which is reported below by name.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text_xhvkxt);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_text_xhvkxt)));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new YqComSelmeniaFangxinsdkBhzbyr17ActivityAipzdg6Binding((LinearLayout) rootView, text
    );
  }
}
