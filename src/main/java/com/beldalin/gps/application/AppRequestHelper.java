/*
 * Builds a parameter set for either of two HTTP libraries, each seeded with the telephone from the
 * default UserPrefs, which is empty when none is stored. The no-argument form uses the context
 * GpsApplication stores in its onCreate, so it must not run before that.
 */
package com.beldalin.gps.application;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;

import net.tsz.afinal.http.AjaxParams;

/**
 * Request parameters that carry the common values: the signed-in user's telephone.
 */
public class AppRequestHelper {

    public static AjaxParams createParams() {
        AjaxParams params = new AjaxParams();
        params.put("telephone", new UserPrefs(GpsApplication.getContext()).getTelephone());
        return params;
    }

    public static RequestParams createParams(Context context) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("telephone", new UserPrefs(context).getTelephone());
        return params;
    }
}
