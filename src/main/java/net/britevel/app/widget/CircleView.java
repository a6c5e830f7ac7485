/*
 * Draws a filled circle in a settable colour, as large as fits when centred in the view.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint mTextPain;
    private int radius;
    private int bgColor = Color.parseColor("#EA3B44"); // 状态颜色

    public CircleView(Context context) {
        super(context);
        configPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configPaint();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configPaint();
    }

    private void configPaint() {
        mTextPain = new Paint();
        mTextPain.setColor(Color.WHITE);
        mTextPain.setAntiAlias(true);
        mTextPain.setTextAlign(Paint.Align.CENTER);
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * invalidate schedules onDraw, which applies the new colour to the paint.
     */
    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    /**
     * Geometry is recomputed on each draw so it follows size changes: a 200x100 view gives centre
     * (100,50) and radius 50. The white set in configPaint is replaced by bgColor before the
     * circle is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        radius = Math.min(x, y) ;
        mTextPain.setColor(bgColor);
        canvas.drawCircle(x, y, radius, mTextPain);
        Paint textpaint = new Paint();
    }

}
