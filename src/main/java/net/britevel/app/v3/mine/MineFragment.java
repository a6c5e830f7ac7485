/*
 * Shows the signed-in phone and the current shop, and routes three taps. onCreateView inflates the
 * layout and hands it to initView, which fills the two texts and makes this fragment the click
 * listener. onClick then switches on the tapped view's id to open the message list, open the web
 * page activity, or log out.
 */
package net.britevel.app.v3.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import net.britevel.app.R;
import net.britevel.app.base.BaseWebViewActivity;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.push.PushRegService;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v5.report.MessageListActivity;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

/**
 * 我的: the account and shop in use, the message centre, the update log and logout.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept public and empty because the system recreates fragments through a no-arg constructor.
     */
    public MineFragment() {
    }

    private void initView(View view) {
        TextView txvPhone = (TextView) view.findViewById(R.id.mine_txv_phone);
        txvPhone.setText(TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "phone")));

        TextView txvShop = (TextView) view.findViewById(R.id.mine_txv_shop);
        ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(getActivity());
        // With no current shop, the text is left as the layout sets it.
        if (shopInfo != null) {
            txvShop.setText(TextUtils.valueOfNoNull(shopInfo.getName()));
        }

        view.findViewById(R.id.mine_ll_message).setOnClickListener(this);
        view.findViewById(R.id.mine_ll_update_log).setOnClickListener(this);
        view.findViewById(R.id.mine_btn_logout).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_ll_message:
                // The message list returns to this tab through MainActivity's "msg" extra.
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.mine_ll_update_log:
                // No extras are put on this Intent, so nothing here tells BaseWebViewActivity
                // which page to load.
                startActivity(new Intent(getActivity(), BaseWebViewActivity.class));
                break;
            case R.id.mine_btn_logout:
                logout();
                break;
        }
    }

    /**
     * Stops the pushes for this device and goes back to the login screen, which drops the session.
     */
    private void logout() {
        String registrationID = JPushInterface.getRegistrationID(getActivity());
        // Unregistering needs the JPush registration id; when it is empty, no unregister request
        // is queued and logout still goes on.
        if (!TextUtils.isEmpty(registrationID)) {
            PushRegService.setupStartRequest(getActivity(), registrationID, PushRegService.OPERATION_CODE_UNREG);
        }
        startActivity(new Intent(getActivity(), LoginActivity.class));
        ArmsUtils.killAll(LoginActivity.class);
    }
}
