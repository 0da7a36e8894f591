/*
 * Gives typed access to the views of the fragment_home layout, so callers don't look up each child
 * themselves. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each of twenty required children by id and passes them all to the private constructor. Callers
 * that already hold an inflated tree can call bind directly. The object keeps only final
 * references set once at construction and shares no other state. If a required child is absent,
 * binding fails with a NullPointerException that names the missing id.
 */
package com.selmenia.fangxinjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.widget.BannerImageView;
import com.selmenia.fangxinjob.widget.RoundImageView;

/**
 * Instances exist only through bind, so every public field refers to a view that was actually
 * found under the root passed to bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to CoordinatorLayout, so
   * the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RoundImageView imgLogo;

  @NonNull
  public final BannerImageView indexBanner;

  @NonNull
  public final LinearLayout lineCity;

  @NonNull
  public final LinearLayout lineMainBox;

  @NonNull
  public final FlexboxLayout lineNav;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final ConstraintLayout lineUserTop;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout topNotice;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtTopTitle;

  @NonNull
  public final ViewFlipper viewToutiao;

  /**
   * Only bind calls this, and only after every lookup succeeded, so nothing stored here is null.
   * Arguments must stay in field order: recyclerView and recyclerView2 share a type, as do several
   * ImageView, LinearLayout and TextView arguments, so swapping two of them would still compile
   * but bind views to the wrong fields.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgTop, @NonNull ImageView imageView2, @NonNull RoundImageView imgLogo,
      @NonNull BannerImageView indexBanner, @NonNull LinearLayout lineCity,
      @NonNull LinearLayout lineMainBox, @NonNull FlexboxLayout lineNav,
      @NonNull LinearLayout lineSearch, @NonNull ConstraintLayout lineUserTop,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout topNotice,
      @NonNull TextView txtCity, @NonNull TextView txtTopTitle, @NonNull ViewFlipper viewToutiao) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgTop = bgTop;
    this.imageView2 = imageView2;
    this.imgLogo = imgLogo;
    this.indexBanner = indexBanner;
    this.lineCity = lineCity;
    this.lineMainBox = lineMainBox;
    this.lineNav = lineNav;
    this.lineSearch = lineSearch;
    this.lineUserTop = lineUserTop;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.topNotice = topNotice;
    this.txtCity = txtCity;
    this.txtTopTitle = txtTopTitle;
    this.viewToutiao = viewToutiao;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a
   * container until the caller adds it to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than the parent. The parent is still passed so the root's layout attributes become params
    // suited to that parent type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent as true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only when all twenty are
   * present. When several are missing, that order decides which one the exception names.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that failed.
      // For example, if appbar is found but bg_top is not, the second check breaks with id still
      // equal to R.id.bg_top.
      id = R.id.appbar;
      // findChildViewById returns null instead of throwing when nothing under rootView carries the
      // id; the null checks that follow depend on that.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      // This field is found under the id imageView2, written in camel case, unlike the snake-case
      // ids around it.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      RoundImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.index_banner;
      BannerImageView indexBanner = ViewBindings.findChildViewById(rootView, id);
      if (indexBanner == null) {
        break missingId;
      }

      id = R.id.line_city;
      LinearLayout lineCity = ViewBindings.findChildViewById(rootView, id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.line_main_box;
      LinearLayout lineMainBox = ViewBindings.findChildViewById(rootView, id);
      if (lineMainBox == null) {
        break missingId;
      }

      id = R.id.line_nav;
      FlexboxLayout lineNav = ViewBindings.findChildViewById(rootView, id);
      if (lineNav == null) {
        break missingId;
      }

      id = R.id.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.line_user_top;
      ConstraintLayout lineUserTop = ViewBindings.findChildViewById(rootView, id);
      if (lineUserTop == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The second RecyclerView has its own id, so the two lists are bound from separate views
      // even though they share a type.
      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.top_notice;
      LinearLayout topNotice = ViewBindings.findChildViewById(rootView, id);
      if (topNotice == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_top_title;
      TextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      id = R.id.view_toutiao;
      ViewFlipper viewToutiao = ViewBindings.findChildViewById(rootView, id);
      if (viewToutiao == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. Here rootView becomes the binding's
      // root.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appbar, bgTop, imageView2,
          imgLogo, indexBanner, lineCity, lineMainBox, lineNav, lineSearch, lineUserTop, navBack,
          navTitle, recyclerView, recyclerView2, refreshLayout, scrollLayout, topNotice, txtCity,
          txtTopTitle, viewToutiao);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
