/*
 * Fills MainActivity's pager, tab layout and title fields from a root view and nulls them again in
 * unbind. The one-argument form searches the window's decor view, so it only works after the
 * content view is set, and a missing or wrongly typed view throws at bind time. A second unbind
 * throws because target is already null.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.britevel.app.R;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.widget.TitleView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The three lookups do not depend on each other, so their order has no effect.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        target.menuInfoTitle = Utils.findRequiredViewAsType(source, R.id.menu_info_title, "field 'menuInfoTitle'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's three view fields are null, so code that uses them after
        // unbind sees null.
        target.viewPager = null;
        target.tabLayout = null;
        target.menuInfoTitle = null;
    }
}
