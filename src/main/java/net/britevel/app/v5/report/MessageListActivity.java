/*
 * Shows the shop's report messages in two tabs, daily and monthly. Each tab is a flat list of
 * month header rows and message rows, newest first. requestMsgList fetches both kinds, groups each
 * by the first six characters of its date, gives every group a header whose pushTime sorts it
 * above its messages, then flattens and sorts the groups into mDailyMsgInfoList and
 * mMonthMsgInfoList; the adapter is handed whichever list matches the selected tab. The title's
 * right button steps a tag on txvRight through the SELECT_STATU_ values to enter edit mode, select
 * all or invert the selection, and the adapter reports row changes back through
 * onRefreshStatuClick. The footer posts the selected collection ids with status 1 (read) or 2
 * (delete), and a successful post leaves edit mode and reloads.
 */
package net.britevel.app.v5.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v5.report.adapter.MsgListAdapter;
import net.britevel.app.v5.report.entity.MessageInfo;
import net.britevel.app.widget.CircleView;
import net.britevel.app.widget.dialog.PullBlackRouterDialog;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe : 消息列表
 */

public class MessageListActivity extends BaseActivity implements View.OnClickListener, MsgListAdapter.MsgSelectebChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * View references bound once in initView; onCreate must call initView before anything touches
     * them.
     */
    private LinearLayout llTitle;
    private LinearLayout llBack;
    private ImageView imgLeft;
    private TextView txvTitle;
    private ImageView imgNote;
    private TextView txvRight;
    private RecyclerView rvMsgListView;
    private LinearLayout llNodata;
    private ImageView imgNodate;
    private TextView txvNodata;
    private LinearLayout llEdit;
    private TextView txvReaded;
    private TextView txvDelete;
    private PullBlackRouterDialog deleteMsgDialog;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llLeft;
    private TextView txvDaily;
    private CircleView cvLeft;
    private LinearLayout llRight;
    private TextView txvMonth;
    private CircleView cvRight;
    private MsgListAdapter mMsgListAdapter;

    /**
     * Values stored as the tag of txvRight; onClick and updateSelectList switch on that tag, so
     * the tag rather than the button text is the edit state.
     */
    private final String SELECT_STATU_UNEDITABLE = "0";
    private final String SELECT_STATU_EDITABLE = "1";
    private final String SELECT_STATU_ALL = "2";
    private final String SELECT_STATU_UNSELECT = "3";

    /**
     * Holds the last status-update response so updateUI can check it after back has stored it.
     */
    private JSONObject updateInfo = null;

    /**
     * The two lists the adapter shows, each mixing header rows (isHeader true) with message rows.
     * They are cleared and refilled in place, so the adapter built on mDailyMsgInfoList keeps a
     * valid reference.
     */
    private List<MessageInfo> mDailyMsgInfoList = new ArrayList();
    private List<MessageInfo> mMonthMsgInfoList = new ArrayList();
    /**
     * Groups keyed by the first six characters of a message's date, year then month, as the header
     * text built from it shows; each list value starts with its header row.
     */
    private Map<String, List<MessageInfo>> daySortMap = new HashMap();
    private Map<String, List<MessageInfo>> monthSortMap = new HashMap();

    /**
     * Unread counts per tab; a message counts as unread when its status is "0". They decide
     * whether the red dots cvLeft and cvRight appear.
     */
    private int leftUnRead = 0;
    private int rightUnRead = 0;

    /**
     * 初始化布局
     */
    private void initView() {
        // Binds every view; it must run before the adapter is built in onCreate, which sets it on
        // rvMsgListView.
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        txvTitle = (TextView) findViewById(R.id.txv_title);
        imgNote = (ImageView) findViewById(R.id.img_note);
        txvRight = (TextView) findViewById(R.id.txv_right);
        rvMsgListView = (RecyclerView) findViewById(R.id.rv_message);
        llNodata = (LinearLayout) findViewById(R.id.ll_nodata);
        imgNodate = (ImageView) findViewById(R.id.img_nodate);
        txvNodata = (TextView) findViewById(R.id.txv_nodata);
        llEdit = (LinearLayout) findViewById(R.id.ll_edit);
        txvReaded = (TextView) findViewById(R.id.txv_readed);
        txvDelete = (TextView) findViewById(R.id.txv_delete);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        txvDaily = (TextView) findViewById(R.id.txv_daily);
        cvLeft = (CircleView) findViewById(R.id.cv_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        txvMonth = (TextView) findViewById(R.id.txv_month);
        cvRight = (CircleView) findViewById(R.id.cv_right);

        llBack.setOnClickListener(this);
        txvTitle.setText(getString(R.string.message_report_msg));
        txvRight.setText(getString(R.string.router_edit));
        // Starts outside edit mode, so the footer stays hidden until the button is pressed.
        txvRight.setTag(SELECT_STATU_UNEDITABLE);
        txvRight.setOnClickListener(this);
        //msg list
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMsgListView.setLayoutManager(manager);
        //footer
        txvReaded.setOnClickListener(this);
        txvDelete.setOnClickListener(this);
        llEdit.setVisibility(View.GONE);
        //refresh layout
        refreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        refreshLayout.setOnRefreshListener(this);
        //sort view
        llLeft.setOnClickListener(this);
        // The daily tab starts selected, matching the daily list the adapter is built with in
        // onCreate.
        llLeft.setSelected(true);
        // A non-null tag on a dot stops updateUI and updateUnreadMsgStatu from showing it;
        // onRefresh clears both tags.
        cvLeft.setTag("1");
        llRight.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {

        // In edit mode, back only leaves edit mode: it unselects every row in both lists, resets
        // the button to its Edit state and hides the footer through updateSelectList. Outside edit
        // mode it opens MainActivity with extra msg=1 and finishes.
        if (mMsgListAdapter.isEditable()) {
            mMsgListAdapter.setEditable(false);
            for (MessageInfo item : mDailyMsgInfoList) {
                item.setSelected(false);
            }

            for (MessageInfo item : mMonthMsgInfoList) {
                item.setSelected(false);
            }

            mMsgListAdapter.notifyDataSetChanged();

            txvRight.setText("编辑");
            txvRight.setTag(SELECT_STATU_UNEDITABLE);

            updateSelectList();

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("msg", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The list of the tab shown now, taken before the switch and used by the edit, read and
        // delete branches.
        List<MessageInfo> list = llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList;
        int selCount = 0;
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.txv_right:
                // An empty tab has nothing to select, so the button does nothing.
                if (list.isEmpty()) {
                    return;
                }

                // Steps the edit state. From uneditable it enters edit mode with the button
                // offering select all. From select all it selects every message row and offers
                // invert. From invert it flips each message row. Header rows are never selected.
                switch (TextUtils.valueOfNoNull(txvRight.getTag())) {
                    case SELECT_STATU_UNEDITABLE:


                        txvRight.setText("全选");
                        txvRight.setTag(SELECT_STATU_ALL);

                        mMsgListAdapter.setEditable(true);
                        break;
                    case SELECT_STATU_ALL:


                        txvRight.setText("反选");
                        txvRight.setTag(SELECT_STATU_UNSELECT);

                        mMsgListAdapter.setEditable(true);

                        for (MessageInfo item : (llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList)) {
                            if (item.isHeader) {
                                continue;
                            }
                            item.setSelected(true);
                        }

                        break;
                    case SELECT_STATU_UNSELECT:
                        txvRight.setText("反选");
                        for (MessageInfo item : (llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList)) {
                            if (item.isHeader) {
                                continue;
                            }
                            item.setSelected(!item.isSelected());
                        }
                        break;
                }

                // Recomputes the labels from the real selection, which can replace the tag set
                // above; entering edit mode with nothing selected makes nonSelCount equal
                // totalCount, so the tag ends as SELECT_STATU_ALL.
                onRefreshStatuClick();
                updateSelectList();
                break;
            // Switching to daily hides its own dot, swaps the adapter data and scrolls to the top.
            // If editing, it leaves edit mode and clears only the monthly selections, the tab just
            // left.
            case R.id.ll_left:
                llLeft.setSelected(true);
                llRight.setSelected(false);
                cvLeft.setVisibility(View.GONE);
                mMsgListAdapter.setNewData(mDailyMsgInfoList);
                rvMsgListView.getLayoutManager().scrollToPosition(0);

                if (mMsgListAdapter.isEditable()) {
                    mMsgListAdapter.setEditable(false);
                    for (MessageInfo item : mMonthMsgInfoList) {
                        item.setSelected(false);
                    }

                    txvRight.setText("编辑");
                    txvRight.setTag(SELECT_STATU_UNEDITABLE);

                    updateSelectList();
                }

                // Shows the empty view instead of the list when the daily tab has no rows.
                if (mDailyMsgInfoList != null && !mDailyMsgInfoList.isEmpty()) {
                    rvMsgListView.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    rvMsgListView.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_right:
                llRight.setSelected(true);
                llLeft.setSelected(false);
                cvRight.setVisibility(View.GONE);
                // The right dot's tag is only set here, so once the monthly tab has been opened
                // updateUI keeps that dot hidden until onRefresh clears the tag.
                cvRight.setTag("1");
                mMsgListAdapter.setNewData(mMonthMsgInfoList);
                rvMsgListView.getLayoutManager().scrollToPosition(0);

                // Same exit from edit mode as the daily branch, clearing the daily selections left
                // behind.
                if (mMsgListAdapter.isEditable()) {
                    mMsgListAdapter.setEditable(false);
                    for (MessageInfo item : mDailyMsgInfoList) {
                        item.setSelected(false);
                    }

                    txvRight.setText("编辑");
                    txvRight.setTag(SELECT_STATU_UNEDITABLE);

                    updateSelectList();
                }

                if (mMonthMsgInfoList != null && !mMonthMsgInfoList.isEmpty()) {
                    rvMsgListView.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    rvMsgListView.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
                break;
            // Counts selected message rows; the read request is sent only when at least one is
            // selected.
            case R.id.txv_readed:
                if (list != null && !list.isEmpty()) {
                    for (MessageInfo item : list) {
                        if (item.isHeader) {
                            continue;
                        }

                        if (item.isSelected()) {
                            selCount++;
                        }
                    }
                }

                if (selCount > 0) {
                    requestUpdateMsgStatu(1);
                }

                break;
            // Delete needs at least one selected message row and then asks for confirmation; only
            // the dialog's right button sends the request with status 2.
            case R.id.txv_delete:
                if (list != null && !list.isEmpty()) {
                    for (MessageInfo item : list) {
                        if (item.isHeader) {
                            continue;
                        }

                        if (item.isSelected()) {
                            selCount++;
                        }
                    }
                }

                if (selCount == 0) {
                    return;
                }

                //弹框提醒
                PullBlackRouterDialog.Builder builder = new PullBlackRouterDialog.Builder(this);
                builder.setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteMsgDialog != null) {
                            deleteMsgDialog.dismiss();
                        }
                    }
                });

                builder.setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestUpdateMsgStatu(2);

                        if (deleteMsgDialog != null) {
                            deleteMsgDialog.dismiss();
                        }
                    }
                });

                // The content text is set through the builder after create() and before show().
                deleteMsgDialog = builder.create();
                builder.getTxvContent().setText("是否删除此消息？");
                deleteMsgDialog.show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        initView();

        // The adapter starts on the daily list because the daily tab is selected in initView.
        // Setting this activity as its change listener routes row selection changes to
        // onRefreshStatuClick.
        mMsgListAdapter = new MsgListAdapter(R.layout.item_msg_content, R.layout.item_msg_header, mDailyMsgInfoList);
        mMsgListAdapter.setChangeListener(this);
        rvMsgListView.setAdapter(mMsgListAdapter);

        // First load; the lists stay empty until its callback fills them.
        requestMsgList();
    }

    @Override
    public void onRefresh() {
        // Clearing the dot tags lets the unread dots show again after the reload.
        cvLeft.setTag(null);
        cvRight.setTag(null);
        // Empties both tabs and redraws at once, so old rows are not shown while the request runs.
        mDailyMsgInfoList.clear();
        mMonthMsgInfoList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        requestMsgList();
    }

    @Override
    public void onRefreshStatuClick() {
        // Counts only message rows of the shown tab and picks one of three label sets. Example: 3
        // messages with 3 selected gives selCount == totalCount, so the footer offers all read and
        // all delete and the button offers invert. With 1 of 3 selected the partial branch keeps
        // the button on invert with plain read and delete labels.
        List<MessageInfo> list = llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList;
        int selCount = 0;
        int nonSelCount = 0;

        int totalCount = 0;

        for (MessageInfo item : list) {
            if (item.isHeader) {
                continue;
            }

            if (item.isSelected()) {
                selCount++;
            } else {
                nonSelCount++;
            }

            totalCount++;
        }

        // With no message rows both counts are 0, so this all-selected branch is taken.
        if (selCount == totalCount) {
            //全选
            txvRight.setText("反选");
            txvRight.setTag(SELECT_STATU_UNSELECT);
            txvReaded.setText("全部已读");
            txvReaded.setTextColor(getResources().getColor(R.color.color_1B88EE));
            txvDelete.setText("全部删除");
            txvDelete.setTextColor(getResources().getColor(R.color.color_EA3B44));
        } else if (nonSelCount == totalCount) {
            //全反选
            txvRight.setText("全选");
            txvRight.setTag(SELECT_STATU_ALL);
            txvReaded.setText("已读");
            // With nothing selected the footer labels are greyed.
            txvReaded.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            txvDelete.setText("删除");
            txvDelete.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        } else {
            //部分选中
            txvRight.setText("反选");
            txvRight.setTag(SELECT_STATU_UNSELECT);
            txvReaded.setText("已读");
            txvReaded.setTextColor(getResources().getColor(R.color.color_1B88EE));
            txvDelete.setText("删除");
            txvDelete.setTextColor(getResources().getColor(R.color.color_EA3B44));
        }

        // Shows or hides the footer to match the tag just set.
        updateSelectList();

        // Selection changes can follow a read or delete request, so the unread dots are recounted
        // from the lists.
        updateUnreadMsgStatu();
    }

    /**
     * request msg list
     */
    private void requestMsgList() {
        // The callback's back method parses the response into the maps, lists and unread counts.
        // updateUI then applies them to the views and the adapter.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                // A null result leaves the lists as they were; after onRefresh they are already
                // empty, so the empty view is shown.
                if (result != null) {
                    daySortMap.clear();
                    monthSortMap.clear();
                    leftUnRead = 0;
                    rightUnRead = 0;
                    JSONObject obj = result.optJSONObject("list");
                    JSONArray arr;
                    JSONObject ob;

                    if (obj != null && obj.has("daily")) {
                        arr = obj.optJSONArray("daily");
                        if (arr != null && arr.length() > 0) {
                            List<MessageInfo> datas;
                            for (int i = 0; i < arr.length(); i++) {
                                ob = arr.optJSONObject(i);

                                String type = ob.optString("shopType");
                                MessageInfo item = new MessageInfo(false, type);
                                item.setType(type);
                                String dateType = ob.optString("dateType");
                                item.setDateType(dateType);
                                item.setReportId(ob.optString("collectionId"));
                                item.setShopId(ob.optString("shopId"));
                                String date = ob.optString("date");
                                item.setDate(date);
                                String status = ob.optString("collectionStatus");
                                item.setStatus(status);
                                item.setUrl(ob.optString("url"));
                                item.setShopName(ob.optString("name"));
                                String pushTime = ob.optString("pushTime");
                                item.setPushTime(pushTime);

                                // The unread count is taken before the date check, so a message
                                // whose date is shorter than six characters still counts as unread
                                // but gets no row.
                                if ("0".equals(status)) {
                                    leftUnRead++;
                                }

                                if (date.length() < 6) {
                                    continue;
                                }

                                // Messages sharing the same year-and-month prefix go into one
                                // group. The first message of a group creates the list and its
                                // header row.
                                String key = date.substring(0, 6);

                                datas = daySortMap.get(key);
                                if (datas != null && !datas.isEmpty()) {
                                    datas.add(item);
                                } else {
                                    datas = new ArrayList<>();
                                    MessageInfo head;
                                    if (date.length() >= 6) {
                                        head = new MessageInfo(true, date.substring(0, 4) + "年" + date.substring(4, 6) + "月");
                                    } else {
                                        head = new MessageInfo(true, date.substring(0, 4) + "年");
                                    }
                                    // pushTime is read as seconds. The header time is moved to the
                                    // last day of that month, then one day forward, to the first
                                    // of the next month, at hour 23. Example: a message pushed on
                                    // 15 March gives a header dated 1 April at 23h with the
                                    // message's minutes and seconds, later than any March time, so
                                    // the descending sort puts the header above its month.
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTimeInMillis(NumberFormatUtils.obj2long(pushTime, 0) * 1000);
                                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd");
                                    sdf.format(cal.getTime());
                                    cal.add(Calendar.DAY_OF_YEAR, 1);
                                    cal.set(Calendar.HOUR_OF_DAY, 23);
                                    head.setPushTime("" + cal.getTime().getTime() / 1000);

                                    // The header is inserted first, before the message, in the
                                    // group list.
                                    datas.add(0, head);
                                    datas.add(item);

                                    daySortMap.put(key, datas);
                                }
                            }
                        }
                    }

                    if (obj != null && obj.has("monthly")) {
                        arr = obj.optJSONArray("monthly");
                        if (arr != null && arr.length() > 0) {
                            List<MessageInfo> datas;
                            for (int i = 0; i < arr.length(); i++) {
                                ob = arr.optJSONObject(i);

                                String type = ob.optString("shopType");
                                MessageInfo item = new MessageInfo(false, type);
                                item.setType(type);
                                item.setReportId(ob.optString("collectionId"));
                                item.setShopId(ob.optString("shopId"));
                                String date = ob.optString("date");
                                item.setDate(date);
                                String status = ob.optString("collectionStatus");
                                item.setStatus(status);
                                item.setUrl(ob.optString("url"));
                                item.setShopName(ob.optString("name"));
                                String pushTime = ob.optString("pushTime");
                                item.setPushTime(pushTime);

                                if ("0".equals(status)) {
                                    rightUnRead++;
                                }

                                if (date.length() < 6) {
                                    continue;
                                }

                                String key = date.substring(0, 6);
                                datas = monthSortMap.get(key);
                                if (datas != null && !datas.isEmpty()) {
                                    datas.add(item);
                                } else {
                                    datas = new ArrayList<>();
                                    // Monthly headers are built from the date prefix the same way
                                    // as daily ones.
                                    MessageInfo head = new MessageInfo(true, date.substring(0, 4) + "年" + date.substring(4, 6) + "月");
                                    // The monthly header gets the opening message's pushTime plus
                                    // one second, e.g. 1000 becomes 1001, so it sorts just ahead
                                    // of that message.
                                    head.setPushTime((NumberFormatUtils.obj2long(pushTime, 0) + 1) + "");
                                    datas.add(0, head);
                                    datas.add(item);

                                    monthSortMap.put(key, datas);
                                }
                            }
                        }
                    }


                    // The lists are rebuilt from the maps on every successful response.
                    mDailyMsgInfoList.clear();
                    mMonthMsgInfoList.clear();
                    List<MessageInfo> fordatas;
                    // HashMap key order is undefined; the sort over the whole list after the loop
                    // makes the final order depend on pushTime alone.
                    for (String key : daySortMap.keySet()) {
                        fordatas = daySortMap.get(key);

                        if (fordatas != null) {
                            Collections.sort(fordatas, new Comparator<MessageInfo>() {
                                @Override
                                public int compare(MessageInfo o1, MessageInfo o2) {
                                    long t1 = NumberFormatUtils.obj2long(o1.getPushTime(), 0);
                                    long t2 = NumberFormatUtils.obj2long(o2.getPushTime(), 0);
                                    // Descending by pushTime, so the newest comes first;
                                    // Collections.sort is stable, so equal times keep their
                                    // insertion order.
                                    return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
                                }
                            });
                        }

                        mDailyMsgInfoList.addAll(fordatas);
                    }
                    // Sorts the merged daily list so that groups and their headers interleave by
                    // time across months.
                    Collections.sort(mDailyMsgInfoList, new Comparator<MessageInfo>() {
                        @Override
                        public int compare(MessageInfo o1, MessageInfo o2) {
                            long t1 = NumberFormatUtils.obj2long(o1.getPushTime(), 0);
                            long t2 = NumberFormatUtils.obj2long(o2.getPushTime(), 0);
                            return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
                        }
                    });

                    for (String key : monthSortMap.keySet()) {
                        fordatas = monthSortMap.get(key);

                        if (fordatas != null) {
                            Collections.sort(fordatas, new Comparator<MessageInfo>() {
                                @Override
                                public int compare(MessageInfo o1, MessageInfo o2) {
                                    long t1 = NumberFormatUtils.obj2long(o1.getPushTime(), 0);
                                    long t2 = NumberFormatUtils.obj2long(o2.getPushTime(), 0);
                                    return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
                                }
                            });
                        }

                        mMonthMsgInfoList.addAll(fordatas);
                    }
                    // Sorts the merged monthly list the same way.
                    Collections.sort(mMonthMsgInfoList, new Comparator<MessageInfo>() {
                        @Override
                        public int compare(MessageInfo o1, MessageInfo o2) {
                            long t1 = NumberFormatUtils.obj2long(o1.getPushTime(), 0);
                            long t2 = NumberFormatUtils.obj2long(o2.getPushTime(), 0);
                            return t1 > t2 ? -1 : (t1 < t2 ? 1 : 0);
                        }
                    });
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                // Ends the pull-to-refresh spinner on every callback, whether or not parsing
                // succeeded.
                refreshLayout.setRefreshing(false);

                // The daily dot appears only when daily messages are unread, the monthly tab is
                // showing and the dot has not been shown since the last refresh. Showing it sets
                // the tag, so it appears once per load.
                if (leftUnRead > 0 && !llLeft.isSelected() && cvLeft.getTag() == null) {
                    cvLeft.setVisibility(View.VISIBLE);
                    cvLeft.setTag("1");
                } else {
                    cvLeft.setVisibility(View.GONE);
                }

                // The monthly dot has the same rule but its tag is not set here, only when the
                // monthly tab is opened.
                if (rightUnRead > 0 && llLeft.isSelected() && cvRight.getTag() == null) {
                    cvRight.setVisibility(View.VISIBLE);
                } else {
                    cvRight.setVisibility(View.GONE);
                }

                // Hands the adapter the list of the selected tab, since the tab may have changed
                // while the request ran.
                mMsgListAdapter.setNewData(llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList);
                mMsgListAdapter.notifyDataSetChanged();

                List<MessageInfo> list = llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList;

                if (list != null && !list.isEmpty()) {
                    rvMsgListView.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                } else {
                    rvMsgListView.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }
            }
        }, true, this,
                false,
                "Api/Report/getcollectionList",
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(getActivity(), "brand_id") : UserInfoManager.getInstance().getShopId()));
    }

    /**
     * Builds a comma-separated list of the selected messages' report ids in the shown tab. Status
     * 1 (read) adds only selected messages whose status is "0"; status 2 (delete) adds every
     * selected one.
     */
    private void requestUpdateMsgStatu(int status) {
        StringBuilder builder = new StringBuilder();
        List<MessageInfo> list = llLeft.isSelected() ? mDailyMsgInfoList : mMonthMsgInfoList;

        if (list != null && !list.isEmpty()) {
            for (MessageInfo item : list) {
                if (item.isHeader) {
                    continue;
                }

                if (item.isSelected()) {
                    if (status == 1) {
                        if ("0".equals(item.getStatus())) {
                            builder.append(item.getReportId());
                            builder.append(",");
                        }
                    } else if (status == 2) {
                        builder.append(item.getReportId());
                        builder.append(",");
                    }
                }
            }
        }

        String idList = builder.toString();
        // Drops the trailing comma, e.g. "12,15," becomes "12,15"; an empty string stays empty.
        idList = idList.endsWith(",") ? (idList.substring(0, idList.length() - 1)) : idList;

        String shopId = UserInfoManager.getInstance().getShopId();
        // A blank stored shop id is replaced with a fixed id. Brand users send the stored brand_id
        // instead, in either case.
        if (TextUtils.isEmptyOrOnlyWhiteSpace(shopId)) {
            shopId = "61";
        }

        CommonUtil.makeThreadPostForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                // Stores the response because back has no view access here; updateUI reads it
                // afterwards.
                updateInfo = result;
            }

            @Override
            public void updateUI(int code, String msg) {
                // Success needs code 0 and a true "res" field. It then leaves edit mode through
                // onBackPressed and reloads both tabs through onRefresh.
                if (code == 0 && updateInfo != null && updateInfo.optBoolean("res")) {
                    //update success
                    onBackPressed();
                    onRefresh();
                }
            }
        }, true, this, false, "Api/Report/setCollectionStatus",
                "collectionId=" + idList,
                "shopId=" + (UserInfoManager.checkIsBrand(this) ? PrefUtils.getString(getActivity(), "brand_id") : shopId),
                "status=" + status
        );
    }

    /**
     * 更新编辑列表状态
     */
    private void updateSelectList() {
        // Reads the edit state from the tag and redraws the rows so their selection marks match
        // before the footer is updated.
        String editStatu = TextUtils.valueOfNoNull(txvRight.getTag());
        mMsgListAdapter.notifyDataSetChanged();

        switch (editStatu) {
            // Leaving edit mode hides the footer and resets its labels from the all variants to
            // plain read and delete.
            case SELECT_STATU_UNEDITABLE:
                llEdit.setVisibility(View.GONE);
                txvReaded.setText("已读");
                txvDelete.setText("删除");
                break;
            case SELECT_STATU_EDITABLE:
                llEdit.setVisibility(View.VISIBLE);
                break;
            case SELECT_STATU_ALL:
                llEdit.setVisibility(View.VISIBLE);
                break;
            case SELECT_STATU_UNSELECT:
                llEdit.setVisibility(View.VISIBLE);
                break;
            default:
                llEdit.setVisibility(View.GONE);
                break;
        }
    }

    private void updateUnreadMsgStatu() {
        // Recounts unread messages from the rebuilt lists rather than from the raw response, so
        // messages skipped for a short date are not counted here.
        leftUnRead = 0;
        rightUnRead = 0;

        if (!mDailyMsgInfoList.isEmpty()) {
            for (MessageInfo item : mDailyMsgInfoList) {
                if ("0".equals(TextUtils.valueOfNoNull(item.getStatus()))) {
                    leftUnRead++;
                }
            }
        }

        if (!mMonthMsgInfoList.isEmpty()) {
            for (MessageInfo item : mMonthMsgInfoList) {
                if ("0".equals(TextUtils.valueOfNoNull(item.getStatus()))) {
                    rightUnRead++;
                }
            }
        }

        // Uses the same dot rules as updateUI, including marking the daily dot as shown once it
        // appears.
        if (leftUnRead > 0 && !llLeft.isSelected() && cvLeft.getTag() == null) {
            cvLeft.setVisibility(View.VISIBLE);
            cvLeft.setTag("1");
        } else {
            cvLeft.setVisibility(View.GONE);
        }

        if (rightUnRead > 0 && llLeft.isSelected() && cvRight.getTag() == null) {
            cvRight.setVisibility(View.VISIBLE);
        } else {
            cvRight.setVisibility(View.GONE);
        }
    }
}
