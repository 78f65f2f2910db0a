/*
 * Formats chart values for display. A value with no fractional part, such as 3.0, prints as 3. Any
 * other value, such as 2.5, prints as String.valueOf gives it, here 2.5.
 */
package com.synedex.coach.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        mFormat = new DecimalFormat("###");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if ((value % 1.0) == 0)//判断是否为整数
            return String.format("%.0f", value);
        else
            return String.valueOf(value);
    }
}
