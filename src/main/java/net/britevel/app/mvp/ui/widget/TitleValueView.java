/*
 * Builds a row that shows a title text and a value text, filled from attributes of the
 * TitleValueView styleable when the view is inflated and changeable later through the setters.
 * Both constructors run initView. It inflates the row layout detached, styles the two texts from
 * whichever attributes are present, and then adds the row as a child sized to full width. The
 * setters work on the same two TextView fields that initView looked up, so they act on the
 * inflated row and not on new views.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;

public class TitleValueView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvValue;
    private ViewGroup viewGroup;

    public TitleValueView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        initView(attributeSet, context);
    }

    public TitleValueView(Context context, AttributeSet attributeSet, int defStyle) {

        super(context, attributeSet, defStyle);
        initView(attributeSet, context);
    }

    private void initView(AttributeSet attributeSet, Context context) {

        // Inflating with a null parent drops the layout root's own params, so the row's size comes
        // only from the addView call at the end of this method.
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_title_value, null);
        tvTitle = viewGroup.findViewById(R.id.tv_title);
        tvValue = viewGroup.findViewById(R.id.tv_value);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TitleValueView);
        if (ta.hasValue(R.styleable.TitleValueView_tv_title)) {

            tvTitle.setText(ta.getString(R.styleable.TitleValueView_tv_title));
        }

        if (ta.hasValue(R.styleable.TitleValueView_tv_title_mx_eme)) {

            // The fallback of 6 is used only if the attribute exists but cannot be read as an
            // integer, because hasValue already guards this call.
            tvTitle.setMaxEms(ta.getInt(R.styleable.TitleValueView_tv_title_mx_eme, 6));
        }

        if (ta.hasValue(R.styleable.TitleValueView_tv_value)) {

            tvValue.setText(ta.getString(R.styleable.TitleValueView_tv_value));
        }

        // The new params discard those from the layout file and place the value just right of the
        // title with a 10-pixel left margin; RIGHT_OF only takes effect when the value's parent is
        // a RelativeLayout.
        if (ta.hasValue(R.styleable.TitleValueView_center_value) && ta.getBoolean(R.styleable.TitleValueView_center_value, false)) {

            RelativeLayout.LayoutParams relative_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relative_param.addRule(RelativeLayout.RIGHT_OF, tvTitle.getId());
            relative_param.setMargins(10, 0, 0, 0);

            tvValue.setLayoutParams(relative_param);
        }

        if (ta.hasValue(R.styleable.TitleValueView_tv_value_text_color)) {

            tvValue.setTextColor(ta.getColor(R.styleable.TitleValueView_tv_value_text_color, context.getResources().getColor(R.color.color_333333)));
        }

        // An explicit false clears fake bold on the value's paint, while a missing attribute
        // leaves the paint as the layout set it.
        if (ta.hasValue(R.styleable.TitleValueView_isBold)) {

            if (ta.getBoolean(R.styleable.TitleValueView_isBold, false)) {

                tvValue.getPaint().setFakeBoldText(true);
            } else {

                tvValue.getPaint().setFakeBoldText(false);
            }
        }

        // setCompoundDrawables draws only drawables that have bounds, so each is sized to its
        // intrinsic width and height first; both images go into a single call because every call
        // replaces all four slots.
        if (ta.hasValue(R.styleable.TitleValueView_tv_right_img) && ta.hasValue(R.styleable.TitleValueView_tv_left_img)) {
            int resultId = ta.getResourceId(R.styleable.TitleValueView_tv_right_img, 0);
            Drawable result = context.getResources().getDrawable(resultId);
            result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());

            Drawable left = context.getResources().getDrawable(ta.getResourceId(R.styleable.TitleValueView_tv_left_img, 0));
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            tvValue.setCompoundDrawables(left, null, result, null);
            tvValue.setCompoundDrawablePadding(10);
        } else if (ta.hasValue(R.styleable.TitleValueView_tv_right_img)) {
            int resultId = ta.getResourceId(R.styleable.TitleValueView_tv_right_img, 0);
            Drawable result = context.getResources().getDrawable(resultId);
            result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
            tvValue.setCompoundDrawables(null, null, result, null);
            tvValue.setCompoundDrawablePadding(10);
        } else if (ta.hasValue(R.styleable.TitleValueView_tv_left_img)) {

            int leftId = ta.getResourceId(R.styleable.TitleValueView_tv_left_img, 0);
            Drawable left = context.getResources().getDrawable(leftId);
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            tvValue.setCompoundDrawables(left, null, null, null);
            tvValue.setCompoundDrawablePadding(10);
        }

        // The row fills the parent's width and wraps its content's height, so inside a
        // 1080-pixel-wide parent it is 1080 pixels wide.
        addView(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Recycling comes after the last attribute read; the TypedArray must not be used after
        // this line.
        ta.recycle();
    }

    public TextView getTvTitle() {

        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {

        this.tvTitle.setText(TextUtils.valueOfNoNull(tvTitle));
    }

    public void setTvTitleMaxEms(int emsNum){

        this.tvTitle.setMaxEms(emsNum);
    }

    public TextView getTvValue() {

        return tvValue;
    }

    public void setValueText(String text) {

        if (tvValue != null) {
            tvValue.setText(text);
        }
    }

    /**
     * This replaces all four compound slots, so a right image set from XML is removed; the bounds
     * are needed for the same reason as in initView.
     */
    public void setValueLeftImg(Drawable leftImg) {

        leftImg.setBounds(0, 0, leftImg.getIntrinsicWidth(), leftImg.getIntrinsicHeight());
        tvValue.setCompoundDrawables(leftImg, null, null, null);
        tvValue.setCompoundDrawablePadding(10);
    }

    /**
     * 设置值文字颜色
     */
    public void setValueTextColor(@ColorInt int color){

        if (tvValue != null) {
            tvValue.setTextColor(color);
        }

    }
}
