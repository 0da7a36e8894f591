/*
 * Shows the user's signups as four tabs, each a SignupFragment built with its index 0–3 and paired
 * by position with a title, in a ViewPager linked to a TabLayout. An optional "type" extra picks
 * the starting tab. setupView must run before setSelectedPosition, because switching pages needs
 * the adapter already set.
 */
package com.selmenia.fangxinjob.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmenia.fangxinjob.core.BaseActivity;
import com.selmenia.fangxinjob.databinding.ActivityUserSignupBinding;
import com.selmenia.fangxinjob.fragment.SignupFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名页面
 */
public class UserSignupActivity extends BaseActivity<ActivityUserSignupBinding> {
    private FragmentPagerAdapter mPageAdapter;
    private ArrayList<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private int selectedPosition = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            int type = bundle.containsKey("type") ? bundle.getInt("type"): 0;
            selectedPosition = type;
            // Out-of-range types fall back to the first tab, so type 5 or -1 both give position 0.
            if(type<0 || type>3) selectedPosition = 0;
        }
        setupView();
        setupListener();

        // 在UI初始化完成后再设置默认显示的标签页
        setSelectedPosition(selectedPosition);
    }


    /**
     * 初始化视图
     */
    private void setupView() {
        // 初始化标题列表
        titleList.add("全部");
        titleList.add("已报名");
        titleList.add("已录取");
        titleList.add("已结束");

        // 初始化Fragment列表
        fragmentList.add(new SignupFragment().init(0));
        fragmentList.add(new SignupFragment().init(1));
        fragmentList.add(new SignupFragment().init(2));
        fragmentList.add(new SignupFragment().init(3));

        // 创建适配器
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }
        };
        
        // 设置适配器
        binding.viewPager.setAdapter(mPageAdapter);
        // With four pages, a limit of 4 keeps every other page inside the offscreen range, so none
        // is released when another tab is shown.
        binding.viewPager.setOffscreenPageLimit(4);

        // 将TabLayout与ViewPager关联
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * 设置监听器
     */
    private void setupListener() {
        binding.navBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 设置默认显示的标签页
     * @param position 标签页位置: 0=全部, 1=已报名, 2=已录取, 3=已结束
     */
    public void setSelectedPosition(int position) {
        // Positions outside 0 to titleList.size()-1 (0–3 here) are ignored, leaving both the
        // current tab and selectedPosition unchanged.
        if (position >= 0 && position < titleList.size()) {
            binding.viewPager.setCurrentItem(position, true);
            selectedPosition = position;
        }
    }

}
