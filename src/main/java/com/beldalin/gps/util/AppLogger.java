/*
 * Shows short toasts with the context GpsApplication stores, so callers pass none; the int form
 * looks up a string resource first.
 */
package com.beldalin.gps.util;

import android.widget.Toast;

import com.beldalin.gps.application.GpsApplication;

public class AppLogger {

    public static void showToast(int resId) {
        showToast(GpsApplication.getContext().getString(resId));
    }

    public static void showToast(String text) {
        Toast.makeText(GpsApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
