/*
 * Lists table codes grouped by area and lets the user bind a scanned QR code to a chosen table.
 * getData requests "shorturl/getList". Its back callback parses the JSON into tableCodeBean, and
 * updateUI flattens that data into tableList: one header entry per area followed by the area's
 * tables, or the empty view when nothing usable arrives. Tapping a row's scan button records the
 * row and opens a dialog that sets payType; confirming asks for the camera permission and opens
 * the scanner. onActivityResult extracts the code from the scanned text, and bindData posts it
 * with the selected row's ids and then reloads the list.
 */
package net.britevel.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.adapter.TableCodeManagerAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.bean.TableBean;
import net.britevel.app.bean.TableCodeBean;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.StatusBarUtils;

import org.json.JSONObject;

/**
 * 桌台码管理
 */
public class TableCodeManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Flat list shared with the adapter. It is cleared and refilled in place on each load, so the
     * adapter keeps holding the same list object.
     */
    private List<TableBean> tableList = new ArrayList<>();
    private TableCodeManagerAdapter adapter;
    private TableCodeBean tableCodeBean;
    private AlertDialog alertDialog;
    /**
     * Sent as the "type" parameter when binding. It becomes 1 when rb_eat_first is checked and 0
     * for any other choice, and it stays 1 until the dialog changes it.
     */
    private int payType = 1;
    private int REQUEST_CODE_SCAN = 1;
    /**
     * Index into tableList of the row whose button was tapped last. It is -1 until a row is
     * tapped, and bindData reads it.
     */
    private int selectedPosition = -1;
    /**
     * Set before a request starts and cleared in updateUI, so getData returns at once while a load
     * is still running.
     */
    private boolean isRequest = false;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.menu_info_title)
    TitleView titleView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this);
        setContentView(R.layout.activity_table_code_manager);
        ButterKnife.bind(this);
        titleView.setTitleText("桌台码管理");
        titleView.setLeftImage(R.drawable.img_left);
        titleView.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden right after the request starts, not when it finishes; if a
                // load is already running, getData returns without starting another.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, which includes returning from the
        // scanner and from CodeManagerActivity.
        getData();
    }

    private synchronized void getData() {
        if (isRequest) return;
        isRequest = true;
        CommonUtil.makeCodeGetForUI(new HttpCallBack() {
            @Override
            public void updateUI(int errorId, String errorStr) {
                isRequest = false;
                if (tableList != null) {
                    tableList.clear();
                }
                // Any non-zero errorId, or data that is missing or empty, counts as no data. The
                // list is already cleared at this point, so notifying the adapter removes the rows
                // shown before.
                if (tableCodeBean == null || tableCodeBean.getData() == null || tableCodeBean.getData().size() == 0 || errorId != 0) {//未获取到数据
                    rl_empty.setVisibility(View.VISIBLE);
                    if (adapter != null) {//更新显示
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                rl_empty.setVisibility(View.GONE);

                // Each area's header entry gets the area's index as its id. For example, area A
                // with tables t1 and t2 followed by area B with no tables gives [A header "0", t1,
                // t2, B header "1"]; adapter positions index this mixed list.
                for (int i = 0; i < tableCodeBean.getData().size(); i++) {//整理数组
                    TableCodeBean.Data data = tableCodeBean.getData().get(i);
                    TableBean tableBean = new TableBean();
                    tableBean.setAreaName(data.getAreaName());
                    tableBean.setId(String.valueOf(i));
                    tableList.add(tableBean);
                    if (data.getTable() != null) {
                        for (TableBean table : data.getTable()) {
                            // Copies the area name onto each table so the table row carries it
                            // too.
                            table.setAreaName(data.getAreaName());
                            tableList.add(table);
                        }
                    }
                }

                // The divider, layout manager and adapter are set up only on the first successful
                // load. Later loads only notify the adapter, so dividers are not added a second
                // time.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.addItemDecoration(new DividerItemDecoration(TableCodeManagerActivity.this, DividerItemDecoration.VERTICAL));
                    recyclerView.setLayoutManager(new LinearLayoutManager(TableCodeManagerActivity.this));
                    adapter = new TableCodeManagerAdapter(tableList, new TableCodeManagerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position indexes tableList, header rows included, and is kept for
                            // bindData once the scan returns.
                            selectedPosition = position;
                            switch (view.getId()) {
                                case R.id.img_scan:
                                    showDialog();
                                    break;
                                case R.id.tv_check:
                                    Intent intent = new Intent(TableCodeManagerActivity.this, CodeManagerActivity.class);
                                    // The cast means TableBean must implement Serializable to be
                                    // passed as the "data" extra.
                                    intent.putExtra("data", (Serializable) tableList.get(position));
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void back(JSONObject jsonObject, String errorStr) {
                try {
                    Gson gson = new Gson();
                    // A parse failure is only printed, which leaves tableCodeBean holding whatever
                    // the previous load produced.
                    tableCodeBean = gson.fromJson(jsonObject.toString(), TableCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true, this, true, "shorturl/getList", "type=1");
    }


    private synchronized void showDialog() {
        AlertDialog.Builder builder = null;
        // The dialog is built once and then reused, so the radio choice and payType carry over
        // from one opening to the next.
        if (alertDialog == null) {
            builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dialog_table_choose, null);
            builder.setView(view);
            builder.setCancelable(false);
            // Cancel only dismisses the dialog and leaves payType as it is.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startScan();
                }
            });
            RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_eat_first:
                            payType = 1;
                            break;
                        default:
                            payType = 0;
                            break;
                    }
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    private void startScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // requestEach emits one Permission for each permission requested; here that is
                // only CAMERA.
                if (permission.granted) {//已授权，可以运行
                    Intent intent = new Intent(TableCodeManagerActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else if (permission.shouldShowRequestPermissionRationale) {//已拒绝但未勾选不再提示，重新申请
                    // After a plain denial where the user did not choose never to be asked again,
                    // the request is made once more.
                    startScan();
                } else {
                    // After a permanent denial, only this toast is shown and the scanner is not
                    // opened.
                    ToastEx.show("需要相机权限，请打开权限设置页面进行权限设置");
                }
            }
        });

    }

    //绑定桌台码
    private void bindData(String str) {
        // Reads the row recorded in selectedPosition, so this depends on a row having been tapped
        // before the scan.
        String body = "code=" + str + "&type=" + payType + "&tableId=" + tableList.get(selectedPosition).getId() + "&areaId=" + tableList.get(selectedPosition).getAreaId();
        CommonUtil.makeThreadCodePostForUI(new HttpCallBack() {
            @Override
            public void updateUI(int errorId, String errorStr) {
                if (errorId == 0) {
                    ToastEx.show("绑定成功");
                }
                // Reloads whether or not the bind succeeded, so the rows reflect what the server
                // holds.
                getData();
            }

            @Override
            public void back(JSONObject jsonObject, String errorStr) {

            }
        }, true, this, true, "shorturl/bindQrcode", body);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // "codedContent" is the extra under which the scanner returns the decoded text.
                String scanResult = data.getStringExtra("codedContent");
                String code;
                // Text holding "code=" is split on it, and the last piece is cut at the first "&";
                // for example "...?code=abc&t=1" gives "abc". Otherwise the last "/" segment is
                // used, so "a/b/xyz" gives "xyz".
                if (scanResult.contains("code=")) {
                    String[] split = scanResult.split("code=");
                    code = (split[split.length - 1]).split("&")[0];
                } else {
                    String[] split = scanResult.split("/");
                    code = split[split.length - 1];
                }
                bindData(code);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
