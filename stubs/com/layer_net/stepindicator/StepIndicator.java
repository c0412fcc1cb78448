/*
 * Stand-in for the step indicator library, which no registry here serves: a small working
 * replacement. One dot per step, the current one in another colour.
 */
package com.layer_net.stepindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class StepIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount;
    private int currentStep;

    public StepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        stepCount = viewPager.getAdapter().getCount();
        setCurrentStepPosition(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentStepPosition(position);
            }
        });
    }

    public void setCurrentStepPosition(int position) {
        currentStep = Math.max(0, Math.min(position, stepCount - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 5f, gap = radius * 4, x = (getWidth() - gap * (stepCount - 1)) / 2;
        for (int i = 0; i < stepCount; i++) {
            paint.setColor(i == currentStep ? 0xFFF59E0B : 0xFFFFFFFF);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
