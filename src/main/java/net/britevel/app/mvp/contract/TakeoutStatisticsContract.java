/*
 * Declares a view that shows takeout figures as a pie chart with a text label and a model that
 * returns takeout turnover statistics as an Observable.
 */
package net.britevel.app.mvp.contract;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface TakeoutStatisticsContract {

    interface View extends IView {

        void showOrderPieInfo(String text, PieData pieData, PieDataSet pieDataSet);
    }

    interface Model extends IModel {

        Observable<TakeoutEntity> getTakeoutTurnoverStat(HashMap<String, String> map);
    }
}
