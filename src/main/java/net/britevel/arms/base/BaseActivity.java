/*
 * Base for MVP activities that act as the IView their presenter talks to. The setup done in
 * onCreate is undone in onDestroy, which dismisses the loading dialog, unbinds the views, then
 * calls the presenter's onDestroy and drops the reference. The IView calls map onto the platform:
 * loading uses one lazily made ProgressDialog, messages go to ArmsUtils.snackbarText, launches go
 * to startActivity and killMyself calls finish. Two helpers show and hide the soft keyboard.
 */
package net.britevel.arms.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.mvp.IView;
import net.britevel.arms.utils.ArmsUtils;

/**
 * MVP 界面的 Activity 基类。onCreate 依次调用 setupActivityComponent (注入 mPresenter)、
 * initLayout (返回布局 id，0 表示不设置布局)、ButterKnife 绑定和 initData。
 */
public abstract class BaseActivity<P extends BasePresenter<?, ?>> extends AppCompatActivity implements IView {
    /**
     * Simple name of the concrete subclass at runtime, not of this base class.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set by the subclass's component through BaseActivity_MembersInjector.injectMPresenter, and
     * null before that and after onDestroy, which is why every use checks it.
     */
    @Inject
    @Nullable
    protected P mPresenter;
    /**
     * Stays null when initLayout returns 0, since no binding is made then.
     */
    private Unbinder mUnbinder;
    /**
     * Made on the first showLoading and reused for every later call.
     */
    private ProgressDialog mLoadingDialog;

    /**
     * Builds the screen's component on the AppComponent and injects this activity.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return 布局 id
     */
    public abstract int initLayout(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that mPresenter is set before initData can use it.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initLayout(savedInstanceState);
        // A return of 0 leaves the content view to the subclass and skips view binding.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Skips both the no-layout case and the shared EMPTY unbinder.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is up show nothing new.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Focuses the view and opens the soft keyboard on it.
     */
    public void showSoftKeyboard(View view) {
        // Focus comes first so the input method targets this view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftKeyboard() {
        // With nothing focused, the decor view's window token still lets the keyboard be hidden.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
