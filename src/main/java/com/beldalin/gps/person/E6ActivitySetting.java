/*
 * On create, the screen binds its views, registers in ActivityStack, loads five on/off flags from
 * the default UserPrefs, and shows the version name and the cache size. Two checkboxes save on
 * every change. Three other views save through flip() when tapped. One onClick switch handles ten
 * views: flag flips, the system app-details page, launching an outside package, an about dialog,
 * the feedback screen, finishing every listed activity, and clearing the cache. onDestroy undoes
 * the binding and the registration from onCreate.
 */
package com.beldalin.gps.person;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beldalin.gps.application.UserPrefs;
import com.beldalin.gps.util.ActivityStack;
import com.beldalin.gps.util.AppLogger;
import com.dkdke6gps.gps.R;

import java.io.File;

/**
 * The settings screen, the app's launcher. Its on/off settings are kept in the default UserPrefs.
 */
public class E6ActivitySetting extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate assigns these fields, so they cannot be private; the tests also
     * read several of them directly.
     */
    @BindView(R.id.cb_person_setting_prompt_voice)
    CheckBox mCbVoice;
    @BindView(R.id.cb_person_setting_prompt_vibrate)
    CheckBox mCbVibrate;
    @BindView(R.id.img_person_setting_prompt_bill)
    ImageView mImgViBill;
    @BindView(R.id.rl_person_setting_bill)
    RelativeLayout mRlBill;
    @BindView(R.id.img_person_setting_selfstart)
    ImageView selfstartImage;
    @BindView(R.id.rl_person_setting_selfstart)
    RelativeLayout selfstartLay;
    @BindView(R.id.rl_person_setting_acc)
    RelativeLayout mRlAcc;
    @BindView(R.id.relative_setpermission)
    RelativeLayout relative_setpermission;
    @BindView(R.id.tv_bindweixin)
    TextView tv_bindweixin;
    @BindView(R.id.tv_bindweixin_name)
    TextView tv_bindweixin_name;
    @BindView(R.id.tv_guanzhuweixin)
    TextView tv_guanzhuweixin;
    @BindView(R.id.tv_person_version)
    TextView tv_person_version;
    @BindView(R.id.rl_person_setting_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.rl_person_setting_suggest)
    RelativeLayout mRlSuggest;
    @BindView(R.id.rl_person_setting_logoff)
    RelativeLayout rlExitApp;
    @BindView(R.id.rl_person_setting_clear_data)
    RelativeLayout rl_person_setting_clear_data;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    /**
     * Kept so onDestroy can release the bindings; it is null-checked there.
     */
    private Unbinder unbinder;
    private UserPrefs userPrefs;
    /**
     * Read once in onCreate and reused by the about dialog; if the package lookup fails it is
     * empty, and the dialog then shows only the prefix.
     */
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the ids up in it.
        setContentView(R.layout.activity_person_setting);
        unbinder = ButterKnife.bind(this);
        // Paired with remove in onDestroy, so finishAll only finishes activities that have not yet
        // been destroyed.
        ActivityStack.getInstance().push(this);

        userPrefs = new UserPrefs(this);
        // Checkboxes persist through a change listener, while the bill, self-start and acc views
        // persist on tap; both kinds start from the same stored flag.
        bindCheckBox(mCbVoice, "prompt_voice");
        bindCheckBox(mCbVibrate, "prompt_vibrate");
        mImgViBill.setSelected(userPrefs.getBoolean("prompt_bill"));
        selfstartImage.setSelected(userPrefs.getBoolean("selfstart"));
        mRlAcc.setSelected(userPrefs.getBoolean("acc"));
        try {
            // The app reads its own package info; NameNotFoundException is a checked exception, so
            // it must be caught even here.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        tv_person_version.setText(versionName);
        // For example, a cache holding one 3000-byte file gives size 3000, which Formatter turns
        // into a locale-formatted string.
        tv_cache_size.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    private void bindCheckBox(CheckBox checkBox, final String key) {
        // The box is checked before the listener is attached, so loading the stored value does not
        // write it back.
        checkBox.setChecked(userPrefs.getBoolean(key));
        checkBox.setOnCheckedChangeListener((button, checked) -> userPrefs.putBoolean(key, checked));
    }

    /**
     * This id list and the switch cases must match; an id listed here with no case is silently
     * ignored.
     */
    @OnClick({R.id.img_person_setting_prompt_bill, R.id.img_person_setting_selfstart, R.id.rl_person_setting_acc,
            R.id.relative_setpermission, R.id.tv_bindweixin, R.id.tv_guanzhuweixin, R.id.rl_person_setting_about,
            R.id.rl_person_setting_suggest, R.id.rl_person_setting_logoff, R.id.rl_person_setting_clear_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_person_setting_prompt_bill:
                // flip inverts the stored flag rather than the view's state.
                flip(view, "prompt_bill");
                break;
            case R.id.img_person_setting_selfstart:
                flip(view, "selfstart");
                break;
            case R.id.rl_person_setting_acc:
                flip(view, "acc");
                break;
            case R.id.relative_setpermission:
                // The URI is built from this app's package, e.g. package:com.dkdke6gps.gps.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
                break;
            case R.id.tv_bindweixin:
            // Both views fall through to the same launch.
            case R.id.tv_guanzhuweixin:
                // This gives null when the package is not installed or has no launcher activity;
                // the toast covers both cases.
                Intent weixin = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (weixin == null) {
                    AppLogger.showToast("未安装微信");
                } else {
                    startActivity(weixin);
                }
                break;
            case R.id.rl_person_setting_about:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setMessage("版本 " + versionName)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.rl_person_setting_suggest:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_person_setting_logoff:
                // This finishes every activity still listed, including this one.
                ActivityStack.getInstance().finishAll();
                break;
            case R.id.rl_person_setting_clear_data:
                // clear empties the cache directory but keeps the directory itself; the size is
                // then measured again, so any file that could not be deleted still counts.
                clear(getCacheDir());
                tv_cache_size.setText(Formatter.formatFileSize(this, size(getCacheDir())));
                break;
        }
    }

    /**
     * For example, a stored false becomes true in both the pref and the view's selected state. The
     * view only stays in step because onCreate set it from the same key.
     */
    private void flip(View view, String key) {
        boolean on = !userPrefs.getBoolean(key);
        userPrefs.putBoolean(key, on);
        view.setSelected(on);
    }

    /**
     * Sums the lengths of all files below a path; directories add nothing of their own. listFiles
     * gives null for a plain file or an unreadable directory, which ends the recursion there. A
     * directory holding 1000- and 2000-byte files gives 3000.
     */
    private static long size(File file) {
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory; failed deletes are
     * ignored.
     */
    private static void clear(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregistering here means a later finishAll skips this destroyed activity.
        ActivityStack.getInstance().remove(this);
    }
}
