/*
 * Shows a list of RecordBean rows followed by one extra footer row that reports loading state.
 * Subclasses supply the row layout through bindView() and fill each row through bindData(). The
 * footer's status, text and colour live in three fields that setFooter writes and bindFooterItem
 * reads on each footer bind. updateData replaces the list through a DiffUtil pass keyed on
 * user_id, while addData and loadMore ignore null or empty input. When the adapter is attached to
 * a grid or staggered layout, the footer is stretched to the full row width.
 */
package com.selmenia.fangxinjob.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.selmenia.fangxinjob.R;
import com.selmenia.fangxinjob.bean.RecordBean;
import com.selmenia.fangxinjob.core.BaseRvAdapter;
import com.selmenia.fangxinjob.core.BaseRvHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ListRvAdapter extends BaseRvAdapter<RecordBean, BaseRvHolder> {

    // 常量定义
    private static final String TAG = "ListRvAdapter";
    /**
     * View type 0 is any data row and 1 is the footer; getItemViewType decides purely by position.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final String DEFAULT_LOADING_TEXT = "正在加载更多...";
    private static final String DEFAULT_NO_MORE_TEXT = "暂无数据";
    private static final String DEFAULT_LOAD_MORE_TEXT = "上拉加载更多";

    // 底部加载项状态
    public static final String FOOTER_STATUS_LOADING = "loading";
    public static final String FOOTER_STATUS_NO_MORE = "nomore";
    public static final String FOOTER_STATUS_GONE = "gone";
    public static final String FOOTER_STATUS_LOAD_MORE = "loadmore";

    /**
     * The footer starts as "load more". An empty footerMsg means each status shows its own default
     * text, and an empty footerColor means the text colour is left alone.
     */
    private String footerStatus = FOOTER_STATUS_LOAD_MORE;
    private String footerMsg = "";
    private String footerColor = "";

    // 构造方法
    public ListRvAdapter(Context context, List<RecordBean> data) {
        super(context, data);
    }

    public ListRvAdapter(Context context) {
        super(context, new ArrayList<>());
    }
    
    /**
     * A null or empty list returns before addDataList, so no change notification is sent.
     */
    public void addData(List<RecordBean> data) {
        if (data == null || data.isEmpty()) return;
        addDataList(data);
    }

    /**
     * An empty or null new list clears the rows only when some exist, which avoids a pointless
     * clear on an already empty adapter.
     */
    public void updateData(List<RecordBean> newDataList) {
        if (newDataList == null || newDataList.isEmpty()) {
            if (mDataList != null && !mDataList.isEmpty()) {
                clear();
            }
            return;
        }

        try {
            // The diff compares a snapshot of the current rows with the new list. Moves are
            // detected, so a record that changes place is animated as a move rather than as a
            // remove plus an insert.
            List<RecordBean> oldDataList = new ArrayList<>(mDataList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecordDiffCallback(oldDataList, newDataList), true);
            mDataList.clear();
            mDataList.addAll(newDataList);
            // Updates are dispatched only after mDataList holds the new rows, so any rebinding
            // they trigger reads the new data. The dispatched positions cover data rows only, and
            // the footer just shifts after them.
            diffResult.dispatchUpdatesTo(this);
        } catch (Exception e) {
            // On any failure the error is logged and the list is reloaded through refreshData
            // without animations.
            Log.e(TAG, "更新数据时发生错误: " + e.getMessage(), e);
            // 如果DiffUtil失败，回退到简单刷新
            refreshData(newDataList);
        }
    }

    // 抽象方法
    public abstract int bindView();

    public abstract void bindData(NormalHolder normalHolder, int position, RecordBean record);

    /**
     * There is always one more item than records, so an empty list still has a count of 1 and
     * shows the footer alone.
     */
    @Override
    public int getItemCount() {
        // 正常数据数量 + 1个footer
        return (mDataList == null ? 0 : mDataList.size()) + 1;
    }

    /**
     * 获取真实的数据结束位置（不包含footer）
     *
     * @return 真实数据的数量
     */
    public int getRealLastPos() {
        // This count is also the footer's position; with 3 records the footer sits at index 3.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so a list of 3 records gives types 0, 0, 0, 1.
        return position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_NORMAL;
    }

    @Override
    protected void onBindData(BaseRvHolder holder, int position) {
        // The holder's class chooses the binder, and any exception is logged here so a single bad
        // row does not escape into RecyclerView.
        try {
            if (holder instanceof NormalHolder) {
                bindNormalItem((NormalHolder) holder, position);
            } else if (holder instanceof FootHolder) {
                bindFooterItem((FootHolder) holder);
            }
        } catch (Exception e) {
            Log.e(TAG, "绑定数据时发生错误，位置: " + position + ", 错误: " + e.getMessage(), e);
        }
    }

    /**
     * 绑定普通数据项
     */
    private void bindNormalItem(NormalHolder holder, int position) {
        // Out-of-range positions and null beans are skipped, so such a holder keeps its previous
        // content.
        if (position >= 0 && position < getRealLastPos()) {
            RecordBean rb = mDataList.get(position);
            if (rb != null) {
                bindData(holder, position, rb);
            }
        }
    }

    /**
     * 绑定底部加载项
     */
    private void bindFooterItem(FootHolder holder) {
        // 设置文本
        if (!footerMsg.isEmpty()) {
            // A custom message is written only when one is set. Otherwise updateFooterUI picks the
            // status default.
            holder.footTxt.setText(footerMsg);
        }

        // 设置文本颜色
        if (!footerColor.isEmpty()) {
            try {
                // Any string Color.parseColor accepts, such as "#FF0000", works; an invalid one is
                // logged and ignored. Clearing the colour later does not reset a colour already
                // applied to this view.
                holder.footTxt.setTextColor(Color.parseColor(footerColor));
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "无效的颜色值: " + footerColor, e);
            }
        }

        // 根据状态更新UI
        updateFooterUI(holder, footerStatus);
    }

    /**
     * 更新底部加载项UI
     * @param holder FootHolder
     * @param status 加载状态
     */
    private void updateFooterUI(FootHolder holder, String status) {
        // 重置所有状态
        holder.footLoading.setVisibility(View.GONE);
        // Every visibility is reset first because the same footer holder is rebound each time the
        // status changes, and a state left over from GONE would otherwise persist.
        holder.footerItem.setVisibility(View.VISIBLE);
        holder.footTxt.setVisibility(View.VISIBLE);

        // Visible states use 16dp padding on every side, while GONE uses zero so the footer takes
        // no space.
        int paddingPx = SizeUtils.dp2px(16);

        // A null status throws here, and onBindData catches and logs it. Any unrecognised string
        // falls through to the load-more branch.
        switch (status) {
            case FOOTER_STATUS_LOADING:
                holder.footLoading.setVisibility(View.VISIBLE);
                if (footerMsg.isEmpty()) {
                    holder.footTxt.setText(DEFAULT_LOADING_TEXT);
                }
                holder.footerItem.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                break;

            case FOOTER_STATUS_NO_MORE:
                if (footerMsg.isEmpty()) {
                    holder.footTxt.setText(DEFAULT_NO_MORE_TEXT);
                }
                holder.footerItem.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                break;

            // Hiding the container, the text and the padding together collapses the footer
            // completely while it still counts as an item.
            case FOOTER_STATUS_GONE:
                holder.footerItem.setVisibility(View.GONE);
                holder.footTxt.setVisibility(View.GONE);
                holder.footerItem.setPadding(0, 0, 0, 0);
                break;

            default: // LOAD_MORE
                if (footerMsg.isEmpty()) {
                    holder.footTxt.setText(DEFAULT_LOAD_MORE_TEXT);
                }
                holder.footerItem.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                break;
        }
    }

    @Override
    public BaseRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            if (viewType == VIEW_TYPE_NORMAL) {
                // Data rows use the layout id returned by the subclass's bindView(), and every
                // non-normal view type builds the footer.
                View itemView = inflater.inflate(bindView(), parent, false);
                return new NormalHolder(itemView);
            } else {
                View footerView = inflater.inflate(R.layout.view_footer, parent, false);
                return new FootHolder(footerView);
            }
        } catch (Exception e) {
            // If inflation fails, a bare View wrapped in a NormalHolder is returned, so later
            // bindData calls get a holder that has none of the expected child views.
            Log.e(TAG, "创建ViewHolder失败: " + e.getMessage(), e);
            // 返回一个空的ViewHolder以防止崩溃
            View emptyView = new View(mContext);
            return new NormalHolder(emptyView);
        }
    }

    /**
     * 为GridLayoutManager设置SpanSizeLookup（当适配器附加到RecyclerView时调用）
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any existing SpanSizeLookup is replaced. This happens only if the layout manager is
        // already a GridLayoutManager when the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 设置footer占满整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // The footer takes every span and data rows take one, so with 2 columns the footer
                // fills the whole row.
                @Override
                public int getSpanSize(int position) {
                    // footer项占满整行
                    return position == getItemCount() - 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseRvHolder holder) {
        super.onViewAttachedToWindow(holder);

        // 为StaggeredGridLayoutManager处理footer
        if (holder instanceof FootHolder) {
            ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
            // Staggered grids have no span lookup, so the footer's own layout params are marked
            // full-span each time it is attached.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams stagParams =
                        (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                stagParams.setFullSpan(true); // 占满整行
            }
        }
    }


    /**
     * 设置底部加载项状态
     *
     * @param status 加载状态
     * @param desc   描述文本
     * @return 当前适配器实例，支持链式调用
     */
    public ListRvAdapter setFooter(String status, String desc) {
        return setFooter(status, desc, "");
    }

    /**
     * 设置底部加载项状态（带颜色）
     *
     * @param status 加载状态
     * @param desc   描述文本
     * @param color  颜色值（十六进制字符串）
     * @return 当前适配器实例，支持链式调用
     */
    public ListRvAdapter setFooter(String status, String desc, String color) {
        this.footerStatus = status;
        // Null text and null colour become empty strings, which the bind code treats as "use the
        // default" and "leave the colour unchanged".
        this.footerMsg = desc == null ? "" : desc;
        this.footerColor = color == null ? "" : color;

        // 只刷新footer项，而不是整个列表
        int footerPos = getItemCount() - 1;
        // getItemCount is at least 1, so this check always passes, and only the footer row is
        // redrawn.
        if (footerPos >= 0) {
            notifyItemChanged(footerPos);
        }
        return this;
    }

    /**
     * 获取当前footer状态
     */
    public String getFooterStatus() {
        return footerStatus;
    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMore(List<RecordBean> data) {
        // Null or empty pages are dropped before reaching the base class.
        if (data == null || data.isEmpty()) {
            return;
        }
        super.loadMore(data);
    }
    
    /**
     * 安全地删除指定位置的项目
     * 避免越界异常
     */
    public boolean removeItem(int position) {
        // Only data positions are accepted, so the footer at getRealLastPos() can never be removed
        // here.
        if (position < 0 || position >= getRealLastPos()) {
            return false;
        }
        
        try {
            mDataList.remove(position);
            notifyItemRemoved(position);
            // 更新后续项目的位置，只有在有后续项目时才执行
            int remainingItems = getRealLastPos() - position;
            // Rows after the removed one are rebound so bindData sees their new positions;
            // removing index 1 of 5 rows leaves 4, and rows 1 to 3 are refreshed.
            if (remainingItems > 0) {
                notifyItemRangeChanged(position, remainingItems);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "删除项目失败，位置: " + position + ", 错误: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 普通数据项ViewHolder
     */
    public static class NormalHolder extends BaseRvHolder {
        public final View item;

        /**
         * Keeps the inflated root as item so binders can reach the whole row view.
         */
        public NormalHolder(View v) {
            super(v);
            item = v;
        }
    }

    /**
     * 底部加载项ViewHolder
     */
    public class FootHolder extends BaseRvHolder {
        public final TextView footTxt;
        public final ProgressBar footLoading;
        public final LinearLayout footerItem;

        /**
         * The view ids come from R.layout.view_footer. As an inner class, the holder reads the
         * adapter's mContext to tint the spinner.
         */
        public FootHolder(View v) {
            super(v);
            footerItem = v.findViewById(R.id.footer_item);
            footTxt = v.findViewById(R.id.footer_txt);
            footLoading = v.findViewById(R.id.footer_loading);

            // 安全地设置ProgressBar的颜色
            initProgressBar();
        }

        /**
         * 安全地初始化ProgressBar样式
         */
        private void initProgressBar() {
            // The spinner is tinted black when both it and the context exist. A failure only logs
            // a warning and the default tint stays.
            if (footLoading != null && mContext != null) {
                try {
                    ColorStateList colorStateList = ColorStateList
                            .valueOf(mContext.getResources().getColor(R.color.black));
                    footLoading.setIndeterminateTintList(colorStateList);
                    footLoading.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {
                    Log.w(TAG, "初始化进度条样式失败: " + e.getMessage());
                }
            }
        }
    }
    
    /**
     * DiffCallback实现用于高效更新RecyclerView
     */
    private static class RecordDiffCallback extends DiffUtil.Callback {
        /**
         * Holds references to the old snapshot and the new list for the duration of one
         * calculateDiff call.
         */
        private final List<RecordBean> mOldList;
        private final List<RecordBean> mNewList;

        public RecordDiffCallback(List<RecordBean> oldList, List<RecordBean> newList) {
            this.mOldList = oldList;
            this.mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                RecordBean oldItem = mOldList.get(oldItemPosition);
                RecordBean newItem = mNewList.get(newItemPosition);

                // Two null entries count as the same item, while a null paired with a non-null
                // entry does not.
                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }

                // 使用user_id作为唯一标识
                String oldId = oldItem.getStr("user_id");
                String newId = newItem.getStr("user_id");
                // Records with equal user_id, including two null ids, are treated as the same row
                // even if every other field differs.
                return Objects.equals(oldId, newId);
            } catch (IndexOutOfBoundsException e) {
                Log.w(TAG, "比较项目时索引越界: " + e.getMessage());
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            try {
                RecordBean oldItem = mOldList.get(oldItemPosition);
                // Content equality uses RecordBean's own equals, and any bean that compares
                // unequal is rebound.
                RecordBean newItem = mNewList.get(newItemPosition);

                // 使用equals方法比较内容是否相同
                return Objects.equals(oldItem, newItem);
            } catch (IndexOutOfBoundsException e) {
                Log.w(TAG, "比较内容时索引越界: " + e.getMessage());
                return false;
            }
        }
    }
}
