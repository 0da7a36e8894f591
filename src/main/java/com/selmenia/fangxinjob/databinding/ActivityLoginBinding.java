/*
 * Binds the activity_login layout to a holder with 25 public final view fields plus a private
 * CoordinatorLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every id in the same order as the constructor's parameters and builds the holder
 * only after all 25 lookups succeed. The first id that finds nothing ends the search and becomes
 * the subject of a NullPointerException, so no field of a returned holder is null. The root must
 * be a CoordinatorLayout, and each found view must match its field's class, or the casts in bind
 * throw.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RadiusButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Read through getRoot only; its CoordinatorLayout type matches the cast applied to the layout
   * root in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final RadiusButton btnCode;

  @NonNull
  public final TextView btnCode2;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final LinearLayout lineBtn;

  @NonNull
  public final LinearLayout lineChange;

  @NonNull
  public final LinearLayout lineCode;

  @NonNull
  public final LinearLayout lineMainBox;

  @NonNull
  public final LinearLayout linePwd;

  @NonNull
  public final LinearLayout lineTel;

  /**
   * Typed as plain View, so any widget class under line_view satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Also a plain View, like lineView, and accepted regardless of its class.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final TextView loginTxtXieyi;

  @NonNull
  public final TextView loginTxtYinsi;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final EditText txtCode;

  /**
   * Bound as RadiusButton despite its txt prefix, so the view under txt_forget must be that class
   * or the lookup's inferred cast fails.
   */
  @NonNull
  public final RadiusButton txtForget;

  @NonNull
  public final EditText txtPwd;

  @NonNull
  public final EditText txtTel;

  /**
   * Takes the root plus 25 views in the same order bind finds them; bind is its only caller, so
   * every argument has already been checked non-null.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgTop, @NonNull RadiusButton btnCode, @NonNull TextView btnCode2,
      @NonNull RadiusButton btnSubmit, @NonNull ImageView imgChange, @NonNull LinearLayout lineBtn,
      @NonNull LinearLayout lineChange, @NonNull LinearLayout lineCode,
      @NonNull LinearLayout lineMainBox, @NonNull LinearLayout linePwd,
      @NonNull LinearLayout lineTel, @NonNull View lineView, @NonNull View lineView2,
      @NonNull CheckBox loginCheck, @NonNull TextView loginTxtXieyi,
      @NonNull TextView loginTxtYinsi, @NonNull LinearLayout navBack,
      @NonNull LinearLayout navRight, @NonNull TextView navTitle, @NonNull TextView txtChange,
      @NonNull EditText txtCode, @NonNull RadiusButton txtForget, @NonNull EditText txtPwd,
      @NonNull EditText txtTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgTop = bgTop;
    this.btnCode = btnCode;
    this.btnCode2 = btnCode2;
    this.btnSubmit = btnSubmit;
    this.imgChange = imgChange;
    this.lineBtn = lineBtn;
    this.lineChange = lineChange;
    this.lineCode = lineCode;
    this.lineMainBox = lineMainBox;
    this.linePwd = linePwd;
    this.lineTel = lineTel;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.loginCheck = loginCheck;
    this.loginTxtXieyi = loginTxtXieyi;
    this.loginTxtYinsi = loginTxtYinsi;
    this.navBack = navBack;
    this.navRight = navRight;
    this.navTitle = navTitle;
    this.txtChange = txtChange;
    this.txtCode = txtCode;
    this.txtForget = txtForget;
    this.txtPwd = txtPwd;
    this.txtTel = txtTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree by delegating with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params of the parent's type, while
    // attach false leaves the attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag needs a non-null parent, or addView throws before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error. For example, with the first 14 ids found and login_check
      // absent, the loop of checks stops at the 15th lookup, and the message names login_check
      // even if later ids are also absent.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_code;
      // The assigned type drives the generic lookup's cast, so a view of another class under
      // btn_code throws ClassCastException rather than returning null.
      RadiusButton btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_code2;
      TextView btnCode2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCode2 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RadiusButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.line_btn;
      LinearLayout lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.line_change;
      LinearLayout lineChange = ViewBindings.findChildViewById(rootView, id);
      if (lineChange == null) {
        break missingId;
      }

      id = R.id.line_code;
      LinearLayout lineCode = ViewBindings.findChildViewById(rootView, id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_main_box;
      LinearLayout lineMainBox = ViewBindings.findChildViewById(rootView, id);
      if (lineMainBox == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      LinearLayout linePwd = ViewBindings.findChildViewById(rootView, id);
      if (linePwd == null) {
        break missingId;
      }

      id = R.id.line_tel;
      LinearLayout lineTel = ViewBindings.findChildViewById(rootView, id);
      if (lineTel == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Assigned to View, so this lookup only tests presence and cannot fail on class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.login_check;
      CheckBox loginCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_txt_xieyi;
      TextView loginTxtXieyi = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtXieyi == null) {
        break missingId;
      }

      id = R.id.login_txt_yinsi;
      TextView loginTxtYinsi = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtYinsi == null) {
        break missingId;
      }

      id = R.id.nav_back;
      LinearLayout navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_right;
      LinearLayout navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.txt_change;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txt_code;
      // The three EditText lookups for txt_code, txt_pwd and txt_tel each require that class or a
      // subclass at these ids.
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_forget;
      RadiusButton txtForget = ViewBindings.findChildViewById(rootView, id);
      if (txtForget == null) {
        break missingId;
      }

      id = R.id.txt_pwd;
      EditText txtPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      EditText txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; the root cast throws ClassCastException
      // for any root other than a CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, appbar, bgTop, btnCode,
          btnCode2, btnSubmit, imgChange, lineBtn, lineChange, lineCode, lineMainBox, linePwd,
          lineTel, lineView, lineView2, loginCheck, loginTxtXieyi, loginTxtYinsi, navBack, navRight,
          navTitle, txtChange, txtCode, txtForget, txtPwd, txtTel);
    }
    // getResourceName turns the stored id into its package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
