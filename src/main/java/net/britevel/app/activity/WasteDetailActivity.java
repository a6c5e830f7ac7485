/*
 * Shows one waste order in read-only form: the order arrives as a serializable intent extra under
 * the key wasteorder, and initView binds each of its fields to a TextView of
 * activity_waste_detail, formatting the two timestamps through TimeUtil. Tapping the title's left
 * image closes the screen.
 */
package net.britevel.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.entiy.WasteOrder;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.widget.TitleView;

/**
 *  废单的详情界面
 */
public class WasteDetailActivity extends AppCompatActivity {
    /**
     * Set once in initView from the launching intent. If the extra is absent it stays null, and
     * every field view keeps its layout default.
     */
    private WasteOrder wasteOrder;


    private TitleView wastedatail_titleview;
    private TextView wastedatail_waiter;
    private TextView wastedatail_order;
    private TextView wastedatail_table;
    private TextView wastedatail_seat;
    private TextView wastedatail_opentime;
    private TextView wastedatail_updatetime;
    private TextView wastedatail_case;
    private TextView wastedatail_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waste_detail);
        initView();
    }

    public void initView() {

        // The key must match the one WasteorderActivity uses when it puts the selected order into
        // the bundle.
        wasteOrder = (WasteOrder) getIntent().getSerializableExtra("wasteorder");

        wastedatail_titleview = (TitleView) findViewById(R.id.wastedatail_titleview);
        wastedatail_waiter = (TextView) findViewById(R.id.wastedatail_waiter);
        wastedatail_order = (TextView) findViewById(R.id.wastedatail_order);
        wastedatail_table = (TextView) findViewById(R.id.wastedatail_table);
        wastedatail_seat = (TextView) findViewById(R.id.wastedatail_seat);
        wastedatail_opentime = (TextView) findViewById(R.id.wastedatail_opentime);
        wastedatail_updatetime = (TextView) findViewById(R.id.wastedatail_updatetime);
        wastedatail_case = (TextView) findViewById(R.id.wastedatail_case);
        wastedatail_money = (TextView) findViewById(R.id.wastedatail_money);

        wastedatail_titleview.setTitleText(getString(R.string.wastedatail_title));

        wastedatail_titleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title and back button are wired before this check, so the screen can still be closed
        // when no order was passed.
        if (wasteOrder != null) {
            wastedatail_waiter.setText(wasteOrder.getUname());

            wastedatail_order.setText(wasteOrder.getOid());

            wastedatail_table.setText(wasteOrder.getTableName());

            wastedatail_seat.setText(wasteOrder.getPersonNum());

            // Both times are stored as strings, and parseLong throws NumberFormatException if one
            // is null, empty or not a whole number, so they must be numeric. The parsed value is
            // turned back into text for TimeUtil.timedate, so for 1500000000 the call receives the
            // string 1500000000.
            long timecreate=Long.parseLong(wasteOrder.getCreateTime());
            wastedatail_opentime.setText(TimeUtil.timedate(""+timecreate));

            long timeupdate=Long.parseLong(wasteOrder.getUpdateTime());
            wastedatail_updatetime.setText(TimeUtil.timedate(""+timeupdate));

            wastedatail_case.setText(wasteOrder.getReason());

            wastedatail_money.setText(wasteOrder.getConsume());
        }
    }
}
