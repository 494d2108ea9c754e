// Stands in for the StepView library (com.shuhart.stepview.StepView), which is not served:
// a row of numbered step circles with labels; the current step and those before it are filled,
// and a tap on a step is reported to the OnStepClickListener. Only the members the app calls.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    public interface OnStepClickListener {
        void onStepClick(int step);
    }

    private final List<String> steps = new ArrayList<>();
    private int currentStep;
    private OnStepClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context) {
        this(context, null);
    }

    /**
     * No styling attributes are read; colours and sizes are fixed in onDraw, unlike the library,
     * which takes them from XML.
     */
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        invalidate();
    }

    public int getStepCount() {
        return steps.size();
    }

    /**
     * The animate flag is ignored and the step changes at once, unlike the library, which can
     * animate the move.
     */
    public void goToStep(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            invalidate();
        }
    }

    public void setOnStepClickListener(OnStepClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !steps.isEmpty() && getWidth() > 0) {
            int step = (int) (event.getX() * steps.size() / getWidth());
            listener.onStepClick(Math.max(0, Math.min(steps.size() - 1, step)));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        if (n == 0) return;
        float cell = getWidth() / (float) n, r = Math.min(cell, getHeight()) / 5f;
        paint.setTextSize(r * 1.2f);
        for (int i = 0; i < n; i++) {
            float cx = cell * i + cell / 2;
            paint.setColor(i <= currentStep ? Color.rgb(27, 79, 156) : Color.LTGRAY);
            canvas.drawCircle(cx, r * 1.5f, r, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), cx, r * 1.9f, paint);
            paint.setColor(i == currentStep ? Color.BLACK : Color.GRAY);
            canvas.drawText(steps.get(i), cx, r * 4.2f, paint);
        }
    }
}
