/*
 * Holds typed references to the views of the activity_main layout so callers reach them without
 * looking each one up by id. Callers get an instance from inflate, which builds the layout, or
 * from bind, given a view already built from that layout. Both paths end in bind, which looks up
 * every required view once and hands them all to the private constructor. The fields are final and
 * set only there, so each reference stays tied to the one view tree the binding was made from.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeHome;

  @NonNull
  public final TextView badgeJob;

  @NonNull
  public final TextView badgeNotice;

  @NonNull
  public final TextView badgeRenwu;

  @NonNull
  public final TextView badgeUser;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgJob;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgRenwu;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RelativeLayout navHome;

  @NonNull
  public final RelativeLayout navJob;

  @NonNull
  public final RelativeLayout navNotice;

  @NonNull
  public final RelativeLayout navRenwu;

  @NonNull
  public final RelativeLayout navUser;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtJob;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtUser;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeHome,
      @NonNull TextView badgeJob, @NonNull TextView badgeNotice, @NonNull TextView badgeRenwu,
      @NonNull TextView badgeUser, @NonNull ConstraintLayout container, @NonNull ImageView imgHome,
      @NonNull ImageView imgJob, @NonNull ImageView imgNotice, @NonNull ImageView imgRenwu,
      @NonNull ImageView imgUser, @NonNull FrameLayout mainContainer,
      @NonNull RelativeLayout navHome, @NonNull RelativeLayout navJob,
      @NonNull RelativeLayout navNotice, @NonNull RelativeLayout navRenwu,
      @NonNull RelativeLayout navUser, @NonNull LinearLayout navView, @NonNull TextView txtHome,
      @NonNull TextView txtJob, @NonNull TextView txtNotice, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.badgeHome = badgeHome;
    this.badgeJob = badgeJob;
    this.badgeNotice = badgeNotice;
    this.badgeRenwu = badgeRenwu;
    this.badgeUser = badgeUser;
    this.container = container;
    this.imgHome = imgHome;
    this.imgJob = imgJob;
    this.imgNotice = imgNotice;
    this.imgRenwu = imgRenwu;
    this.imgUser = imgUser;
    this.mainContainer = mainContainer;
    this.navHome = navHome;
    this.navJob = navJob;
    this.navNotice = navNotice;
    this.navRenwu = navRenwu;
    this.navUser = navUser;
    this.navView = navView;
    this.txtHome = txtHome;
    this.txtJob = txtJob;
    this.txtNotice = txtNotice;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type lets callers use ConstraintLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML root's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that suit it, but never attaches here;
    // attaching is done below so the root is added only once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, and the first one that returns null leaves the block, so only
    // that view's id is reported even when several views are missing.
    missingId: {
      id = R.id.badge_home;
      TextView badgeHome = ViewBindings.findChildViewById(rootView, id);
      if (badgeHome == null) {
        break missingId;
      }

      id = R.id.badge_job;
      TextView badgeJob = ViewBindings.findChildViewById(rootView, id);
      if (badgeJob == null) {
        break missingId;
      }

      id = R.id.badge_notice;
      TextView badgeNotice = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotice == null) {
        break missingId;
      }

      id = R.id.badge_renwu;
      TextView badgeRenwu = ViewBindings.findChildViewById(rootView, id);
      if (badgeRenwu == null) {
        break missingId;
      }

      id = R.id.badge_user;
      TextView badgeUser = ViewBindings.findChildViewById(rootView, id);
      if (badgeUser == null) {
        break missingId;
      }

      // Needs no lookup, but the cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout; because it comes after the badge lookups, a missing badge is reported
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_job;
      ImageView imgJob = ViewBindings.findChildViewById(rootView, id);
      if (imgJob == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.img_renwu;
      ImageView imgRenwu = ViewBindings.findChildViewById(rootView, id);
      if (imgRenwu == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_home;
      RelativeLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_job;
      RelativeLayout navJob = ViewBindings.findChildViewById(rootView, id);
      if (navJob == null) {
        break missingId;
      }

      id = R.id.nav_notice;
      RelativeLayout navNotice = ViewBindings.findChildViewById(rootView, id);
      if (navNotice == null) {
        break missingId;
      }

      id = R.id.nav_renwu;
      RelativeLayout navRenwu = ViewBindings.findChildViewById(rootView, id);
      if (navRenwu == null) {
        break missingId;
      }

      id = R.id.nav_user;
      RelativeLayout navUser = ViewBindings.findChildViewById(rootView, id);
      if (navUser == null) {
        break missingId;
      }

      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_job;
      TextView txtJob = ViewBindings.findChildViewById(rootView, id);
      if (txtJob == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; rootView and container both receive the same
      // cast root.
      return new ActivityMainBinding((ConstraintLayout) rootView, badgeHome, badgeJob, badgeNotice,
          badgeRenwu, badgeUser, container, imgHome, imgJob, imgNotice, imgRenwu, imgUser,
          mainContainer, navHome, navJob, navNotice, navRenwu, navUser, navView, txtHome, txtJob,
          txtNotice, txtUser);
    }
    // Turns the numeric id into its full resource name, so a missing nav_job, for example, gives a
    // message ending in id/nav_job rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
