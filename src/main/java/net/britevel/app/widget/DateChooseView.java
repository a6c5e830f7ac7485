/*
 * Draws a row of seven date-range buttons from R.layout.view_datechoose and keeps one of them
 * selected at a time. Every constructor calls setView, which inflates the layout into this view,
 * looks up the buttons and gives each one its own click listener. A listener selects its button,
 * clears the other six, calls the optional ButtonItemOnClick registered through the matching
 * setter, and then saves that button's code under the date_type preference. The setters can be
 * called at any time after construction, because the listeners read the callback fields on each
 * click.
 */
package net.britevel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.britevel.app.R;
import net.britevel.app.widget.button.OnNoRepeatButton;
import net.britevel.arms.utils.PrefUtils;

public class DateChooseView extends RelativeLayout {

  private RelativeLayout view;
  private OnNoRepeatButton butToday;
  private OnNoRepeatButton butYesterday;
  private OnNoRepeatButton butWeek;
  private OnNoRepeatButton butMonth;
  private OnNoRepeatButton butYear;
  private OnNoRepeatButton butHistory;
  private OnNoRepeatButton butCustom;
  /**
   * Kept for the PrefUtils writes in the click listeners. It holds the context passed to whichever
   * constructor ran.
   */
  private Context mContext;

  /**
   * These optional per-button callbacks stay null until their setters are called. A null callback
   * is just skipped, except on the custom button, where null takes a different branch.
   */
  private ButtonItemOnClick buttonHistoryItemOnClick;
  private ButtonItemOnClick buttonCustomItemOnClick;
  private ButtonItemOnClick buttontodayItemOnClick;
  private ButtonItemOnClick buttonyesterdayItemOnClick;

  private ButtonItemOnClick buttonWeekItemOnClick;
  private ButtonItemOnClick buttonMonthItemOnClick;
  private ButtonItemOnClick buttonYearItemOnClick;

  /**
   * Takes no arguments, so a callback knows which range was chosen only by which setter registered
   * it.
   */
  public interface ButtonItemOnClick {
    void onClick();
  }

  public DateChooseView(Context context, View contentView) {
    super(context);
    mContext = context;
    setView(context);
  }

  public DateChooseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    setView(context);
  }

  public DateChooseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    setView(context);
  }

  /**
   * The getters return the buttons typed as plain Button. Calling setOnClickListener on one
   * replaces the listener set in setView, and with it the selection and date_type handling.
   */
  public Button getButCustom() {
    return butCustom;
  }

  public Button getButHistory() {
    return butHistory;
  }

  public Button getButMonth() {
    return butMonth;
  }

  public Button getButToday() {
    return butToday;
  }

  public Button getButWeek() {
    return butWeek;
  }

  public Button getButYear() {
    return butYear;
  }

  public Button getButYesterday() {
    return butYesterday;
  }

  public void setCustomOnClick(ButtonItemOnClick buttonCustomItemOnClick) {
    this.buttonCustomItemOnClick = buttonCustomItemOnClick;
  }

  public void setHistoryOnclick(ButtonItemOnClick buttonHistoryItemOnClick) {
    this.buttonHistoryItemOnClick = buttonHistoryItemOnClick;
  }

  public void setMonthOnclick(ButtonItemOnClick buttonMonthItemOnClick) {
    this.buttonMonthItemOnClick = buttonMonthItemOnClick;
  }

  public void setTodayOnclick(ButtonItemOnClick buttontodayItemOnClick) {
    this.buttontodayItemOnClick = buttontodayItemOnClick;
  }

  //私有方法
  private void setView(Context context) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With a non-null root, the inflated layout is attached to this view and inflate returns that
    // root. So view is this object itself, and the findViewById calls below find the buttons among
    // its children.
    view = (RelativeLayout) inflater.inflate(R.layout.view_datechoose, this);
    butToday = (OnNoRepeatButton) findViewById(R.id.but_today);
    butYesterday = (OnNoRepeatButton) findViewById(R.id.but_yesterday);
    butWeek = (OnNoRepeatButton) findViewById(R.id.but_week);
    butMonth = (OnNoRepeatButton) findViewById(R.id.but_month);
    butYear = (OnNoRepeatButton) findViewById(R.id.but_year);
    butHistory = (OnNoRepeatButton) findViewById(R.id.but_history);
    butCustom = (OnNoRepeatButton) findViewById(R.id.but_custom);

    //设置今日选中
    butToday.setSelected(true);

    butCustom.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        // Without a custom callback, this button acts like the others and saves code 8. Once a
        // callback is set, it takes over completely: selection and the stored date_type are left
        // as they are unless the callback changes them.
        if (buttonCustomItemOnClick == null) {
          butCustom.setSelected(true);
          butToday.setSelected(false);
          butYesterday.setSelected(false);
          butWeek.setSelected(false);
          butMonth.setSelected(false);
          butYear.setSelected(false);
          butHistory.setSelected(false);

          //保存到SP
          PrefUtils.setInt(mContext, "date_type", 8);

        } else {
          buttonCustomItemOnClick.onClick();
        }
      }
    });

    butToday.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(true);
        butYesterday.setSelected(false);
        butWeek.setSelected(false);
        butMonth.setSelected(false);
        butYear.setSelected(false);
        butHistory.setSelected(false);
        butCustom.setSelected(false);
        // The callback runs before this click's code is saved. Anything it triggers that reads
        // date_type therefore runs ahead of the write of 1.
        if (buttontodayItemOnClick != null) {
          buttontodayItemOnClick.onClick();
        }
        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 1);
      }
    });

    // Yesterday saves 6, not 2. The full set of codes is Today 1, Week 2, Month 3, Year 4, History
    // 5, Yesterday 6 and Custom 8.
    butYesterday.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(false);
        butYesterday.setSelected(true);
        butWeek.setSelected(false);
        butMonth.setSelected(false);
        butYear.setSelected(false);
        butHistory.setSelected(false);
        butCustom.setSelected(false);
        if (buttonyesterdayItemOnClick != null) {
          buttonyesterdayItemOnClick.onClick();
        }
        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 6);
      }
    });

    butWeek.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(false);
        butYesterday.setSelected(false);
        butWeek.setSelected(true);
        butMonth.setSelected(false);
        butYear.setSelected(false);
        butHistory.setSelected(false);
        butCustom.setSelected(false);
        if (buttonWeekItemOnClick != null) {
          buttonWeekItemOnClick.onClick();
        }
        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 2);
      }
    });

    butMonth.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(false);
        butYesterday.setSelected(false);
        butWeek.setSelected(false);
        butMonth.setSelected(true);
        butYear.setSelected(false);
        butHistory.setSelected(false);
        butCustom.setSelected(false);
        if (buttonMonthItemOnClick != null) {
          buttonMonthItemOnClick.onClick();
        }
        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 3);
      }
    });

    butYear.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(false);
        butYesterday.setSelected(false);
        butWeek.setSelected(false);
        butMonth.setSelected(false);
        butYear.setSelected(true);
        butHistory.setSelected(false);
        butCustom.setSelected(false);
        if (buttonYearItemOnClick != null) {
          buttonYearItemOnClick.onClick();
        }
        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 4);
      }
    });

    butHistory.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        butToday.setSelected(false);
        butYesterday.setSelected(false);
        butWeek.setSelected(false);
        butMonth.setSelected(false);
        butYear.setSelected(false);
        butHistory.setSelected(true);
        butCustom.setSelected(false);
        if (buttonHistoryItemOnClick != null) {
          buttonHistoryItemOnClick.onClick();
        }

        //保存到SP
        PrefUtils.setInt(mContext, "date_type", 5);
      }
    });
  }

  /**
   * As with the other setters, passing null removes the callback. The listener then only updates
   * the selection and saves the code.
   */
  public void setWeekOnclick(ButtonItemOnClick buttonWeekItemOnClick) {
    this.buttonWeekItemOnClick = buttonWeekItemOnClick;
  }

  public void setYearOnclick(ButtonItemOnClick buttonYearItemOnClick) {
    this.buttonYearItemOnClick = buttonYearItemOnClick;
  }

  public void setYesterdayOnclick(ButtonItemOnClick buttonyesterdayItemOnClick) {
    this.buttonyesterdayItemOnClick = buttonyesterdayItemOnClick;
  }
}
