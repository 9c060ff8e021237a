/*
 * Places one 50 dp round bubble per WaterModel at one of six fixed fractional spots and starts an
 * endless up-and-down bob on each. A tap flies the bubble to the centre of the target view, then
 * removes it and calls the listener. The spots scale with this view's size at the time
 * setModelList runs, and the flight distance is measured from both views' window positions at the
 * moment of the tap. The listener field is read only when a flight ends, so a listener set after
 * setModelList still receives the model.
 */
package com.zenvetix.study.ui.live.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Floating drops to collect: each WaterModel is a round bubble bobbing at its own spot. Tapping
 * one flies it into the target view given to setModelList, removes it and reports it to the
 * OnWaterItemListener.
 */
public class WaterFlake extends FrameLayout {
    // Spots as fractions of the free width and height, used in turn.
    private static final float[][] SPOTS = {
            {0.10f, 0.30f}, {0.40f, 0.05f}, {0.70f, 0.25f}, {0.20f, 0.70f}, {0.55f, 0.55f}, {0.85f, 0.70f}
    };

    private OnWaterItemListener onWaterItemListener;
    private final int dropSize;

    public WaterFlake(Context context) {
        this(context, null);
    }

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels, used as both the width and the height of every bubble; at density 2
        // this is 100 px.
        dropSize = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setOnWaterItemListener(OnWaterItemListener onWaterItemListener) {
        this.onWaterItemListener = onWaterItemListener;
    }

    /**
     * Replaces the drops. target must be laid out, because a tapped drop flies to its centre.
     */
    public void setModelList(List<WaterModel> modelList, final TextView target) {
        removeAllViews();
        // Subtracting the bubble size keeps a bubble at fraction 1.0 inside the view. Before
        // layout the width is 0, so the clamp yields 0 and every bubble starts at the top-left
        // corner.
        int freeWidth = Math.max(getWidth() - dropSize, 0);
        int freeHeight = Math.max(getHeight() - dropSize, 0);
        for (int i = 0; i < modelList.size(); i++) {
            final WaterModel model = modelList.get(i);
            final TextView drop = new TextView(getContext());
            drop.setText(model.getContent());
            drop.setTextColor(Color.WHITE);
            drop.setGravity(Gravity.CENTER);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setShape(GradientDrawable.OVAL);
            bubble.setColor(0xFF4DB6F7);
            drop.setBackground(bubble);
            // Wraps round after six models, so the seventh reuses the first spot and overlaps that
            // bubble. With freeWidth 500 and spot {0.40, 0.05}, leftMargin is 200.
            float[] spot = SPOTS[i % SPOTS.length];
            LayoutParams params = new LayoutParams(dropSize, dropSize);
            params.leftMargin = (int) (freeWidth * spot[0]);
            params.topMargin = (int) (freeHeight * spot[1]);
            addView(drop, params);

            // Moves down by a sixth of the bubble and back again. Each index adds 150 ms per pass
            // (index 2 lasts 1500 ms), so the bubbles drift out of step.
            final ObjectAnimator bob = ObjectAnimator.ofFloat(drop, "translationY", 0, dropSize / 6f);
            bob.setDuration(1200 + i * 150);
            bob.setRepeatCount(ValueAnimator.INFINITE);
            bob.setRepeatMode(ValueAnimator.REVERSE);
            bob.start();

            drop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the listener first stops a second tap from starting another flight
                    // and reporting the same model twice.
                    drop.setOnClickListener(null);
                    bob.cancel();
                    int[] from = new int[2];
                    int[] to = new int[2];
                    drop.getLocationInWindow(from);
                    target.getLocationInWindow(to);
                    // This is the gap between the two centres in window coordinates.
                    // getLocationInWindow already includes the current bob offset, and cancel
                    // leaves translationY where it was, so moving by dx and dy from there lands on
                    // the target's centre.
                    float dx = to[0] + target.getWidth() / 2f - (from[0] + drop.getWidth() / 2f);
                    float dy = to[1] + target.getHeight() / 2f - (from[1] + drop.getHeight() / 2f);
                    drop.animate()
                            .translationXBy(dx)
                            .translationYBy(dy)
                            .scaleX(0.3f)
                            .scaleY(0.3f)
                            .alpha(0f)
                            .setDuration(600)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // The bubble is removed only when the flight ends, and the
                                    // model is reported after the removal.
                                    removeView(drop);
                                    if (onWaterItemListener != null) {
                                        onWaterItemListener.onItemClick(model);
                                    }
                                }
                            })
                            .start();
                }
            });
        }
    }

    public interface OnWaterItemListener {
        void onItemClick(WaterModel waterModel);
    }
}
