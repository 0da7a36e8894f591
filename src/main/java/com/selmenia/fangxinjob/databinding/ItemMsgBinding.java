/*
 * Gives typed access to the views of R.layout.item_msg. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up ten required descendants by id and calls the private
 * constructor only after every lookup has succeeded, so an instance never holds a null view.
 * Callers can also call bind directly on an already inflated root, which must be a LinearLayout
 * because bind casts it unchecked. After that the public final fields are read directly and never
 * change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RoundImageView;

public final class ItemMsgBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this custom type, so if the img_avatar entry in the layout
   * were another view class, bind would fail with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgGuanfang;

  /**
   * Found by the id item_view among the root's descendants, so it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtReceiveMsg;

  @NonNull
  public final TextView txtShopname;

  @NonNull
  public final TextView txtUnread;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgAvatar,
      @NonNull ImageView imgGuanfang, @NonNull LinearLayout itemView, @NonNull TextView txtDate,
      @NonNull TextView txtJobTitle, @NonNull TextView txtNickname, @NonNull TextView txtPrice,
      @NonNull TextView txtReceiveMsg, @NonNull TextView txtShopname, @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgGuanfang = imgGuanfang;
    this.itemView = itemView;
    this.txtDate = txtDate;
    this.txtJobTitle = txtJobTitle;
    this.txtNickname = txtNickname;
    this.txtPrice = txtPrice;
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
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attach lets the inflater size the root with the
    // parent's layout params. Attachment happens separately below, so bind always receives the
    // layout root itself. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if img_avatar is found but img_guanfang is not, id already holds R.id.img_guanfang
    // when the break jumps here, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_guanfang;
      ImageView imgGuanfang = ViewBindings.findChildViewById(rootView, id);
      if (imgGuanfang == null) {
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

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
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

      return new ItemMsgBinding((LinearLayout) rootView, imgAvatar, imgGuanfang, itemView, txtDate,
          txtJobTitle, txtNickname, txtPrice, txtReceiveMsg, txtShopname, txtUnread);
    }
    // getResourceName yields the full package:type/entry name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
