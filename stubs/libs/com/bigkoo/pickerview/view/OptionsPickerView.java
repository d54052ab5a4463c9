// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: a picker of up to three
// independent lists, one per wheel; the picked indices reach the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews();
        View picker = inflatePicker(R.layout.pickerview_options);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = picker.findViewById(ids[i]);
            wheels[i] = wheel;
            if (wheel != null) {
                // Only text size, line spacing and cyclic scrolling are taken from the options
                // here. The library also applies the text and divider colours, divider type,
                // typeface and labels from PickerOptions.
                wheel.setTextSize(mPickerOptions.textSizeContent);
                wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
                wheel.setCyclic(mPickerOptions.cyclic);
            }
        }
    }

    /** One list per wheel, not linked to each other; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            if (lists[i] == null) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            wheel.setVisibility(View.VISIBLE);
            wheel.setAdapter(new ArrayWheelAdapter<>(lists[i]));
            wheel.setCurrentItem(selected[i]);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            selected[i] = options[i];
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(options[i]);
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o1 = wheels[0] != null ? wheels[0].getCurrentItem() : 0;
            int o2 = wheels[1] != null ? wheels[1].getCurrentItem() : 0;
            int o3 = wheels[2] != null ? wheels[2].getCurrentItem() : 0;
            mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
        }
    }
}
