/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * a time picker in a bottom dialog. The type array chooses the parts shown: a DatePicker for
 * year/month/day, a 24-hour TimePicker for hour/minute. Confirm reports the chosen Date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContentView() {
        boolean[] type = mPickerOptions.type;
        LinearLayout layout = new LinearLayout(mPickerOptions.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(mPickerOptions.context);
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(mPickerOptions.context);
            timePicker.setIs24HourView(true);
            layout.addView(timePicker);
        }
        return layout;
    }

    @Override
    protected void returnData(View submitButton) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), submitButton);
    }
}
