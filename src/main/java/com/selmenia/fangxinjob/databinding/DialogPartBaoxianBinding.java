/*
 * Gives typed access to the root and five child views of the dialog_part_baoxian layout. Both
 * inflate overloads build the view tree and pass its root to bind, which can also be called on a
 * view inflated elsewhere. bind looks up each required child in turn and only then runs the
 * private constructor. A binding is therefore either complete or not created at all, and its
 * fields never change afterwards.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogPartBaoxianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lineBox;

  @NonNull
  public final LinearLayout lineSubmit;

  @NonNull
  public final TextView txtCancel;

  private DialogPartBaoxianBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull LinearLayout lineBox,
      @NonNull LinearLayout lineSubmit, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.lineBox = lineBox;
    this.lineSubmit = lineSubmit;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartBaoxianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartBaoxianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while attachToParent alone decides attachment; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_part_baoxian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartBaoxianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id on the first missing view: if
    // img_bg and img_close exist but line_box does not, id is R.id.line_box and the exception
    // names that resource.
    missingId: {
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

      id = R.id.line_box;
      LinearLayout lineBox = ViewBindings.findChildViewById(rootView, id);
      if (lineBox == null) {
        break missingId;
      }

      id = R.id.line_submit;
      LinearLayout lineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view of the layout is not a ConstraintLayout.
      return new DialogPartBaoxianBinding((ConstraintLayout) rootView, imgBg, imgClose, lineBox,
          lineSubmit, txtCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
