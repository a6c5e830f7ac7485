/*
 * Base for MVP fragments that pairs each setup step with a teardown. The default EventBus
 * registration made in onCreate is undone in onDestroy. The view binding made in onCreateView is
 * undone in onDestroyView, so bound views are released while the fragment itself may live on.
 * onDestroy also calls the presenter's onDestroy and drops it. Messages go to
 * ArmsUtils.snackbarText and launches to the fragment's own startActivity calls.
 */
package net.britevel.arms.base;

import org.simple.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.mvp.IView;
import net.britevel.arms.utils.ArmsUtils;

/**
 * MVP 界面的 Fragment 基类。onCreate 调用 setupFragmentComponent (注入 mPresenter)，
 * onCreateView 调用 initView 并绑定 ButterKnife，onActivityCreated 调用 initData。
 */
public abstract class BaseFragment<P extends BasePresenter<?, ?>> extends Fragment implements IView {
    /**
     * Simple name of the concrete subclass at runtime.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Set through BaseFragment_MembersInjector.injectMPresenter during setupFragmentComponent, and
     * null before that and after onDestroy.
     */
    @Inject
    @Nullable
    protected P mPresenter;
    /**
     * Replaced on each onCreateView, since a fragment can be given a new view more than once.
     */
    private Unbinder mUnbinder;

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hands the fragment data from outside.
     */
    public abstract void setData(@Nullable Object data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's context is used to reach the AppComponent, and injection runs before
        // any view or data setup.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()));
        // 订阅 EventBus 事件 (带 @Subscriber 的方法)
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A null view means no binding, which leaves mUnbinder null.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the no-view case and the shared EMPTY unbinder.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    /**
     * The fragments show their own refresh state, so loading shows nothing here.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult with the same requestCode.
     */
    public void launchActivityForResult(@NonNull Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void launchActivityByClass(@NonNull Class<?> tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }

    /**
     * A fragment does not close its activity.
     */
    @Override
    public void killMyself() {
    }
}
