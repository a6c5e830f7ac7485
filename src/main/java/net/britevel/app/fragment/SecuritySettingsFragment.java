/*
 * Two rows that open router security screens: one for changing the password and one for the
 * blacklist. Each row passes routerId, a field this class does not declare, as the "Router" extra.
 * No request is made here; the opened activities do the work.
 */
package net.britevel.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v14.device.BlackListActivity;
import net.britevel.app.v14.device.RouteChangePassWordActivity;

/***
 * 安全设置 Fragment
 */
public class SecuritySettingsFragment extends BaseFragment {

    private RelativeLayout routerModificationRl;
    private RelativeLayout routerSettingRl;

    /**
     * Called from onCreateView right after inflation. The listeners read routerId when clicked,
     * not when set up, so a value assigned later is still used.
     */
    public void initView(View view) {
        routerModificationRl = (RelativeLayout) view.findViewById(R.id.router_modification_rl);
        routerSettingRl = (RelativeLayout) view.findViewById(R.id.router_setting_rl);
        routerModificationRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Builds an explicit intent and starts it from the host activity, so getActivity()
                // must be non-null at click time.
                Intent intent = new Intent();
                intent.putExtra("Router", TextUtils.valueOfNoNull(routerId));
                intent.setClass(getActivity(), RouteChangePassWordActivity.class);
                getActivity().startActivity(intent);
            }
        });
        routerSettingRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("Router", TextUtils.valueOfNoNull(routerId));
                intent.setClass(getActivity(), BlackListActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_security_settings, container, false);
        initView(view);
        return view;
    }
}
