/*
 * Gives typed access to the eight child views of the item_job_flow layout under a RelativeLayout
 * root, including a FlexboxLayout from the flexbox library for line_tag. Both inflate overloads
 * funnel into bind, which resolves the children by id one at a time and throws at the first absent
 * one, naming it. A binding is thus only ever built with all eight views present.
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

import com.google.android.flexbox.FlexboxLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RoundImageView;

public final class ItemJobFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView imgZhuti;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout itemView2;

  @NonNull
  public final TextView ivPer;

  @NonNull
  public final TextView ivPrice;

  @NonNull
  public final TextView ivTitle;

  /**
   * Unlike the lineTag of ItemFavoriteBinding and ItemJobBinding, which are LinearLayouts, this
   * one is typed as FlexboxLayout, so the view found at line_tag must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout lineTag;

  @NonNull
  public final TextView txtZhuti;

  private ItemJobFlowBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView imgZhuti,
      @NonNull LinearLayout itemView, @NonNull LinearLayout itemView2, @NonNull TextView ivPer,
      @NonNull TextView ivPrice, @NonNull TextView ivTitle, @NonNull FlexboxLayout lineTag,
      @NonNull TextView txtZhuti) {
    this.rootView = rootView;
    this.imgZhuti = imgZhuti;
    this.itemView = itemView;
    this.itemView2 = itemView2;
    this.ivPer = ivPer;
    this.ivPrice = ivPrice;
    this.ivTitle = ivTitle;
    this.lineTag = lineTag;
    this.txtZhuti = txtZhuti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root; parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.item_job_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_zhuti;
      RoundImageView imgZhuti = ViewBindings.findChildViewById(rootView, id);
      if (imgZhuti == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // item_view and item_view2 are separate ids, each checked on its own; a layout that has only
      // one of them fails here or just above.
      id = R.id.item_view2;
      LinearLayout itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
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

      id = R.id.line_tag;
      FlexboxLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.txt_zhuti;
      TextView txtZhuti = ViewBindings.findChildViewById(rootView, id);
      if (txtZhuti == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the child lookups above do not check the
      // root's type.
      return new ItemJobFlowBinding((RelativeLayout) rootView, imgZhuti, itemView, itemView2, ivPer,
          ivPrice, ivTitle, lineTag, txtZhuti);
    }
    // Example: if every view but txt_zhuti is found, id was last set to R.id.txt_zhuti, so the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
