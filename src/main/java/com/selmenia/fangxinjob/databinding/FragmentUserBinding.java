/*
 * Gives typed access to the fragment_user layout, whose root is a CoordinatorLayout. The inflate
 * methods build the tree and pass its root to bind. bind looks up twenty-eight child views by id,
 * in a fixed order, and calls the private constructor only when every one is found. Several fields
 * are typed as the project's own widget classes, so each found view must be an instance of that
 * exact class. Any failed lookup stops binding with a NullPointerException naming the first
 * missing id.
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
import com.selmenia.fangxinjob.widget.BannerImageView;
import com.selmenia.fangxinjob.widget.RadiusButton;
import com.selmenia.fangxinjob.widget.RoundImageView;

/**
 * The constructor is private, so instances come only from bind. All fields are final and set once,
 * and bind has checked every one for null.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to CoordinatorLayout, so this
   * layout's root must stay that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ids appbar, nav_back, nav_title and img_avatar are also used by other bindings. Each
   * binding searches only under its own root, so these shared ids do not clash.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgTop;

  /**
   * Typed as RadiusButton. The lookup in bind casts to this class, so a view with id btn_resume of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final RadiusButton btnResume;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgResumeBox;

  /**
   * The four line_baoming views and the four txt_count views are kept as separate fields, not
   * arrays. Code that treats them as sets must name each of the four explicitly.
   */
  @NonNull
  public final LinearLayout lineBaoming1;

  @NonNull
  public final LinearLayout lineBaoming2;

  @NonNull
  public final LinearLayout lineBaoming3;

  @NonNull
  public final LinearLayout lineBaoming4;

  @NonNull
  public final LinearLayout lineFavorite;

  @NonNull
  public final LinearLayout lineFeedback;

  @NonNull
  public final LinearLayout lineHezuo;

  @NonNull
  public final LinearLayout lineKefu;

  @NonNull
  public final LinearLayout lineMainBox;

  @NonNull
  public final LinearLayout lineSet;

  @NonNull
  public final LinearLayout lineShop;

  /**
   * Typed as ConstraintLayout, unlike the other line_ fields. If its tag in the layout changes,
   * this field, the constructor parameter and the lookup in bind must change together.
   */
  @NonNull
  public final ConstraintLayout lineUserTop;

  @NonNull
  public final LinearLayout lineUsername;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView txtCount1;

  @NonNull
  public final TextView txtCount2;

  @NonNull
  public final TextView txtCount3;

  @NonNull
  public final TextView txtCount4;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTel;

  @NonNull
  public final TextView txtUserResumeTitle;

  /**
   * Typed as BannerImageView. The lookup in bind casts to this class on assignment.
   */
  @NonNull
  public final BannerImageView userBanner;

  /**
   * Takes twenty-nine views in the same order as the call in bind. Many parameters share the type
   * LinearLayout or TextView, so two swapped arguments would compile and quietly bind the wrong
   * views.
   */
  private FragmentUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgTop, @NonNull RadiusButton btnResume, @NonNull RoundImageView imgAvatar,
      @NonNull ImageView imgResumeBox, @NonNull LinearLayout lineBaoming1,
      @NonNull LinearLayout lineBaoming2, @NonNull LinearLayout lineBaoming3,
      @NonNull LinearLayout lineBaoming4, @NonNull LinearLayout lineFavorite,
      @NonNull LinearLayout lineFeedback, @NonNull LinearLayout lineHezuo,
      @NonNull LinearLayout lineKefu, @NonNull LinearLayout lineMainBox, @NonNull LinearLayout lineSet,
      @NonNull LinearLayout lineShop, @NonNull ConstraintLayout lineUserTop,
      @NonNull LinearLayout lineUsername, @NonNull LinearLayout navBack, @NonNull TextView navTitle,
      @NonNull TextView txtCount1, @NonNull TextView txtCount2, @NonNull TextView txtCount3,
      @NonNull TextView txtCount4, @NonNull TextView txtName, @NonNull TextView txtTel,
      @NonNull TextView txtUserResumeTitle, @NonNull BannerImageView userBanner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgTop = bgTop;
    this.btnResume = btnResume;
    this.imgAvatar = imgAvatar;
    this.imgResumeBox = imgResumeBox;
    this.lineBaoming1 = lineBaoming1;
    this.lineBaoming2 = lineBaoming2;
    this.lineBaoming3 = lineBaoming3;
    this.lineBaoming4 = lineBaoming4;
    this.lineFavorite = lineFavorite;
    this.lineFeedback = lineFeedback;
    this.lineHezuo = lineHezuo;
    this.lineKefu = lineKefu;
    this.lineMainBox = lineMainBox;
    this.lineSet = lineSet;
    this.lineShop = lineShop;
    this.lineUserTop = lineUserTop;
    this.lineUsername = lineUsername;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.txtCount1 = txtCount1;
    this.txtCount2 = txtCount2;
    this.txtCount3 = txtCount3;
    this.txtCount4 = txtCount4;
    this.txtName = txtName;
    this.txtTel = txtTel;
    this.txtUserResumeTitle = txtUserResumeTitle;
    this.userBanner = userBanner;
  }

  /**
   * Returns the root that was passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. The caller
    // must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. parent only shapes the layout params,
    // and the separate addView below keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. A missing view therefore throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * The first null lookup, in the order written, decides the reported id. For example, if both
   * line_kefu and txt_tel are absent, the message names line_kefu and txt_tel is never searched.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return. Control reaches the throw with id
    // holding the failed lookup.
    missingId: {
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

      id = R.id.btn_resume;
      RadiusButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The generic lookup is cast to RoundImageView when assigned. An ImageView of another class
      // with this id raises ClassCastException rather than the missing-view error.
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_resume_box;
      ImageView imgResumeBox = ViewBindings.findChildViewById(rootView, id);
      if (imgResumeBox == null) {
        break missingId;
      }

      id = R.id.line_baoming1;
      LinearLayout lineBaoming1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBaoming1 == null) {
        break missingId;
      }

      id = R.id.line_baoming2;
      LinearLayout lineBaoming2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBaoming2 == null) {
        break missingId;
      }

      id = R.id.line_baoming3;
      LinearLayout lineBaoming3 = ViewBindings.findChildViewById(rootView, id);
      if (lineBaoming3 == null) {
        break missingId;
      }

      id = R.id.line_baoming4;
      LinearLayout lineBaoming4 = ViewBindings.findChildViewById(rootView, id);
      if (lineBaoming4 == null) {
        break missingId;
      }

      id = R.id.line_favorite;
      LinearLayout lineFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lineFavorite == null) {
        break missingId;
      }

      id = R.id.line_feedback;
      LinearLayout lineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lineFeedback == null) {
        break missingId;
      }

      id = R.id.line_hezuo;
      LinearLayout lineHezuo = ViewBindings.findChildViewById(rootView, id);
      if (lineHezuo == null) {
        break missingId;
      }

      id = R.id.line_kefu;
      LinearLayout lineKefu = ViewBindings.findChildViewById(rootView, id);
      if (lineKefu == null) {
        break missingId;
      }

      id = R.id.line_main_box;
      LinearLayout lineMainBox = ViewBindings.findChildViewById(rootView, id);
      if (lineMainBox == null) {
        break missingId;
      }

      id = R.id.line_set;
      LinearLayout lineSet = ViewBindings.findChildViewById(rootView, id);
      if (lineSet == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = ViewBindings.findChildViewById(rootView, id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.line_user_top;
      ConstraintLayout lineUserTop = ViewBindings.findChildViewById(rootView, id);
      if (lineUserTop == null) {
        break missingId;
      }

      id = R.id.line_username;
      LinearLayout lineUsername = ViewBindings.findChildViewById(rootView, id);
      if (lineUsername == null) {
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

      id = R.id.txt_count1;
      TextView txtCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount1 == null) {
        break missingId;
      }

      id = R.id.txt_count2;
      TextView txtCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount2 == null) {
        break missingId;
      }

      id = R.id.txt_count3;
      TextView txtCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount3 == null) {
        break missingId;
      }

      id = R.id.txt_count4;
      TextView txtCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount4 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      TextView txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txt_user_resume_title;
      TextView txtUserResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserResumeTitle == null) {
        break missingId;
      }

      id = R.id.user_banner;
      BannerImageView userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      // The root is cast only after all twenty-eight children are found. A missing child is
      // therefore reported before a wrong root type would be.
      return new FragmentUserBinding((CoordinatorLayout) rootView, appbar, bgTop, btnResume,
          imgAvatar, imgResumeBox, lineBaoming1, lineBaoming2, lineBaoming3, lineBaoming4,
          lineFavorite, lineFeedback, lineHezuo, lineKefu, lineMainBox, lineSet, lineShop,
          lineUserTop, lineUsername, navBack, navTitle, txtCount1, txtCount2, txtCount3, txtCount4,
          txtName, txtTel, txtUserResumeTitle, userBanner);
    }
    // getResourceName gives the package:type/entry form of the id, such as one ending in
    // id/line_kefu, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
