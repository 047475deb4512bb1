package com.sytero.driver.mine.util;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import io.reactivex.functions.Consumer;

/**
 * Province, city and area pick in three list dialogs over the region data shipped in assets
 * (city.json: provinces, each with its cities in "list", each with its areas in "list").
 */
public class PickCityUtil {

    public interface pickCityListener {
        void pickCityData(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaId);
    }

    private final Activity activity;

    /** The activity hears the pick, so it must implement pickCityListener. */
    public PickCityUtil(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        try (InputStream in = activity.getAssets().open("city.json")) {
            JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            pick(provinces, "选择省份", p -> pick(p.getJSONArray("list"), "选择城市", c -> pick(c.getJSONArray("list"), "选择区县",
                    a -> ((pickCityListener) activity).pickCityData(p.getString("name"), p.getString("id"),
                            c.getString("name"), c.getString("id"), a.getString("name"), a.getString("id")))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void pick(JSONArray items, String title, Consumer<JSONObject> then) throws JSONException {
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.getJSONObject(i).getString("name");
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, (dialog, which) -> {
            try {
                then.accept(items.getJSONObject(which));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).show();
    }
}
