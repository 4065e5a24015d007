/*
 * Shows one checkbox mirroring the boolean preference soul_material_design and writes each change
 * straight to shared preferences; the save button only shows a dialog whose callback finishes the
 * screen.
 */
package com.dallevex.red.ui.soul;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.dallevex.red.R;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.utils.DialogUtils;

public class SoulGateFragment extends BaseFragment {
    @BindView(R.id.cb_material_design)
    public AppCompatCheckBox mMaterialDesignCb;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_soul;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: the screen reads and writes preferences directly.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initConfig();
    }

    private void initConfig() {
        // Defaults to unchecked when the key has never been stored.
        boolean materialDesign = SharedPrefUtil.getBoolean("soul_material_design", false);
        mMaterialDesignCb.setChecked(materialDesign);
    }

    @OnCheckedChanged(R.id.cb_material_design)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved on every toggle, so leaving without pressing save still keeps the change.
        SharedPrefUtil.putBoolean("soul_material_design", isChecked);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        DialogUtils.showSimpleDialog(getActivity(), "已保存，重新打开 App 即可生效", () -> {
            finish();
        });
    }
}
