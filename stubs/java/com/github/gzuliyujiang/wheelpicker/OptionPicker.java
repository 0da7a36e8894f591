/*
 * Stand-in for the AndroidPicker library's OptionPicker: lists the given options in a dialog (see
 * ListPicker); clicking one closes the dialog and calls onOptionPicked(position, item).
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicking a row picks it and closes at once, whereas the library's OptionPicker calls
 * onOptionPicked only when its confirm button is pressed.
 */
public class OptionPicker extends ListPicker {
    private List<?> data = new ArrayList<>();
    private int defaultPosition = -1;
    private Object defaultValue;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        List<String> texts = new ArrayList<>();
        int checked = defaultPosition;
        for (int i = 0; i < data.size(); i++) {
            String text = String.valueOf(data.get(i));
            texts.add(text);
            if (defaultValue != null && text.equals(defaultValue.toString())) {
                checked = i;
            }
        }
        showItems(texts, checked);
    }

    @Override
    protected void onItemPicked(int position) {
        getDialog().dismiss();
        if (listener != null) {
            listener.onOptionPicked(position, data.get(position));
        }
    }
}
