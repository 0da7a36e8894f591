/*
 * Gives typed, final references to the eight child views of the activity_user_tel layout: an app
 * bar, two RadiusButtons, navigation back and title views, and three EditTexts. Either inflate
 * overload inflates the layout and forwards the root to bind. bind looks up every id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding never holds a null field. The root is cast to CoordinatorLayout, which the layout's top
 * view must be.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityUserTelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view bind was given, not one found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * btnSend and btnSubmit are typed as the project's RadiusButton. A plain Button under btn_send
   * or btn_submit in the layout makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RadiusButton btnSend;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  /**
   * txtCode, txtNewTel and txtOldTel are all EditText, so callers can read and change their text
   * directly.
   */
  @NonNull
  public final EditText txtCode;

  @NonNull
  public final EditText txtNewTel;

  @NonNull
  public final EditText txtOldTel;

  /**
   * Private, so instances come only from bind after all eight lookups return views.
   */
  private ActivityUserTelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RadiusButton btnSend, @NonNull RadiusButton btnSubmit,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull EditText txtCode,
      @NonNull EditText txtNewTel, @NonNull EditText txtOldTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCode = txtCode;
    this.txtNewTel = txtNewTel;
    this.txtOldTel = txtOldTel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent,
    // and bind gets the view it expects to search and cast.
    View root = inflater.inflate(R.layout.activity_user_tel, parent, false);
    // The root is attached by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It returns a fully filled binding, or
   * throws a NullPointerException naming the missing id.
   */
  @NonNull
  public static ActivityUserTelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The lookups stop at the first null. For example, with btn_submit and txt_code both gone,
      // id holds R.id.btn_submit at the break and only that name is reported.
      id = R.id.btn_send;
      RadiusButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RadiusButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.txt_code;
      EditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_new_tel;
      EditText txtNewTel = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTel == null) {
        break missingId;
      }

      id = R.id.txt_old_tel;
      EditText txtOldTel = ViewBindings.findChildViewById(rootView, id);
      if (txtOldTel == null) {
        break missingId;
      }

      // The root is cast only after every view is found, so a non-CoordinatorLayout root passes
      // the lookups and throws a ClassCastException here.
      return new ActivityUserTelBinding((CoordinatorLayout) rootView, appbar, btnSend, btnSubmit,
          navBack, navTitle, txtCode, txtNewTel, txtOldTel);
    }
    // The message gives the id as a package:id/entry resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
