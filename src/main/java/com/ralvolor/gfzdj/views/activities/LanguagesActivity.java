/*
 * Lists the selectable languages and applies the chosen one when a row is tapped. initData fills
 * the list, attaches a LanguageAdapter and installs the click handler. The handler maps the tapped
 * position to a Locale, then saves the applied language in SPUtils and removes the saved area_time
 * entry.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.gfzdj.adapter.LanguageAdapter;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.zdjczb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语言选择
 */
public class LanguagesActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private LanguageAdapter mAdapter;
    private List<String> languages = new ArrayList<>();

    @Override
    public int bindLayoutID() {
        return R.layout.language_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.select_language);
        // The order of these entries must match the cases below: index 0 is English and Locale.US,
        // index 1 is the localized Chinese name and Locale.SIMPLIFIED_CHINESE, and so on up to
        // index 6 and th_TH.
        languages.add("English");
        languages.add(getString(R.string.chinese));
        languages.add("Français");
        languages.add("Deutsch");
        languages.add("Español");
        languages.add("Português");
        languages.add("ภาษาไทย");

        mAdapter = new LanguageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Tells RecyclerView that its own size does not change with the adapter contents, which
        // saves layout passes.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setNewInstance(languages);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            switch (position){
                case 0:
                    LanguageUtils.applyLanguage(Locale.US,true);
                    break;
                case 1:
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE,true);
                    break;
                case 2:
                    LanguageUtils.applyLanguage(Locale.FRANCE,true);
                    break;
                case 3:
                    LanguageUtils.applyLanguage(Locale.GERMANY,true);
                    break;
                case 4:
                    // Español
                    LanguageUtils.applyLanguage(new Locale("es","ES"),true);
                    break;
                case 5:
                    //Português
                    LanguageUtils.applyLanguage(new Locale("pt","PT"),true);
                    break;
                case 6:
                    //ภาษาไทย
                    LanguageUtils.applyLanguage(new Locale("th","TH"),true);
                    break;
            }
            // Also runs for a position outside 0 to 6; no language is applied then, and the
            // currently applied locale is stored again. For Español the stored value is es_ES, the
            // Locale's toString form.
            SPUtils.getInstance().put("language",LanguageUtils.getAppliedLanguage().toString());
            SPUtils.getInstance().remove("area_time");
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar("");
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
