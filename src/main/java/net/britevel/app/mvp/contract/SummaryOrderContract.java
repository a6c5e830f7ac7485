/*
 * Declares a view that shows order figures as a pie chart with a text label and a model that
 * returns turnover statistics as an Observable from a parameter map.
 */
package net.britevel.app.mvp.contract;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import io.reactivex.Observable;

import java.util.HashMap;

import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface SummaryOrderContract {

    interface View extends IView {

        void showOrderPieInfo(String text, PieData pieData, PieDataSet pieDataSet);
    }

    interface Model extends IModel {

        Observable<TurnoverStatEntity> getNewTurnoverStat(HashMap<String, String> map);
    }
}
