// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: told the date the wheels show whenever one of them moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
