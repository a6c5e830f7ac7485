/*
 * Binds LoginActivity's seven fields from a root view and routes clicks on three of them to
 * onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener afterwards. unbind nulls the activity's fields, removes the three listeners and throws
 * if it is called a second time.
 */
package net.britevel.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.britevel.app.R;
import net.britevel.app.widget.CleanEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View view2131231340;

  private View view2131231343;

  private View view2131232029;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup followed by castView is used because the same view is needed both as a typed
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onViewClicked'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    view2131231340 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap dispatches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_register, "field 'txvRegister' and method 'onViewClicked'");
    target.txvRegister = Utils.castView(view, R.id.txv_register, "field 'txvRegister'", TextView.class);
    view2131232029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields have no click handling, so a single typed lookup is enough.
    target.txvVersion = Utils.findRequiredViewAsType(source, R.id.txv_version, "field 'txvVersion'", TextView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", CleanEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", CleanEditText.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'agreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginForget = null;
    target.txvRegister = null;
    target.loginTv = null;
    target.txvVersion = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.agreementTv = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable through the views.
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131232029.setOnClickListener(null);
    view2131232029 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
