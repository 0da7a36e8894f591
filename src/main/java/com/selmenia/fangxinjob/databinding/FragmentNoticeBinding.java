/*
 * Gives typed access to the twenty-one required views of the fragment_notice layout. The inflate
 * methods create the tree and hand it to bind. bind resolves each child by id and, once every
 * lookup has succeeded, passes them all to the private constructor. Existing trees can go straight
 * to bind. The binding holds only final references fixed at construction, so it needs no call
 * order beyond being built once per tree. A required view that is absent causes a
 * NullPointerException naming its id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmenia.fangxinjob.R;

/**
 * Created only by bind, so every public field refers to a view found in the tree passed to it.
 */
public final class FragmentNoticeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to CoordinatorLayout, so the layout's top element has to
   * be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Here appbar is a RelativeLayout rather than an AppBarLayout.
   */
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView imgBgTop;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgPushClose;

  /**
   * lineAsk, lineKefu, lineNotice, linePush and linePushOpen are all LinearLayouts bound from
   * their own ids. Only the id tells them apart, not the type.
   */
  @NonNull
  public final LinearLayout lineAsk;

  @NonNull
  public final LinearLayout lineKefu;

  @NonNull
  public final LinearLayout lineNotice;

  @NonNull
  public final LinearLayout linePush;

  @NonNull
  public final LinearLayout linePushOpen;

  @NonNull
  public final LinearLayout navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout scrollLineLayout;

  /**
   * Seven TextView fields come from this layout, counting navTitle. The five txt fields from here
   * on each map to the id of the same name in snake case.
   */
  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtNoticeMsg;

  @NonNull
  public final TextView txtNoticeNoread;

  @NonNull
  public final TextView txtReceiveMsg;

  @NonNull
  public final TextView txtUnread;

  /**
   * Only bind calls this, after all twenty-one lookups succeed, so no stored reference is null.
   * With seven LinearLayouts and seven TextViews among the arguments, a reordering would compile
   * but bind views to the wrong fields, so the order must match the field list.
   */
  private FragmentNoticeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull ImageView imgBgTop, @NonNull ImageView imgEmpty,
      @NonNull ImageView imgPushClose, @NonNull LinearLayout lineAsk,
      @NonNull LinearLayout lineKefu, @NonNull LinearLayout lineNotice,
      @NonNull LinearLayout linePush, @NonNull LinearLayout linePushOpen,
      @NonNull LinearLayout navBack, @NonNull TextView navTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull LinearLayout scrollLineLayout, @NonNull TextView txtJobTitle,
      @NonNull TextView txtNickname, @NonNull TextView txtNoticeMsg,
      @NonNull TextView txtNoticeNoread, @NonNull TextView txtReceiveMsg,
      @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgBgTop = imgBgTop;
    this.imgEmpty = imgEmpty;
    this.imgPushClose = imgPushClose;
    this.lineAsk = lineAsk;
    this.lineKefu = lineKefu;
    this.lineNotice = lineNotice;
    this.linePush = linePush;
    this.linePushOpen = linePushOpen;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollLineLayout = scrollLineLayout;
    this.txtJobTitle = txtJobTitle;
    this.txtNickname = txtNickname;
    this.txtNoticeMsg = txtNoticeMsg;
    this.txtNoticeNoread = txtNoticeNoread;
    this.txtReceiveMsg = txtReceiveMsg;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params until someone
   * adds it to a container.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. Passing the parent still
    // lets the root's layout attributes become params of that parent's type.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    // The view is attached by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children from appbar through txt_unread and builds the binding only when
   * every one is present. The first absent one in that order is the id reported.
   */
  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break carries the failing id out of the
      // block. For example, if everything through line_push is found but line_push_open is not, id
      // ends as R.id.line_push_open.
      id = R.id.appbar;
      // findChildViewById yields null instead of an exception when no view under rootView carries
      // the id, which these null checks depend on.
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_bg_top;
      ImageView imgBgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTop == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_push_close;
      ImageView imgPushClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPushClose == null) {
        break missingId;
      }

      id = R.id.line_ask;
      LinearLayout lineAsk = ViewBindings.findChildViewById(rootView, id);
      if (lineAsk == null) {
        break missingId;
      }

      id = R.id.line_kefu;
      LinearLayout lineKefu = ViewBindings.findChildViewById(rootView, id);
      if (lineKefu == null) {
        break missingId;
      }

      id = R.id.line_notice;
      LinearLayout lineNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineNotice == null) {
        break missingId;
      }

      id = R.id.line_push;
      LinearLayout linePush = ViewBindings.findChildViewById(rootView, id);
      if (linePush == null) {
        break missingId;
      }

      id = R.id.line_push_open;
      LinearLayout linePushOpen = ViewBindings.findChildViewById(rootView, id);
      if (linePushOpen == null) {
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

      id = R.id.scroll_line_layout;
      LinearLayout scrollLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLineLayout == null) {
        break missingId;
      }

      id = R.id.txt_job_title;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_notice_msg;
      TextView txtNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeMsg == null) {
        break missingId;
      }

      id = R.id.txt_notice_noread;
      TextView txtNoticeNoread = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeNoread == null) {
        break missingId;
      }

      id = R.id.txt_receive_msg;
      TextView txtReceiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiveMsg == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. rootView is cast to CoordinatorLayout
      // and kept as the root.
      return new FragmentNoticeBinding((CoordinatorLayout) rootView, appbar, imgBgTop, imgEmpty,
          imgPushClose, lineAsk, lineKefu, lineNotice, linePush, linePushOpen, navBack, navTitle,
          recyclerView, refreshLayout, scrollLayout, scrollLineLayout, txtJobTitle, txtNickname,
          txtNoticeMsg, txtNoticeNoread, txtReceiveMsg, txtUnread);
    }
    // Reached only via a break. getResourceName gives the id's full package, type and entry name,
    // so the message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
