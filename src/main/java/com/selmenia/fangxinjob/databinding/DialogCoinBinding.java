/*
 * Binds the dialog_coin layout to typed references for eleven child views plus its LinearLayout
 * root. inflate creates the layout and hands it to bind, which looks up each id in a fixed order
 * and passes every found view to the private constructor. Because all lookups must succeed before
 * construction, a returned binding never holds a null field. The first absent id stops the lookups
 * and raises an exception naming it, and a root of another class fails at the cast.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class DialogCoinBinding implements ViewBinding {
  /**
   * The root, also a LinearLayout, is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnPositive;

  @NonNull
  public final TextView closeTime;

  /**
   * Declared as FrameLayout, so the view with id express_container must be a FrameLayout or its
   * assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final LinearLayout mainBox;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtPositive;

  @NonNull
  public final TextView txtTip;

  /**
   * Takes the views in the same order bind finds them; all twelve arguments are assigned unchanged
   * to final fields.
   */
  private DialogCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnPositive, @NonNull TextView closeTime,
      @NonNull FrameLayout expressContainer, @NonNull ImageView imgCoin, @NonNull ImageView imgPlay,
      @NonNull ImageView imgRotate, @NonNull LinearLayout mainBox, @NonNull TextView txtCoin,
      @NonNull TextView txtPositive, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.closeTime = closeTime;
    this.expressContainer = expressContainer;
    this.imgCoin = imgCoin;
    this.imgPlay = imgPlay;
    this.imgRotate = imgRotate;
    this.mainBox = mainBox;
    this.txtCoin = txtCoin;
    this.txtPositive = txtPositive;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is true the view is added
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so a break leaves the failing id for the error; with
    // btn_close checked first and txt_tip last, btn_close is reported when both are absent.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      LinearLayout btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.close_time;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The field names match the ids, so imgRotate and mainBox must keep that exact spelling in
      // the layout or the lookup returns null and bind throws.
      id = R.id.imgRotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.mainBox;
      LinearLayout mainBox = ViewBindings.findChildViewById(rootView, id);
      if (mainBox == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_positive;
      TextView txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires a LinearLayout root.
      return new DialogCoinBinding((LinearLayout) rootView, btnClose, btnPositive, closeTime,
          expressContainer, imgCoin, imgPlay, imgRotate, mainBox, txtCoin, txtPositive, txtTip);
    }
    // Converts the failing id into its package:type/entry name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
