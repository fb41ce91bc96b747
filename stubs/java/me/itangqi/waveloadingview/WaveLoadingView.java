/*
 * Stand-in for WaveLoadingView (me.itangqi.waveloadingview), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to the progress value (0 to 100) in the wave colour, inside a
 * border, with a top, centre and bottom title. The fill is level: there is no wave motion, so the
 * amplitude and the animation calls only redraw.
 */
public class WaveLoadingView extends View {

    /**
     * Clips drawing to a circle whose radius is half the smaller side minus the border width, then
     * fills from a top edge raised above the circle's bottom by the progress share of its
     * diameter: at progress 25 with radius 100, that edge sits 50 px above the bottom. The border
     * is then stroked, and each non-empty title is drawn centred, the top and bottom ones half a
     * radius from the centre.
     */
    public enum ShapeType { CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue = 50;
    private int waveColor = Color.rgb(33, 150, 243);
    private int borderColor = Color.DKGRAY;
    private float borderWidth;
    private String topTitle = "", centerTitle = "", bottomTitle = "";
    private int centerTitleColor = Color.BLACK;
    private float topTitleSize = 18, centerTitleSize = 22, bottomTitleSize = 18;
    private float topTitleStrokeWidth, centerTitleStrokeWidth, bottomTitleStrokeWidth;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The circle is the only shape of this stand-in. */
    public void setShapeType(ShapeType shapeType) {
        invalidate();
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setAmplitudeRatio(int ratio) {
        invalidate();
    }

    public void setTopTitle(String title) {
        topTitle = title;
        invalidate();
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    public void setBottomTitle(String title) {
        bottomTitle = title;
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        centerTitleColor = color;
        invalidate();
    }

    public void setCenterTitleSize(float sp) {
        centerTitleSize = sp;
        invalidate();
    }

    public void setBottomTitleSize(float sp) {
        bottomTitleSize = sp;
        invalidate();
    }

    public void setTopTitleStrokeWidth(float width) {
        topTitleStrokeWidth = width;
        invalidate();
    }

    public void setCenterTitleStrokeWidth(float width) {
        centerTitleStrokeWidth = width;
        invalidate();
    }

    public void setBottomTitleStrokeWidth(float width) {
        bottomTitleStrokeWidth = width;
        invalidate();
    }

    public void setAnimDuration(long millis) {
        invalidate();
    }

    public void startAnimation() {
        invalidate();
    }

    public void pauseAnimation() {
        invalidate();
    }

    public void resumeAnimation() {
        invalidate();
    }

    public void cancelAnimation() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - borderWidth;
        if (radius <= 0) {
            return;
        }
        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        canvas.drawRect(0, cy + radius - 2 * radius * progressValue / 100f, getWidth(), getHeight(), paint);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        canvas.drawCircle(cx, cy, radius, paint);
        drawTitle(canvas, topTitle, topTitleSize, topTitleStrokeWidth, Color.BLACK, cy - radius / 2);
        drawTitle(canvas, centerTitle, centerTitleSize, centerTitleStrokeWidth, centerTitleColor, cy);
        drawTitle(canvas, bottomTitle, bottomTitleSize, bottomTitleStrokeWidth, Color.BLACK, cy + radius / 2);
    }

    private void drawTitle(Canvas canvas, String title, float sp, float strokeWidth, int color, float y) {
        if (title == null || title.isEmpty()) {
            return;
        }
        paint.setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(title, getWidth() / 2f, y, paint);
    }
}
