/*
 * Hosts SearchFragment in a single container layout and attaches a SearchPresenter to it; the
 * start helpers launch it with or without a "page_type" extra, which nothing here reads.
 */
package com.dallevex.red.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class SearchActivity extends BaseActivity {

    public static void start(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int code){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("page_type", code);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one.
        SearchFragment fragment =
                (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new SearchFragment();
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }

        // A presenter is built on every onCreate, for a reused fragment too, and no reference to
        // it is kept here.
        new SearchPresenter(fragment);
    }
}
