/*
 * Declares the takeout statistics screen. The model offers six Observable queries, each from a
 * parameter map. The view toggles refresh and no-data states, shows four preformatted figures, and
 * draws a line chart.
 */
package net.britevel.app.mvp.contract;

import com.github.mikephil.charting.data.LineDataSet;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface TakeoutContract {
    interface View extends IView {
        void hideRefresh();

        void showRefresh();

        /**
         * The boolean shows or hides the no-data state in one call, instead of the separate show
         * and hide methods used in other contracts.
         */
        void setNodataVisibility(boolean b);

        void setDetailData(String orderNum, String turnover, String perTransaction, String userRepurchase);

        /**
         * Chart labels come as a separate String array next to the LineDataSet, so the caller must
         * build both from the same data.
         */
        void setDate(LineDataSet lineDataSet, String[] labels);
    }

    interface Model extends IModel {

        /**
         * This query and the next three all return a List of TurnOverItem. They differ only in the
         * request made.
         */
        Observable<List<TurnOverItem>> getTurnoverStat(HashMap<String, String> map);

        Observable<List<TurnOverItem>> getPlatformTurnoverStat(HashMap<String, String> map);

        Observable<List<TurnOverItem>> getTakeoutPlatformTurnoverStat(HashMap<String, String> map);

        Observable<List<TurnOverItem>> getEquityStat(HashMap<String, String> map);

        /**
         * 获取平台数据
         * @param map
         * @return
         */
        Observable<TakeoutEntity> getBrandPlatTurnStat(HashMap<String, String> map);

        /**
         * 获取品牌外卖数据
         * @param map
         * @return
         */
        Observable<TakeoutEntity> getBrandTakeoutData(HashMap<String, String> map);
    }
}
