/*
 * Builds an explicit intent from the holding activity to a page class and starts it from that
 * activity; each with() call makes a new builder.
 */
package com.jy.base.router;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a page: Router.with(activity).to(PageActivity.class).start().
 */
public final class Router {

    private final Activity activity;
    private Intent intent;

    private Router(Activity activity) {
        this.activity = activity;
    }

    public static Router with(Activity activity) {
        return new Router(activity);
    }

    /**
     * The intent is built only here, so start needs a prior call, and a later call replaces the
     * page.
     */
    public Router to(Class<? extends Activity> page) {
        intent = new Intent(activity, page);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
