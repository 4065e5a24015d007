/*
 * Consumer for a chosen avatar value. It logs the value at debug level, then hands it to
 * ProfileActivity.callUpdateFace, which calls the activity's private updateFace.
 */
package com.dallevex.red.ui.user.activity;

import com.jy.base.util.Logger;

import io.reactivex.functions.Consumer;

class ProfileActivity$6 implements Consumer<String> {

    final ProfileActivity activity;

    ProfileActivity$6(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String userFace) throws Exception {
        applyFace(userFace);
    }

    public void applyFace(String userFace) throws Exception {
        Logger.Printer.debug("userFace: " + userFace);
        // The static helper is needed because updateFace is private and this separate class cannot
        // call it directly.
        ProfileActivity.callUpdateFace(activity, userFace);
    }
}
