/*
 * Gives typed access to the ConstraintLayout root of the dialog_redbag layout and its ImageView
 * children btn_open, img_bg and img_close. DialogQuitTipBinding binds these same three ids from
 * its own layout. inflate builds the tree and passes it to bind, which only constructs the binding
 * once all three children are found.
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

public final class DialogRedbagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  private DialogRedbagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOpen,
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
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root view wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedbagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_open, img_bg, img_close; the first miss breaks out with id on that view, so
    // with btn_open absent the later two are never searched and the message names btn_open.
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

      // Casting rootView fails with ClassCastException if the layout root is some other type.
      return new DialogRedbagBinding((ConstraintLayout) rootView, btnOpen, imgBg, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
