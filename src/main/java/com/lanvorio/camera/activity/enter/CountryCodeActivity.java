/*
 * Lists the regions parsed from a bundled JSON asset and returns the tapped one to the caller.
 * Labels are built in list order, so a click position maps straight back to its region. As the
 * sign-in picker it first saves the region and rebuilds the server addresses.
 */
package com.lanvorio.camera.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.base.BaseActivity;
import com.lanvorio.camera.bean.CountryCodeBean;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions of assets/json/code_json.json. A tap returns the region as "ac", "cns_name" and
 * "ens_name"; opened with intype 1 (the sign-in region) it also becomes the server region.
 */
public class CountryCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_country_code);
        setTvTitle(getString(R.string.coun_choose));
        // Stays empty if the asset is missing or cannot be parsed, so the screen shows an empty
        // list instead of crashing.
        List<CountryCodeBean.AreasBean> areas = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("json/code_json.json"))) {
            areas = new Gson().fromJson(reader, CountryCodeBean.class).getAreas();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> names = new ArrayList<>();
        for (CountryCodeBean.AreasBean area : areas) {
            // Uses the Chinese name only for zh_CN and the English name otherwise, followed by two
            // spaces and the dialing code: an English name N with ac 44 becomes "N  +44".
            names.add(("zh_CN".equals(Constants.system_language) ? area.getCn_name() : area.getEn_name()) + "  +" + area.getAc());
        }
        ListView listView = findViewById(R.id.lv_country);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A final alias is needed because areas is reassigned inside the try block, so the lambda
        // cannot capture it.
        final List<CountryCodeBean.AreasBean> list = areas;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CountryCodeBean.AreasBean area = list.get(position);
            // A missing intype defaults to 1, so a caller that passes nothing also switches the
            // server region.
            if (getIntent().getIntExtra("intype", 1) == 1) {
                SharedPreferUtils.getEditor(Constants.LOGINFILENAME).putString("logincounty", area.getDomain())
                        .putString("logincode", area.getNc()).putString("logincnname", area.getCn_name())
                        .putString("loginenname", area.getEn_name()).putString("loginac", area.getAc()).commit();
                // Must follow the save, because setHost reads logincounty back from the same
                // preferences.
                ServerApi.setHost();
                Constants.isCountryClick = true;
            }
            setResult(RESULT_OK, new Intent().putExtra("ac", area.getAc())
                    .putExtra("cns_name", area.getCn_name()).putExtra("ens_name", area.getEn_name()));
            finish();
        });
    }
}
