/*
 * Receives the place picked in LocationPickerDialog. It shows the place trimmed in the location
 * view and passes the untrimmed string to ProfileActivity.saveLocation.
 */
package com.dallevex.red.ui.user.activity;

import com.dallevex.red.ui.user.dialogfragment.LocationPickerDialog;

class ProfileActivity$10 implements LocationPickerDialog.LocationSelectListener {

    final ProfileActivity activity;

    ProfileActivity$10(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSelected(String selected) {
        // Trimming affects only the display: " Lyon " is shown as "Lyon", but saveLocation still
        // receives " Lyon ".
        activity.tv_location.setText(selected.trim());
        activity.saveLocation(selected);
    }
}
