package com.selmenia.fangxinjob.core;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder 基类
 * 提供统一的视图查找缓存和常用设置方法
 *
 * <p>使用 SparseArray 缓存已查找的视图，减少重复的 findViewById 调用。
 */
public class BaseRvHolder extends RecyclerView.ViewHolder {

    /**
     * 视图缓存数组
     * 使用 SparseArray 缓存已查找的视图，key 为资源 ID，value 为对应的 View 对象
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    /**
     * item 根视图
     */
    private final View itemView;

    /**
     * 构造函数
     *
     * @param itemView item 根视图
     */
    public BaseRvHolder(View itemView) {
        // The root is also stored in its own field. All lookups and the colour context below read
        // this field.
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * 获取指定 ID 的子视图（带缓存）
     *
     * <p>首先尝试从缓存中获取视图，如果缓存中不存在则使用 findViewById 查找并缓存结果。
     * 如果未找到视图，返回 null。
     *
     * @param viewId 视图资源 ID
     * @param <T>    视图类型，必须继承自 View
     * @return 找到的视图对象，未找到返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // 尝试从缓存中获取视图
        View view = viewCache.get(viewId);
        // Only non-null results are cached. An ID that is absent from this item is looked up again
        // on every call, not remembered as missing.
        if (view == null) {
            // 缓存中不存在，使用 findViewById 查找
            view = itemView.findViewById(viewId);
            if (view != null) {
                // 将查找到的视图存入缓存
                viewCache.put(viewId, view);
            }
        }
        // This cast is unchecked. If the caller's T does not match the real view class, the
        // ClassCastException is thrown at the caller's assignment, not here. The Class overload
        // returns null instead.
        return (T) view;
    }

    /**
     * 获取指定 ID 的子视图并进行类型检查（带缓存）
     *
     * <p>该方法首先获取视图，然后检查视图是否为指定类型的实例。
     * 如果类型不匹配，返回 null，避免类型转换时抛出 ClassCastException。
     *
     * @param viewId 视图资源 ID
     * @param type   期望的视图类型的 Class 对象
     * @param <T>    视图类型，必须继承自 View
     * @return 找到的视图对象，未找到或类型不匹配返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId, Class<T> type) {
        // A view of the wrong class yields null here, but it still stays in the cache under its
        // ID.
        View view = findView(viewId);
        // 检查视图是否为指定类型的实例
        if (view != null && type.isInstance(view)) {
            return (T) view;
        }
        return null;
    }

    /**
     * 设置 TextView 文本
     *
     * @param viewId           TextView 资源 ID
     * @param text             要设置的文本内容，可以为 null
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder text(int viewId, CharSequence text) {
        // Every setter below does nothing when the ID is absent or the view is of another class.
        // It still returns this, so a chain keeps going.
        TextView textView = findView(viewId, TextView.class);
        if (textView != null) {
            // 如果 text 为 null，设置为空字符串，避免显示 "null" 字符串
            textView.setText(text != null ? text : "");
        }
        return this;
    }

    /**
     * 设置 TextView 文本（通过资源 ID）
     *
     * @param viewId  TextView 资源 ID
     * @param textRes 文本资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder text(int viewId, int textRes) {
        TextView textView = findView(viewId, TextView.class);
        if (textView != null) {
            // This overload takes a string resource ID. A number meant as visible text must be
            // turned into a String first, or it is looked up as a resource.
            textView.setText(textRes);
        }
        return this;
    }

    /**
     * 设置 TextView 文本颜色
     *
     * @param viewId TextView 资源 ID
     * @param color  颜色值（ARGB 格式）
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder textColor(int viewId, int color) {
        TextView textView = findView(viewId, TextView.class);
        if (textView != null) {
            // color is a raw ARGB int such as 0xFF333333. A colour resource ID passed here would
            // be drawn as that integer's colour, so use textColorRes for resources.
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * 设置 TextView 文本颜色（通过颜色资源 ID）
     *
     * @param viewId    TextView 资源 ID
     * @param colorRes  颜色资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder textColorRes(int viewId, int colorRes) {
        TextView textView = findView(viewId, TextView.class);
        if (textView != null) {
            // colorRes is resolved through the item's context, so it must be a colour resource ID,
            // not an ARGB value.
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }
        return this;
    }

    /**
     * 设置 TextView 文本大小
     *
     * @param viewId TextView 资源 ID
     * @param size   文本大小（SP）
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder textSize(int viewId, float size) {
        TextView textView = findView(viewId, TextView.class);
        if (textView != null) {
            // The one-argument setTextSize reads size as SP, so 14f gives 14sp and follows the
            // user's font scale.
            textView.setTextSize(size);
        }
        return this;
    }

    /**
     * 设置 ImageView 图片资源
     *
     * @param viewId   ImageView 资源 ID
     * @param resId    图片资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder image(int viewId, int resId) {
        ImageView imageView = findView(viewId, ImageView.class);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
        return this;
    }

    /**
     * 设置 ImageView 图片资源（使用 Drawable）
     *
     * @param viewId   ImageView 资源 ID
     * @param drawable Drawable 对象，可以为 null
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder image(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId, ImageView.class);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * 设置视图可见性
     *
     * @param viewId     视图资源 ID
     * @param visibility 可见性模式：View.VISIBLE、View.INVISIBLE 或 View.GONE
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder visible(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 显示视图（VISIBLE）
     *
     * @param viewId 视图资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder show(int viewId) {
        return visible(viewId, View.VISIBLE);
    }

    /**
     * 隐藏视图（INVISIBLE）
     *
     * @param viewId 视图资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder hide(int viewId) {
        // INVISIBLE keeps the view's layout space. gone collapses it.
        return visible(viewId, View.INVISIBLE);
    }

    /**
     * 移除视图（GONE）
     *
     * @param viewId 视图资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder gone(int viewId) {
        return visible(viewId, View.GONE);
    }

    /**
     * 根据条件设置可见性
     *
     * @param viewId  视图资源 ID
     * @param visible 是否可见，true 为 VISIBLE，false 为 GONE
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder visibleIf(int viewId, boolean visible) {
        // false maps to GONE, not INVISIBLE, so the hidden view gives up its space.
        return visible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置点击监听器
     *
     * <p>如果视图未找到，则不进行任何操作。
     *
     * @param viewId   视图资源 ID
     * @param listener 点击监听器，可以为 null
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder click(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置长按监听器
     *
     * <p>如果视图未找到，则不进行任何操作。
     *
     * @param viewId   视图资源 ID
     * @param listener 长按监听器，可以为 null
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder longClick(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * 设置背景颜色
     *
     * @param viewId 视图资源 ID
     * @param color  背景颜色值（ARGB 格式）
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder backgroundColor(int viewId, int color) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param viewId 视图资源 ID
     * @param resId  背景资源 ID
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder backgroundResource(int viewId, int resId) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * 设置背景 Drawable
     *
     * @param viewId 视图资源 ID
     * @param drawable Drawable 对象，可以为 null
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder background(int viewId, Drawable drawable) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackground(drawable);
        }
        return this;
    }

    /**
     * 设置视图是否可用
     *
     * @param viewId 视图资源 ID
     * @param enabled 是否可用
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder enabled(int viewId, boolean enabled) {
        View view = findView(viewId);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    /**
     * 设置视图是否选中
     *
     * @param viewId 视图资源 ID
     * @param selected 是否选中
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder selected(int viewId, boolean selected) {
        View view = findView(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    /**
     * 设置视图是否获得焦点
     *
     * @param viewId 视图资源 ID
     * @param focused 是否获得焦点
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder focused(int viewId, boolean focused) {
        View view = findView(viewId);
        if (view != null) {
            if (focused) {
                // requestFocus can return false, for example on a view that is not focusable. That
                // result is not passed back to the caller.
                view.requestFocus();
            } else {
                view.clearFocus();
            }
        }
        return this;
    }

    /**
     * 获取 item 根视图
     *
     * @return item 根视图
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * 清空视图缓存
     */
    public void clearViewCache() {
        // This drops only the cached references. The views and any state set on them stay as they
        // are, and later calls look them up again.
        viewCache.clear();
    }

    /**
     * 获取缓存大小
     *
     * <p>返回当前缓存的视图数量。
     */
    public int getCacheSize() {
        return viewCache.size();
    }

    /**
     * 批量设置视图可见性
     *
     * @param visibility 可见性：View.VISIBLE、View.INVISIBLE 或 View.GONE
     * @param viewIds    视图资源 ID 数组
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder visibleViews(int visibility, int... viewIds) {
        // An empty viewIds array changes nothing and still returns this.
        for (int viewId : viewIds) {
            visible(viewId, visibility);
        }
        return this;
    }

    /**
     * 批量显示视图
     *
     * @param viewIds 视图资源 ID 数组
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder showViews(int... viewIds) {
        return visibleViews(View.VISIBLE, viewIds);
    }

    /**
     * 批量移除视图（GONE）
     *
     * @param viewIds 视图资源 ID 数组
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder goneViews(int... viewIds) {
        return visibleViews(View.GONE, viewIds);
    }

    /**
     * 批量设置视图不可见
     *
     * @param viewIds 视图资源 ID 数组
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder hideViews(int... viewIds) {
        return visibleViews(View.INVISIBLE, viewIds);
    }

    /**
     * 批量设置视图可用状态
     *
     * @param enabled 是否可用
     * @param viewIds 视图资源 ID 数组
     * @return 当前 ViewHolder 实例，支持链式调用
     */
    public BaseRvHolder enableViews(boolean enabled, int... viewIds) {
        for (int viewId : viewIds) {
            enabled(viewId, enabled);
        }
        return this;
    }

    /**
     * 打印缓存信息到标准输出
     */
    public void printCacheInfo() {
        System.out.println("ViewCache size: " + viewCache.size());
        for (int i = 0; i < viewCache.size(); i++) {
            int key = viewCache.keyAt(i);
            View view = viewCache.valueAt(i);
            // keyAt and valueAt walk the cache in ascending key order. No value is null, because
            // findView never stores null.
            System.out.println("  ID: " + key + " -> " + view.getClass().getSimpleName());
        }
    }
}
