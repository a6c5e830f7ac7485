package net.britevel.app.di.module;

import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.model.LoginModel;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Supplies the login screen's view, model and the RxPermissions the presenter asks with. Each
 * binding is activity scoped.
 */
@Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建 {@link LoginModule} 时,将 {@link LoginContract.View} 传入,
     * 以供 {@link LoginModule} 使用
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }

    /**
     * Built on the login activity itself, so the permission requests run on that screen.
     */
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
