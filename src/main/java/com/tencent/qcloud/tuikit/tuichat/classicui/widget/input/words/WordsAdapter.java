/*
 * Shows a list of map items in a RecyclerView, one text row per item taken from its "title" entry,
 * and passes that title to a callback when the row is tapped. The adapter keeps the very list it
 * is given, not a copy, so addData and clearData change the caller's list and then tell the
 * RecyclerView which rows changed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The empty ArrayList created here is always replaced by the list passed to the constructor.
     */
    private List<Map<String, Object>> mDataList = new ArrayList<>();
    /**
     * May stay null; taps are then ignored until setOnCallBack supplies a callback.
     */
    private IUIKitCallback onCallBack;
    public WordsAdapter(Context context, List<Map<String, Object>> list) {
        this.mDataList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.item_words, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        Map<String, Object> item = mDataList.get(position);
        // Each item must hold a non-null "title" value, since toString is called on it directly.
        normalHolder.txtTitle.setText(item.get("title").toString());
        normalHolder.txtTitle.setOnClickListener(v-> {
            // The callback field is read when the row is tapped, not when it is bound, so a
            // callback set after binding still receives taps.
            if(onCallBack != null) onCallBack.onSuccess(item.get("title").toString());
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnCallBack(IUIKitCallback callback) {
        this.onCallBack = callback;
    }

    public void addData(List<Map<String, Object>> list) {
        int oldDataCount = mDataList.size();
        mDataList.addAll(list);
        // An empty list before the add gets a full refresh. Otherwise only the new range is
        // announced: with 4 rows present and 4 added, positions 4 to 7 are inserted.
        if (oldDataCount == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldDataCount, list.size());
        }
    }

    /**
     * Empties the shared list itself, so the list owner sees it cleared too.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the title view once per inflated row so binding does not search the view tree
     * again.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        public NormalHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
        }
    }
}
