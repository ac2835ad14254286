package com.beldalin.gps.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.beldalin.gps.bean.LogonBean;

/**
 * SharedPreferences of the app (the default store) or of one user (by telephone). The login that
 * writes the telephone and the LogonBean is not part of this program.
 */
public class UserPrefs {

    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public UserPrefs(Context context, String telephone) {
        prefs = context.getSharedPreferences("user_" + telephone, Context.MODE_PRIVATE);
    }

    public String getTelephone() {
        return prefs.getString("telephone", "");
    }

    /**
     * The cached LogonBean, kept as JSON, or an empty one when none is cached.
     */
    public LogonBean getLogonBean() {
        LogonBean logonBean = JSON.parseObject(prefs.getString("logon_bean", null), LogonBean.class);
        return logonBean == null ? new LogonBean() : logonBean;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
