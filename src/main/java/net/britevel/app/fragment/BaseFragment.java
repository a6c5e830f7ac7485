/*
 * Extends the support Fragment only to add one settable string field for subclasses.
 */
package net.britevel.app.fragment;

import android.support.v4.app.Fragment;

/**
 * 路由器设置各页的基类，保存当前路由器 id。
 */
public class BaseFragment extends Fragment {

    /**
     * Null until setRouterId is called, so subclasses must allow for that.
     */
    protected String routerId;

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }
}
