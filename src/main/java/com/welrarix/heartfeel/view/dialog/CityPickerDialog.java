/*
 * Builds a three-level province/city/district picker that writes its result into a text view. The
 * constructor reads the asset province.json and parses it with Gson into provinces. It then
 * flattens that into the nested lists cities and areas, indexed the same way, and remembers the
 * province whose name contains the saved location. show opens an OptionsPickerView preset to that
 * province and sets the text view to "province/city/district" when the user confirms.
 */
package com.welrarix.heartfeel.view.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.bean.JsonBean;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.BaseTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class CityPickerDialog {

    private ArrayList<JsonBean> provinces = new ArrayList<>(); // 省
    /**
     * cities.get(i) holds the city names of provinces.get(i), and areas.get(i).get(j) holds the
     * districts of that city, so all three levels share the province and city indices.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>(); // 市
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>(); // 区

    /**
     * Stays 0 (the first province) when no name matches; when several names match, the last one
     * wins because the loop keeps overwriting it.
     */
    private int selectedIndex = 0; // 定位到的城市在省中的下标

    private Context context;
    private BaseTextView textView;

    public CityPickerDialog(Context context, BaseTextView textView) {
        this.context = context;
        this.textView = textView;
        loadCityData();
    }

    public void show(){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() { // 城市选定后事件
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker passes indices in list order, e.g. options 1, 2, 0 gives provinces[1]
                // / cities[1][2] / areas[1][2][0]. A city without districts holds a single empty
                // string, so its text ends in "/".
                String tx = provinces.get(options1).getPickerViewText()
                        + "/" + cities.get(options1).get(options2)
                        + "/" + areas.get(options1).get(options2).get(options3);
                textView.setText(tx);
            }
        })
                .setTitleText("城市选择") // 标题
                .setDividerColor(ContextCompat.getColor(context, R.color.gray_black)) // 分割线
                .setTextColorCenter(ContextCompat.getColor(context, R.color.boldBlack)) // 文字颜色
                .setContentTextSize(20) // 字体大小
                .setCancelColor(ContextCompat.getColor(context, R.color.darkGray)) // 取消按钮颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.toolbarColor)) // 确认按钮颜色
                .setSelectOptions(selectedIndex, 0, 0) // 默认选择的项
                .setDecorView((ViewGroup) textView.getRootView())
                .setOutSideCancelable(true)
                .build();

        // Passes the three aligned lists to the picker as three linked wheels.
        pvOptions.setPicker(provinces, cities,areas); // 三级选择器
        pvOptions.show();
    }

    private void loadCityData(){
        // If the asset can't be read or parsed, this list is empty and so are cities and areas.
        ArrayList<JsonBean> jsonBean = parseJson(readAssetFile("province.json"));

        provinces = jsonBean;

        // 默认显示当前城市
        String location = PrefsUtils.getString(context, "appinfos", "appinfos_location", "北京");

        // The location stored as appinfos_location in the appinfos prefs (default 北京) is matched
        // by substring, so a saved value selects any province whose name contains it.
        for (int i = 0; i < jsonBean.size(); i++) { // 遍历省份
            if(jsonBean.get(i).getName().contains(location)) { // 定位到的城市在这一级
                selectedIndex = i;
            }
            ArrayList<String> cityList = new ArrayList<>();  // 该省的城市列表
            ArrayList<ArrayList<String>> area_City = new ArrayList<>(); // 该省的所有区的列表【第一级】

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) { // 遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(j).getName());  // 添加城市
                ArrayList<String> ca = new ArrayList<>();                     // 该城市的所有地区列表

                // A city with a null or empty district list gets one empty entry, so the district
                // wheel always has an item and areas stays index-aligned with cities.
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) { // 该城市对应地区所有数据为空
                    ca.add("");
                } else {
                    for (int i1 = 0; i1 < jsonBean.get(i).getCityList().get(j).getArea().size(); i1++) { // 该城市对应地区所有数据
                        ca.add(jsonBean.get(i).getCityList().get(j).getArea().get(i1)); // 添加该城市所有地区数据
                    }
                }
                area_City.add(ca);  // 添加该省所有地区数据
            }
            cities.add(cityList); // 添加城市数据
            areas.add(area_City); // 添加地区数据
        }
    }

    // 读取json文件
    private String readAssetFile(String fileName) {
        // Lines are joined without separators, which JSON tolerates; on an IOException, the text
        // read so far, possibly empty, is returned.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            AssetManager manager = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(manager.open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    // 解析Json
    private ArrayList<JsonBean> parseJson(String json) {
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            // Each array element is turned back into a string and mapped by Gson to a JsonBean;
            // any exception ends parsing, and the beans read so far are returned.
            JSONArray dataArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < dataArray.length(); i++) {
                JsonBean entity = gson.fromJson(dataArray.optJSONObject(i).toString(), JsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
//	每个省份都有城市列表cityList，每个城市有地区列表area，然后可以对应找到数据(如第二个省份下的第三个城市下的第四个地区)

}
