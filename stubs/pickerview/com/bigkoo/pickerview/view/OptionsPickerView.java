/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: an
   options picker with one wheel for the first level and, when given, one for the second level that
   follows the first; returnData() (or the confirm button) hands the chosen indexes to the
   OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<NumberPicker> wheels = new ArrayList<>();
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheels.add(createWheel());
        wheels.add(createWheel());
        wheels.get(0).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(newVal, wheels.get(1).getValue());
            }
        });
        initViews(wheels, "optionspicker", new String[]{"options1", "options2"});
        wheels.get(1).setVisibility(View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheels.get(0), options1Items, option1);
        wheels.get(1).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(wheels.get(0).getValue(), option2);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        if (options1Items != null) {
            fill(wheels.get(0), options1Items, option1);
            fillSecond(wheels.get(0).getValue(), option2);
        }
    }

    private void fillSecond(int index1, int index2) {
        if (options2Items == null) {
            return;
        }
        List<T> items = index1 < options2Items.size() ? options2Items.get(index1) : null;
        fill(wheels.get(1), items, index2);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int selected) {
        String[] values;
        if (items == null || items.isEmpty()) {
            values = new String[]{""};
        } else {
            values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(items.get(i));
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(values.length - 1, selected)));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o1 = wheels.get(0).getValue();
            int o2 = options2Items != null ? wheels.get(1).getValue() : 0;
            // The third index is always 0 because this stub has only two wheels, while
            // Android-PickerView's OptionsPickerView also accepts a third level in setPicker and
            // reports the index chosen on it.
            mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, 0, clickView);
        }
    }
}
