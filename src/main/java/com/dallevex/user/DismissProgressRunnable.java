/*
 * Runnable that dismisses the login activity's progress dialog, so progressDialog must already
 * exist when it runs.
 */
package com.dallevex.user;

class DismissProgressRunnable implements Runnable {

    DismissProgressRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    LoginActivity activity;
    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
