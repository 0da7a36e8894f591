/*
 * Gives typed access to the LinearLayout root of the dialog_privacy layout, its two RadiusButton
 * views and its two TextView views. inflate builds the tree and passes it to bind, which can also
 * be called on an existing view. bind looks up all four children before constructing, so an
 * instance only exists when every one was found.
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
import com.selmenia.fangxinjob.widget.RadiusButton;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusButton btnNegtive;

  @NonNull
  public final RadiusButton btnPositive;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull RadiusButton btnNegtive,
      @NonNull RadiusButton btnPositive, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNegtive = btnNegtive;
    this.btnPositive = btnPositive;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order btn_negtive, btn_positive, txt_content, txt_title; the first
    // null ends the block with id still holding that view's id, e.g. a layout lacking only
    // txt_content reports txt_content, and txt_title is never searched.
    missingId: {
      id = R.id.btn_negtive;
      RadiusButton btnNegtive = ViewBindings.findChildViewById(rootView, id);
      if (btnNegtive == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      RadiusButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, btnNegtive, btnPositive, txtContent,
          txtTitle);
    }
    // getResourceName turns the int id into its resource name for a readable message; the failure
    // surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
