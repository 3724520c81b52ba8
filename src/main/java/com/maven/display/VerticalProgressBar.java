/*
 * Keeps a progress value between 0 and max under the view's lock and draws the progress drawable
 * so that its fill grows from the bottom. Setters clamp the value and refresh only on change. A
 * refresh on the thread that built the view sets the drawable's level and calls onProgressRefresh,
 * while other threads post the work to the view. Subclasses hook in through onProgressRefresh and
 * layoutProgress.
 */
package com.maven.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar standing upright: the progress drawable fills from the bottom to the top.
 */
public class VerticalProgressBar extends View {

    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.max, android.R.attr.progress, android.R.attr.progressDrawable};

    private int max = 100;
    private int progress = 0;
    private Drawable progressDrawable;
    /**
     * Id of the constructing thread, taken as the UI thread when deciding whether a refresh can
     * run at once.
     */
    private final long uiThreadId;

    ProgressUpdater refreshProgressRunnable;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        uiThreadId = Thread.currentThread().getId();
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
        progressDrawable = a.getDrawable(2);
        // Indices follow the ATTRS order; max is read before progress so that progress is clamped
        // to the new max, e.g. progress 150 with max 100 becomes 100.
        max = Math.max(0, a.getInt(0, max));
        progress = Math.max(0, Math.min(a.getInt(1, progress), max));
        a.recycle();
    }

    void doRefreshProgress(int progress, int max, boolean animated) {
        // Drawable levels run 0..10000: progress 30 of max 120 gives scale 0.25 and level 2500,
        // and max 0 gives level 0.
        float scale = max > 0 ? progress / (float) max : 0;
        Drawable d = progressDrawable;
        if (d != null) {
            Drawable layer = d instanceof LayerDrawable ? ((LayerDrawable) d).findDrawableByLayerId(android.R.id.progress) : null;
            (layer != null ? layer : d).setLevel((int) (scale * 10000));
        }
        invalidate();
        onProgressRefresh(scale, animated);
    }

    void onProgressRefresh(float scale, boolean fromUser) {
    }

    private synchronized void refreshProgress(int progress, boolean fromUser) {
        if (uiThreadId == Thread.currentThread().getId()) {
            doRefreshProgress(progress, max, fromUser);
        } else {
            ProgressUpdater r = refreshProgressRunnable;
            if (r != null) {
                refreshProgressRunnable = null;
                r.update(progress, max, fromUser);
            } else {
                r = new ProgressUpdater(this, progress, max, fromUser);
            }
            post(r);
        }
    }

    public synchronized void setProgress(int progress) {
        setProgress(progress, false);
    }

    synchronized void setProgress(int progress, boolean fromUser) {
        progress = Math.max(0, Math.min(progress, max));
        // Equal values are dropped, so a drag that stays on one step refreshes nothing.
        if (progress != this.progress) {
            this.progress = progress;
            refreshProgress(progress, fromUser);
        }
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        this.max = Math.max(0, max);
        if (progress > this.max) {
            progress = this.max;
        }
        // Refreshes even when progress is unchanged, since the filled fraction depends on max.
        refreshProgress(progress, false);
    }

    /**
     * Sets the progress drawable's bounds from the view size, leaving inset pixels at the top and bottom.
     */
    void layoutProgress(int w, int h, int inset) {
        if (progressDrawable != null) {
            // Bounds start at the padded origin because onDraw translates by the padding first.
            progressDrawable.setBounds(0, inset, w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom() - inset);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // No inset by default; AbsVerticalSeekBar passes its thumb offset instead.
        layoutProgress(w, h, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = progressDrawable;
        int dw = d == null ? 0 : Math.max(0, d.getIntrinsicWidth());
        int dh = d == null ? 0 : Math.max(0, d.getIntrinsicHeight());
        setMeasuredDimension(resolveSizeAndState(dw + getPaddingLeft() + getPaddingRight(), widthMeasureSpec, 0),
                resolveSizeAndState(dh + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = progressDrawable;
        if (d == null) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        Drawable fill = d;
        if (d instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) d;
            fill = layers.findDrawableByLayerId(android.R.id.progress);
            // Every layer except the progress layer is drawn whole, in layer order, before the
            // fill.
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                if (layers.getDrawable(i) != fill) {
                    layers.getDrawable(i).draw(canvas);
                }
            }
        }
        // A LayerDrawable without a progress layer leaves fill null, so only the other layers are
        // drawn.
        if (fill != null) {
            // The bar clips the fill from the bottom itself, whatever way a clip drawable would cut it.
            Rect b = fill.getBounds();
            if (fill instanceof DrawableWrapper && ((DrawableWrapper) fill).getDrawable() != null) {
                fill = ((DrawableWrapper) fill).getDrawable();
            }
            float scale = max > 0 ? progress / (float) max : 0;
            // With bounds 200 pixels high and scale 0.3, the clip keeps the bottom 60 pixels.
            canvas.clipRect(b.left, b.bottom - Math.round(b.height() * scale), b.right, b.bottom);
            fill.draw(canvas);
        }
        canvas.restore();
    }
}
