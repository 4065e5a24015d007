/*
 * Persists one of three switch states when the user flips it. Each change updates the matching
 * ActivityPreference field and then writes that value through PreferenceUtil. After the Wi-Fi and
 * 4G switches it also reloads PlayerSettings.
 */
package com.dallevex.red.ui.mine;

import android.content.Context;
import android.widget.CompoundButton;

import com.dallevex.red.R;
import com.dallevex.red.util.ContextUtils;
import com.jy.base.util.Logger;
import com.jy.base.util.PlayerSettings;
import com.jy.base.util.PreferenceUtil;

/**
 * Checked-change listener for one switch. id selects which preference is written.
 */
class ActivityPreference$1 implements CompoundButton.OnCheckedChangeListener {
  final ActivityPreference preference;
  final int id;
  final Context context;

  /**
   * The id chosen here fixes which preference every later change writes.
   */
  ActivityPreference$1(ActivityPreference preference, int id, Context context) {
    this.preference = preference;
    this.id = id;
    this.context = context;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Any id other than the three handled is ignored, and nothing is stored.
    switch (id) {
      case R.id.wifi_auto:
        // The field is set first and then written from the field, so the activity and the stored
        // preference hold the same value.
        preference.wifiAuto = isChecked;
        PreferenceUtil.setWifiAuto(context, preference.wifiAuto);
        // PlayerSettings is reloaded after the Wi-Fi and 4G writes but not after the start display
        // write.
        PlayerSettings.reload(ContextUtils.getContext());
        break;
      case R.id.start_display:
        preference.startDisplay = isChecked;
        PreferenceUtil.setStartDisplay(context, preference.startDisplay);
        break;
      case R.id.fourG_auto:
        preference.fourGAuto = isChecked;
        PreferenceUtil.setFourGAuto(context, preference.fourGAuto);
        PlayerSettings.reload(ContextUtils.getContext());
        // Logs the new 4G value as text, either true or false.
        Logger.Default.log(preference.fourGAuto+"");
        break;
      default:
        break;
    } 
  }
}
