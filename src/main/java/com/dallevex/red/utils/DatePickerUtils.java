/*
 * Builds and shows a date picker limited to year, month and day, with a custom layout whose finish
 * and cancel buttons drive it. The picker is kept in a static field so that the button listeners,
 * set up while the builder runs, can reach it once it is built; each call replaces the stored
 * picker.
 */
package com.dallevex.red.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.dallevex.red.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class DatePickerUtils {

    public static TimePickerView mTimePickerView;

    public static TimePickerView showDatePicker(Context context, OnTimeSelectListener listener, OnDismissListener date) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the arguments are read in that convention.
        startDate.set(1970, 1, 1);
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DATE);
        // Only the date fields are set, so the upper bound keeps the current time of day.
        endDate.set(year, month, day);
        // The boolean array turns on year, month and day and turns off hour, minute and second.
        mTimePickerView = new TimePickerBuilder(context, listener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_date_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(view -> {
                            // returnData passes the chosen date to the OnTimeSelectListener before
                            // the picker is dismissed; cancel only dismisses.
                            mTimePickerView.returnData();
                            mTimePickerView.dismiss();
                        });
                        //取消
                        ivCancel.setOnClickListener(view -> mTimePickerView.dismiss());
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .isDialog(false)
                .setDividerColor(context.getResources().getColor(R.color.color_line_bg))
                .build();
        mTimePickerView.show();
        // The dismiss listener is attached after show, and the parameter named date is that
        // listener.
        mTimePickerView.setOnDismissListener(date);
        return mTimePickerView;
    }
}
