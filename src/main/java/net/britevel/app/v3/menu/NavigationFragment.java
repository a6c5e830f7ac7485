/*
 * Builds the vertical menu list for the current account. It picks a stored brand or shop id,
 * parses the permissions JSON saved under that id, keeps only entries flagged as menus, and passes
 * them to NavigationAdapter. An empty-state view appears when no entry is kept.
 */
package net.britevel.app.v3.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.PrefUtils;

public class NavigationFragment extends Fragment {

    public NavigationFragment() {
    }

    private void initView(View view){
        final RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.navigation_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        String id;
        // Brand accounts read the "brand_id" preference and all others read "shopid", so the
        // permissions key below depends on the account kind.
        if (UserInfoManager.checkIsBrand(getActivity())) {
            id = TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id"));
        } else {
            id = TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "shopid"));
        }

        ArrayList<PermissionsInfo> permissionsInfoList = new ArrayList<>();

        // With an id of "42", for example, this reads the preference "accessInfo42".
        String permissions = PrefUtils.getString(getActivity(), "accessInfo" + id);
        List<PermissionsInfo> list = GsonUtil.parseJsonWithGson(permissions, PermissionsInfo.class);
        // A null or empty parse result leaves permissionsInfoList empty, which shows the
        // empty-state view below.
        if(list != null && !list.isEmpty()){
            for(PermissionsInfo info:list){
                if(info.isMenu()){
                    permissionsInfoList.add(info);
                }
            }
        }

        NavigationAdapter adapter = new NavigationAdapter(permissionsInfoList);
        recyclerview.setAdapter(adapter);

        View ll_empty = view.findViewById(R.id.ll_empty);
        // The visibility is set both ways, so the empty-state view shows only when no menu entry
        // was kept.
        if(permissionsInfoList.isEmpty()){

            ll_empty.setVisibility(View.VISIBLE);
        }else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        // The list and empty state are filled before the view is returned for display.
        initView(view);
        return view;
    }
}
