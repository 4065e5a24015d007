/*
 * Hosts the goods-selection screen: it sets the toolbar title, reuses the fragment already in the
 * container or adds a new one, then creates a presenter for it. A presenter is created on every
 * onCreate, so a restored fragment also gets a fresh one through setPresenter.
 */
package com.dallevex.red.ui.publish.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class GoodsActivity extends BaseActivity
{
    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.publish_select_goods);

        // Looking in the container first avoids adding a second fragment when the system restores
        // the old one after recreation.
        GoodsFragment goodsFragment = (GoodsFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (goodsFragment == null) {
            goodsFragment = new GoodsFragment();
            addFragmentToActivity(getSupportFragmentManager(), goodsFragment,
                    R.id.fragment_container);
        }
        new GoodsPresenter(goodsFragment);
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, GoodsActivity.class);
        context.startActivity(intent);
    }
}
