/*
 * Loads a turnover summary for one shop id and type, shows its totals and average order price, and
 * on request opens a dialog that splits the summary into five sales channels, each with its share
 * of the total amount. getBrandTurnoverStat stores the response in turnoverData, which
 * showDetailDialog reads, and the dialog does nothing until a load has succeeded. proportion turns
 * two decimal strings into a two-decimal percentage.
 */
package net.britevel.app.mvp.presenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.model.entity.BrandTurnoverStatEntity;
import net.britevel.app.mvp.ui.widget.BrandTurnoverDetailDialog;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class BrandTurnoverPresenter extends BasePresenter<BrandTurnoverContract.Model, BrandTurnoverContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    // 营业数据
    BrandTurnoverStatEntity turnoverData;

    @Inject
    public BrandTurnoverPresenter(BrandTurnoverContract.Model model, BrandTurnoverContract.View rootView) {
        super(model, rootView);
    }


    public void getBrandTurnoverStat(String shopId, int type) {
        // Only shop id and type are sent; unlike the takeout requests, there is no period or
        // platform parameter.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("shopId", shopId);
        map.put("type", String.valueOf(type));
        mModel.getBrandTurnoverStat(map).compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<BrandTurnoverStatEntity>(mErrorHandler) {
                    @Override
                    public void toNext(BrandTurnoverStatEntity brandTurnoverStatEntity) {
                        turnoverData = brandTurnoverStatEntity;
                        // Average order price is turnover over order count through
                        // NumberFormatUtils.div with 2 as its last argument; zero orders skip the
                        // division, so the view gets zero instead.
                        double orders = NumberFormatUtils.obj2double(brandTurnoverStatEntity.getOrderNum(), Double.valueOf(0));
                        String orderPrice = String.valueOf(orders == 0 ? 0 : NumberFormatUtils.div(NumberFormatUtils.obj2BigDecimal(brandTurnoverStatEntity.getTurnover(), Double.valueOf(0)).doubleValue(), orders, 2));
                        mRootView.setDetailData(brandTurnoverStatEntity.getOrderNum(), brandTurnoverStatEntity.getTurnover(), brandTurnoverStatEntity.getAmount(), orderPrice);
                    }
                });
    }

    // 显示详情数据
    public void showDetailDialog() {
        if (turnoverData == null) return;

        // The total amount, read as 0 when missing, is the denominator for every channel's share,
        // and a zero total makes each share 0.
        String sumAmount = NumberFormatUtils.obj2BigDecimal(turnoverData.getAmount(), Double.valueOf(0)).toString();
        String sumTurnover = NumberFormatUtils.obj2BigDecimal(turnoverData.getTurnover(), Double.valueOf(0)).toString();
        List<DetailEntity> datas = new ArrayList<>();

        // 堂食
        DetailEntity detailEntity = new DetailEntity();
        // Each row's average price divides that channel's turnover by its own order count, while
        // the share in the title compares the channel's amount to the total; an amount of 30
        // against a total of 120 gives the suffix (25.00%).
        String eatInOrderPrice = String.valueOf(NumberFormatUtils.div(turnoverData.getEatInTurnover(), turnoverData.getEatInOrderNum(), 2));
        String eatInProportion = proportion(turnoverData.getEatInAmount(), sumAmount);
        detailEntity.setAmount(turnoverData.getEatInAmount());
        detailEntity.setOrderNum(turnoverData.getEatInOrderNum());
        detailEntity.setTurnover(turnoverData.getEatInTurnover());
        detailEntity.setSingleAverage(eatInOrderPrice);
        detailEntity.setTitle("堂食("+eatInProportion+"%)");
        datas.add(detailEntity);

        // 外卖
        DetailEntity detailEntity1 = new DetailEntity();
        String takeoutOrderPrice = String.valueOf(NumberFormatUtils.div(turnoverData.getTakeoutTurnover(), turnoverData.getTakeoutOrderNum(), 2));
        String takeoutProportion = proportion(turnoverData.getTakeoutAmount(), sumAmount);
        detailEntity1.setAmount(turnoverData.getTakeoutAmount());
        detailEntity1.setOrderNum(turnoverData.getTakeoutOrderNum());
        detailEntity1.setTurnover(turnoverData.getTakeoutTurnover());
        detailEntity1.setSingleAverage(takeoutOrderPrice);
        detailEntity1.setTitle("外卖("+takeoutProportion+"%)");
        datas.add(detailEntity1);

        // 自营外卖
        DetailEntity detailEntity3 = new DetailEntity();
        String selfOrderPrice = String.valueOf(NumberFormatUtils.div(turnoverData.getSelfTurnover(), turnoverData.getSelfOrderNum(), 2));
        String selfProportion = proportion(turnoverData.getSelfAmount(), sumAmount);
        detailEntity3.setAmount(turnoverData.getSelfAmount());
        detailEntity3.setOrderNum(turnoverData.getSelfOrderNum());
        detailEntity3.setTurnover(turnoverData.getSelfTurnover());
        detailEntity3.setSingleAverage(selfOrderPrice);
        detailEntity3.setTitle("自营外卖("+selfProportion+"%)");
        datas.add(detailEntity3);

        // 快捷支付
        DetailEntity detailEntity4 = new DetailEntity();
        String fastOrderPrice = String.valueOf(NumberFormatUtils.div(turnoverData.getFastTurnover(), turnoverData.getFastOrderNum(), 2));
        String fastProportion = proportion(turnoverData.getFastAmount(), sumAmount);
        detailEntity4.setAmount(turnoverData.getFastAmount());
        detailEntity4.setOrderNum(turnoverData.getFastOrderNum());
        detailEntity4.setTurnover(turnoverData.getFastTurnover());
        detailEntity4.setSingleAverage(fastOrderPrice);
        detailEntity4.setTitle("快捷支付("+fastProportion+"%)");
        datas.add(detailEntity4);

        // 权益统计
        DetailEntity detailEntity2 = new DetailEntity();
        // Although named detailEntity2, this row is added last; the dialog receives the five rows
        // in the order they are added.
        String equityOrderPrice = String.valueOf(NumberFormatUtils.div(turnoverData.getEquityTurnover(), turnoverData.getEquityOrderNum(), 2));
        String equityProportion = proportion(turnoverData.getEquityAmount(), sumAmount);
        detailEntity2.setAmount(turnoverData.getEquityAmount());
        detailEntity2.setOrderNum(turnoverData.getEquityOrderNum());
        detailEntity2.setTurnover(turnoverData.getEquityTurnover());
        detailEntity2.setSingleAverage(equityOrderPrice);
        detailEntity2.setTitle("权益统计("+equityProportion+"%)");
        datas.add(detailEntity2);

        new BrandTurnoverDetailDialog.Builder(mRootView.getActivity()).create("查看详情", datas).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler and manager after the base class has torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
    }

    // a/b*100%
    public String proportion(String a, String b) {
        // Null a, or a zero value on either side, gives 0; otherwise a/b is rounded half up to
        // four decimals, multiplied by 100 and shown with two, so 1 and 3 give 0.3333 and then
        // 33.33.
        if (a == null) return "0";
        BigDecimal bigDecimal1 = new BigDecimal(a);
        BigDecimal bigDecimal2 = new BigDecimal(b);
        if (bigDecimal1.compareTo(BigDecimal.ZERO) == 0) return "0";
        if (bigDecimal2.compareTo(BigDecimal.ZERO) == 0) return "0";
        // 避免不能整除报异常
        bigDecimal2 = bigDecimal1.divide(bigDecimal2, 4, 4);
        bigDecimal2 = bigDecimal2.multiply(new BigDecimal("100"));
        bigDecimal2 = bigDecimal2.setScale(2);
        return bigDecimal2.toString();
    }
}
