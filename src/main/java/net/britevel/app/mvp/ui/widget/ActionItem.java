/*
 * Holds one quick-action entry as a public drawable and title. The constructors take raw values or
 * resource ids looked up through the given Context, and setItemTv later replaces only the title.
 */
package net.britevel.app.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 快速操作条目
 */
public class ActionItem {

    public Drawable mDrawable;
    public CharSequence mTitle;


    public ActionItem(Drawable mDrawable, CharSequence mTitle) {
        this.mDrawable = mDrawable;
        this.mTitle = mTitle;
    }


    /**
     * Title-only entry: the drawable stays null, so whatever draws the item must cope with a
     * missing icon.
     */
    public ActionItem(CharSequence mTitle) {
        this.mDrawable = null;
        this.mTitle = mTitle;
    }



    public ActionItem(Context context, int titleId, int drawableId) {
        mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public void setItemTv(CharSequence mTitle) {
        this.mTitle = mTitle;
    }
}
