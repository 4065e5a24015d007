/*
 * RxJava consumer that passes an entered nickname to ProfileActivity.saveNickname; exceptions
 * propagate out of accept.
 */
package com.dallevex.red.ui.user.activity;

import io.reactivex.functions.Consumer;

class ProfileActivity$7 implements Consumer<String> {

    final ProfileActivity activity;

    ProfileActivity$7(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String name) throws Exception {
        saveNickname(name);
    }

    public void saveNickname(String name) throws Exception {
        activity.saveNickname(name);
    }
}
