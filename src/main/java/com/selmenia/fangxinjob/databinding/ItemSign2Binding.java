/*
 * Gives typed access to the views of R.layout.item_sign2, which must expose img_bg, txt_money,
 * txt_per and txt_tip under a ConstraintLayout root. These are the same ids and types that
 * ItemSignBinding requires of item_sign. inflate passes the new root to bind, and bind builds the
 * binding only once all four lookups succeed.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class ItemSign2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtPer;

  @NonNull
  public final TextView txtTip;

  private ItemSign2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView txtMoney, @NonNull TextView txtPer, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.txtMoney = txtMoney;
    this.txtPer = txtPer;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSign2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSign2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout root itself is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_sign2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSign2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup. If txt_money is missing, for example, id is R.id.txt_money
    // when the block is left, and txt_per and txt_tip are never searched.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = ViewBindings.findChildViewById(rootView, id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      return new ItemSign2Binding((ConstraintLayout) rootView, imgBg, txtMoney, txtPer, txtTip);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
