/*
 * Wraps an activity_job_detail view tree and exposes 30 of its descendant views as typed final
 * fields, so callers can use them without their own lookups. Control enters through one of the two
 * inflate methods, which build the tree and pass its root to bind, or through bind directly with a
 * tree built elsewhere. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws on the first id it cannot find, so no instance ever holds a null
 * field. The instance keeps no state beyond these references, and getRoot hands back the same root
 * view that bind received.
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
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.RadiusButton;
import com.selmenia.fangxinjob.widget.RichTextView;
import com.selmenia.fangxinjob.widget.RoundImageView;

/**
 * Interface implementation describing the binding of the layout xml file to the viewgroup.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot; typed as CoordinatorLayout because bind
   * casts the root to that class before constructing the instance.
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
  public final LinearLayout btnMore;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgRealType;

  @NonNull
  public final RoundImageView imgShopLogo;

  @NonNull
  public final RichTextView jobTxtContent;

  @NonNull
  public final LinearLayout lineAddress;

  /**
   * Typed as ImageView, while the other line* fields are LinearLayout; each field's type must
   * match the actual class of its view for bind to succeed.
   */
  @NonNull
  public final ImageView lineBaozhang;

  @NonNull
  public final LinearLayout linePerson;

  @NonNull
  public final LinearLayout lineShop;

  @NonNull
  public final LinearLayout lineTag;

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
  public final TextView txtBaomingCount;

  @NonNull
  public final TextView txtHits;

  @NonNull
  public final TextView txtPer;

  @NonNull
  public final TextView txtPerson;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRealTitle;

  @NonNull
  public final TextView txtRealTypeName;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWorkAddress;

  @NonNull
  public final TextView txtWorkDate;

  @NonNull
  public final TextView txtWorkTime;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 30
   * lookups returned non-null. Arguments are stored as given, with no checks.
   */
  private ActivityJobDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout baomingLayout, @NonNull RadiusButton btnBaoming,
      @NonNull LinearLayout btnMore, @NonNull ImageView imgFavorite, @NonNull ImageView imgRealType,
      @NonNull RoundImageView imgShopLogo, @NonNull RichTextView jobTxtContent,
      @NonNull LinearLayout lineAddress, @NonNull ImageView lineBaozhang,
      @NonNull LinearLayout linePerson, @NonNull LinearLayout lineShop, @NonNull LinearLayout lineTag,
      @NonNull LinearLayout navBack, @NonNull LinearLayout navFavorite, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView txtBaomingCount, @NonNull TextView txtHits, @NonNull TextView txtPer,
      @NonNull TextView txtPerson, @NonNull TextView txtPrice, @NonNull TextView txtRealTitle,
      @NonNull TextView txtRealTypeName, @NonNull TextView txtShopName, @NonNull TextView txtTitle,
      @NonNull TextView txtWorkAddress, @NonNull TextView txtWorkDate, @NonNull TextView txtWorkTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baomingLayout = baomingLayout;
    this.btnBaoming = btnBaoming;
    this.btnMore = btnMore;
    this.imgFavorite = imgFavorite;
    this.imgRealType = imgRealType;
    this.imgShopLogo = imgShopLogo;
    this.jobTxtContent = jobTxtContent;
    this.lineAddress = lineAddress;
    this.lineBaozhang = lineBaozhang;
    this.linePerson = linePerson;
    this.lineShop = lineShop;
    this.lineTag = lineTag;
    this.navBack = navBack;
    this.navFavorite = navFavorite;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.txtBaomingCount = txtBaomingCount;
    this.txtHits = txtHits;
    this.txtPer = txtPer;
    this.txtPerson = txtPerson;
    this.txtPrice = txtPrice;
    this.txtRealTitle = txtRealTitle;
    this.txtRealTypeName = txtRealTypeName;
    this.txtShopName = txtShopName;
    this.txtTitle = txtTitle;
    this.txtWorkAddress = txtWorkAddress;
    this.txtWorkDate = txtWorkDate;
    this.txtWorkTime = txtWorkTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, which Java
   * allows as a covariant override, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent false means the root gets no layout params from a parent and
   * is added to nothing; placing it is left to the caller.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so root is the inflated layout
    // itself and not the parent; a non-null parent still lets LayoutInflater build layout params
    // for root.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root has already been added to parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, however it was built. The returned fields point at
   * the views found now; views added to the tree later are not picked up.
   */
  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The label marks a plain block, not a loop. break missingId jumps past its closing brace, and
    // that code runs only on failure because the block ends with a return. The label and the later
    // String local share a name without conflict, because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup, which leaves the failing id in place when break runs;
      // assigning it after the null check would report the previous id instead.
      id = R.id.appbar;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so such a root fails here and appbar is the
      // id reported. If two views share an id, the match under the earliest child wins.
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

      // Lookups follow the alphabetical order of the id names, so with both btn_more and txt_hits
      // absent the exception names btn_more.
      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_real_type;
      ImageView imgRealType = ViewBindings.findChildViewById(rootView, id);
      if (imgRealType == null) {
        break missingId;
      }

      id = R.id.img_shop_logo;
      RoundImageView imgShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.job_txt_content;
      // The target type drives the unchecked generic cast in findChildViewById, so a view with
      // this id that is not a RichTextView throws ClassCastException here instead of breaking out.
      RichTextView jobTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (jobTxtContent == null) {
        break missingId;
      }

      id = R.id.line_address;
      LinearLayout lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_baozhang;
      ImageView lineBaozhang = ViewBindings.findChildViewById(rootView, id);
      if (lineBaozhang == null) {
        break missingId;
      }

      id = R.id.line_person;
      LinearLayout linePerson = ViewBindings.findChildViewById(rootView, id);
      if (linePerson == null) {
        break missingId;
      }

      id = R.id.line_shop;
      LinearLayout lineShop = ViewBindings.findChildViewById(rootView, id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.line_tag;
      LinearLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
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

      id = R.id.txt_baoming_count;
      TextView txtBaomingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBaomingCount == null) {
        break missingId;
      }

      id = R.id.txt_hits;
      TextView txtHits = ViewBindings.findChildViewById(rootView, id);
      if (txtHits == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = ViewBindings.findChildViewById(rootView, id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_person;
      TextView txtPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtPerson == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_real_title;
      TextView txtRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTitle == null) {
        break missingId;
      }

      id = R.id.txt_real_type_name;
      TextView txtRealTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTypeName == null) {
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

      id = R.id.txt_work_address;
      TextView txtWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkAddress == null) {
        break missingId;
      }

      id = R.id.txt_work_date;
      TextView txtWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkDate == null) {
        break missingId;
      }

      id = R.id.txt_work_time;
      TextView txtWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkTime == null) {
        break missingId;
      }

      // Only a CoordinatorLayout root passes this cast; another root type that still holds all 30
      // ids throws ClassCastException, not the missing-view exception.
      return new ActivityJobDetailBinding((CoordinatorLayout) rootView, appbar, baomingLayout,
          btnBaoming, btnMore, imgFavorite, imgRealType, imgShopLogo, jobTxtContent, lineAddress,
          lineBaozhang, linePerson, lineShop, lineTag, navBack, navFavorite, navTitle, recyclerView,
          scrollLayout, txtBaomingCount, txtHits, txtPer, txtPerson, txtPrice, txtRealTitle,
          txtRealTypeName, txtShopName, txtTitle, txtWorkAddress, txtWorkDate, txtWorkTime);
    }
    // Converts the numeric id to its resource name, in the package:type/entry form. For example, a
    // missing txt_work_time is reported as com.selmenia.fangxinjob:id/txt_work_time. Only the first
    // missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate methods on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
