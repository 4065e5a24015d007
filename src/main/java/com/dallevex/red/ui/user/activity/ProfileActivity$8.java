/*
 * RxJava consumer that passes an entered signature to ProfileActivity.saveSignature; exceptions
 * propagate out of accept.
 */
package com.dallevex.red.ui.user.activity;

import io.reactivex.functions.Consumer;

class ProfileActivity$8 implements Consumer<String> {

    final ProfileActivity activity;

    ProfileActivity$8(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String name) throws Exception {
        saveSignature(name);
    }

    public void saveSignature(String name) throws Exception {
        activity.saveSignature(name);
    }
}
