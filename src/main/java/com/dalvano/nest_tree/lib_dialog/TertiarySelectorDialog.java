/*
 * Bottom dialog with a three-level province, city and district wheel picker, a search box and a
 * grid of hot cities. initView must run first, because it creates the binding, the wheel and both
 * adapters. It loads province.json from assets through readAssetText and parseTertiaryEntities
 * into three index-aligned nested lists. Those lists feed both the wheel and the search. Typing
 * text whose province name contains it hides the wheel container and lists every matching
 * "province-city-district" path. Empty or unmatched text restores the wheel.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils;
import com.dalvano.nest_tree.lib_base.utils.StringUtils;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDialogTertiarySeletorBinding;
import com.dalvano.nest_tree.lib_dialog.tertiary.TertiaryEntiy;
import com.dalvano.nest_tree.lib_dialog.tertiary.WheelOptions;
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.HotCityAdapter;
import com.dalvano.nest_tree.lib_dialog.tertiary.adapter.TertiarySearchAdapter;
import com.dalvano.nest_tree.lib_dialog.tertiary.impl.CityPickerListener;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;
import com.dalvano.nest_tree.widget_ui.tertary.city.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TertiarySelectorDialog extends BaseBottomDialog implements PasswordEditText.EditChangedListener, TextView.OnEditorActionListener {
    private CommonDialogTertiarySeletorBinding binding;
    private WheelOptions wheelOptions;
    private CityPickerListener cityPickerListener;
    private HotCityAdapter hotCityAdapter;
    private TertiarySearchAdapter searchAdapter;
    // 省数据
    private List<String> provinces = new ArrayList<>();

    // 城市数据
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();

    // 区数据
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
    public int dividerColor = 0xFFD5D5D5;

    /**
     * Multiplier handed to the wheel's line spacing in initView.
     */
    public float lineSpacing = 2.4f;
    /**
     * Colour of the centred, selected wheel text, applied in initView.
     */
    public int textColorCenter = 0xFFA8A8A8;
    public int textColor = 0xFF2A2A2A;
    // 搜索数据源
    private List<String> searchResults = new ArrayList<>();
    /**
     * Scratch strings reused while building search results; they hold the last path built and are
     * overwritten on each search.
     */
    private String provincePrefix="";
    private String cityPrefix="";
    private String fullAddress="";


    @Override
    public int getLayoutResId() {
        return R.layout.common_dialog_tertiary_seletor;
    }

    @Override
    public void onEditTextChanged(String content) {
        searchResults.clear();
        // Empty input, or the literal "0", switches back to the wheel and empties the result list
        // instead of searching.
        if (StringUtils.isEmpty(content)||content.equals("0")){
            binding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
            binding.rvSearch.setVisibility(View.GONE);
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            return;
        }
        // Only province names are matched, and every district of a matching province is added. For
        // example, a matching province with two cities of 3 and 4 districts adds 7 entries. This
        // relies on provinces, cities and districts sharing the same index i.
        for (int i=0;i<provinces.size();i++){
            if (provinces.get(i).contains(content)){
                provincePrefix=provinces.get(i)+"-";
                for (int j=0;j<cities.get(i).size();j++){
                    cityPrefix=provincePrefix+cities.get(i).get(j)+"-";
                    for (int k=0;k<districts.get(i).get(j).size();k++){
                        fullAddress=cityPrefix+districts.get(i).get(j).get(k);
                        searchResults.add(fullAddress);
                    }
                }
            }
        }
        // When nothing matched, the wheel is shown again and a toast tells the user there is no
        // content.
        if (searchResults.size()>0){
            binding.tertiaryContainerLayout.setVisibility(View.GONE);
            binding.rvSearch.setVisibility(View.VISIBLE);
            searchAdapter.setList(searchResults);
        }else {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            binding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
            binding.rvSearch.setVisibility(View.GONE);
            ToastUtils.show("暂无搜索内容");
        }



    }

    @Override
    public void onEditTextCleared() {
        searchResults.clear();
        binding.tertiaryContainerLayout.setVisibility(View.VISIBLE);
        binding.rvSearch.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only a search action on blank text shows the toast. Returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        if (actionId== EditorInfo.IME_ACTION_SEARCH&&TextUtils.isEmpty(v.getText().toString().trim())){
            ToastUtils.show("暂无搜索内容");
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 加载省市区数据并设置到滑轮
     */
    private void loadCityData() {
        // If the asset cannot be read, readAssetText returns an empty string. The JSONArray
        // constructor then throws, and the parse yields an empty list, so all three lists stay
        // empty.
        String jsonStr=readAssetText(getContext(),"province.json");
        ArrayList<TertiaryEntiy>list=parseTertiaryEntities(jsonStr);

        // 更新省市区数据
        for (int i=0;i<list.size();i++){
            //添加省
            provinces.add(list.get(i).getName());
            // aryList collects this province's city names, and aryList2 collects one district list
            // per city. Adding both at the same index keeps cities.get(i).get(j) paired with
            // districts.get(i).get(j).
            ArrayList<String>aryList=new ArrayList<>();
            ArrayList<ArrayList<String>>aryList2=new ArrayList<>();
            for (int j=0;j<list.get(i).getCity().size();j++){
                //添加城市名称
                aryList.add(list.get(i).getCity().get(j).getName());
                //每个城市对应的区县
                ArrayList<String> arrayList=new ArrayList<>();
                arrayList.addAll(list.get(i).getCity().get(j).getArea());
                aryList2.add(arrayList);
            }
            //添加市下面的区
            cities.add(aryList);
            districts.add(aryList2);
        }

        // The wheel is bound to the same list objects and starts at the first province, city and
        // district.
        wheelOptions.setPicker(provinces, cities, districts);
        wheelOptions.setCurrentItems(0,0,0);
    }
    // 解析省市区JSON数据
    public ArrayList<TertiaryEntiy> parseTertiaryEntities(String result) {
        // Any parse failure is caught, and the entries parsed before it are returned, so callers
        // get a possibly shorter list rather than an exception.
        ArrayList<TertiaryEntiy>detail=new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for a non-object element. The resulting
                // NullPointerException lands in the catch below and stops the loop.
                String json= array.optJSONObject(i).toString();
                TertiaryEntiy entity = gson.fromJson(json, TertiaryEntiy.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    // 读取assets中的文档
    public String readAssetText(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            // try-with-resources closes the asset stream. Lines are joined without separators,
            // which leaves JSON content unchanged in meaning.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(manager.open(fileName)))) {
                String line;
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * getColor(int, Theme), used for the search divider below, exists only from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        binding=CommonDialogTertiarySeletorBinding.bind(view);
        binding.etSearchContent.setEditChangedListener(this);
        binding.etSearchContent.setOnEditorActionListener(this);
        wheelOptions = new WheelOptions<>(binding.llcWheelGroup, false);

        wheelOptions.setOptionsSelectChangeListener(new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                // Wheel indices may run past the data, for example while the lists are empty or
                // the columns are being swapped. The checks here avoid IndexOutOfBoundsException
                // before reading the three names.
                if (options1>=provinces.size()){
                    return;
                }
                if (options1<cities.size()&&option2<cities.get(options1).size()&&options1<districts.size()&&option2<districts.get(options1).size()&&options3<districts.get(options1).get(option2).size()) {
                    String optionProvince = provinces.get(options1);
                    String optionCity = cities.get(options1).get(option2);
                    String optionArea = districts.get(options1).get(option2).get(options3);

                }
            }
        });
        wheelOptions.setTextContentSize(18);
        wheelOptions.setItemsVisible(7);
        wheelOptions.setAlphaGradient(true);
        wheelOptions.setCyclic(false);
        wheelOptions.setDividerColor(Color.parseColor("#F7F7F7"));
        wheelOptions.setDividerType(WheelView.DividerType.WRAP);
        wheelOptions.setLineSpacingMultiplier(lineSpacing);
        wheelOptions.setTextColorCenter(textColorCenter);
        wheelOptions.setTextColorOut(Color.parseColor("#181818"));
        wheelOptions.setCenterTextBold(false);
        // 设置数据
        if (provinces.isEmpty()||cities.isEmpty()||districts.isEmpty()){
            loadCityData();
        }else {
            if (wheelOptions != null) {

                wheelOptions.setPicker(provinces, cities, districts);
                wheelOptions.setCurrentItems(0,0,0);
            }
        }

        if (hotCityAdapter==null){
            hotCityAdapter=new HotCityAdapter();
            // Hot cities are laid out four per row. The integer resources are treated as dp and
            // converted to pixels with the display metrics.
            binding.tertiaryRecy.setLayoutManager(new GridLayoutManager(view.getContext(),4));
            binding.tertiaryRecy.setAdapter(hotCityAdapter);
            binding.tertiaryRecy.addItemDecoration(new RecyclerViewGridItemDecoration.Builder(view.getContext())
                    .horizontalSpacing((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ResLoaderUtils.getInteger(R.integer.number_20),view.getContext().getResources().getDisplayMetrics()))
                    .verticalSpacing((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ResLoaderUtils.getInteger(R.integer.number_12),view.getContext().getResources().getDisplayMetrics()))
                    .color(ResLoaderUtils.getColor(R.color.transparent)).borderVisible(true).create());
        }
        if (searchAdapter==null){
            searchAdapter=new TertiarySearchAdapter();
            binding.rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvSearch.setAdapter(searchAdapter);
            // The search list uses full-width dividers inset at both ends, without lines before
            // the first row or after the last.
            binding.rvSearch.addItemDecoration(new RecyclerViewItemDecoration.Builder(view.getContext()).color(getResources().getColor(R.color.common_slipcase_divider_color,null)).firstLineVisible(false).lastLineVisible(false).paddingStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ResLoaderUtils.getInteger(R.integer.number_20),getResources().getDisplayMetrics())).paddingEnd((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ResLoaderUtils.getInteger(R.integer.number_20),getResources().getDisplayMetrics())).thickness((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,ResLoaderUtils.getInteger(R.integer.number_1),getResources().getDisplayMetrics())).create());
        }
        // This fixed list replaces the hot-city adapter's contents on every initView call.
        List<String>bottomList=new ArrayList<>();
        bottomList.add("北京");
        bottomList.add("上海");
        bottomList.add("广州");
        bottomList.add("深圳");
        bottomList.add("东莞");
        bottomList.add("杭州");
        bottomList.add("成都");
        bottomList.add("南京");
        hotCityAdapter.setList(bottomList);
    }

    public void V() {

    }
}
