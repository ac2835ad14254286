package com.beldalin.gps.application;

import android.app.Application;
import android.content.Context;

/**
 * The app. It holds the context that AppLogger, ServerUrls and AppRequestHelper use, since their
 * callers pass none.
 */
public class GpsApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
