// Stand-in for Android-PickerView (not served): a dialog with up to three linked wheels (the second
// shows the options under the first's choice, the third those under the second's); 确定 reports
// the chosen positions to the OnOptionsSelectListener, 取消 closes it. An option shows
// getPickerViewText() when it is an IPickerViewData, else its toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(content);
        wheel2 = options2Items != null ? addWheel(content) : null;
        wheel3 = options3Items != null ? addWheel(content) : null;
        fill(wheel1, options1Items);
        fillBelow1();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillBelow1());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillBelow2());
        }
        // The wheels are shown in a plain AlertDialog instead of the library's own bottom picker,
        // so the look and placement of the dialog and its buttons differ from the library's.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton("确定", (d, which) -> listener.onOptionsSelect(wheel1.getValue(),
                        wheel2 != null ? wheel2.getValue() : 0,
                        wheel3 != null ? wheel3.getValue() : 0, content))
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker addWheel(LinearLayout content) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size reach the wheels only from Android 10 (API 29), where NumberPicker
        // gained setTextColor and setTextSize; on older devices both settings are ignored, whereas
        // the library's own wheel view applies them on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillBelow1() {
        if (wheel2 != null) {
            fill(wheel2, item(options2Items, wheel1.getValue()));
            fillBelow2();
        }
    }

    private void fillBelow2() {
        if (wheel3 != null) {
            fill(wheel3, item(item(options3Items, wheel1.getValue()), wheel2.getValue()));
        }
    }

    /** The options under a parent's position; none where the lists hold nothing for it. */
    private static List<?> item(List<?> lists, int position) {
        return lists != null && position < lists.size() ? (List<?>) lists.get(position) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object option = items.get(i);
            texts[i] = option instanceof IPickerViewData
                    ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
