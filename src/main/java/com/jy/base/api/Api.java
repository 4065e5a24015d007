package com.jy.base.api;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Results that one page posts for the others (the login posts the logged-in user, for example),
 * and the JSON form of request extras.
 */
public final class Api {

    /** A result that can be posted to the observers. */
    public interface ApiResult {
    }

    /** A result with no content. */
    public static class EmptyApiResult implements ApiResult {
    }

    /** A page that wants the posted results between attach and detach. */
    public interface ApiObserver {
        void onApiSuccess(int requestCode, ApiResult result);

        void onApiError(int requestCode, int errorCode, String msg);
    }

    private static final Gson gson = new Gson();
    private static final List<ApiObserver> observers = new CopyOnWriteArrayList<>();

    private Api() {
    }

    public static void attach(ApiObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void detach(ApiObserver observer) {
        observers.remove(observer);
    }

    public static void notifySuccess(int requestCode, ApiResult result) {
        for (ApiObserver observer : observers) {
            observer.onApiSuccess(requestCode, result);
        }
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
