/*
 * Gives typed access to the ConstraintLayout root of the dialog_sign_bag layout and six child
 * views: a Button, two ImageView, a LinearLayout and two TextView. inflate builds the tree and
 * passes it to bind. bind finds each child in order and only then constructs the binding, so a
 * returned instance has every field non-null and the fields never change.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogSignBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtTip;

  private DialogSignBagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPositive,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull LinearLayout linearLayout3, @NonNull TextView txtCoin,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.linearLayout3 = linearLayout3;
    this.txtCoin = txtCoin;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through addView below, so with
    // attachToParent false the returned root still has no parent view.
    View root = inflater.inflate(R.layout.dialog_sign_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six ids are tried in the order btn_positive, img_bg, img_close, linearLayout3, txt_coin,
    // txt_tip; a break after a null leaves id on that view, e.g. a missing txt_coin yields a
    // message naming txt_coin, and txt_tip is never checked.
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      return new DialogSignBagBinding((ConstraintLayout) rootView, btnPositive, imgBg, imgClose,
          linearLayout3, txtCoin, txtTip);
    }
    // The thrown message is the fixed prefix followed by the full resource name that
    // getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
