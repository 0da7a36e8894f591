/*
 * Gives typed access to the ConstraintLayout root of the dialog_quit_tip layout and its three
 * ImageView children btn_open, img_bg and img_close. inflate creates the tree and hands it to
 * bind, which finds every child before calling the private constructor, so each field is non-null
 * for the life of the binding.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogQuitTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  private DialogQuitTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOpen,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quit_tip, parent, false);
    // Attachment is done here rather than by the inflater, which received false; a true flag needs
    // a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips the return and lands on the throw with id set to that
    // view, e.g. a missing img_close gives a message naming img_close.
    missingId: {
      id = R.id.btn_open;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new DialogQuitTipBinding((ConstraintLayout) rootView, btnOpen, imgBg, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
