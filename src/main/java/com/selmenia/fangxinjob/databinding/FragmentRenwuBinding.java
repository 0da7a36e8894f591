/*
 * Builds typed access to the fragment_renwu layout. The inflate methods build the view tree from
 * the layout and hand its root to bind. bind finds seventeen child views by id under that root and
 * passes them, with the root, to the private constructor. Callers then use the public final fields
 * for the children and getRoot for the root. Binding is all or nothing: if any of the seventeen
 * ids is not found, no instance is made and a NullPointerException names the first id that failed.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is set once, and none holds null because bind checks each lookup before
 * constructing.
 */
public final class FragmentRenwuBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the given view to
   * CoordinatorLayout, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnCoin;

  @NonNull
  public final LinearLayout btnMoney;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final LinearLayout lineGuaguaka;

  @NonNull
  public final LinearLayout lineLottery;

  @NonNull
  public final LinearLayout lineSignlist;

  @NonNull
  public final LinearLayout lineVideo;

  @NonNull
  public final LinearLayout lineWallet;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final LinearLayout topLineBtn;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtVideoTip;

  /**
   * Stores the views as given, with no checks. The non-null guarantee comes from bind, which calls
   * this only after all seventeen lookups succeed. Several parameters share the type LinearLayout,
   * so two swapped arguments in the call would still compile.
   */
  private FragmentRenwuBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout btnCoin, @NonNull LinearLayout btnMoney, @NonNull TextView btnVideo,
      @NonNull FrameLayout expressContainer, @NonNull LinearLayout lineGuaguaka,
      @NonNull LinearLayout lineLottery, @NonNull LinearLayout lineSignlist,
      @NonNull LinearLayout lineVideo, @NonNull LinearLayout lineWallet,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull LinearLayout topLineBtn,
      @NonNull TextView txtCoin, @NonNull TextView txtMoney, @NonNull TextView txtSign,
      @NonNull TextView txtVideoTip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCoin = btnCoin;
    this.btnMoney = btnMoney;
    this.btnVideo = btnVideo;
    this.expressContainer = expressContainer;
    this.lineGuaguaka = lineGuaguaka;
    this.lineLottery = lineLottery;
    this.lineSignlist = lineSignlist;
    this.lineVideo = lineVideo;
    this.lineWallet = lineWallet;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.topLineBtn = topLineBtn;
    this.txtCoin = txtCoin;
    this.txtMoney = txtMoney;
    this.txtSign = txtSign;
    this.txtVideoTip = txtVideoTip;
  }

  /**
   * Meets the ViewBinding contract by returning the same root object that was passed to bind, on
   * every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater has no parent to build layout params from, so the
    // root's layout_ attributes are not applied. The caller must set params itself, or add the
    // view to a container that supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Here parent only supplies layout
    // params, and the add is done separately below, so the value returned is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_renwu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one to return null decides the error. For example,
   * if both btn_coin and txt_sign are absent, the message names btn_coin and txt_sign is never
   * searched.
   */
  @NonNull
  public static FragmentRenwuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block and skips the return. Control then falls
    // to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to AppBarLayout on assignment. A view
      // that has this id but a different type raises ClassCastException rather than the
      // missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_coin;
      LinearLayout btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btn_money;
      LinearLayout btnMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.btn_video;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.line_guaguaka;
      LinearLayout lineGuaguaka = ViewBindings.findChildViewById(rootView, id);
      if (lineGuaguaka == null) {
        break missingId;
      }

      id = R.id.line_lottery;
      LinearLayout lineLottery = ViewBindings.findChildViewById(rootView, id);
      if (lineLottery == null) {
        break missingId;
      }

      id = R.id.line_signlist;
      LinearLayout lineSignlist = ViewBindings.findChildViewById(rootView, id);
      if (lineSignlist == null) {
        break missingId;
      }

      id = R.id.line_video;
      LinearLayout lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.line_wallet;
      LinearLayout lineWallet = ViewBindings.findChildViewById(rootView, id);
      if (lineWallet == null) {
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

      id = R.id.top_line_btn;
      LinearLayout topLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (topLineBtn == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txt_video_tip;
      TextView txtVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTip == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new FragmentRenwuBinding((CoordinatorLayout) rootView, appbar, btnCoin, btnMoney,
          btnVideo, expressContainer, lineGuaguaka, lineLottery, lineSignlist, lineVideo,
          lineWallet, navBack, navTitle, topLineBtn, txtCoin, txtMoney, txtSign, txtVideoTip);
    }
    // getResourceName turns the int id into its full package:type/entry name, such as one ending
    // in id/btn_coin, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
