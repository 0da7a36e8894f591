/*
 * Keeps the adapter's items in one list that subclasses read in onBindData. Every change goes
 * through refreshData, addDataList, loadMore or clear, and each one is followed by a full
 * notifyDataSetChanged.
 */
package com.selmenia.fangxinjob.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items. A null list starts empty. Subclasses create the holders and
 * fill them in onBindData.
 */
public abstract class BaseRvAdapter<T, VH extends BaseRvHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDataList;

    public BaseRvAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        // A non-null list is kept as given, so the caller and the adapter share it. That list must
        // be modifiable, otherwise addAll and clear throw.
        this.mDataList = dataList != null ? dataList : new ArrayList<>();
    }

    protected abstract void onBindData(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Appends the items.
     */
    public void addDataList(List<T> dataList) {
        if (dataList == null) {
            return;
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Replaces all items.
     */
    public void refreshData(List<T> dataList) {
        // A null list empties the adapter. Passing the adapter's own list also leaves it empty,
        // because the list is cleared before it is copied back.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page.
     */
    public void loadMore(List<T> dataList) {
        addDataList(dataList);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
