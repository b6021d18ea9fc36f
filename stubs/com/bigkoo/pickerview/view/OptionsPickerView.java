/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * a one-wheel options picker (NumberPicker) in a bottom dialog. The list may be set before or
 * after show(); confirm reports the chosen position as options1.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        if (wheel != null) {
            fillWheel();
        }
    }

    private void fillWheel() {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(Math.min(mPickerOptions.option1, wheel.getMaxValue()));
    }

    @Override
    protected View createContentView() {
        wheel = new NumberPicker(mPickerOptions.context);
        wheel.setWrapSelectorWheel(false);
        fillWheel();
        return wheel;
    }

    @Override
    protected void returnData(View submitButton) {
        // 空列表没有可选的项
        if (!items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }
}
