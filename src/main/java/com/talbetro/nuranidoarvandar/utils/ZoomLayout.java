package com.talbetro.nuranidoarvandar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content a two-finger pinch scales (from 1x up to MAX_ZOOM) and a one-finger
 * drag moves while zoomed, always kept inside the layout's bounds. Gestures work once init() has
 * run; calling it again keeps the zoom.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private ScaleGestureDetector mScaleDetector;
    private float mScale = MIN_ZOOM;
    private float mDx;
    private float mDy;
    private float mLastX;
    private float mLastY;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(Context context) {
        if (mScaleDetector == null) {
            mScaleDetector = new ScaleGestureDetector(context, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleDetector == null) {
            return super.onTouchEvent(event);
        }
        // The detector is fed every event, including the ones handled below, so it can follow the
        // spread of both fingers.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // After a pinch whose lifted finger was at index 1, the one left at x -50 carries
                // on. A move to 0 then adds 50 to mDx.
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Two fingers pinch, so only a lone finger pans, and only when zoomed. At 1x the
                // offsets stay 0.
                if (event.getPointerCount() == 1 && mScale > MIN_ZOOM) {
                    mDx += event.getX() - mLastX;
                    mDy += event.getY() - mLastY;
                    applyZoom();
                }
                // fall through
            case MotionEvent.ACTION_DOWN:
                // Every down and move resets the last point, so each move pans by its own step
                // only.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
        }
        // While zoomed, a drag moves the content instead of turning the pager's page.
        getParent().requestDisallowInterceptTouchEvent(mScale > MIN_ZOOM);
        // Returning true keeps the moves of this gesture coming here, even when nothing is zoomed.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The scale multiplies by the frame's factor and is then clamped. At 3.5x a factor of 1.5
        // gives 5.25, which is held to 4.
        mScale = Math.max(MIN_ZOOM, Math.min(mScale * detector.getScaleFactor(), MAX_ZOOM));
        applyZoom();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the pinch begin; false would make the detector drop it.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    private void applyZoom() {
        // The layout must hold a child, and only the first one is scaled and moved.
        View content = getChildAt(0);
        // Scaled about its centre, the content can move half of what the zoom added each way.
        float maxDx = (mScale - MIN_ZOOM) * content.getWidth() / 2;
        float maxDy = (mScale - MIN_ZOOM) * content.getHeight() / 2;
        // At 2x, 600 px wide content can shift 300 px each way. At 1x both limits are 0, so
        // zooming fully out centres the content again.
        mDx = Math.max(-maxDx, Math.min(mDx, maxDx));
        mDy = Math.max(-maxDy, Math.min(mDy, maxDy));
        content.setScaleX(mScale);
        content.setScaleY(mScale);
        content.setTranslationX(mDx);
        content.setTranslationY(mDy);
    }
}
