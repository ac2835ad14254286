/*
 * createLoadingDialog only builds the ProgressDialog and never shows it; the caller shows it.
 * dismissDialog ignores a null or already hidden dialog, so it may be called more than once.
 */
package com.beldalin.gps.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogUtil {

    public static Dialog createLoadingDialog(Activity activity, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
