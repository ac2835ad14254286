package com.beldalin.gps.application;

import com.dkdke6gps.gps.R;

public class ServerUrls {

    /**
     * The AppV3 base address, from the string setting app_v3_url.
     */
    public static String getAppV3Url() {
        return GpsApplication.getContext().getString(R.string.app_v3_url);
    }
}
