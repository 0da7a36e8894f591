/*
 * Gives typed access to the views of R.layout.item_signup. The inflate overloads build the layout
 * and hand its root to bind, which checks eight required descendants in field order and builds the
 * binding only when all are found. btn_kefu is read as a LinearLayout while btn_cancel and
 * btn_tousu are read as Buttons, so the layout must use those classes for the assignments in bind
 * to succeed. The root itself must be a LinearLayout.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class ItemSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnKefu;

  @NonNull
  public final Button btnTousu;

  /**
   * Looked up by id among the root's descendants, so it is a child of rootView rather than
   * rootView itself.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private ItemSignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout btnKefu, @NonNull Button btnTousu, @NonNull LinearLayout itemView,
      @NonNull TextView txtInfo, @NonNull TextView txtPrice, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKefu = btnKefu;
    this.btnTousu = btnTousu;
    this.itemView = itemView;
    this.txtInfo = txtInfo;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the layout root. attachToParent
    // is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if both Buttons and btn_kefu are found but item_view is missing, id holds
    // R.id.item_view at the break and the four text views are not searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_kefu;
      LinearLayout btnKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btn_tousu;
      Button btnTousu = ViewBindings.findChildViewById(rootView, id);
      if (btnTousu == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ItemSignupBinding((LinearLayout) rootView, btnCancel, btnKefu, btnTousu, itemView,
          txtInfo, txtPrice, txtStatus, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
