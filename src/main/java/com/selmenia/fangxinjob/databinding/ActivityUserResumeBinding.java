/*
 * Gives typed, final references to the nineteen child views of the activity_user_resume layout, so
 * callers use fields instead of searching by id. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every id in a fixed order and throws at the first one it
 * cannot find, so a returned binding always has every field set. The root must be a
 * CoordinatorLayout, because bind casts it to that type and getRoot returns it as that type.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityUserResumeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind rather than a looked-up child, and callers can reach it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout lineAddress;

  @NonNull
  public final LinearLayout lineBirthday;

  @NonNull
  public final LinearLayout lineEdu;

  @NonNull
  public final LinearLayout lineSex;

  @NonNull
  public final LinearLayout lineWork;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCounty;

  @NonNull
  public final TextView txtEdu;

  /**
   * txtName, txtSchool and txtTel are typed EditText while the other txt fields are TextView. If
   * the layout puts a different widget class under one of these ids, bind fails with a
   * ClassCastException when it assigns that view.
   */
  @NonNull
  public final EditText txtName;

  @NonNull
  public final TextView txtProvince;

  @NonNull
  public final EditText txtSchool;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final EditText txtTel;

  @NonNull
  public final TextView txtWork;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * stores the references without checking them again.
   */
  private ActivityUserResumeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnNext, @NonNull LinearLayout lineAddress,
      @NonNull LinearLayout lineBirthday, @NonNull LinearLayout lineEdu,
      @NonNull LinearLayout lineSex, @NonNull LinearLayout lineWork, @NonNull LinearLayout navBack,
      @NonNull TextView navTitle, @NonNull TextView txtBirthday, @NonNull TextView txtCity,
      @NonNull TextView txtCounty, @NonNull TextView txtEdu, @NonNull EditText txtName,
      @NonNull TextView txtProvince, @NonNull EditText txtSchool, @NonNull TextView txtSex,
      @NonNull EditText txtTel, @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.lineAddress = lineAddress;
    this.lineBirthday = lineBirthday;
    this.lineEdu = lineEdu;
    this.lineSex = lineSex;
    this.lineWork = lineWork;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtBirthday = txtBirthday;
    this.txtCity = txtCity;
    this.txtCounty = txtCounty;
    this.txtEdu = txtEdu;
    this.txtName = txtName;
    this.txtProvince = txtProvince;
    this.txtSchool = txtSchool;
    this.txtSex = txtSex;
    this.txtTel = txtTel;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from any container.
   */
  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and never
    // the parent. bind needs that root to cast and search. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_user_resume, parent, false);
    // Attaching is done by hand after inflating. A true flag therefore needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one inflated here. It returns a
   * complete binding, or throws a NullPointerException that names the missing id.
   */
  @NonNull
  public static ActivityUserResumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides only which error is reported. For example, if both txt_city and
      // txt_tel are absent, id still holds R.id.txt_city when the break happens, so only that name
      // appears in the message.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.line_address;
      LinearLayout lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_birthday;
      LinearLayout lineBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lineBirthday == null) {
        break missingId;
      }

      id = R.id.line_edu;
      LinearLayout lineEdu = ViewBindings.findChildViewById(rootView, id);
      if (lineEdu == null) {
        break missingId;
      }

      id = R.id.line_sex;
      LinearLayout lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.line_work;
      LinearLayout lineWork = ViewBindings.findChildViewById(rootView, id);
      if (lineWork == null) {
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

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_county;
      TextView txtCounty = ViewBindings.findChildViewById(rootView, id);
      if (txtCounty == null) {
        break missingId;
      }

      id = R.id.txt_edu;
      TextView txtEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtEdu == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.txt_school;
      EditText txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      EditText txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = ViewBindings.findChildViewById(rootView, id);
      if (txtWork == null) {
        break missingId;
      }

      // The cast comes after all the lookups. A root of another type therefore passes the search
      // and fails only here, with a ClassCastException instead of the missing-view message.
      return new ActivityUserResumeBinding((CoordinatorLayout) rootView, appbar, btnNext,
          lineAddress, lineBirthday, lineEdu, lineSex, lineWork, navBack, navTitle, txtBirthday,
          txtCity, txtCounty, txtEdu, txtName, txtProvince, txtSchool, txtSex, txtTel, txtWork);
    }
    // getResourceName turns the integer id into its full package:type/entry name, ending in
    // something like id/txt_tel, so the message shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
