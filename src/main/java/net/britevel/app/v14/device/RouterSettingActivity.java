/*
 * Lists the shop's routers and opens the equipment screen for whichever one is tapped. onCreate
 * binds an adapter to the routers list, then getData requests the shop configuration. The
 * callback's back parses the "list" array into that same list, and updateUI, when tag is 0, tells
 * the adapter to redraw. Because the adapter holds this exact list instance, parsing refills it in
 * place instead of replacing it.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.entiy.Router;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v14.device.adapter.RouterSettingAdapter;
import net.britevel.app.widget.TitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Title:             路由器设置界面
 *
 *
 * Description:       路由器设置列表界面
 *
 */
public class RouterSettingActivity extends BaseActivity {

    private TitleView routerTitle;
    private RecyclerView routerRecyclerview;
    private LinearLayout activityRouterSetting;
    private RouterSettingAdapter routerSettingAdapter;


    /**
     * Shared with the adapter, so it is cleared and refilled but never reassigned.
     */
    private ArrayList<Router> routers = new ArrayList<>();//路由器实体类集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setting);

        //初始化方法
        initView();
        //获取数据方法
        getData();
    }

    /**
     * 初始化方法
     */
    private void initView() {
        routerTitle = (TitleView) findViewById(R.id.router_title);//返回键，当前界面标题
        routerRecyclerview = (RecyclerView) findViewById(R.id.router_recyclerview);//显示路由设置列表的控件
        activityRouterSetting = (LinearLayout) findViewById(R.id.activity_router_setting);
        routerTitle.setTitleText(getString(R.string.router_setting));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        routerRecyclerview.setLayoutManager(linearLayoutManager);
        routerSettingAdapter = new RouterSettingAdapter(this, routers);
        routerRecyclerview.setAdapter(routerSettingAdapter);
        routerSettingAdapter.setOnSelectLinstener(position -> {
            // the equipment screen opens on its first router: the tapped one leads
            ArrayList<Router> shebei = new ArrayList<>(routers);
            // A copy is reordered so the adapter's list stays as shown; for example, [A, B, C]
            // with position 2 becomes [C, A, B].
            shebei.add(0, shebei.remove(position));
            startActivity(new Intent(this, RouterEquipmentActivity.class).putExtra("shebei", shebei));
        });
        routerTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterSettingActivity.this.finish();
            }
        });

    }


    /**
     * 获取路由器设备数据
     */
    private void getData() {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
                                          @Override
                                          public void back(JSONObject result, String msg) {
                                              // A null reply skips parsing, so the list keeps its
                                              // previous contents.
                                              if (result != null) {
                                                  resolutionData(result);
                                              }
                                          }

                                          @Override
                                          public void updateUI(int tag, String msg) {
                                              // The adapter is refreshed only when tag is 0; for
                                              // other tags the list stays as last drawn.
                                              if (tag == 0) {
                                                  refreshUi();
                                              }
                                          }
                                      }, true, this, false, "router/router/getShopConfiguration",
                "shopId=" + UserInfoManager.getInstance().getShopId());

    }

    /**
     * 刷新适配器，更新界面数据
     */
    private void refreshUi() {
        routerSettingAdapter.notifyDataSetChanged();
    }


    /**
     * 解析数据
     */
    private void resolutionData(JSONObject response) {
        // Cleared before parsing, so a reply without "list" leaves the screen empty after the
        // refresh.
        routers.clear();
        Router router;
        try {
            if (response.has("list")) {
                JSONArray jsonArray = response.getJSONArray("list");
                // A missing or mistyped key throws JSONException, which ends the loop; routers
                // already added before that entry stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    router = new Router();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    router.setRouterName(jsonObject.getString("routerName"));
                    router.setRouterId(jsonObject.getInt("routerId"));
                    router.setRouterStatus(jsonObject.getInt("status"));
                    router.setRouterIp(jsonObject.getString("routerIp"));
                    router.setRateLimit(jsonObject.getInt("rateLimit"));
                    routers.add(router);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
