/*
 * Stand-in for the AndroidPicker library's AddressPicker: reads a small province/city/county list
 * from the app's assets (setAddressMode's file, written in stubs/assets as a JSON array of
 * {"name":province,"city":[{"name":city,"area":[county,...]}]}) and lists the provinces, then the
 * cities of the picked province, then its counties, in one dialog (see ListPicker); after the last
 * level it closes and calls onAddressPicked. Mode 1 is province and city only (county is null);
 * any other mode also asks for the county. Default values check the matching rows.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.util.Log;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one level per click in a list, unlike the library's linked wheels, which show all levels
 * at once and call onAddressPicked only on the confirm button.
 */
public class AddressPicker extends ListPicker {
    private String assetName;
    private int mode;
    private final Object[] defaultValues = new Object[3];
    private OnAddressPickedListener listener;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private int level;
    private ProvinceEntity province;
    private CityEntity city;

    public AddressPicker(Activity activity) {
        super(activity);
    }

    public void setAddressMode(String assetName, int mode) {
        this.assetName = assetName;
        this.mode = mode;
    }

    public void setDefaultValue(Object province, Object city, Object county) {
        defaultValues[0] = province;
        defaultValues[1] = city;
        defaultValues[2] = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        provinces = loadData();
        level = 0;
        List<String> texts = new ArrayList<>();
        for (ProvinceEntity entity : provinces) texts.add(entity.provideText());
        showLevel(texts);
    }

    @Override
    protected void onItemPicked(int position) {
        if (level == 0) {
            province = provinces.get(position);
            level = 1;
            List<String> texts = new ArrayList<>();
            for (CityEntity entity : province.getCityList()) texts.add(entity.provideText());
            showLevel(texts);
        } else if (level == 1) {
            city = province.getCityList().get(position);
            if (mode == 1 || city.getCountyList().isEmpty()) {
                finish(null);
                return;
            }
            level = 2;
            List<String> texts = new ArrayList<>();
            for (CountyEntity entity : city.getCountyList()) texts.add(entity.provideText());
            showLevel(texts);
        } else {
            finish(city.getCountyList().get(position));
        }
    }

    private void showLevel(List<String> texts) {
        Object value = defaultValues[level];
        showItems(texts, value == null ? -1 : texts.indexOf(value.toString()));
    }

    private void finish(CountyEntity county) {
        getDialog().dismiss();
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    private List<ProvinceEntity> loadData() {
        List<ProvinceEntity> list = new ArrayList<>();
        try (InputStream in = activity.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceEntity provinceEntity = new ProvinceEntity(p.getString("name"));
                JSONArray cities = p.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityEntity cityEntity = new CityEntity(c.getString("name"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        cityEntity.getCountyList().add(new CountyEntity(areas.getString(k)));
                    }
                    provinceEntity.getCityList().add(cityEntity);
                }
                list.add(provinceEntity);
            }
        } catch (Exception e) {
            Log.e("AddressPicker", "address data: " + e.getMessage());
        }
        return list;
    }
}
