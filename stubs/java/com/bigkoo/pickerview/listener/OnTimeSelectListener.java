// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the callback
// a TimePickerView gives the chosen date, with the view that confirmed it.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
