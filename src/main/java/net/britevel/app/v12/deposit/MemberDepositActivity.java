/*
 * Shows a member deposit screen with two tabs: recharged balance (type 2, the left tab and the
 * default) and points (type 1, the right tab). onCreate inflates the layout, binds views in
 * initView and loads type 2. Tapping a tab swaps which group of views is visible and requests that
 * type again. Each request goes to "/Api/Vip/getPondByType" through CommonUtil.makeThreadGetForUI.
 * Its back() callback copies JSON values into the string fields, and updateUI formats those fields
 * into the text views and the shared CircleBar. currentType makes sure only the response for the
 * tab now selected is drawn.
 */
package net.britevel.app.v12.deposit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.widget.CircleBar;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDepositActivity extends BaseActivity implements View.OnClickListener{
    private CircleBar circleBar;
    private RelativeLayout rlBack;
    private RelativeLayout rlLeft;
    private TextView txvLeft;
    private View viewLeft;
    private RelativeLayout rlRight;
    private TextView txvRight;
    private View viewRight;

    private TextView txvBarTitle;
    private TextView txvBarCurrentNum;
    private TextView txvBarContent;
    //充值
    private LinearLayout llRechangeContent;
    private TextView txvRechargeRate;
    private View viewRechangeRateLine;
    private LinearLayout llRechangeAmount;
    private TextView txvRechargeMoney;
    private TextView txvRechargeGive;
    private TextView txvRechargeContent;
    private View viewRechangeContentLine;
    private LinearLayout llRechangeConsume;
    private TextView txvConsumeMoney;
    private View viewRechangeConsumeLine;
    private TextView txvRechargeLink;
    //积分
    private LinearLayout llJifen;
    private TextView txvJifenRate;
    private View viewJifenRateLine;
    private View viewJifenConsmeLine;
    private LinearLayout llJifenConsume;
    private TextView txvJifenConsume;
    private TextView txvJifenLink;

    /**
     * Raw server values stay as strings until updateUI formats them, and each starts empty. A key
     * missing from a later response, or a null response, leaves the previous value in place. The
     * recharge tab reads only the first six fields and the points tab reads the last four.
     */
    private String allTotalCharge = "";
    private String allAmount = "";
    private String salesAmount = "";
    private String totalGiftAmount = "";
    private String totalCharge = "";
    private String moneyproportion = "";
    private String allPoint = "";
    private String allTotalPoint = "";
    private String salesPoint = "";
    private String jifenproportion = "";
    /** The type of the most recent request, which is the tab currently shown. */
    private int currentType = 2;


    /**
     * Must run after setContentView, because findViewById searches the inflated layout. The back
     * button has its own listener, while both tabs and both link texts send their clicks to
     * onClick through this activity.
     */
    private void initView() {
        rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlLeft = findViewById(R.id.rl_left);
        rlLeft.setOnClickListener(this);
        txvLeft = findViewById(R.id.txv_left);
        viewLeft = findViewById(R.id.view_left);
        rlRight = findViewById(R.id.rl_right);
        rlRight.setOnClickListener(this);
        txvRight = findViewById(R.id.txv_right);
        viewRight = findViewById(R.id.view_right);

        llRechangeContent = findViewById(R.id.ll_rechange_content);

        txvRechargeRate = findViewById(R.id.txv_recharge_rate);
        viewRechangeRateLine = findViewById(R.id.view_rechange_rate_line);
        llRechangeAmount = findViewById(R.id.ll_rechange_amount);
        txvRechargeMoney = findViewById(R.id.txv_recharge_money);
        txvRechargeGive = findViewById(R.id.txv_recharge_give);

        txvRechargeContent = findViewById(R.id.txv_recharge_content);
        viewRechangeContentLine = findViewById(R.id.view_rechange_content_line);
        llRechangeConsume = findViewById(R.id.ll_rechange_consume);
        txvConsumeMoney = findViewById(R.id.txv_consume_money);
        viewRechangeConsumeLine = findViewById(R.id.view_rechange_consume_line);
        txvRechargeLink = findViewById(R.id.txv_recharge_link);
        txvRechargeLink.setOnClickListener(this);
        //积分
        llJifen = findViewById(R.id.ll_jifen);
        txvJifenRate = findViewById(R.id.txv_jifen_rate);
        viewJifenRateLine = findViewById(R.id.view_jifen_rate_line);
        viewJifenConsmeLine = findViewById(R.id.view_jifen_consme_line);
        llJifenConsume = findViewById(R.id.ll_jifen_consume);
        txvJifenConsume = findViewById(R.id.txv_jifen_consume);
        txvJifenLink = findViewById(R.id.txv_jifen_link);
        txvJifenLink.setOnClickListener(this);


        circleBar = findViewById(R.id.circleBar);
        txvBarTitle = findViewById(R.id.txvBarTitle);
        txvBarCurrentNum = findViewById(R.id.txvBarCurrentNum);
        txvBarContent = findViewById(R.id.txvBarContent);

    }

    @Override
    public void onClick(View v) {
        // The left tab shows recharge data and requests type 2, and the right tab shows points and
        // requests type 1. The two tab underlines use INVISIBLE, so each keeps its space and the
        // tab bar does not shift. Content rows use GONE, so the hidden tab's rows take no space.
        switch (v.getId()) {
            case R.id.rl_left:
                txvLeft.setTextColor(Color.parseColor("#FFFFFF"));
                viewLeft.setVisibility(View.VISIBLE);
                txvRight.setTextColor(Color.parseColor("#CDE7FF"));
                viewRight.setVisibility(View.INVISIBLE);

                llRechangeContent.setVisibility(View.VISIBLE);
                txvRechargeRate.setVisibility(View.VISIBLE);
                viewRechangeRateLine.setVisibility(View.VISIBLE);
                llRechangeAmount.setVisibility(View.VISIBLE);
                viewRechangeContentLine.setVisibility(View.VISIBLE);
                llRechangeConsume.setVisibility(View.VISIBLE);
                viewRechangeConsumeLine.setVisibility(View.VISIBLE);
                txvRechargeContent.setVisibility(View.VISIBLE);

                llJifen.setVisibility(View.GONE);
                txvJifenRate.setVisibility(View.GONE);
                viewJifenRateLine.setVisibility(View.GONE);
                llJifenConsume.setVisibility(View.GONE);
                txvJifenLink.setVisibility(View.GONE);
                viewJifenConsmeLine.setVisibility(View.GONE);
                // Fetches fresh data on every tab tap, even when the tab is already selected, and
                // moves currentType to 2 so a points response still in flight is ignored.
                requestDepositInfo(2);
                break;
            case R.id.rl_right:
                txvLeft.setTextColor(Color.parseColor("#CDE7FF"));
                viewLeft.setVisibility(View.INVISIBLE);
                txvRight.setTextColor(Color.parseColor("#FFFFFF"));
                viewRight.setVisibility(View.VISIBLE);

                llRechangeContent.setVisibility(View.GONE);
                txvRechargeRate.setVisibility(View.GONE);
                viewRechangeRateLine.setVisibility(View.GONE);
                llRechangeAmount.setVisibility(View.GONE);
                viewRechangeContentLine.setVisibility(View.GONE);
                llRechangeConsume.setVisibility(View.GONE);
                viewRechangeConsumeLine.setVisibility(View.GONE);
                txvRechargeContent.setVisibility(View.GONE);

                llJifen.setVisibility(View.VISIBLE);
                txvJifenRate.setVisibility(View.VISIBLE);
                viewJifenRateLine.setVisibility(View.VISIBLE);
                llJifenConsume.setVisibility(View.VISIBLE);
                txvJifenLink.setVisibility(View.VISIBLE);
                viewJifenConsmeLine.setVisibility(View.VISIBLE);
                requestDepositInfo(1);
                break;
            case R.id.txv_jifen_link:
                // The detail screen gets the same type code as the request: 1 for points here and
                // 2 for recharge below.
                Intent intent = new Intent(this, MemberDepositDetailActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.txv_recharge_link:
                Intent intent2 = new Intent(this, MemberDepositDetailActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_deposit);
        initView();
        // Starts on the recharge tab, which agrees with currentType's initial value of 2.
        requestDepositInfo(2);
    }

    /**
     * type 1:积分
     *      2:充值
     * @param type
     */
    private void requestDepositInfo(final int type) {
        // Set before the request is sent, so updateUI can compare its own type against the latest
        // tab. Example: tap the points tab and then the recharge tab quickly. The points response
        // then finds currentType equal to 2 and returns without drawing.
        currentType = type;
        // For a brand account, shopId comes from the stored "brand_id" preference; otherwise it is
        // the current shop id from UserInfoManager. type is sent unchanged, so the server returns
        // the fields of one tab only.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject json, String errorCode) {
                try {
                    // Each key is copied only when present, so a partial response updates just the
                    // fields it carries. Both tabs receive a key named "proportion", but it goes
                    // to jifenproportion or moneyproportion. That way one tab's rate never
                    // overwrites the other's.
                    if (json != null) {
                        switch (type) {
                            case 1:
                                if (json.has("allPoint")) {
                                    allPoint = json.getString("allPoint");
                                }
                                if (json.has("allTotalPoint")) {
                                    allTotalPoint = json.getString("allTotalPoint");
                                }
                                if (json.has("salesPoint")) {
                                    salesPoint = json.getString("salesPoint");
                                }
                                if (json.has("proportion")) {
                                    jifenproportion = json.getString("proportion");
                                }
                                break;
                            case 2:
                                if (json.has("allTotalCharge")) {
                                    allTotalCharge = json.getString("allTotalCharge");
                                }
                                if (json.has("allAmount")) {
                                    allAmount = json.getString("allAmount");
                                }
                                if (json.has("salesAmount")) {
                                    salesAmount = json.getString("salesAmount");
                                }
                                if (json.has("totalGiftAmount")) {
                                    totalGiftAmount = json.getString("totalGiftAmount");
                                }
                                if (json.has("totalCharge")) {
                                    totalCharge = json.getString("totalCharge");
                                }
                                if (json.has("proportion")) {
                                    moneyproportion = json.getString("proportion");
                                }
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException stops copying at the failing key. Keys copied before it keep
                    // their new values, and the rest keep their old ones.
                    e.printStackTrace();
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                // Drops a response whose tab is no longer selected, so stale data never overwrites
                // the visible tab or the shared CircleBar.
                if (type != currentType) {
                    return;
                }
                switch (type) {
                    case 1://积分
                        // "%s%%" puts a literal percent sign after the formatted proportion.
                        txvJifenRate.setText(String.format("%s%%", NumberFormatUtils.getPrice(jifenproportion)));
                        txvJifenConsume.setText(NumberFormatUtils.getInt(salesPoint));
                        int alljifen = NumberFormatUtils.obj2int(allTotalPoint, 0);
                        int jifen = NumberFormatUtils.obj2int(allPoint, 0);

                        // Both tabs draw on one CircleBar, so each branch resets the gradient,
                        // title, text color and background before update. Otherwise the previous
                        // tab's look would remain.
                        circleBar.setShaderColor(new int[]{0xffffb422, 0xffffc450, 0xffffd47f});
                        txvBarTitle.setText("沉淀积分(分)");
                        txvBarCurrentNum.setText(NumberFormatUtils.getInt(allPoint));
                        txvBarContent.setText("累计积分" + NumberFormatUtils.getPrice(allTotalPoint));
                        txvBarContent.setTextColor(getResources().getColor(R.color.color_FFB118));

                        circleBar.setBgColors(Color.parseColor("#57FFF2D9"));
                        // The fill percent is the current points over the accumulated points,
                        // using float division. Example: allPoint 300 and allTotalPoint 1200 give
                        // 0.25 * 100 = 25. If allTotalPoint parses to 0, the float division gives
                        // Infinity or NaN instead of throwing, and obj2int then decides the
                        // result.
                        int dd = NumberFormatUtils.obj2int(((float) jifen / (float) alljifen) * 100, 0);
                        // Caps the fill at 100. Example: 1500 current against 1200 total gives
                        // 125, which becomes 100.
                        dd = dd > 100 ? 100 : dd;
                        circleBar.update(dd, 3 * 1000);
                        break;
                    case 2://充值
                        txvRechargeRate.setText(String.format("%s%%", NumberFormatUtils.getPrice(moneyproportion)));
                        txvRechargeMoney.setText(NumberFormatUtils.getPrice(totalCharge));
                        txvRechargeGive.setText(NumberFormatUtils.getPrice(totalGiftAmount));
                        txvConsumeMoney.setText(NumberFormatUtils.getPrice(salesAmount));

                        // The numerator is the current balance (allAmount) and the denominator is
                        // allTotalCharge. Both fall back to 0 when they cannot be parsed.
                        int alllybalance = NumberFormatUtils.obj2int(allAmount, 0);
                        int lybalance = NumberFormatUtils.obj2int(allTotalCharge, 0);

                        circleBar.setShaderColor(new int[]{0xff299bf1, 0xff3bb5f5, 0xff4ed0fa});
                        txvBarTitle.setText("沉淀余额(元)");
                        txvBarCurrentNum.setText(NumberFormatUtils.getInt(allAmount));
                        // Each part defaults to 0.0 when unparsable before the two are added.
                        // Example: totalCharge "1000" and totalGiftAmount "200" give 1200.0, which
                        // is then formatted by getPrice.
                        txvBarContent.setText("充值总额" + NumberFormatUtils.getPrice(Double.valueOf(NumberFormatUtils.obj2double(totalCharge, 0.0) + NumberFormatUtils.obj2double(totalGiftAmount, 0.0))));//totalCharge + totalGiftAmount
                        txvBarContent.setTextColor(getResources().getColor(R.color.color_1B88EE));
                        circleBar.setBgColors(Color.parseColor("#ffd7ecff"));
                        // Same ratio as the points tab. Example: allAmount 800 against
                        // allTotalCharge 2000 gives 0.4 * 100 = 40. A denominator of 0 gives
                        // Infinity or NaN instead of an exception.
                        int data = NumberFormatUtils.obj2int(((float) alllybalance / (float) lybalance) * 100, 0);
                        data = data > 100 ? 100 : data;
                        circleBar.update(data, 3 * 1000);
                        break;
                }
            }
        }, true, this, false, "/Api/Vip/getPondByType",
                "shopId=" + (UserInfoManager.checkIsBrand(this) ?
                PrefUtils.getString(getActivity(), "brand_id") :
                UserInfoManager.getInstance().getShopId())
                ,"type=" + type);

    }
}
