/*
 * RxJava consumer that passes a chosen age, still as a string, to ProfileActivity.saveAge.
 */
package com.dallevex.red.ui.user.activity;

import io.reactivex.functions.Consumer;

class ProfileActivity$9 implements Consumer<String> {

    final ProfileActivity activity;

    ProfileActivity$9(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String age) throws Exception {
        saveAge(age);
    }

    public void saveAge(String age) throws Exception {
        activity.saveAge(age);
    }
}
