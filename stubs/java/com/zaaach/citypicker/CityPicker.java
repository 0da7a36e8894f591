/*
 * Stand-in for the CityPicker library (not available here): an android.app.AlertDialog with a
 * ListView. Row 0 is the located city: "定位城市：点击定位" until located; clicking it then calls
 * onLocate() and shows "正在定位..."; locateComplete(city, state) puts the city there. As in the
 * library, a city located in the success state (132) is picked by a click; one in any other state
 * (321 is the failed state) is only shown, and a click on it asks for the location again
 * (onLocate). Rows 1.. are the hot cities; clicking one closes the dialog and calls
 * onPick(row, city). Cancelling calls onCancel().
 * The last picker shown is kept in CityPicker.lastShown, so a test can find it (getDialog,
 * getListView; pick with getListView().performItemClick).
 */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    public static CityPicker lastShown;
    private static final int LOCATE_SUCCESS = 132;

    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private int locateState;
    private boolean locating = false;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private AlertDialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /**
     * The flag is ignored in this stub, unlike CityPicker, where it turns the dialog's show and
     * hide animation on or off.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        this.locatedCity = city;
        this.locateState = LOCATE_SUCCESS;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setView(listView)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        refreshRows();
        dialog.show();
        lastShown = this;
    }

    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        locating = false;
        if (adapter != null) refreshRows();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public ListView getListView() {
        return listView;
    }

    private void refreshRows() {
        adapter.clear();
        if (locating) {
            adapter.add("定位城市：正在定位...");
        } else {
            adapter.add(locatedCity != null ? "定位城市：" + locatedCity.getName() : "定位城市：点击定位");
        }
        for (HotCity city : hotCities) {
            adapter.add(city.getName());
        }
    }

    private void onRowClick(int position) {
        if (position == 0 && (locatedCity == null || locateState != LOCATE_SUCCESS)) {
            locating = true;
            refreshRows();
            if (listener != null) listener.onLocate();
            return;
        }
        City city = position == 0 ? locatedCity : hotCities.get(position - 1);
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }
}
