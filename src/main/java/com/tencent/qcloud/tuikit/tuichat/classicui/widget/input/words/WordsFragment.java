/*
 * Input-panel fragment that lists fixed quick-reply phrases. onCreateView inflates the layout,
 * initView attaches a WordsAdapter that shares dataList, and getData("init") clears the rows and
 * fills them with four hard-coded titles. Tapping a row sends its title through the callback given
 * to setCallback. initView hands mCallback to the adapter only once, so setCallback must run
 * before the view is created for taps to arrive.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.words;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordsFragment extends BaseInputFragment {
    private Context mContext;
    private View mBaseView;
    private RecyclerView mRecyclerView;
    private WordsAdapter dataAdapter;
    private LinearLayoutManager layoutManager;
    private List<Map<String, Object>> dataList = new ArrayList<>();
    private IUIKitCallback mCallback;
    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static WordsFragment Instance() {
        WordsFragment fragment = new WordsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        mBaseView = inflater.inflate(R.layout.chat_words_fragment, container, false);
        mRecyclerView = mBaseView.findViewById(R.id.recycler_view);
        initView();
        // Must follow initView, because getData calls into dataAdapter, which initView creates.
        getData("init");
        return mBaseView;
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives this same list object, so its addData and clearData change
        // dataList.
        dataAdapter = new WordsAdapter(mContext, dataList);
        // Passes the callback's current value; a later setCallback call does not reach the
        // adapter.
        dataAdapter.setOnCallBack(mCallback);
        mRecyclerView.setAdapter(dataAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setCallback(IUIKitCallback callback) {
       this.mCallback = callback;
    }

    private int page = 1;
    private int num = 8;
    private boolean isLoading = false;
    private void getData(String type) {
        // onCreateView passes the literal "init", which takes this branch and clears the rows, so
        // the list then holds only the entries added below.
        if(type == "init") {
            page = 1;
            dataAdapter.clearData();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // The phrases are fixed and do not depend on page or num.
        String[] titles = {
                "你好，我对这个岗位很感兴趣，可以聊聊吗？",
                "你好，这个工作时间是节假日吗？",
                "请问该岗位的工作地点在哪里？",
                "你好，现在还招人吗？"
        };
        for(int i=0; i<titles.length; i++) {
            String title = titles[i];
            // Each phrase is stored under the key "title", which is the key WordsAdapter reads
            // when binding and on tap.
            Map<String, Object> map = new ArrayMap<>();
            map.put("title", title);
            list.add(map);
        }
        // After the init clear the adapter's list is empty, so addData does a full refresh rather
        // than a range insert.
        dataAdapter.addData(list);
    }

}
