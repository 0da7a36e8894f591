/*
 * Binds the dialog_location layout, a LinearLayout root with two TextView children. Both inflate
 * overloads create the layout and hand its root to bind. bind looks up btn_negtive and then
 * btn_positive, and returns a binding holding both only when each is found; otherwise it throws
 * naming the first missing id.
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

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the id spelling btn_negtive, which must match the layout for the lookup
   * to succeed.
   */
  @NonNull
  public final TextView btnNegtive;

  @NonNull
  public final TextView btnPositive;

  /**
   * Called only from bind after both views are found.
   */
  private DialogLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegtive,
      @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.btnNegtive = btnNegtive;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens in the next
    // step and fails with a null parent.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so with both buttons absent btn_negtive is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_negtive;
      TextView btnNegtive = ViewBindings.findChildViewById(rootView, id);
      if (btnNegtive == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new DialogLocationBinding((LinearLayout) rootView, btnNegtive, btnPositive);
    }
    // Reports the id's resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
