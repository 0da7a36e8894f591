/*
 * Binds the activity_job_pdetail view tree to 19 typed view fields. A caller either inflates the
 * layout, which passes the new root to bind, or calls bind on a tree it already has. bind checks
 * the ids one by one in alphabetical order of their names, stops at the first one it cannot find
 * and throws with that id's resource name, and otherwise builds an instance whose fields are all
 * non-null. Nothing is stored but the root and these view references.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RadiusButton;
import com.selmenia.fangxinjob.widget.RichTextView;

/**
 * Interface implementation describing the binding of the layout xml file to the viewgroup.
 */
public final class ActivityJobPdetailBinding implements ViewBinding {
  /**
   * Held as CoordinatorLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout baomingLayout;

  @NonNull
  public final RadiusButton btnBaoming;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Typed as the Material ShapeableImageView, so the view with id img_shop_logo must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imgShopLogo;

  @NonNull
  public final RichTextView jobTxtContent;

  @NonNull
  public final LinearLayout lineShop;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navFavorite;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  @NonNull
  public final TextView txtBaomingCount;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtPayOldmoney;

  @NonNull
  public final TextView txtPayXieyi;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once all 19 lookups have returned non-null views; it stores each
   * argument unchanged.
   */
  private ActivityJobPdetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout baomingLayout,
      @NonNull RadiusButton btnBaoming, @NonNull ImageView imgFavorite,
      @NonNull ShapeableImageView imgShopLogo, @NonNull RichTextView jobTxtContent,
      @NonNull LinearLayout lineShop, @NonNull LinearLayout navBack,
      @NonNull LinearLayout navFavorite, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull TextView txtBaomingCount,
      @NonNull TextView txtPayMoney, @NonNull TextView txtPayOldmoney,
      @NonNull TextView txtPayXieyi, @NonNull TextView txtShopName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baomingLayout = baomingLayout;
    this.btnBaoming = btnBaoming;
    this.imgFavorite = imgFavorite;
    this.imgShopLogo = imgShopLogo;
    this.jobTxtContent = jobTxtContent;
    this.lineShop = lineShop;
    this.navBack = navBack;
    this.navFavorite = navFavorite;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.txtBaomingCount = txtBaomingCount;
    this.txtPayMoney = txtPayMoney;
    this.txtPayOldmoney = txtPayOldmoney;
    this.txtPayXieyi = txtPayXieyi;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
  }

  /**
   * The covariant CoordinatorLayout return type lets callers use the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false: the root is neither given parent layout params
   * nor attached.
   */
  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent, when
    // non-null, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_job_pdetail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null. Attaching
      // happens before bind, so a failed lookup leaves root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The returned fields refer to the views present at this call; views added or swapped into the
   * tree afterwards are not reflected.
   */
  @NonNull
  public static ActivityJobPdetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Reaching the code after this block means a break ran, since the block's last statement
    // returns the finished binding.
    missingId: {
      // id must be set before the lookup so that, on break, it holds the id that was missing
      // rather than the previous one.
      id = R.id.appbar;
      // findChildViewById searches below rootView's children and skips rootView itself; a rootView
      // that is not a ViewGroup gives null here, so the error names appbar.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baoming_layout;
      RelativeLayout baomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (baomingLayout == null) {
        break missingId;
      }

      id = R.id.btn_baoming;
      RadiusButton btnBaoming = ViewBindings.findChildViewById(rootView, id);
      if (btnBaoming == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_shop_logo;
      // The assignment type fixes the unchecked generic cast in findChildViewById, so a view with
      // this id of another class throws ClassCastException here instead of breaking out.
      ShapeableImageView imgShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      RichTextView jobTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (jobTxtContent == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = ViewBindings.findChildViewById(rootView, id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_favorite;
      LinearLayout navFavorite = ViewBindings.findChildViewById(rootView, id);
      if (navFavorite == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // scroll_layout is checked before scroll_line_layout by alphabetical order, so if both are
      // absent only scroll_layout is reported.
      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      id = R.id.txt_baoming_count;
      TextView txtBaomingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBaomingCount == null) {
        break missingId;
      }

      id = R.id.txt_pay_money;
      TextView txtPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_oldmoney;
      TextView txtPayOldmoney = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOldmoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_xieyi;
      TextView txtPayXieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtPayXieyi == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting requires a CoordinatorLayout root; any other root with all 19 ids throws
      // ClassCastException here.
      return new ActivityJobPdetailBinding((CoordinatorLayout) rootView, appbar, baomingLayout,
          btnBaoming, imgFavorite, imgShopLogo, jobTxtContent, lineShop, navBack, navFavorite,
          navTitle, recyclerView, scrollLayout, scrollLineLayout, txtBaomingCount, txtPayMoney,
          txtPayOldmoney, txtPayXieyi, txtShopName, txtTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.selmenia.fangxinjob:id/txt_pay_xieyi. Only the first missing view in lookup order appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
