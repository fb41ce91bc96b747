/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a small
 * replacement written from this app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A chart view: keeps its data and settings, draws the left axis, the x labels, the legend and the
 * description around the data that a subclass draws, and on a tap shows its marker at the entry
 * nearest the tap. Only taps are handled; there is no dragging or zooming by gesture.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private float[] viewPortOffsets;
    private float scaleMinX = 1f;

    /** Room, in x units, kept on each side of the outermost entries. */
    protected float xPadding;
    /** Whether the y axis starts at zero whatever the data. */
    protected boolean yFromZero;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the data are drawn, and the value ranges mapped onto it; set on each draw. */
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No grid background is drawn by this stand-in. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Dragging is not supported by this stand-in. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Zooming by gesture is not supported by this stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Zooming by gesture is not supported by this stand-in. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Fixed margins, in pixels, around the data instead of room for labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Shows only 1/scaleX of the x range, from its start; scaleY is not supported. */
    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = Math.max(1f, scaleX);
        invalidate();
    }

    /**
     * This stub ignores the duration and just redraws at once, while MPAndroidChart animates the
     * data in along x over that many milliseconds.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * The same applies here: no y animation, only an immediate redraw, unlike MPAndroidChart.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float px(float x) {
        return content.left + (x - xMin) / visibleXRange() * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float visibleXRange() {
        return Math.max(xMax - xMin, 1f) / scaleMinX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutContent();
            float x = xMin + (event.getX() - content.left) / content.width() * visibleXRange();
            Entry nearest = null;
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                        nearest = e;
                    }
                }
            }
            if (nearest != null) {
                highlighted = new Highlight(nearest.getX(), nearest.getY());
                if (marker != null) {
                    marker.refreshContent(nearest, highlighted);
                }
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Sets the content rectangle and the value ranges from the view's size and the data. */
    private void layoutContent() {
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1], getWidth() - viewPortOffsets[2],
                    getHeight() - viewPortOffsets[3]);
        } else {
            content.set(dp(36), dp(12), getWidth() - dp(12), getHeight() - dp(40));
        }
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = yFromZero ? 0 : Float.MAX_VALUE;
        yMax = yFromZero ? 0 : -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - xPadding);
                xMax = Math.max(xMax, e.getX() + xPadding);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
            yMin = 0;
            yMax = 1;
        }
        if (xAxis.getAxisMinimum() != null) {
            xMin = xAxis.getAxisMinimum();
        }
        float range = yMax - yMin == 0 ? 1 : yMax - yMin;
        yMax += range * axisLeft.getSpaceTop() / 100f;
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        } else if (!yFromZero) {
            yMin -= range * axisLeft.getSpaceBottom() / 100f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        layoutContent();
        paint.setTextSize(dp(11));
        paint.setPathEffect(null);
        if (axisLeft.isEnabled()) {
            drawLeftAxis(canvas);
        }
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        if (xAxis.isEnabled()) {
            drawXLabels(canvas, data.getDataSetByIndex(0).getEntries());
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        // Only each data set's label is drawn, with no coloured form beside it, unlike
        // MPAndroidChart's legend.
        if (legend.isEnabled()) {
            paint.setColor(legend.getTextColor());
            paint.setTypeface(legend.getTypeface());
            float x = dp(8);
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                canvas.drawText(set.getLabel(), x, getHeight() - dp(6), paint);
                x += paint.measureText(set.getLabel()) + dp(16);
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(8), getHeight() - dp(6), paint);
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawLeftAxis(Canvas canvas) {
        paint.setColor(axisLeft.getTextColor());
        paint.setTypeface(axisLeft.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        // Five evenly spaced values from yMin to yMax are always labelled here, while
        // MPAndroidChart computes rounded label values from its label count.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4f;
            float y = py(value);
            if (axisLeft.getGridDash() != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setPathEffect(new DashPathEffect(axisLeft.getGridDash(), 0));
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(Utils.formatNumber(value, 1, true), Math.max(content.left - dp(34), dp(2)), y - dp(2), paint);
        }
    }

    private void drawXLabels(Canvas canvas, List<? extends Entry> entries) {
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        float y = Math.min(content.bottom + dp(14), getHeight() - dp(20));
        for (Entry e : entries) {
            float x = px(e.getX());
            if (x >= content.left && x <= content.right) {
                if (xAxis.getGridDash() != null) {
                    paint.setStrokeWidth(1);
                    paint.setPathEffect(new DashPathEffect(xAxis.getGridDash(), 0));
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                    paint.setPathEffect(null);
                }
                String label = formatter != null ? formatter.getFormattedValue(e.getX(), xAxis)
                        : Utils.formatNumber(e.getX(), 0, true);
                canvas.drawText(label, x, y, paint);
            }
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);
}
