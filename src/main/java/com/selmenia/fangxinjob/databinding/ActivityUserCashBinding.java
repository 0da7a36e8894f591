/*
 * Binds the user cash screen. inflate builds R.layout.activity_user_cash and hands the tree to
 * bind. bind looks up nineteen required child views by id, in a fixed order, and keeps them in
 * public final fields beside the CoordinatorLayout root. The first lookup that returns null ends
 * the scan, and its id becomes the exception message. Because the constructor is private and
 * called only after every lookup succeeds, any instance has all fields non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RadiusButton;

public final class ActivityUserCashBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is CoordinatorLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnCashlist;

  @NonNull
  public final TextView btnMoneylist;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final ConstraintLayout cashItem1;

  @NonNull
  public final ConstraintLayout cashItem2;

  @NonNull
  public final ConstraintLayout cashItem3;

  @NonNull
  public final ConstraintLayout cashItem4;

  @NonNull
  public final ConstraintLayout cashItem5;

  @NonNull
  public final ConstraintLayout cashItem6;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWxpay;

  @NonNull
  public final ConstraintLayout lineAlipay;

  @NonNull
  public final LinearLayout lineList1;

  @NonNull
  public final LinearLayout lineList2;

  @NonNull
  public final ConstraintLayout lineWxpay;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtMoney;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked
   * against null.
   */
  private ActivityUserCashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnCashlist, @NonNull TextView btnMoneylist,
      @NonNull RadiusButton btnSubmit, @NonNull ConstraintLayout cashItem1,
      @NonNull ConstraintLayout cashItem2, @NonNull ConstraintLayout cashItem3,
      @NonNull ConstraintLayout cashItem4, @NonNull ConstraintLayout cashItem5,
      @NonNull ConstraintLayout cashItem6, @NonNull ImageView imgAlipay,
      @NonNull ImageView imgWxpay, @NonNull ConstraintLayout lineAlipay,
      @NonNull LinearLayout lineList1, @NonNull LinearLayout lineList2,
      @NonNull ConstraintLayout lineWxpay, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCashlist = btnCashlist;
    this.btnMoneylist = btnMoneylist;
    this.btnSubmit = btnSubmit;
    this.cashItem1 = cashItem1;
    this.cashItem2 = cashItem2;
    this.cashItem3 = cashItem3;
    this.cashItem4 = cashItem4;
    this.cashItem5 = cashItem5;
    this.cashItem6 = cashItem6;
    this.imgAlipay = imgAlipay;
    this.imgWxpay = imgWxpay;
    this.lineAlipay = lineAlipay;
    this.lineList1 = lineList1;
    this.lineList2 = lineList2;
    this.lineWxpay = lineWxpay;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent, so the root gets no parent-generated layout params.
   */
  @NonNull
  public static ActivityUserCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. That keeps the returned View as the
    // layout's root rather than parent, while parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_user_cash, parent, false);
    // Attaching by hand afterwards needs a non-null parent. With attachToParent true and parent
    // null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view that contains all nineteen ids, not only on trees built by
   * inflate.
   */
  @NonNull
  public static ActivityUserCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block knows which view failed. For
      // example, if appbar and btn_cashlist are found but btn_moneylist is not, id ends as
      // R.id.btn_moneylist and the remaining sixteen ids are never searched.
      id = R.id.appbar;
      // findChildViewById searches the views under rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with this id but another class fails
      // with ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cashlist;
      TextView btnCashlist = ViewBindings.findChildViewById(rootView, id);
      if (btnCashlist == null) {
        break missingId;
      }

      id = R.id.btn_moneylist;
      TextView btnMoneylist = ViewBindings.findChildViewById(rootView, id);
      if (btnMoneylist == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RadiusButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The six cashItem rows are looked up one by one with the same null check. Each must exist
      // even if the screen hides some of them.
      id = R.id.cashItem1;
      ConstraintLayout cashItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem1 == null) {
        break missingId;
      }

      id = R.id.cashItem2;
      ConstraintLayout cashItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem2 == null) {
        break missingId;
      }

      id = R.id.cashItem3;
      ConstraintLayout cashItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem3 == null) {
        break missingId;
      }

      id = R.id.cashItem4;
      ConstraintLayout cashItem4 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem4 == null) {
        break missingId;
      }

      id = R.id.cashItem5;
      ConstraintLayout cashItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem5 == null) {
        break missingId;
      }

      id = R.id.cashItem6;
      ConstraintLayout cashItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cashItem6 == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipay == null) {
        break missingId;
      }

      id = R.id.img_wxpay;
      ImageView imgWxpay = ViewBindings.findChildViewById(rootView, id);
      if (imgWxpay == null) {
        break missingId;
      }

      id = R.id.line_alipay;
      ConstraintLayout lineAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lineAlipay == null) {
        break missingId;
      }

      id = R.id.lineList1;
      LinearLayout lineList1 = ViewBindings.findChildViewById(rootView, id);
      if (lineList1 == null) {
        break missingId;
      }

      id = R.id.lineList2;
      LinearLayout lineList2 = ViewBindings.findChildViewById(rootView, id);
      if (lineList2 == null) {
        break missingId;
      }

      id = R.id.line_wxpay;
      ConstraintLayout lineWxpay = ViewBindings.findChildViewById(rootView, id);
      if (lineWxpay == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeeded. The root cast is done here, so a
      // root that is not a CoordinatorLayout fails with ClassCastException rather than the
      // missing-id message.
      return new ActivityUserCashBinding((CoordinatorLayout) rootView, appbar, btnCashlist,
          btnMoneylist, btnSubmit, cashItem1, cashItem2, cashItem3, cashItem4, cashItem5, cashItem6,
          imgAlipay, imgWxpay, lineAlipay, lineList1, lineList2, lineWxpay, navBack, navTitle,
          txtMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If txt_money were the
    // absent view, the message would end in id/txt_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
