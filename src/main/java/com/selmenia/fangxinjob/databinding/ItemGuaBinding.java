/*
 * Gives typed access to the views of the item_gua layout, whose root must be a ConstraintLayout.
 * Both inflate overloads end in bind, which finds the mask, the image and the two text views by id
 * and throws naming the first one that is absent. The itemView field is not looked up: it is the
 * root view itself, so itemView and getRoot return the same object.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class ItemGuaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgMask;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView txtCan;

  @NonNull
  public final TextView txtTitle;

  private ItemGuaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgMask,
      @NonNull ImageView imgBg, @NonNull ConstraintLayout itemView, @NonNull TextView txtCan,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.imgBg = imgBg;
    this.itemView = itemView;
    this.txtCan = txtCan;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching always returns the layout's own root, which bind needs; adding
    // it to parent is done afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_gua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bg_mask;
      FrameLayout bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root view is already in hand. id is left
      // at R.id.img_bg, which does not matter because nothing can fail between this line and the
      // next lookup.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.txt_can;
      TextView txtCan = ViewBindings.findChildViewById(rootView, id);
      if (txtCan == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemGuaBinding((ConstraintLayout) rootView, bgMask, imgBg, itemView, txtCan,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
