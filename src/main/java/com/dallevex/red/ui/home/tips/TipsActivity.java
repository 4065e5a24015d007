/*
 * Shows a titled screen that lists image strings. start puts the title and the list into the
 * Intent. onCreate sets the toolbar title and adds a TipsFragment to the container unless one was
 * restored; the fragment reads the list back from the Intent.
 */
package com.dallevex.red.ui.home.tips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TipsActivity extends BaseActivity {

    public static void start(Context context, String title, List<String> imageList) {
        Intent intent = new Intent(context, TipsActivity.class);
        intent.putExtra("title", title);
        // The cast requires the caller's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        intent.putStringArrayListExtra("value", (ArrayList<String>) imageList);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(getIntent().getStringExtra("title"));

        TipsFragment tipsFragment = (TipsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (tipsFragment == null) {
            tipsFragment = new TipsFragment();
            addFragmentToActivity(getSupportFragmentManager(), tipsFragment, R.id.fragment_container);
        }
    }
}
