/*
 * Loads a nested province, city and district list once in the constructor, and each showArea call
 * builds a new three-wheel dialog over that list. The wheels are linked: moving the province wheel
 * refills cities and districts from their first entries, and moving the city wheel refills the
 * districts for the current province. fill resets every wheel to its first entry, so wheel values
 * always stay valid list indices. On confirm those values index straight into the loaded lists.
 * release drops both the dialog and the listener.
 */
package com.zenvetix.study.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetix.study.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker. The regions ship with the app in
 * assets/province_city_area.json and are read when this is created. showArea opens a bottom
 * sheet with three wheels; confirming writes "province city district" (space separated) into the
 * TextView and reports the three names to getregion.
 */
public class AreaSelectionUtils {
    private static final String TAG = "AreaSelectionUtils";
    private static final String AREA_FILE = "province_city_area.json";

    private Activity activity;
    private List<Province> provinces = new ArrayList<>();
    private Dialog dialog;
    private getregion getregion;

    public interface getregion {
        void Getregion(String province, String city, String area);
    }

    public AreaSelectionUtils(Activity activity) {
        this.activity = activity;
        // The asset is read as UTF-8 through Gson. On an IOException the list stays empty, and
        // showArea then does nothing.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(AREA_FILE), "UTF-8")) {
            List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            // Gson can return null here. Keeping the initial empty list means later code never
            // sees a null list.
            if (list != null) {
                provinces = list;
            }
        } catch (IOException e) {
            Log.e(TAG, "reading " + AREA_FILE, e);
        }
    }

    /**
     * The listener may be set after showArea; it is read when the user confirms.
     */
    public void setGetregion(getregion getregion) {
        this.getregion = getregion;
    }

    public void showArea(final TextView textView) {
        // With no regions there is nothing to fill the wheels with, so no dialog opens.
        if (provinces.isEmpty()) {
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_area_select, null);
        final NumberPicker npProvince = view.findViewById(R.id.np_province);
        final NumberPicker npCity = view.findViewById(R.id.np_city);
        final NumberPicker npArea = view.findViewById(R.id.np_area);

        // Starts at the first province and its first city; the two listeners below keep the lower
        // wheels in step after that.
        fill(npProvince, provinceNames());
        fill(npCity, cityNames(0));
        fill(npArea, areaNames(0, 0));
        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province resets the city wheel to 0, so the districts shown come from that
                // province's first city.
                fill(npCity, cityNames(newVal));
                fill(npArea, areaNames(newVal, 0));
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The province wheel's current value picks which province's city list this wheel
                // indexes.
                fill(npArea, areaNames(npProvince.getValue(), newVal));
            }
        });

        // A new Dialog is made on every call and overwrites the field, so release reaches only the
        // most recent one.
        dialog = new Dialog(activity, R.style.dialog_popup_bottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.tv_area_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_area_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel values are list indices because fill uses a minimum of 0 and shows the
                // names in list order. For example, values 2, 0, 1 pick
                // provinces[2].city[0].area[1].
                Province province = provinces.get(npProvince.getValue());
                City city = province.city.get(npCity.getValue());
                String area = city.area.get(npArea.getValue());
                textView.setText(province.name + " " + city.name + " " + area);
                dialog.dismiss();
                // The text is set and the dialog closed before the listener is told.
                if (getregion != null) {
                    getregion.Getregion(province.name, city.name, area);
                }
            }
        });
        dialog.show();
    }

    /**
     * Closes the picker if it is open; call when the screen goes away.
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // After this, confirms are not reported until setGetregion is called again.
        dialog = null;
        getregion = null;
    }

    private String[] provinceNames() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).name;
        }
        return names;
    }

    private String[] cityNames(int provinceIndex) {
        List<City> cities = provinces.get(provinceIndex).city;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        return names;
    }

    private String[] areaNames(int provinceIndex, int cityIndex) {
        // District names are plain strings, so the list converts straight to an array.
        return provinces.get(provinceIndex).city.get(cityIndex).area.toArray(new String[0]);
    }

    private static void fill(NumberPicker picker, String[] values) {
        // The old names must go before the range shrinks, or NumberPicker indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Each values array needs at least one name, because the maximum is length - 1; the range
        // 0..length-1 makes each wheel value match a list index.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        // Turned off last, after the range is in place, so the wheel stops at the first and last
        // names instead of cycling.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * These are the shapes Gson fills from the JSON, so the field names must match the keys name,
     * city and area.
     */
    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }
}
