/*
 * Chart marker that, each time a point is highlighted, fills three text views from its layout: a
 * title derived from the entry's x value, the y value formatted as a price, and a label. A numeric
 * type picks how the title is built, and an optional string array maps rounded x positions to
 * labels. Candle entries instead show only their high value. The marker is drawn to the left of
 * the touched point and slightly above it.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvTitle;
    private TextView tvType;
    /**
     * Label written into tvType for every non-candle entry; callers can replace it through
     * setShowTypeContent.
     */
    private String showTypeContent = "优惠金额";
    /**
     * Selects the title format in refreshContent: 1 and 6 give hour ranges, 2 text from
     * Utils.getDayBySort, 3 a day number, 4 a month number, 8 and 9 mValues labels with day or
     * month suffixes, and any other value the plain mValues label.
     */
    private int type = 1;
    /**
     * Never null after setValues, which swaps null for an empty array, so the index checks can
     * read its length directly.
     */
    private String[] mValues = new String[]{};


    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvType = (TextView) findViewById(R.id.tvType);
    }

    public MyMarkerView(Context context, int layoutResource, String[] values) {
        super(context, layoutResource);
        setValues(values);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvType = (TextView) findViewById(R.id.tvType);
    }


    @Override
    public MPPointF getOffset() {
        // The offset is added to the drawing point, so the marker's right edge sits 10 pixels left
        // of the point and the marker rises by a third of its height.
        return new MPPointF(-getWidth() - 10, -getHeight() / 3);
    }

    public String getShowTypeContent() {
        return showTypeContent;
    }

    public void setShowTypeContent(String showTypeContent) {
        this.showTypeContent = showTypeContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String title = "";
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            switch (type) {
                case 1:
                case 6:
                    {
                        int d = Math.round(e.getX());
                        // An index outside mValues falls back to hour 1, and values of 24 or more
                        // wrap once, so an entry of "25" at x = 2.4 (d = 2) gives "1:00-1:59".
                        int dt = d >= 0 && d < mValues.length? NumberFormatUtils.obj2int(mValues[d],0) : 1;
                        if(dt >= 24){
                            dt = dt - 24;
                        }
                        title = dt + ":00-" +  dt + ":59";
                    }

                    break;
                case 2:
                    // x is shifted by one before the lookup, so x = 0 is passed as 1.
                    title = net.britevel.app.utils.Utils.getDayBySort(NumberFormatUtils.obj2int(e.getX() + 1,0));
                    break;
                case 3:
                    title = NumberFormatUtils.getInt(e.getX()) + "日";
                    break;
                case 4:
                    title = NumberFormatUtils.getInt(e.getX() + 1) + "月";
                    break;
                case 8:
                    {
                        int d = Math.round(e.getX());
                        // The fallback title has no suffix, unlike a title taken from mValues.
                        title = d >= 0 && d < mValues.length? NumberFormatUtils.getInt(mValues[d])+"日" : NumberFormatUtils.getInt(Integer.valueOf(1));
                    }

                    break;
                case 9:
                    {
                        int d = Math.round(e.getX());
                        title = d >= 0 && d < mValues.length? NumberFormatUtils.getInt(mValues[d])+"月" : NumberFormatUtils.getInt(Integer.valueOf(1));
                    }
                    break;
                default:
                    {
                        int d = Math.round(e.getX());
                        title = d >= 0 && d < mValues.length? NumberFormatUtils.getInt(mValues[d]) : NumberFormatUtils.getInt(Integer.valueOf(1));
                    }
                    break;
            }
            tvTitle.setText(title);
            String result = NumberFormatUtils.getPrice(e.getY());
            tvContent.setText(result);
            tvType.setText(showTypeContent);
        }

        // Called after the text is set because MarkerView's refreshContent measures and lays out
        // the view, so the marker's size follows the new text.
        super.refreshContent(e, highlight);
    }

    public void setValues(String[] mValues) {
        this.mValues = mValues == null ? new String[]{} : mValues;
    }


}
