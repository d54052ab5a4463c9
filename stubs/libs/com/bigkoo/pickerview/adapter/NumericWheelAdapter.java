// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a wheel over the whole numbers min..max.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        // Out of range this stub gives minValue, where the library's adapter gives 0.
        return index >= 0 && index < getItemsCount() ? minValue + index : minValue;
    }

    @Override
    public int indexOf(Integer o) {
        return o - minValue;
    }

    @Override
    public String toString() {
        return minValue + ".." + maxValue;
    }
}
