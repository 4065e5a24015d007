package com.dallevex.red.ui.user.dialogfragment;

/**
 * Told which place a row of the location list was tapped for.
 */
public interface OnLocationPickListener {

    void onLocationPicked(String location);
}
