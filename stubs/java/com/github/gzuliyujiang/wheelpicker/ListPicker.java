/*
 * Part of the stand-in for the AndroidPicker wheel-picker library (not available here): the shared
 * dialog of OptionPicker and AddressPicker, an android.app.AlertDialog with a single-choice
 * ListView in place of the wheels. Picking a row is clicking it (getListView().performItemClick).
 * The last picker shown is kept in ListPicker.lastShown, so a test can find it.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public abstract class ListPicker {
    public static ListPicker lastShown;

    protected final Activity activity;
    private CharSequence title;
    private AlertDialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public ListPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void show() {
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        onShow();
        dialog.show();
        lastShown = this;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public ListView getListView() {
        return listView;
    }

    /** Puts the rows of the current list in the dialog, with the given row checked (-1: none). */
    protected void showItems(List<String> texts, int checked) {
        adapter.clear();
        adapter.addAll(texts);
        listView.clearChoices();
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
    }

    /** Fills the first list, just before the dialog shows. */
    protected abstract void onShow();

    /** A row of the current list was clicked. */
    protected abstract void onItemPicked(int position);
}
