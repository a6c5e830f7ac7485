package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.BatchDetailModule;
import net.britevel.app.mvp.ui.activity.BatchDetailActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * 在编译期时 Dagger2 的注解处理器会自动根据 @Component 接口生成注入器类
 * Dagger 的前缀 + Component 的名字 就是生成的类的名字, 这里生成的就是 {@link DaggerBatchDetailComponent}
 * 生成的类使用了设计模式中的 Builder(构建者模式)
 */

@ActivityScope
@Component(modules = BatchDetailModule.class, dependencies = AppComponent.class)
public interface BatchDetailComponent {
    /**
     * Fills the activity from BatchDetailModule and from the bindings that AppComponent exposes.
     * The generated builder needs both before build().
     */
    void inject(BatchDetailActivity batchdetailActivity);
}
