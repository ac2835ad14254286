/*
 * Robolectric tests that build the settings screen through its full lifecycle and check what it
 * loads, what each tapped view does, and what unbinding clears. tap() from ServerTest idles the
 * main looper between taps; no server is started here. Prefs and cache files persist across open()
 * calls within one test.
 */
package com.beldalin.gps.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.beldalin.gps.application.UserPrefs;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class E6ActivitySettingTest extends ServerTest {

    /**
     * setup() drives the activity through create and resume, so onCreate's reads are done on
     * return; each call adds a new instance to ActivityStack.
     */
    private static E6ActivitySetting open() {
        return Robolectric.buildActivity(E6ActivitySetting.class).setup().get();
    }

    @Test
    public void opensWithVersionCacheSizeAndSavedChecks() throws Exception {
        E6ActivitySetting activity = open();
        // The file and the pref are written after the first open, so only the second open sees
        // them.
        Files.write(new File(activity.getCacheDir(), "tiles").toPath(), new byte[3000]);
        new UserPrefs(activity).putBoolean("prompt_voice", true);
        activity = open();
        assertEquals("1.0", activity.tv_person_version.getText().toString());
        // Compares against Formatter output instead of a literal, so the test does not depend on
        // the unit style of the running SDK.
        assertEquals(Formatter.formatFileSize(activity, 3000), activity.tv_cache_size.getText().toString());
        assertTrue(activity.mCbVoice.isChecked());
        // setChecked fires the listener, which stores the flag at once; the fresh activity on the
        // next lines reads it back.
        activity.mCbVibrate.setChecked(true);
        assertTrue(new UserPrefs(activity).getBoolean("prompt_vibrate"));
        assertTrue(open().mCbVibrate.isChecked());
    }

    @Test
    public void tenTapsDoTheirActions() throws Exception {
        E6ActivitySetting activity = open();
        UserPrefs prefs = new UserPrefs(activity);
        // Prefs start empty, so one tap on each view must store true and select it.
        for (View view : new View[]{activity.mImgViBill, activity.selfstartImage, activity.mRlAcc}) {
            tap(view);
            assertTrue(view.isSelected());
        }
        assertTrue(prefs.getBoolean("prompt_bill") && prefs.getBoolean("selfstart") && prefs.getBoolean("acc"));
        // A second tap on the acc row flips both the view and the pref back to false.
        tap(activity.mRlAcc);
        assertFalse(activity.mRlAcc.isSelected() || prefs.getBoolean("acc"));

        tap(activity.relative_setpermission);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.dkdke6gps.gps"), intent.getData());

        // No launcher for the package exists yet, so the tap must toast.
        tap(activity.tv_bindweixin);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        ComponentName weixin = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering an activity with a MAIN/LAUNCHER filter lets getLaunchIntentForPackage find
        // the package; tapping the other view covers the shared case.
        packages.addActivityIfNotPresent(weixin);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(weixin, launcher);
        tap(activity.tv_guanzhuweixin);
        assertEquals(weixin, shadowOf(activity).getNextStartedActivity().getComponent());

        tap(activity.mRlAbout);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("版本 1.0", message.getText().toString());

        tap(activity.mRlSuggest);
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File cached = new File(activity.getCacheDir(), "tiles");
        Files.write(cached.toPath(), new byte[3000]);
        // After clearing, the shown size must be the formatting of 0.
        tap(activity.rl_person_setting_clear_data);
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(activity, 0), activity.tv_cache_size.getText().toString());

        // Two listed activities; the exit tap must finish both.
        E6ActivitySetting other = open();
        tap(activity.rlExitApp);
        assertTrue(activity.isFinishing() && other.isFinishing());
    }

    @Test
    public void unbindClearsFieldsAndListenersOnce() {
        E6ActivitySetting activity = open();
        // Saved before unbinding, because unbind nulls the field.
        View about = activity.mRlAbout;
        // A fresh binding on the already-bound activity; its unbind must null fields and drop
        // click listeners, and a second unbind must throw.
        Unbinder binding = new E6ActivitySetting_ViewBinding(activity);
        binding.unbind();
        assertNull(activity.mCbVoice);
        assertNull(activity.tv_cache_size);
        assertFalse(about.hasOnClickListeners());
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
