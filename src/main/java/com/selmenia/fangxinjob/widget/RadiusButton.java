/*
 * Button whose background is a rounded rectangle, whose clicks are rate-limited, and which shrinks
 * while pressed. Each constructor creates a main-looper Handler and then calls init, which reads
 * styled attributes, sets the elevation, installs the debounce wrapper and touch listener, and
 * finally replaces the background. setOnClickListener stores the caller's listener, and the
 * wrapper forwards to it only when at least debounceInterval ms have passed since the last
 * accepted click. lastClickTime is the state shared by the wrapper, resetDebounce and
 * isInDebounceState. The touch listener animates scale on press and release but returns false, so
 * normal click handling still runs.
 */
package com.selmenia.fangxinjob.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.selmenia.fangxinjob.R;

/**
 * 圆角按钮组件
 * 提供圆角设置和防抖点击功能，防抖时间可通过属性配置
 */
public class RadiusButton extends AppCompatButton {
    
    // 统一圆角
    private float cornerRadius = 0;
    // 四个角独立圆角
    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomLeftRadius = 0;
    private float bottomRightRadius = 0;
    /**
     * Chooses between cornerRadius and the four per-corner fields in updateBackground and in the
     * getters; the set not in use stays stored but is ignored.
     */
    private boolean useUniformRadius = true; // 是否使用统一圆角
    
    private static final long DEFAULT_DEBOUNCE_INTERVAL = 500; // 默认防抖时间 500ms
    
    private long debounceInterval = DEFAULT_DEBOUNCE_INTERVAL;
    /**
     * Time in ms of the last accepted click; rejected clicks never change it.
     */
    private long lastClickTime = 0;
    private Handler mainHandler;
    /**
     * Kept here because the view's own click slot is given the debounce wrapper instead.
     */
    private View.OnClickListener originalClickListener;
    
    // 点击动画相关
    private boolean enableClickAnimation = true; // 是否启用点击动画
    /**
     * setClickScaleRatio clamps to the range 0 to 1; values read from XML are taken as given.
     */
    private float clickScaleRatio = 0.98f; // 点击时的缩放比例（0.95 表示缩小到 95%）
    private long clickAnimationDuration = 100; // 点击动画时长（毫秒）
    private float buttonElevation = 0; // 按钮阴影高度（像素）
    
    public RadiusButton(Context context) {
        super(context);
        mainHandler = new Handler(Looper.getMainLooper());
        init(context, null);
    }
    
    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainHandler = new Handler(Looper.getMainLooper());
        init(context, attrs);
    }
    
    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainHandler = new Handler(Looper.getMainLooper());
        init(context, attrs);
    }
    
    /**
     * 初始化自定义属性
     */
    private void init(Context context, AttributeSet attrs) {
        // 读取 XML 中设置的自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusButton);
            
            // 先读取统一圆角（cornerRadius）
            cornerRadius = typedArray.getDimension(2, 0);
            
            // 读取四个角的独立圆角值
            float topLeft = typedArray.getDimension(5, -1);
            // -1 marks a corner as unset, so a corner explicitly set to -1 is also treated as
            // unset.
            float topRight = typedArray.getDimension(6, -1);
            float bottomLeft = typedArray.getDimension(3, -1);
            float bottomRight = typedArray.getDimension(4, -1);
            
            // 判断是否使用独立圆角：如果任何一个角属性被设置（不是默认值 -1），则使用独立圆角
            useUniformRadius = (topLeft == -1 && topRight == -1 && bottomLeft == -1 && bottomRight == -1);
            
            // If only the top-left is set to 12 px, the radii become 12, 0, 0, 0; the other
            // corners fall back to 0, not to cornerRadius.
            if (!useUniformRadius) {
                // 使用独立圆角，未设置的角使用 0
                this.topLeftRadius = (topLeft != -1) ? topLeft : 0;
                this.topRightRadius = (topRight != -1) ? topRight : 0;
                this.bottomLeftRadius = (bottomLeft != -1) ? bottomLeft : 0;
                this.bottomRightRadius = (bottomRight != -1) ? bottomRight : 0;
            }
            
            // The 500 ms default is cast to int for getInteger, and the result widens back to
            // long.
            debounceInterval = typedArray.getInteger(7, (int) DEFAULT_DEBOUNCE_INTERVAL);
            
            // 读取点击动画相关属性
            enableClickAnimation = typedArray.getBoolean(9, true);
            clickScaleRatio = typedArray.getFloat(1, 0.95f);
            clickAnimationDuration = typedArray.getInteger(0, 100);
            
            // 读取阴影高度
            buttonElevation = typedArray.getDimension(8, 0);

            typedArray.recycle();
        }
        
        // 设置按钮阴影高度
        setElevation(buttonElevation);
        
        // 设置防抖监听器，外部监听器通过 setOnClickListener 保存后由它调用
        super.setOnClickListener(new DebounceClickListener());
        
        // 设置触摸监听器实现点击动画
        setOnTouchListener(new TouchListener());
        
        // 更新背景以应用圆角
        updateBackground();
    }
    
    /**
     * 设置统一圆角半径（像素）
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // Switching to uniform mode keeps the per-corner values stored but stops drawing them.
        this.useUniformRadius = true;
        updateBackground();
    }
    
    /**
     * 设置四个角独立圆角半径（像素）
     * 顺序：左上角、右上角、左下角、右下角
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // The argument order differs from GradientDrawable's order, and updateBackground
        // rearranges it.
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomLeftRadius = bottomLeft;
        this.bottomRightRadius = bottomRight;
        this.useUniformRadius = false;
        updateBackground();
    }
    
    /**
     * 获取统一圆角半径（像素）
     */
    public float getCornerRadius() {
        return cornerRadius;
    }
    
    /**
     * 获取左上角圆角半径（像素）
     */
    public float getTopLeftRadius() {
        // In uniform mode each corner getter reports cornerRadius.
        return useUniformRadius ? cornerRadius : topLeftRadius;
    }
    
    /**
     * 获取右上角圆角半径（像素）
     */
    public float getTopRightRadius() {
        return useUniformRadius ? cornerRadius : topRightRadius;
    }
    
    /**
     * 获取左下角圆角半径（像素）
     */
    public float getBottomLeftRadius() {
        return useUniformRadius ? cornerRadius : bottomLeftRadius;
    }
    
    /**
     * 获取右下角圆角半径（像素）
     */
    public float getBottomRightRadius() {
        return useUniformRadius ? cornerRadius : bottomRightRadius;
    }
    
    /**
     * 设置防抖时间间隔（毫秒）
     */
    public void setDebounceInterval(long interval) {
        // Takes effect on the next click, measured against the stored lastClickTime; 0 or a
        // negative value lets every click through.
        this.debounceInterval = interval;
    }
    
    /**
     * 获取防抖时间间隔（毫秒）
     */
    public long getDebounceInterval() {
        return debounceInterval;
    }
    
    /**
     * 设置是否启用点击动画
     */
    public void setEnableClickAnimation(boolean enable) {
        this.enableClickAnimation = enable;
    }
    
    /**
     * 设置点击时的缩放比例
     * @param ratio 缩放比例，0-1 之间，例如 0.95 表示缩小到 95%
     */
    public void setClickScaleRatio(float ratio) {
        // For example, 1.2 becomes 1 and -0.1 becomes 0.
        this.clickScaleRatio = Math.max(0f, Math.min(1f, ratio));
    }
    
    /**
     * 设置点击动画时长（毫秒）
     */
    public void setClickAnimationDuration(long duration) {
        // Negative durations become 0, which makes the scale change immediate.
        this.clickAnimationDuration = Math.max(0, duration);
    }
    
    /**
     * 设置按钮阴影高度（像素）
     * @param elevation 阴影高度，单位为像素
     */
    public void setButtonElevation(float elevation) {
        setElevation(elevation);
    }
    
    /**
     * 去除按钮阴影
     * 设置 elevation 为 0 可以移除阴影效果
     */
    public void removeElevation() {
        setButtonElevation(0f);
    }
    
    /**
     * 更新按钮背景以应用圆角
     * 用新的圆角背景替换当前背景
     */
    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        
        // 根据是否使用统一圆角设置圆角
        if (useUniformRadius) {
            // 使用统一圆角
            drawable.setCornerRadius(cornerRadius);
        } else {
            // 使用独立圆角：设置四个角的值
            // 顺序：左上、右上、右下、左下，每个角需要两个值（X和Y半径）
            float[] radii = new float[8];
            radii[0] = topLeftRadius;      // 左上角 X
            radii[1] = topLeftRadius;      // 左上角 Y
            radii[2] = topRightRadius;     // 右上角 X
            radii[3] = topRightRadius;     // 右上角 Y
            radii[4] = bottomRightRadius;  // 右下角 X
            radii[5] = bottomRightRadius;  // 右下角 Y
            radii[6] = bottomLeftRadius;   // 左下角 X
            radii[7] = bottomLeftRadius;   // 左下角 Y
            // setCornerRadii expects the corners clockwise from top-left, so bottom-right comes
            // before bottom-left.
            drawable.setCornerRadii(radii);
        }
        
        // 已有背景时，使用背景着色的默认颜色作为填充色
        if (getBackground() != null) {
            // A fill is set only when some background already exists; otherwise the new drawable
            // has no fill color. The fill comes from the tint's default color if present, else
            // from the fixed fallback.
            drawable.setColor(getBackgroundTintList() != null 
                ? getBackgroundTintList().getDefaultColor() 
                : 0xFF3F51B5); // 默认蓝色
        }
        
        // Replaces whatever background was set before, including any theme background.
        setBackground(drawable);
    }
    
    /**
     * 内部类：防抖点击监听器
     */
    private class DebounceClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            
            // 检查是否在防抖时间内
            if (currentTime - lastClickTime < debounceInterval) {
                return; // 忽略快速点击
            }
            
            // Only accepted clicks move the time forward. With 500 ms and clicks at 0, 300 and 600
            // ms, 300 is dropped (300 < 500) and 600 passes because it is compared with 0.
            lastClickTime = currentTime;
            
            // 执行原始点击监听器
            if (originalClickListener != null) {
                originalClickListener.onClick(v);
            }
        }
    }
    
    /**
     * 重写 setOnClickListener，使用防抖包装
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A new wrapper is made on each call, but lastClickTime lives in the outer class, so the
        // debounce window survives a listener change. Passing null leaves the wrapper installed
        // with nothing to forward to.
        this.originalClickListener = l;
        // 使用防抖包装器
        super.setOnClickListener(new DebounceClickListener());
    }
    
    /**
     * 立即执行点击事件（跳过防抖）
     */
    public void performClickImmediately() {
        // Bypasses the wrapper and leaves lastClickTime unchanged, so a normal click right after
        // still passes.
        if (originalClickListener != null) {
            originalClickListener.onClick(this);
        }
    }
    
    /**
     * 重置防抖状态
     */
    public void resetDebounce() {
        // With lastClickTime at 0, the next click passes at once.
        lastClickTime = 0;
    }
    
    /**
     * 检查是否在防抖状态中
     */
    public boolean isInDebounceState() {
        // True while the time since the last accepted click is under debounceInterval.
        return System.currentTimeMillis() - lastClickTime < debounceInterval;
    }
    
    
    /**
     * 内部类：触摸监听器，实现点击动画效果
     */
    private class TouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every path returns false, so the touch still reaches the button's own handling,
            // which is what produces clicks.
            if (!enableClickAnimation) {
                return false; // 不处理，让点击事件正常传递
            }
            
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下时：缩小按钮
                    v.animate()
                            .scaleX(clickScaleRatio)
                            .scaleY(clickScaleRatio)
                            .setDuration(clickAnimationDuration)
                            .start();
                    break;
                // UP and CANCEL both restore full size, so an interrupted press does not leave the
                // button shrunk.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 松开或取消时：恢复按钮大小
                    v.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(clickAnimationDuration)
                            .start();
                    break;
            }
            return false; // 返回 false，让点击事件继续传递
        }
    }
}
