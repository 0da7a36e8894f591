/*
 * Binds the dialog_part_baoxian2 layout, a ConstraintLayout root with five child views, into one
 * immutable object. The inflate overloads build the layout and call bind with the new root. bind
 * checks img_bg, img_close, line_box, line_submit and txt_cancel in that order, passing all five
 * to the private constructor only when every lookup succeeds. The first missing id, or a root that
 * is not a ConstraintLayout, makes bind throw, so callers never get a binding with null fields.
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

public final class DialogPartBaoxian2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView typing means the view with id img_bg must be an ImageView or its assignment from the
   * lookup fails.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lineBox;

  /**
   * A LinearLayout, so the view with id line_submit must be declared as one in the layout.
   */
  @NonNull
  public final LinearLayout lineSubmit;

  @NonNull
  public final TextView txtCancel;

  /**
   * Private so that bind is the only path to an instance, and it passes only views it has found.
   */
  private DialogPartBaoxian2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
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
  public static DialogPartBaoxian2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartBaoxian2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the following addView
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_part_baoxian2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartBaoxian2Binding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so a break leaves the failing id; with img_close and
    // txt_cancel both absent, img_close is reported since it comes first.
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

      // Reached only after all five lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogPartBaoxian2Binding((ConstraintLayout) rootView, imgBg, imgClose, lineBox,
          lineSubmit, txtCancel);
    }
    // Resolves the failing id to its package:type/entry name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
