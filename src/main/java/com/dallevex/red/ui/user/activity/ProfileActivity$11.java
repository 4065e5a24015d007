/*
 * RxJava consumer that forwards a chosen gender string to ProfileActivity.saveGender; any
 * exception the activity throws propagates out of accept.
 */
package com.dallevex.red.ui.user.activity;

import io.reactivex.functions.Consumer;

class ProfileActivity$11 implements Consumer<String> {

    final ProfileActivity activity;

    ProfileActivity$11(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String val) throws Exception {
        saveGender(val);
    }

    public void saveGender(String val) throws Exception {
        activity.saveGender(val);
    }
}
