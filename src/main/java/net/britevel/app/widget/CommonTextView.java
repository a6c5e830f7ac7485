/*
 * Shows a level string and colours it by the number it parses to: levels 1 to 3 each get their own
 * colour resource, and any other number gets the fallback colour.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;

/*
根据级别设置文字颜色
*/
public class CommonTextView extends AppCompatTextView {
    /**
     * Kept for the resource lookups in setTextStr.
     */
    private Context context;

    public CommonTextView(Context context) {
        super(context);
        this.context = context;
    }

    public CommonTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommonTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The colour is set before the text, and the string itself is displayed unchanged: a string
     * parsing to 2 shows in color_AFB1BD, one parsing to 7 in color_CACACA.
     */
    public void setTextStr(String str) {
        int level = NumberFormatUtils.obj2int(str,1);//默认显示为第一个级别
        switch (level) {
            case 1:
                setTextColor(context.getResources().getColor(R.color.color_CCA766));
                break;
            case 2:
                setTextColor(context.getResources().getColor(R.color.color_AFB1BD));
                break;
            case 3:
                setTextColor(context.getResources().getColor(R.color.color_C29175));
                break;
            default:
                setTextColor(context.getResources().getColor(R.color.color_CACACA));//默认颜色
                break;
        }

        setText(str);
    }
}
