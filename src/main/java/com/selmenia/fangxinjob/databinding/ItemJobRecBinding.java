/*
 * Gives typed access to the six child views of the item_job_rec layout under a RelativeLayout
 * root: a RoundImageView, a LinearLayout and four TextViews. inflate passes through to bind, which
 * checks for each view by id and fails fast on the first missing one with a NullPointerException
 * that carries its resource name. It holds the same image, item, per, price, title and shop-name
 * fields as ItemJobBinding but none of its address, distance or tag views.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RoundImageView;

public final class ItemJobRecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgRealType;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView ivPer;

  @NonNull
  public final TextView ivPrice;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView txtShopName;

  private ItemJobRecBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imgRealType,
      @NonNull LinearLayout itemView, @NonNull TextView ivPer, @NonNull TextView ivPrice,
      @NonNull TextView ivTitle, @NonNull TextView txtShopName) {
    this.rootView = rootView;
    this.imgRealType = imgRealType;
    this.itemView = itemView;
    this.ivPer = ivPer;
    this.ivPrice = ivPrice;
    this.ivTitle = ivTitle;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; when attachToParent is
    // true, the root is added to parent here instead.
    View root = inflater.inflate(R.layout.item_job_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobRecBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The six lookups run in field order. With img_real_type and item_view present but iv_per
    // absent, the break leaves id equal to R.id.iv_per and the remaining lookups never run.
    missingId: {
      id = R.id.img_real_type;
      RoundImageView imgRealType = ViewBindings.findChildViewById(rootView, id);
      if (imgRealType == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_per;
      TextView ivPer = ViewBindings.findChildViewById(rootView, id);
      if (ivPer == null) {
        break missingId;
      }

      id = R.id.iv_price;
      TextView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      return new ItemJobRecBinding((RelativeLayout) rootView, imgRealType, itemView, ivPer, ivPrice,
          ivTitle, txtShopName);
    }
    // Runs only after a break, since a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
