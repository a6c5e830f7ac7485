/*
 * Declares a view with one call to load staff data and a model with four Observable requests, each
 * built from a string map. They return a staff code list, a scan-pay order by codes, a String from
 * starting a query, and a Boolean task status.
 */
package net.britevel.app.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.FastPayInfo;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.mvp.IModel;
import net.britevel.arms.mvp.IView;

public interface EmployeeFastPaymentContract {

    interface View extends IView {

        void getStaffData();
    }

    interface Model extends IModel {

        Observable<List<Staff>> getAllCodeList(Map<String, String> requestBody);

        Observable<FastPayInfo> getScanPayOrderByCodes(Map<String, String> map);

        /**
         * Returns a String, while queryGetTaskStatus returns a Boolean. The interface sets no
         * order or link between the two calls.
         */
        Observable<String> startScanPayQuery(Map<String, String> requestBody);

        Observable<Boolean> queryGetTaskStatus(Map<String, String> requestBody);
    }
}
