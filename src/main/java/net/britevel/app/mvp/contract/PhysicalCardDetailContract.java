/*
 * Declares a view that shows one card's detail and a model with four Observable queries, each
 * built from a string request map. The model looks up a card by card number and fetches three
 * kinds of record list.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.Map;

import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.mvp.model.entity.PhysicalCardRecordList;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface PhysicalCardDetailContract {

    interface View extends IView {
        void showCardDetailInfo(PhysicalCardDetail physicalCardDetail);
    }

    interface Model extends IModel {

        Observable<PhysicalCardDetail> getCardByCardNumber(Map<String, String> requestBody);

        /**
         * This call and the next two all return PhysicalCardRecordList. They differ only in which
         * request is made with the map.
         */
        Observable<PhysicalCardRecordList> getCardRecordList(Map<String, String> requestBody);

        Observable<PhysicalCardRecordList> getCardConsumeList(Map<String, String> requestBody);

        Observable<PhysicalCardRecordList> getMemberCardRecordList(Map<String, String> requestBody);
    }
}
