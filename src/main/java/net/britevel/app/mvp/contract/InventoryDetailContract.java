/*
 * Declares the inventory detail screen. The model returns a material detail and a material log
 * list as Observables from parameter maps. The view sets the toolbar title, shows the detail, and
 * toggles a refresh indicator.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface InventoryDetailContract {

    interface View extends IView {

        void setToobarTitle(String title);

        /**
         * Takes the whole MaterialDetailEntity, so the view itself picks which fields to display.
         */
        void setMaterialDetail(MaterialDetailEntity data);

        void showRefresh();

        void hideRefresh();
    }

    interface Model extends IModel {

        Observable<MaterialDetailEntity> getMaterialDetail(HashMap<String, String> map);

        Observable<MaterialLogEntity> getMaterialLogList(HashMap<String, String> map);
    }
}
