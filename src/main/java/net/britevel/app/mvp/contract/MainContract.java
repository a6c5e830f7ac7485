/*
 * Declares empty view and model interfaces that add nothing to IView and IModel.
 */
package net.britevel.app.mvp.contract;

import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface MainContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
