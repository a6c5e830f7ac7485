/*
 * Provides the payment-channel screen's view, passed in at construction, and binds the concrete
 * PayChannelModel to the contract Model type. Both bindings are activity-scoped, so one scoped
 * component shares a single instance of each.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.PayChannelModel;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Describe: 支付方式module
 */
@dagger.Module
public class PayChannelModule {
    private PayChannelContract.View view;

    /**
     * 构建PayChannelModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view 支付方式View
     */
    public PayChannelModule(PayChannelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayChannelContract.View providePayChannelView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PayChannelContract.Model providePayChannelModel(PayChannelModel model) {
        return model;
    }
}
