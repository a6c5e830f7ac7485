/*
 * The size the layout or the caller sets is kept as a ceiling, and each fit starts from it and
 * steps down one pixel at a time. The fit stops once the text's single-line width fits the width
 * budget, or at the 8sp floor. The ceiling is captured in each constructor and in every public
 * setTextSize call. Text changes, width changes and setCutNum all run the fit again.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 字号自适应的 TextView：文字在 cutNum 行宽度内放不下时逐步缩小字号（不小于 8sp），
 * 放得下时恢复为布局或 setTextSize 设定的字号。cutNum 默认为 1。
 */
public class AdaptionSizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    /** 布局或调用方设定的字号（px），缩小的上限 */
    private float mMaxTextSize;

    private int mCutNum = 1;

    public AdaptionSizeTextView(Context context) {
        super(context);
        mMaxTextSize = getTextSize();
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
    }

    /** 文字最多占用的行数，按此缩放字号 */
    public void setCutNum(int cutNum) {
        // Raises zero or negative values to 1 so the width budget never drops to zero.
        mCutNum = Math.max(1, cutNum);
        refitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Records the new size as the ceiling before refitting, so a later fit can grow back up to
        // it.
        mMaxTextSize = getTextSize();
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Does nothing before layout, when the width is 0, or while the ceiling is still unset.
        if (available <= 0 || mMaxTextSize <= 0) return;
        String text = getText() == null ? "" : getText().toString();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // The whole text is measured as one line against available × cutNum. For example, 300 px
        // wide with cutNum 2 allows 600 px; a 650 px string at 40 px shrinks to 36 px, since 650 ×
        // 37/40 is still over 600.
        while (size > minSize && paint.measureText(text) > (float) available * mCutNum) {
            size -= 1f;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Goes to super directly; calling the override here would overwrite the ceiling with
            // the shrunk size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
