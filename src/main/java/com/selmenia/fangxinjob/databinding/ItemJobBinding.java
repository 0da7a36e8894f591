/*
 * Gives typed access to the ten child views of the item_job layout under a RelativeLayout root: an
 * image, three LinearLayouts and six TextViews. Callers inflate through either overload, both
 * ending in bind, or they bind a view that is already inflated. bind looks each child up by id in
 * the order the fields are declared and stops at the first one that is absent, throwing with its
 * name, so a returned binding never holds a null field.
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

public final class ItemJobBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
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
  public final LinearLayout lineAddr;

  @NonNull
  public final LinearLayout lineTag;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtShopName;

  private ItemJobBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imgRealType,
      @NonNull LinearLayout itemView, @NonNull TextView ivPer, @NonNull TextView ivPrice,
      @NonNull TextView ivTitle, @NonNull LinearLayout lineAddr, @NonNull LinearLayout lineTag,
      @NonNull TextView txtAddress, @NonNull TextView txtDistance, @NonNull TextView txtShopName) {
    this.rootView = rootView;
    this.imgRealType = imgRealType;
    this.itemView = itemView;
    this.ivPer = ivPer;
    this.ivPrice = ivPrice;
    this.ivTitle = ivTitle;
    this.lineAddr = lineAddr;
    this.lineTag = lineTag;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching is wanted, because otherwise the inflater would return
    // parent instead of the layout root, and bind must get the root.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup writes its id before searching, so after a break id names exactly the view that
    // was missing. If txt_address were absent, the seven lookups before it would have run and
    // their results would simply be dropped.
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

      id = R.id.line_addr;
      LinearLayout lineAddr = ViewBindings.findChildViewById(rootView, id);
      if (lineAddr == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      return new ItemJobBinding((RelativeLayout) rootView, imgRealType, itemView, ivPer, ivPrice,
          ivTitle, lineAddr, lineTag, txtAddress, txtDistance, txtShopName);
    }
    // Resolves the numeric id to its resource name, such as one ending in id/txt_shop_name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
