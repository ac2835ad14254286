package com.beldalin.gps.util;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.view.View;

public class TitleBarHelper {

    public static class Style {

        /**
         * A screen that draws its own title bar passes true, which hides the action bar.
         */
        public static void apply(Activity activity, View titleBar, boolean ownTitleBar, ActionBar actionBar) {
            if (ownTitleBar && actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
