/*
 * Row of selectable tabs drawn by a RecyclerView with a grid layout. Its titles, span count and
 * colours come from the TabSwitchView XML attributes, read once at inflation. A TabSwitchAdatper
 * holds the titles and the selected index and applies the selected and normal colours. A tap moves
 * the selection and notifies an optional TabSwitchTitleOnClick listener, and code can also select
 * tabs, replace the title list and read the selection.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.adapter.TabSwitchAdatper;
import net.britevel.arms.utils.ArmsUtils;

import timber.log.Timber;

/**
 * 封装标题Tab切换组件
 */
public class TabSwitchView extends AutoLinearLayout {
    private RecyclerView tabSwitchRecyclerView;
    private TabSwitchAdatper tabSwitchAdatper;
    private ArrayList<String> tabList = new ArrayList<>();
    /**
     * Set only by taps; selectTab leaves it unchanged, while getSelectPosition asks the adapter
     * instead.
     */
    public int selectPosition;
    public TabSwitchTitleOnClick onClickTab;

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TabSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tab_switch, this);
        tabSwitchRecyclerView = (RecyclerView) findViewById(R.id.tab_switch_recycler_view);
        tabSwitchAdatper = new TabSwitchAdatper(tabList);
        // The numeric indices below follow the attribute order in R.styleable.TabSwitchView, so
        // reordering those attributes changes which value each branch reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabSwitchView);
        // tab list, comma separated
        if (typedArray.hasValue(3)) {
            String tabItemStrings = typedArray.getString(3);
            // Splits on commas without trimming, so "A, B" gives "A" and " B". The grid then gets
            // one column per title.
            String[] tabListArray = tabItemStrings.split(",");
            tabList.addAll(Arrays.asList(tabListArray));
            ArmsUtils.configRecyclerView(tabSwitchRecyclerView, new GridLayoutManager(context, tabList.size()));
            tabSwitchRecyclerView.setAdapter(tabSwitchAdatper);
            tabSwitchAdatper.notifyDataSetChanged();
        }
        // tab item count
        if (typedArray.hasValue(2)) {
            int spancount = typedArray.getInteger(2, 0);
            // A span count of 0 adds a placeholder title and uses one column per title, so with no
            // titles given the row shows a single placeholder tab.
            if (spancount == 0) {
                tabList.add("请在Activity初始化时，添加Tab标签内容");
                spancount = tabList.size();
            }
            Timber.d("spanCount" + spancount);
            // When both titles and a span count are given, this layout manager replaces the one
            // from the title branch, so the explicit span count wins.
            ArmsUtils.configRecyclerView(tabSwitchRecyclerView, new GridLayoutManager(context, spancount));
            tabSwitchRecyclerView.setAdapter(tabSwitchAdatper);
            tabSwitchAdatper.notifyDataSetChanged();
        }
        // selected color
        if (typedArray.hasValue(1)) {
            int tabselectcolor = typedArray.getColor(1, context.getResources().getColor(R.color.color_FFB118));
            tabSwitchAdatper.setSelectColor(tabselectcolor);
        }
        // normal color
        if (typedArray.hasValue(0)) {
            int tabnolmalcolor = typedArray.getColor(0, context.getResources().getColor(R.color.white));
            tabSwitchAdatper.setNorColor(tabnolmalcolor);
        }
        // Recycled only after the last attribute read; the array must not be used after this.
        typedArray.recycle();
        tabSwitchAdatper.setOnItemClickListener((adapter, view1, position) -> {
            if (onClickTab != null) {
                // The listener receives the tapped position and title before the highlight moves
                // to that tab.
                onClickTab.onClickTab(position, adapter.getData().get(position).toString());
            }
            selectPosition = position;
            tabSwitchAdatper.setSelectPosition(position);
            tabSwitchAdatper.notifyDataSetChanged();
        });

    }


    /**
     * Moves the highlight without calling onClickTab.
     */
    public void selectTab(int position) {
        if (tabSwitchAdatper != null) {
            tabSwitchAdatper.setSelectPosition(position);
            tabSwitchAdatper.notifyDataSetChanged();
        }
    }


    public int getSelectPosition() {
        return tabSwitchAdatper.getSelectPosition();
    }

    public ArrayList<String> getTabList() {
        return tabList;
    }

    public TabSwitchTitleOnClick getOnClickTab() {
        return onClickTab;
    }

    public void setOnClickTab(TabSwitchTitleOnClick onClickTab) {
        this.onClickTab = onClickTab;
    }

    /**
     * Replaces the list held here and passes it to the adapter's setNewData; the grid span count
     * chosen at inflation stays as it was.
     */
    public void setTabList(ArrayList<String> tabList) {
        this.tabList = tabList;
        tabSwitchAdatper.setNewData(tabList);
    }

    public interface TabSwitchTitleOnClick {
        void onClickTab(int position, String titleString);
    }


}
