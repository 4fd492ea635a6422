/*
 * Draws the article page's loading line as one blue rectangle from the left edge, redrawn each
 * time the progress is set.
 */
package com.jalnelia.news;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The article page's loading line: it fills currentProgress hundredths of its width.
 */
public class WebProgressBarView extends View {
    public int currentProgress;
    public final Paint paint = new Paint();

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1e88e5"));
    }

    public void setNormalProgress(int progress) {
        currentProgress = progress;
        // The value is stored as given; invalidate schedules onDraw with it.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f keeps the fraction: progress 40 on a 500 px view fills 200 px.
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100f, getHeight(), paint);
    }

    public interface ProgressListener {
        void start();

        void end();
    }
}
