/*
 * Shows a swipeable carousel of images loaded by URL, with an optional row of dot indicators and
 * timed auto-advance. The constructor reads XML attributes first, then builds the ViewPager and
 * dot row, then creates the main-thread Handler and its repeating Runnable. All of these share the
 * imageUrls list with the inner adapter, which builds one Glide-loaded ImageView per page.
 * setImageUrls refreshes the adapter, rebuilds the dots and arms the timer. The page-change
 * listener recolors the dots on each selection, pauses the timer while the user drags and restarts
 * it once the pager goes idle; detaching from the window cancels any pending advance.
 */
package com.selmenia.fangxinjob.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selmenia.fangxinjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图轮播控件
 * 支持自动轮播、手动滑动、加圆角、指示器
 */
public class BannerImageView extends RelativeLayout {

    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private BannerAdapter adapter;
    /**
     * Shared with BannerAdapter and filled in place by setImageUrls, so the adapter always reads
     * the current data; its size decides whether auto-scroll may start.
     */
    private List<String> imageUrls = new ArrayList<>();
    
    // 配置属性
    private boolean autoScroll = true;
    /**
     * Delay in milliseconds between automatic advances, and also the wait before the first advance
     * after any restart.
     */
    private int scrollInterval = 3000;
    /**
     * Pixel radius passed to Glide's RoundedCorners; 0 or less leaves the images square.
     */
    private int cornerRadius = 0;
    private boolean showIndicator = true;
    private int indicatorActiveColor = 0xFF007AFF;
    private int indicatorInactiveColor = 0xFFCCCCCC;
    /**
     * Used directly as pixel sizes in setupIndicator; when attrs are present the defaults go
     * through dp(8) and dp(4), otherwise these initializers apply unchanged.
     */
    private int indicatorSize = 8;
    private int indicatorMargin = 4;
    
    /**
     * Bound to the main looper, so the runnable moves the ViewPager on the UI thread.
     */
    private Handler autoScrollHandler;
    /**
     * Created once in initAutoScroll; the same instance is posted and removed, which is what lets
     * removeCallbacks find it.
     */
    private Runnable autoScrollRunnable;
    private OnBannerClickListener onBannerClickListener;
    
    /**
     * Receives the tapped page's index and its URL, as captured when that page was built.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position, String imageUrl);
    }

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Attributes must be read before initView, because showIndicator decides there whether the dot
     * container is created at all.
     */
    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // 读取自定义属性
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerImageView);
            autoScroll = ta.getBoolean(R.styleable.BannerImageView_banner_autoScroll, true);
            scrollInterval = ta.getInt(R.styleable.BannerImageView_banner_scrollInterval, 3000);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.BannerImageView_banner_cornerRadius, 0);
            showIndicator = ta.getBoolean(R.styleable.BannerImageView_banner_showIndicator, true);
            indicatorActiveColor = ta.getColor(R.styleable.BannerImageView_banner_indicatorActiveColor, 0xFF007AFF);
            indicatorInactiveColor = ta.getColor(R.styleable.BannerImageView_banner_indicatorInactiveColor, 0xFFCCCCCC);
            // dp(8) converts density-independent units; at density 2.0 the default dot is 16 px.
            indicatorSize = ta.getDimensionPixelSize(R.styleable.BannerImageView_banner_indicatorSize, dp(8));
            indicatorMargin = ta.getDimensionPixelSize(R.styleable.BannerImageView_banner_indicatorMargin, dp(4));
            ta.recycle();
        }
        
        initView(context);
        initAutoScroll();
    }
    
    private void initView(Context context) {
        // 创建ViewPager
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setPageMargin(0);
        viewPager.setOffscreenPageLimit(1); // 预加载相邻页面
        LayoutParams vpParams = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        );
        addView(viewPager, vpParams);
        
        // 创建指示器容器
        if (showIndicator) {
            // Only created when showIndicator was true at construction; afterwards the indicator
            // methods return early while this stays null.
            indicatorContainer = new LinearLayout(context);
            indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams indicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            );
            indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
            indicatorParams.addRule(CENTER_HORIZONTAL);
            // Dots sit 16 dp above the bottom edge, centered horizontally.
            indicatorParams.bottomMargin = dp(16);
            addView(indicatorContainer, indicatorParams);
        }
        
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        
        // 监听页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(int position) {
                // Selection fires for user swipes and for timed advances alike, so the dot color
                // and the timer restart follow either one.
                updateIndicator(position);
                resetAutoScroll();
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
                // IDLE re-arms the timer after a swipe finishes; DRAGGING and SETTLING cancel it
                // so a pending advance cannot fire mid-gesture.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING || 
                          state == ViewPager.SCROLL_STATE_SETTLING) {
                    stopAutoScroll();
                }
            }
        });
    }
    
    private void initAutoScroll() {
        autoScrollHandler = new Handler(Looper.getMainLooper());
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // With 3 URLs, current 2 gives next (2+1)%3 = 0, wrapping back to the first image
                // with a smooth scroll.
                if (imageUrls.size() > 1 && viewPager != null) {
                    int current = viewPager.getCurrentItem();
                    int next = (current + 1) % imageUrls.size();
                    viewPager.setCurrentItem(next, true);
                }
                // Re-posts itself while autoScroll is true, which forms the repeating loop; once
                // the flag is false the chain ends after this run.
                if (autoScroll) {
                    autoScrollHandler.postDelayed(this, scrollInterval);
                }
            }
        };
    }
    
    /**
     * 设置图片URL列表
     */
    public void setImageUrls(List<String> urls) {
        // Null or empty input is ignored and the current images stay; clearData is the way to
        // empty the banner.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        
        imageUrls.clear();
        imageUrls.addAll(urls);
        
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        
        // Dots are rebuilt only after the list is filled, so there is exactly one dot per URL.
        setupIndicator();
        
        if (autoScroll && urls.size() > 1) {
            startAutoScroll();
        }
        
        // 设置当前项为第一张图片（索引0），确保从第一张图片开始显示
        // post确保在adapter更新完成后执行，避免时序问题
        post(() -> {
            // Runs on a later main-thread pass, after the pager has handled the data change, and
            // returns to page 0 without animation.
            if (viewPager != null && !imageUrls.isEmpty()) {
                viewPager.setCurrentItem(0, false);
            }
        });
    }
    
    /**
     * 清空数据
     */
    public void clearData() {
        imageUrls.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
        }
        // Needed because the runnable keeps re-posting itself on an empty list while autoScroll is
        // true, even though it no longer advances.
        stopAutoScroll();
    }
    
    /**
     * 设置是否自动轮播
     */
    public void setAutoScroll(boolean autoScroll) {
        // Enabling with fewer than two images falls through to stopAutoScroll, so nothing is
        // scheduled.
        this.autoScroll = autoScroll;
        if (autoScroll && imageUrls.size() > 1) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }
    
    /**
     * 设置轮播间隔（毫秒）
     */
    public void setScrollInterval(int interval) {
        // A running banner is rescheduled, so the new delay counts from now rather than from the
        // previous post.
        this.scrollInterval = interval;
        if (autoScroll) {
            resetAutoScroll();
        }
    }
    
    /**
     * 设置圆角半径（像素）
     */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        // The radius is read in instantiateItem; the pages are built again with it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置是否显示指示器
     */
    public void setShowIndicator(boolean show) {
        this.showIndicator = show;
        // The flag cannot create the dot row; a banner built with indicators off has no container
        // to show.
        if (indicatorContainer != null) {
            indicatorContainer.setVisibility(show ? VISIBLE : GONE);
        }
    }
    
    /**
     * 设置点击监听器
     */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }
    
    /**
     * 设置当前页
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Out-of-range indexes, including every index while the list is empty, are ignored without
        // error.
        if (viewPager != null && item >= 0 && item < imageUrls.size()) {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }
    
    /**
     * 获取当前页
     */
    public int getCurrentItem() {
        // Returns -1 when there are no images, so callers can tell an empty banner from page 0.
        return viewPager != null && imageUrls.size() > 0 
            ? viewPager.getCurrentItem() : -1;
    }
    
    /**
     * 获取图片数量
     */
    public int getImageCount() {
        return imageUrls.size();
    }
    
    private void setupIndicator() {
        if (!showIndicator || indicatorContainer == null) {
            return;
        }
        
        indicatorContainer.removeAllViews();
        
        // For 3 URLs this makes three square dots, with the second and third each preceded by
        // indicatorMargin; the first has no left margin.
        for (int i = 0; i < imageUrls.size(); i++) {
            View indicator = createIndicatorView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                indicatorSize,
                indicatorSize
            );
            if (i > 0) {
                params.leftMargin = indicatorMargin;
            }
            indicatorContainer.addView(indicator, params);
        }
        
        // Highlights the first dot to match the jump to page 0 that setImageUrls posts.
        updateIndicator(0);
    }
    
    private View createIndicatorView() {
        // Each dot starts in the inactive color; updateIndicator replaces the drawable afterwards.
        View indicator = new View(getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(indicatorInactiveColor);
        indicator.setBackground(drawable);
        return indicator;
    }
    
    private void updateIndicator(int position) {
        if (!showIndicator || indicatorContainer == null) {
            return;
        }
        
        // A new oval drawable is set on every dot on each call; only the dot whose index equals
        // position gets the active color.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            View indicator = indicatorContainer.getChildAt(i);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            if (i == position) {
                drawable.setColor(indicatorActiveColor);
            } else {
                drawable.setColor(indicatorInactiveColor);
            }
            indicator.setBackground(drawable);
        }
    }
    
    private void startAutoScroll() {
        // Removes any pending advance before posting, so restarting does not queue a second copy
        // of the runnable.
        if (autoScroll && imageUrls.size() > 1) {
            stopAutoScroll();
            autoScrollHandler.postDelayed(autoScrollRunnable, scrollInterval);
        }
    }
    
    private void stopAutoScroll() {
        if (autoScrollHandler != null && autoScrollRunnable != null) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        }
    }
    
    /**
     * startAutoScroll already cancels first, so this restarts the full interval under the same
     * guard.
     */
    private void resetAutoScroll() {
        if (autoScroll && imageUrls.size() > 1) {
            stopAutoScroll();
            startAutoScroll();
        }
    }
    
    /**
     * 附加到窗口后确保显示第一张图片
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 控件附加到窗口时，如果有数据，确保显示第一张图片
        if (imageUrls.size() > 0 && viewPager != null) {
            post(() -> {
                // 再次确保显示第一张图片（索引0）
                viewPager.setCurrentItem(0, false);
            });
        }
        // 如果已经有数据且应该自动播放，确保启动自动轮播
        if (autoScroll && imageUrls.size() > 1) {
            startAutoScroll();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending advances so the handler stops posting for a view that has left the
        // window.
        stopAutoScroll();
    }
    
    private int dp(float dp) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 gives 16*1.5+0.5 = 24.5, truncated to
        // 24.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * Banner适配器
     */
    private class BannerAdapter extends PagerAdapter {
        
        @Override
        public int getCount() {
            return imageUrls.size();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, so identity comparison links a page to its
            // view.
            return view == object;
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
            imageView.setLayoutParams(params);
            
            // position indexes imageUrls directly; the pages do not loop past either end of the
            // list.
            String imageUrl = imageUrls.get(position);
            // 设置了圆角时加圆角变换
            RequestOptions options = new RequestOptions();
            // The radius is read at build time, so pages built earlier keep the old corners until
            // they are built again.
            if (cornerRadius > 0) {
                options = options.transform(new RoundedCorners(cornerRadius));
            }
            
            // 使用Glide加载图片
            Glide.with(getContext())
                .load(imageUrl)
                .apply(options)
                .into(imageView);
            
            // The lambda captures this page's position and URL at creation time.
            imageView.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(position, imageUrl);
                }
            });
            
            container.addView(imageView);
            return imageView;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages beyond the offscreen limit of one are removed here and built again by
            // instantiateItem when needed.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is built again on notifyDataSetChanged, so new images, corners and click
            // URLs show.
            return POSITION_NONE;
        }
    }
}
