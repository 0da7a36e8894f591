/*
 * Stand-in for the AndroidPicker library's OnOptionPickedListener.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
