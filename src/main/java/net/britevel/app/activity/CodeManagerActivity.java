/*
 * Lists the QR codes bound either to the account (no "data" extra) or to one table (a TableBean
 * extra), and lets the user bind new ones by scanning, unbind them, and save their images.
 * tableBean, set once in onCreate, decides the title, the list endpoint, the bind parameters and
 * whether the confirm button opens a type dialog first. getData fetches the list: back parses it
 * into codeBean, and updateUI draws a bitmap for each item and refills recycleData, which the
 * adapter shares. A scan result goes through onActivityResult to bindData, and a successful bind
 * or unbind reloads the list through getData.
 */
package net.britevel.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.adapter.CodeManagerAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.bean.CodeBean;
import net.britevel.app.bean.TableBean;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.StatusBarUtils;

import org.json.JSONObject;

/**
 * 收款码管理
 *
 */
public class CodeManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they can only be used
     * after setContentView and that call.
     */
    @BindView(R.id.menu_info_title)
    TitleView menu_info_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Matched in onActivityResult to recognise the result coming back from the scanner screen.
     */
    private int REQUEST_CODE_SCAN = 0x01;
    /**
     * The last parsed list response; item clicks index into its data list by adapter position.
     */
    private CodeBean codeBean;
    /**
     * The one list instance given to the adapter; it is cleared and refilled in place so
     * notifyDataSetChanged sees the new contents.
     */
    private ArrayList<CodeBean.Data> recycleData = new ArrayList<>();
    private CodeManagerAdapter adapter;
    /**
     * Null means the account's payment codes are managed; non-null means the codes of one table.
     */
    private TableBean tableBean;
    /**
     * Built on the first showDialog call and reused afterwards.
     */
    private AlertDialog alertDialog;
    /**
     * Bind type for table codes: 1 when rb_eat_first is checked, 0 for any other choice, and 1
     * until the radio group changes; account binds always send 2 instead.
     */
    private int payType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this);
        setContentView(R.layout.activity_code_manager);
        ButterKnife.bind(this);
        // With no "data" extra this is null, which switches every later branch into account mode.
        tableBean = (TableBean) getIntent().getSerializableExtra("data");
        setHead();
        recyclerView.setLayoutManager(new GridLayoutManager(CodeManagerActivity.this, 2));
        btn_confirm.setOnClickListener(this);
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
                // The spinner is hidden as soon as the request is started, not when its result
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        getData();
    }

    /**
     * Table mode shows "area-table" as the title, e.g. area "A" and table "3" give "A-3".
     */
    private void setHead() {
        if (tableBean == null) {
            menu_info_title.setTitleText("收款码管理");
            btn_confirm.setText("绑定收款码");
        } else {
            menu_info_title.setTitleText(tableBean.getAreaName() + "-" + tableBean.getTableName());
            btn_confirm.setText("绑定桌台码");
        }
        menu_info_title.setLeftImage(R.drawable.img_left);
        menu_info_title.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        // Account mode asks for type 0, page 1 with up to 1000 items; table mode filters by the
        // table's areaId and id.
        String url = tableBean == null ? "shorturl/getList" : "shorturl/getTableQrcodeByArea";
        String paramsStr = tableBean == null ? "type=0&page=1&pageSize=1000" :
                "areaId=" + tableBean.getAreaId() + "&tableId=" + tableBean.getId();
        CommonUtil.makeCodeGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String msg) {
                try {
                    // A parse failure is only logged, so codeBean keeps whatever an earlier load
                    // stored, or null on the first.
                    codeBean = new Gson().fromJson(jsonObject.toString(), CodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateUI(int result, String msg) {
                // Cleared first so both branches start from an empty list.
                recycleData.clear();
                // Any nonzero result, or a missing or empty list, shows the empty panel; e.g.
                // result 0 with zero items still counts as empty.
                if (codeBean == null || codeBean.getData() == null || codeBean.getData().size() == 0 || result !=0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    if (tableBean == null) {
                        tv_empty.setText("无收款码,请扫码绑定");
                    } else {
                        tv_empty.setText("无桌台码,请扫码绑定");
                    }
                    // On a first load that is empty there is no adapter yet, so the count text is
                    // left as it is.
                    if (adapter != null) {
                        tv_count.setText("0");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    rl_empty.setVisibility(View.GONE);
                    for (CodeBean.Data data : codeBean.getData()) {
                        // Each item gets a 400x400 QR bitmap made from its text, which the adapter
                        // and the save action use.
                        data.setQrCodeBitmap(CodeCreator.createQRCode(data.getText(), 400, 400, null));
                    }
                    tv_count.setText(codeBean.getData().size() + "");
                    recycleData.addAll(codeBean.getData());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Created only on the first non-empty load; the last argument is true in
                        // table mode.
                        adapter = new CodeManagerAdapter(recycleData, new CodeManagerAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                switch (view.getId()) {
                                    case R.id.tv_save:
                                        // The position indexes codeBean's list, which holds the
                                        // same items in the same order as recycleData.
                                        checkSdCardPermission(codeBean.getData().get(position));
                                        break;
                                    case R.id.tv_release:
                                        release(codeBean.getData().get(position).getId());
                                        break;
                                }
                            }
                        }, tableBean == null ? false : true);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        }, true, this, true, url, paramsStr);
    }

    /**
     * Unbinds one code by id; only result 0 shows a toast and reloads, other results do nothing
     * here.
     */
    private void release(String id) {
        String url = "shorturl/unbindQrcode";
        String paramsStr = "id=" + id;
        CommonUtil.makeThreadCodePostForUI(new HttpCallBack() {

            @Override
            public void back(JSONObject jsonObject, String msg) {
            }

            @Override
            public void updateUI(int result, String msg) {
                if (result == 0) {
                    ToastEx.show("解绑成功");
                    getData();
                }
            }
        }, true, this, true, url, paramsStr);
    }

    /**
     * Account binds send type 2 alone; table binds send payType plus the table and area ids, e.g.
     * code AB12 with payType 0 gives "code=AB12&type=0&tableId=..&areaId=..".
     */
    private void bindData(String code) {
        int type = payType;
        if(tableBean == null){
            type = 2;
        }
        String url = "shorturl/bindQrcode";
        String paramsStr = "code=" + code + "&type=" + type;
        // type differs from 2 only when tableBean is non-null, since payType is only ever 0 or 1,
        // so tableBean can be read here.
        if (type != 2) {
            paramsStr += "&tableId=" + tableBean.getId() + "&areaId=" + tableBean.getAreaId();
        }
        CommonUtil.makeThreadCodePostForUI(new HttpCallBack() {

            @Override
            public void back(JSONObject jsonObject, String msg) {

            }

            @Override
            public void updateUI(int result, String msg) {
                if (result == 0) {
                    ToastEx.show("绑定成功");
                    getData();
                }
            }
        }, true, this, true, url, paramsStr);
    }

    /**
     * The confirm button is the only view using this listener; table mode asks for the pay type
     * before scanning.
     */
    @Override
    public void onClick(View v) {
        if (tableBean != null) {
            showDialog();
        } else {
            scanCode();
        }

    }

    /**
     * requestEach emits the camera permission's state: granted opens the scanner, denied with
     * rationale asks again, and denied for good shows a toast.
     */
    private void scanCode() {
        RxPermissions rxPermissions = new RxPermissions(CodeManagerActivity.this);
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Intent intent = new Intent(CodeManagerActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //扫码
                    scanCode();
                } else {
                    ToastEx.show("需要相机权限，请打开权限设置页面进行权限设置");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled scan binds nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                String code = "";
                // A value after the last "code=" is cut at the first "&", e.g. "x?code=AB12&t=1"
                // gives "AB12"; otherwise the last path segment is used, e.g. "a/b/AB12" gives
                // "AB12".
                if (content.contains("code=")) {
                    String[] temps = content.split("code=");
                    String temp = temps[temps.length - 1];
                    String[] temps2 = temp.split("&");
                    code = temps2[0];
                } else {
                    String temp[] = content.split("/");
                    code = temp[temp.length - 1];
                }

                bindData(code);
            }
        }
    }

    /**
     * requestEach emits one result per permission, so the subscriber counts results and decides
     * only once both have arrived.
     */
    private void checkSdCardPermission(final CodeBean.Data code) {
        final String[] permissArr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        RxPermissions rxPermissions = new RxPermissions(CodeManagerActivity.this);
        rxPermissions.requestEach(permissArr).subscribe(new Consumer<Permission>() {
            // These lists and the counter belong to this subscriber, so each call starts with
            // fresh counts.
            List<String> unGrantedPermission = new ArrayList<>();
            List<String> shouldReRequestPermission = new ArrayList<>();
            int size = 0;

            @Override
            public void accept(Permission permission) throws Exception {
                size++;
                if (!permission.granted) {
                    if (permission.shouldShowRequestPermissionRationale) {
                        shouldReRequestPermission.add(permission.name);
                    } else {
                        unGrantedPermission.add(permission.name);
                    }
                }

                // All granted saves the image; any rationale case asks again; otherwise only
                // permanently denied ones remain and a toast is shown.
                if (size == permissArr.length) {
                    if (unGrantedPermission.size() == 0 && shouldReRequestPermission.size() == 0) {
                        saveBitmapToFile(code);
                    } else {
                        if (shouldReRequestPermission.size() != 0) {
                            checkSdCardPermission(code);
                        } else if (unGrantedPermission.size() != 0) {
                            Toast.makeText(MyApplication.getInstance(),
                                    "需要文件读写权限，请打开权限设置页面进行权限设置",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes the item's QR bitmap as a PNG named by the current time in milliseconds, then
     * registers it with the gallery.
     */
    private void saveBitmapToFile(CodeBean.Data code) {
        String fileName = System.currentTimeMillis() + ".png";
        String sdcardPath = "/sdcard/wanxin/img/code/" + fileName;
        File file = new File(sdcardPath);
        // mkdirs on the full path also makes a directory with the file's name; the delete below
        // removes that empty directory so createNewFile can make the file while the parents stay.
        file.mkdirs();
        if (file.exists()) file.delete();
        boolean flag;
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Bitmap.compress ignores the quality value for PNG, which is lossless.
                code.getQrCodeBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            } finally {
                out.close();
            }
            // Reached only after the stream was written and closed; either caught exception sets
            // false instead.
            flag = true;

            // 保存成功后刷新相册
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // Asks the media scanner to index the new file by its file URI.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            flag = false;
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        }
        if (flag) {
            Toast.makeText(MyApplication.getInstance(), "图片保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.getInstance(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the dialog once; it cannot be cancelled by back or an outside touch, only by its two
     * buttons.
     */
    private synchronized void showDialog() {
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dialog_table_choose, null);
            builder.setView(view);
            builder.setCancelable(false);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setPositiveButton("完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "完成" starts the scan; the bind later reads payType as the radio group left
                    // it.
                    scanCode();
                }
            });
            RadioGroup radioGroup = view.findViewById(R.id.rg);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_eat_first) {
                        payType = 1;
                    } else {
                        payType = 0;
                    }
                }
            });
            alertDialog = builder.create();
        }

        // Reusing the dialog keeps the last radio choice, so payType still matches what is shown.
        alertDialog.show();
    }
}
