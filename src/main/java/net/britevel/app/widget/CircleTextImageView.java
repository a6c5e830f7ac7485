/*
 * Before the ImageView draws, the canvas is clipped to a circle at the view's centre whose radius
 * is half the shorter side.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形显示的 ImageView：图片裁剪为以视图中心为圆心的内切圆。
 */
public class CircleTextImageView extends AppCompatImageView {

    /**
     * Reused on every draw to avoid allocating in onDraw; reset clears the previous circle.
     */
    private final Path mClipPath = new Path();

    public CircleTextImageView(Context context) {
        super(context);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mClipPath.reset();
        // For a 120×80 view the circle sits at (60, 40) with radius 40, so the left and right
        // strips are cut away.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
