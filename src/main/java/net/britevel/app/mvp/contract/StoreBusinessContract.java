/*
 * Declares the store business screen. The model returns turnover statistics as an Observable. The
 * view takes four preformatted strings and a pie chart's text, data and data set.
 */
package net.britevel.app.mvp.contract;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface StoreBusinessContract {

    interface View extends IView {
        void setData(String turnover, String orderCount, String avgPrice, String customerCount);

        /**
         * Receives PieData and its PieDataSet together with a text label, so the presenter builds
         * the chart objects and the view only displays them.
         */
        void showOrderPieInfo(String text, PieData pieData, PieDataSet pieDataSet);
    }

    interface Model extends IModel {

        Observable<TurnoverStatEntity> getNewTurnoverStat(HashMap<String, String> map);
    }
}
