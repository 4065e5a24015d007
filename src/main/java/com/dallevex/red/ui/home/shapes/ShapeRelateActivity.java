/*
 * Opens a screen of posts related to one shape. start packs the shape id and name into the Intent.
 * onCreate titles the toolbar with the name, then reuses or adds a ShapeRelateFragment in the
 * container. Last, it binds a new ShapeRelatePresenter to that fragment, which later reads the id
 * back from the same Intent.
 */
package com.dallevex.red.ui.home.shapes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class ShapeRelateActivity extends BaseActivity {

    public static void start(Context context, long id, String name) {
        Intent intent = new Intent(context, ShapeRelateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(getIntent().getStringExtra("name"));

        ShapeRelateFragment shapeRelateFragment =
                (ShapeRelateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment restored after recreation is found here and reused, so a new one is added
        // only when the container is empty.
        if (shapeRelateFragment == null) {
            shapeRelateFragment = new ShapeRelateFragment();
            addFragmentToActivity(getSupportFragmentManager(), shapeRelateFragment, R.id.fragment_container);
        }

        // A new presenter is built on every onCreate, including after recreation; its constructor
        // registers itself with the fragment.
        new ShapeRelatePresenter(shapeRelateFragment);
    }
}
