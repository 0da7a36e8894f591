/*
 * Gives typed access to the LinearLayout root of the dialog_sign_pay layout, a RadiusButton, two
 * ImageView children and two ConstraintLayout children. inflate builds the tree and passes it to
 * bind, which finds the five children by id in order and then constructs the binding. The
 * linearLayout field is the root itself, not a looked-up child.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RadiusButton;

public final class DialogSignPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusButton btnPayConfirm;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWxpay;

  @NonNull
  public final ConstraintLayout lineAlipay;

  @NonNull
  public final ConstraintLayout lineWxpay;

  /**
   * Holds the same object that getRoot returns, since bind assigns it from rootView rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private DialogSignPayBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusButton btnPayConfirm, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgWxpay, @NonNull ConstraintLayout lineAlipay,
      @NonNull ConstraintLayout lineWxpay, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnPayConfirm = btnPayConfirm;
    this.imgAlipay = imgAlipay;
    this.imgWxpay = imgWxpay;
    this.lineAlipay = lineAlipay;
    this.lineWxpay = lineWxpay;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run btn_pay_confirm, img_alipay, img_wxpay, line_alipay, line_wxpay; the first
    // null breaks with id on that view, e.g. a missing img_wxpay puts img_wxpay in the message and
    // skips both line lookups.
    missingId: {
      id = R.id.btn_pay_confirm;
      RadiusButton btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_wxpay;
      ImageView imgWxpay = ViewBindings.findChildViewById(rootView, id);
      if (imgWxpay == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      ConstraintLayout lineAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      ConstraintLayout lineWxpay = ViewBindings.findChildViewById(rootView, id);
      if (lineWxpay == null) {
        break missingId;
      }

      // No lookup is needed for this field, so it cannot cause a break; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new DialogSignPayBinding((LinearLayout) rootView, btnPayConfirm, imgAlipay, imgWxpay,
          lineAlipay, lineWxpay, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
