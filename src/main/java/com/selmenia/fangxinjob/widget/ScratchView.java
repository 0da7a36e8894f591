package com.selmenia.fangxinjob.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A scratch card: a grey mask (with an optional watermark picture drawn over it) that the finger
 * wipes away, showing what lies beneath. Progress is the share of the card that has been wiped, in
 * percent; past MAX_PERCENT the card counts as done and the listener's onCompleted is called once.
 */
public class ScratchView extends View {

    private static final int MASK_COLOR = 0xFFC0C0C0;
    private static final float ERASE_SIZE_DP = 30f;
    private static final int MAX_PERCENT = 60;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float eraseSize;

    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Drawable watermark;

    /**
     * The card is divided into square cells of half the erase size; a cell counts as wiped once a
     * stroke has passed over its centre.
     */
    private float cellSize;
    private int cellColumns;
    private int cellRows;
    private boolean[] wipedCells;
    private int wipedCount;

    private boolean isErase = true;
    private boolean isCompleted = false;
    private int lastPercent = -1;
    private float lastX;
    private float lastY;

    private EraseStatusListener eraseStatusListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eraseSize = ERASE_SIZE_DP * context.getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeWidth(eraseSize);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMask(w, h);
    }

    private void createMask(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawColor(MASK_COLOR);
        if (watermark != null) {
            watermark.setBounds(0, 0, width, height);
            watermark.draw(maskCanvas);
        }
        cellSize = Math.max(1f, eraseSize / 2);
        cellColumns = (int) Math.ceil(width / cellSize);
        cellRows = (int) Math.ceil(height / cellSize);
        wipedCells = new boolean[cellColumns * cellRows];
        wipedCount = 0;
        lastPercent = -1;
        if (isCompleted) {
            maskBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isErase || isCompleted || maskBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                maskCanvas.drawPoint(x, y, erasePaint);
                wipeAlong(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                maskCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                wipeAlong(lastX, lastY, x, y);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        reportProgress();
        return true;
    }

    /**
     * Marks the cells whose centres lie within the stroke from (x0, y0) to (x1, y1).
     */
    private void wipeAlong(float x0, float y0, float x1, float y1) {
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / (cellSize / 2)));
        float radius = eraseSize / 2;
        for (int i = 0; i <= steps; i++) {
            float px = x0 + (x1 - x0) * i / steps;
            float py = y0 + (y1 - y0) * i / steps;
            int firstColumn = Math.max(0, (int) ((px - radius) / cellSize));
            int lastColumn = Math.min(cellColumns - 1, (int) ((px + radius) / cellSize));
            int firstRow = Math.max(0, (int) ((py - radius) / cellSize));
            int lastRow = Math.min(cellRows - 1, (int) ((py + radius) / cellSize));
            for (int row = firstRow; row <= lastRow; row++) {
                for (int column = firstColumn; column <= lastColumn; column++) {
                    float cx = (column + 0.5f) * cellSize;
                    float cy = (row + 0.5f) * cellSize;
                    int index = row * cellColumns + column;
                    if (!wipedCells[index] && Math.hypot(cx - px, cy - py) <= radius) {
                        wipedCells[index] = true;
                        wipedCount++;
                    }
                }
            }
        }
    }

    private void reportProgress() {
        int percent = wipedCells.length == 0 ? 0 : wipedCount * 100 / wipedCells.length;
        if (percent != lastPercent) {
            lastPercent = percent;
            if (eraseStatusListener != null) {
                eraseStatusListener.onProgress(percent);
            }
        }
        if (percent >= MAX_PERCENT && !isCompleted) {
            isCompleted = true;
            if (eraseStatusListener != null) {
                eraseStatusListener.onCompleted(this);
            }
        }
    }

    /**
     * Wipes the whole mask away at once. The card then counts as done, without calling onCompleted.
     */
    public void clear() {
        isCompleted = true;
        if (maskBitmap != null) {
            maskBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Whether touches wipe the mask.
     */
    public void setIsErase(boolean isErase) {
        this.isErase = isErase;
    }

    /**
     * A picture drawn over the whole mask.
     */
    public void setWatermark(int resId) {
        watermark = ContextCompat.getDrawable(getContext(), resId);
        if (maskBitmap != null) {
            createMask(getWidth(), getHeight());
        }
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.eraseStatusListener = listener;
    }

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
