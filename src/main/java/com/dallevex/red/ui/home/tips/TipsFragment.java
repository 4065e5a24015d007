/*
 * Displays the image list from the host Activity's Intent in a vertical RecyclerView, without a
 * presenter. onViewCreated builds the layout manager and adapter first. It then adds the strings
 * stored under the "value" extra, so the adapter exists before any data reaches it.
 */
package com.dallevex.red.ui.home.tips;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.TipsImageAdapter;

import java.util.ArrayList;

public class TipsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public TipsImageAdapter mAdapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter backs this screen; the list comes straight from the Intent.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because mAdapter is created there; calling addData before it
        // would hit a null adapter.
        initView();

        if (getActivity() != null && getActivity().getIntent() != null) {
            ArrayList<String> imageList = getActivity().getIntent().getStringArrayListExtra("value");
            mAdapter.addData(imageList);
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new TipsImageAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Items appear without the adapter's load animation.
        mAdapter.closeLoadAnimation();
    }
}
