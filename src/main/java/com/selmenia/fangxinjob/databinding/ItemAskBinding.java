/*
 * Gives typed access to the item_ask layout, whose root is a LinearLayout. inflate builds the tree
 * and passes its root to bind. bind looks up seven child views by id and constructs an instance
 * only when all seven are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RoundImageView;

/**
 * The constructor is private, so instances come only from bind or inflate. Each field is assigned
 * once from a lookup that bind has already checked for null.
 */
public final class ItemAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgAvatar;

  /**
   * Looked up by the id item_view under the root. It is a separate view from the one getRoot
   * returns, even though it shares its name with the root view field of a RecyclerView.ViewHolder.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtReceiveMsg;

  @NonNull
  public final TextView txtShopname;

  @NonNull
  public final TextView txtUnread;

  /**
   * Receives the views in the same order as the call in bind. Five of the parameters are
   * TextViews, so swapping two of them would compile and bind the wrong text views.
   */
  private ItemAskBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgAvatar,
      @NonNull LinearLayout itemView, @NonNull TextView txtDate, @NonNull TextView txtJobTitle,
      @NonNull TextView txtReceiveMsg, @NonNull TextView txtShopname, @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.itemView = itemView;
    this.txtDate = txtDate;
    this.txtJobTitle = txtJobTitle;
    this.txtReceiveMsg = txtReceiveMsg;
    this.txtShopname = txtShopname;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The add is done separately so that the inflated row
    // root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_ask, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so id still holds the failed
    // lookup at the throw. For example, if txt_date is absent, the message names it and the last
    // four ids are never searched.
    missingId: {
      id = R.id.img_avatar;
      // The generic result is cast to RoundImageView on assignment. A view of another class with
      // id img_avatar raises ClassCastException rather than the missing-view error.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_receive_msg;
      TextView txtReceiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveMsg == null) {
        break missingId;
      }

      id = R.id.txt_shopname;
      TextView txtShopname = ViewBindings.findChildViewById(rootView, id);
      if (txtShopname == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all seven children are found.
      return new ItemAskBinding((LinearLayout) rootView, imgAvatar, itemView, txtDate, txtJobTitle,
          txtReceiveMsg, txtShopname, txtUnread);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
