/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: the
   picker panel, built in code and laid over the bottom of the activity's content view by show();
   it holds either the caller's layout (setLayoutRes) or a title bar with cancel and confirm buttons,
   above the wheels (NumberPickers) of the subclass. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected View clickView;

    private FrameLayout rootView;
    protected LinearLayout contentContainer;
    private OnDismissListener onDismissListener;

    public BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
    }

    /** Builds the panel: the caller's layout or the default title bar, then the wheels. */
    protected void initViews(List<NumberPicker> wheels, String containerIdName, String[] wheelIdNames) {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View custom = null;
        if (mPickerOptions.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
        } else {
            contentContainer.addView(createTitleBar());
        }

        // A wheel takes the place of a view with the same id name in the caller's layout (a
        // placeholder). The others go, in column order, into the layout's view with the id name
        // containerIdName, else beside the first placeholder, else into a row below the layout.
        View[] placeholders = new View[wheels.size()];
        ViewGroup container = custom != null ? findGroup(custom, containerIdName) : null;
        for (int i = 0; i < wheels.size(); i++) {
            int id = idOf(wheelIdNames[i]);
            if (id != 0) {
                wheels.get(i).setId(id);
                View old = custom != null ? custom.findViewById(id) : null;
                if (old != null && old.getParent() instanceof ViewGroup) {
                    placeholders[i] = old;
                    if (container == null) {
                        container = (ViewGroup) old.getParent();
                    }
                }
            }
        }
        if (container == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container = row;
        }
        int cursor = container.getChildCount();
        for (View old : placeholders) {
            if (old != null && old.getParent() == container) {
                cursor = container.indexOfChild(old);
                break;
            }
        }
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            View old = placeholders[i];
            if (old != null) {
                ViewGroup parent = (ViewGroup) old.getParent();
                int index = parent.indexOfChild(old);
                ViewGroup.LayoutParams lp = old.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(wheel, index, lp);
                if (parent == container) {
                    cursor = index + 1;
                }
            } else {
                container.addView(wheel, cursor++, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        if (custom != null && mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(custom);
        }
    }

    private View createTitleBar() {
        int pad = dp(12);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setPadding(pad, pad, pad, pad);

        TextView cancel = new TextView(context);
        cancel.setText(mPickerOptions.textContentCancel);
        if (mPickerOptions.textColorCancel != null) {
            cancel.setTextColor(mPickerOptions.textColorCancel);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, lpCancel);

        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        if (mPickerOptions.textColorTitle != null) {
            title.setTextColor(mPickerOptions.textColorTitle);
        }
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);

        TextView submit = new TextView(context);
        submit.setText(mPickerOptions.textContentConfirm);
        if (mPickerOptions.textColorConfirm != null) {
            submit.setTextColor(mPickerOptions.textColorConfirm);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, lpSubmit);
        return bar;
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    /**
     * Adds the panel straight away with no slide-in animation, unlike Android-PickerView, which
     * animates the content in from the bottom.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalStateException("a picker needs an Activity context");
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        decorView.addView(rootView);
    }

    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    /**
     * Removes the panel at once and then calls the dismiss listener, where Android-PickerView
     * first plays a slide-out animation and removes the panel only when it ends.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * Wheels here are platform NumberPickers that do not wrap and do not take keyboard focus,
     * while Android-PickerView draws its own WheelView widgets, so the look and scrolling of the
     * wheels differ from the library.
     */
    protected NumberPicker createWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    private int idOf(String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private ViewGroup findGroup(View root, String idName) {
        int id = idOf(idName);
        if (id == 0) {
            return null;
        }
        View view = root.findViewById(id);
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
