/*
 * Title bar that inflates view_title into itself and keeps references to its parts: a left icon
 * area, a centre title, right-hand text, two right icon areas and a CircleTextImageView. Screens
 * set text, icons and click handlers through the setters, or reach the views directly through the
 * getters. The second right icon area starts hidden and appears only when setRightImage2View gives
 * it an image.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;

public class TitleView extends RelativeLayout {
    private RelativeLayout view;
    private ImageView viewImageviewLeft;
    private TextView viewTextviewTitle;
    private TextView viewTextviewRight;
    private RelativeLayout viewRlLeft;
    private ImageView viewImageviewRight;
    private ImageView viewImageview2Right;
    private RelativeLayout viewRlImageRight;
    private RelativeLayout viewRlImage2Right;
    private CircleTextImageView ctivPop;

    /**
     * Builds the bar in code, with no XML attributes applied.
     */
    public TitleView(Context context, View view) {
        super(context);
        setView(context);
    }

    public ImageView getViewImageview2Right() {
        return viewImageview2Right;
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setView(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView(context);
    }

    public CircleTextImageView getCtivPop() {
        return ctivPop;
    }

    public RelativeLayout getRight2() {
        return viewRlImage2Right;
    }

    public ImageView getViewImageviewRight() {
        return viewImageviewRight;
    }

    public TextView getTitleView() {
        return viewTextviewTitle;
    }

    public TextView getViewTextviewRight() {
        return viewTextviewRight;
    }

    //设置左侧图标
    public void setLeftImage(int ImageId) {
        viewImageviewLeft.setImageResource(ImageId);
    }

    //设置左侧图标点击事件
    public void setLeftImageOnclick(OnClickListener listener) {
        // The listener goes on the left container rather than the icon, so a tap anywhere in that
        // area triggers it.
        viewRlLeft.setOnClickListener(listener);
    }

    //设置右侧预留图标点击事件
    public void setRightImage2Onclick(OnClickListener listener) {
        // Attached to the second right container, so it fires only once setRightImage2View has
        // made that area visible.
        viewRlImage2Right.setOnClickListener(listener);
    }

    //设置右侧预留图标
    public void setRightImage2View(int ImageId) {
        // Shows the area that setView hid, then sets its icon.
        viewRlImage2Right.setVisibility(VISIBLE);
        viewImageview2Right.setImageResource(ImageId);
    }

    //设置右侧图标点击事件
    public void setRightImageOnclick(OnClickListener listener) {
        // Bound to the container around the right icon, so the whole area responds to taps.
        viewRlImageRight.setOnClickListener(listener);
    }

    //设置右侧图标
    public void setRightImageView(int ImageId) {
        // Changes only the image; visibility stays as the layout defines it.
        viewImageviewRight.setImageResource(ImageId);
    }

    //设置右侧标题文字
    public void setRightText(String text) {
        viewTextviewRight.setVisibility(VISIBLE);
        viewTextviewRight.setText(text);
    }

    //移除右侧图标
    public void setRightTextNoImage(String text) {
        viewTextviewRight.setVisibility(VISIBLE);
        viewTextviewRight.setText(text);
        // Clears the left, top, right and bottom drawables, leaving the right text on its own.
        viewTextviewRight.setCompoundDrawables(null, null, null, null);
    }

    //设置右侧文字点击事件
    public void setRightTextOnclick(OnClickListener listener) {
        viewTextviewRight.setOnClickListener(listener);
    }

    public void setRightTextWithImage(String text, Drawable drawable) {
        viewTextviewRight.setVisibility(VISIBLE);
        viewTextviewRight.setText(text);
        // The drawable goes after the text and is sized from its own intrinsic width and height,
        // so no bounds need to be set on it first.
        viewTextviewRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    //设置标题
    public void setTitleText(String title) {
        // Makes the title visible first, so it shows even if the layout starts it hidden.
        viewTextviewTitle.setVisibility(VISIBLE);
        viewTextviewTitle.setText(title);
    }

    private void setView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout to the bar, and inflate then returns the
        // bar itself, so the lookups below search its new children.
        view = (RelativeLayout) inflater.inflate(R.layout.view_title, this);
        viewRlLeft = view.findViewById(R.id.view_rl_left);
        viewImageviewLeft = view.findViewById(R.id.view_imageview_left);
        viewTextviewTitle = view.findViewById(R.id.view_textview_title);
        viewTextviewRight = view.findViewById(R.id.view_textview_right);
        viewImageviewRight = view.findViewById(R.id.view_imageview_right);
        viewRlImageRight = view.findViewById(R.id.view_rl_Image_right);
        viewRlImage2Right = view.findViewById(R.id.view_rl_Image2_right);
        viewImageview2Right = view.findViewById(R.id.view_imageview2_right);
        // Hidden until setRightImage2View is called.
        viewRlImage2Right.setVisibility(GONE);
        ctivPop = view.findViewById(R.id.ctiv_title_pop);

    }


}
