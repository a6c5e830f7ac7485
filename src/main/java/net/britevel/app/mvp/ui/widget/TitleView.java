/*
 * Builds a toolbar header with a back area, a title, an optional subtitle, a right-hand text and a
 * right-hand image, configured from the TitleView styleable attributes at inflation. Both
 * constructors call initView, which inflates the header layout into this view, looks up each child
 * once, and shows or styles a part only when its attribute is present. The getters hand out those
 * children for callers to adjust, and the setters change their text or drawables. setView,
 * setToolbarBack and setLlTitle only swap the stored references and leave the view tree unchanged.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;

public class TitleView extends RelativeLayout {

    private TextView toolbarTitle;//标题
    private TextView toolbarChildTitle;//子标题
    private TextView toolbarRightText;
    private ImageView toolbarRightImg;
    private AutoRelativeLayout toolbarBack;
    private RelativeLayout view;
    private AutoRelativeLayout llTitle;

    public TitleView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int dev) {

        super(context, attrs, dev);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root and attachment on, the layout's children are added to this view
        // and inflate returns this view itself, which is why the cast holds and view refers to the
        // same object.
        view = (RelativeLayout) inflater.inflate(R.layout.view_common_title, this);
        toolbarBack = view.findViewById(R.id.toolbar_back);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarChildTitle = view.findViewById(R.id.toolbar_child_title);
        toolbarRightText = view.findViewById(R.id.toolbar_right_text);
        toolbarRightImg = view.findViewById(R.id.toolbar_right_img);
        llTitle = view.findViewById(R.id.ll_title);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // The toolbar_bg flag, false when absent, is not applied here but stored as the back
        // area's tag, so code reading that tag gets a Boolean.
        toolbarBack.setTag(ta.getBoolean(R.styleable.TitleView_toolbar_bg, false));
        if (ta.hasValue(R.styleable.TitleView_toolbar_title)) {
            toolbarTitle.setText(ta.getString(R.styleable.TitleView_toolbar_title));
        }

        if (ta.hasValue(R.styleable.TitleView_toolbar_sub_title)) {
            // The size 16 is in scaled pixels, and the subtitle is made visible only when subtitle
            // text is supplied as an attribute.
            toolbarTitle.setTextSize(16);//存在子标题时设置标题字体大小
            toolbarChildTitle.setVisibility(VISIBLE);
            toolbarChildTitle.setText(ta.getString(R.styleable.TitleView_toolbar_sub_title));
        }

        // isMtl shrinks the title and shows the subtitle only if UserInfoManager.checkIsBrand also
        // passes, and it does so even when no subtitle text attribute was given.
        if (ta.hasValue(R.styleable.TitleView_isMtl)) {
            boolean isMtl = ta.getBoolean(R.styleable.TitleView_isMtl, false);
            if (UserInfoManager.checkIsBrand(context) && isMtl) {
                toolbarTitle.setTextSize(16);
                toolbarChildTitle.setVisibility(VISIBLE);
            }
        }
        // The isMtl flag is stored as the subtitle's tag whether or not the brand check passed,
        // defaulting to false when absent.
        toolbarChildTitle.setTag(ta.getBoolean(R.styleable.TitleView_isMtl, false));

        if (ta.hasValue(R.styleable.TitleView_child_title_img)) {
            int resultId = ta.getResourceId(R.styleable.TitleView_child_title_img, 0);
            Drawable result = context.getResources().getDrawable(resultId);
            // Bounds are set because setCompoundDrawables draws only drawables that have them; the
            // 15-pixel padding separates the icon from the subtitle text.
            result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
            toolbarChildTitle.setCompoundDrawables(null, null, result, null);
            toolbarChildTitle.setCompoundDrawablePadding(15);
        }

        if (ta.hasValue(R.styleable.TitleView_toolbar_srcCompat)) {
            toolbarRightImg.setVisibility(VISIBLE);
            int rightId = ta.getResourceId(R.styleable.TitleView_toolbar_srcCompat, 0);
            Drawable right = context.getResources().getDrawable(rightId);

            // ImageView scales its own drawable, so no bounds are set here, unlike the compound
            // drawables on the text views.
            toolbarRightImg.setImageDrawable(right);
        }

        if (ta.hasValue(R.styleable.TitleView_toolbar_right_text)) {
            toolbarRightText.setVisibility(VISIBLE);
            toolbarRightText.setText(ta.getString(R.styleable.TitleView_toolbar_right_text));
        }

        if (ta.hasValue(R.styleable.TitleView_toolbar_right_text_img)) {
            int rightTextId = ta.getResourceId(R.styleable.TitleView_toolbar_right_text_img, 0);
            Drawable rightText = context.getResources().getDrawable(rightTextId);
            rightText.setBounds(0, 0, rightText.getIntrinsicWidth(), rightText.getIntrinsicHeight());
            toolbarRightText.setCompoundDrawables(null, null, rightText, null);
            toolbarRightText.setCompoundDrawablePadding(15);
        }
        // Recycling comes after every attribute read; the TypedArray must not be used after this
        // point.
        ta.recycle();
    }

    public RelativeLayout getView() {

        return view;
    }

    public void setView(RelativeLayout view) {

        this.view = view;
    }

    public TextView getToolbarTitle() {

        return toolbarTitle;
    }

    public void setToobarTitle(String toobarTitle) {

        this.toolbarTitle.setText(toobarTitle);
    }


    /**
     * 获取子标题
     */
    public TextView getToobarChildTitle() {

        return toolbarChildTitle;
    }

    /**
     * 设置子标题文字
     */
    public void setToobarChildTitle(String childText) {
        this.toolbarChildTitle.setText(childText);
    }

    public TextView getToobarRightText() {

        return toolbarRightText;
    }

    public void setToobarRightText(String toobarTitle) {

        // Unlike setToolbarRightImg, this also makes the right text visible, so a caller does not
        // need to change its visibility separately.
        this.toolbarRightText.setVisibility(VISIBLE);
        this.toolbarRightText.setText(toobarTitle);
    }

    public void setToobarRightTextImg(Drawable drawable) {

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Only the right slot gets a drawable; any left, top or bottom drawable on the right text
        // is cleared by this call.
        toolbarRightText.setCompoundDrawables(null, null, drawable, null);
        toolbarRightText.setCompoundDrawablePadding(15);
    }

    public ImageView getToolbarRightImg() {

        return toolbarRightImg;
    }

    public void setToolbarRightImg(Drawable drawable) {

        // Visibility is left unchanged, so the new image shows only if the view is already
        // visible, for example through the toolbar_srcCompat attribute.
        this.toolbarRightImg.setImageDrawable(drawable);
    }

    public AutoRelativeLayout getToolbarBack() {

        return toolbarBack;
    }

    public void setToolbarBack(AutoRelativeLayout toolbarBack) {

        // Only the field changes; the inflated back area stays in the layout, and getToolbarBack
        // returns the new object from then on.
        this.toolbarBack = toolbarBack;
    }

    public AutoRelativeLayout getLlTitle() {

        return llTitle;
    }

    public void setLlTitle(AutoRelativeLayout llTitle) {

        this.llTitle = llTitle;
    }
}
