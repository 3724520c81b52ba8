/*
 * Adds a draggable thumb to VerticalProgressBar: touches along the height set the progress, and
 * progress refreshes move the thumb to the matching height. The progress drawable is laid out
 * inset by half the thumb height at the top and bottom, and the same inset is used when turning a
 * touch into progress, so the thumb's centre lines up with the edge of the fill.
 */
package com.maven.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An upright seek bar: the thumb moves up and down, progress 0 at the bottom.
 */
public abstract class AbsVerticalSeekBar extends VerticalProgressBar {

    private Drawable thumb;
    private int thumbOffset;

    public AbsVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.thumb}, defStyle, 0);
        thumb = a.getDrawable(0);
        a.recycle();
        if (thumb != null) {
            // Math.max turns the -1 of a drawable with no intrinsic height into 0.
            thumbOffset = Math.max(0, thumb.getIntrinsicHeight()) / 2;
        }
    }

    @Override
    void onProgressRefresh(float scale, boolean fromUser) {
        placeThumb(scale);
        invalidate();
    }

    void onStartTrackingTouch() {
    }

    void onStopTrackingTouch() {
    }

    private void placeThumb(float scale) {
        if (thumb == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int tw = Math.max(0, thumb.getIntrinsicWidth());
        int th = Math.max(0, thumb.getIntrinsicHeight());
        // Top runs from h - th at scale 0 to 0 at scale 1: with h 200, th 20 and scale 0.25 it is
        // 135.
        int top = Math.round((h - th) * (1 - scale));
        int left = (w - tw) / 2;
        thumb.setBounds(left, top, left + tw, top + th);
    }

    private float scale() {
        int max = getMax();
        return max > 0 ? getProgress() / (float) max : 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutProgress(w, h, thumbOffset);
        placeThumb(scale());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (thumb != null) {
            int tw = thumb.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight();
            // Widens the view when the thumb is wider than the bar's drawable.
            setMeasuredDimension(Math.max(getMeasuredWidth(), resolveSizeAndState(tw, widthMeasureSpec, 0)), getMeasuredHeight());
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumb != null) {
            canvas.save();
            // Thumb bounds are relative to the padded area, like the progress drawable's.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            thumb.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            setPressed(true);
            onStartTrackingTouch();
            trackTouch(event);
            break;
        case MotionEvent.ACTION_MOVE:
            trackTouch(event);
            break;
        case MotionEvent.ACTION_UP:
            trackTouch(event);
            onStopTrackingTouch();
            setPressed(false);
            break;
        case MotionEvent.ACTION_CANCEL:
            onStopTrackingTouch();
            setPressed(false);
            break;
        }
        // Consumes every event of an enabled bar, so the whole gesture is delivered here.
        return true;
    }

    private void trackTouch(MotionEvent event) {
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * thumbOffset;
        float y = event.getY() - getPaddingTop() - thumbOffset;
        // With height 240, no padding and thumbOffset 20, available is 200; a touch at y 70 gives
        // y 50, scale 0.75 and, with max 100, progress 75.
        float scale = available > 0 ? 1 - y / available : 0;
        // Touches beyond either end clamp to 0 or max.
        scale = Math.max(0, Math.min(1, scale));
        setProgress(Math.round(scale * getMax()), true);
    }
}
