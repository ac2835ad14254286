/*
 * Tests of the grade screen in the two modes chosen by the tp extra. They cover the cached
 * LogonBean in the user's own prefs, a server reply replacing it, a fallback to the cache when
 * nothing listens, the audit dialog, and the unknown-user toast. Robolectric resets dialogs,
 * toasts and prefs between tests, so dialog counts start at zero.
 */
package com.beldalin.gps.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beldalin.gps.dialog.AuditDialogManager;
import com.dkdke6gps.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GradeActivityTest extends ServerTest {

    /**
     * With a tp, it calls GradeActivity.start from a throwaway activity and replays the intent
     * that start launched, so the test uses whatever extras start sets. With null, the intent has
     * no extras.
     */
    private static GradeActivity start(Integer tp) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(from, GradeActivity.class);
        if (tp != null) {
            GradeActivity.start(from, tp);
            intent = shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(GradeActivity.class, intent).setup().get();
    }

    /** Signs in and caches that user's LogonBean: grade 3, audit status "0". */
    private static void signInWithCachedGrade(String telephone) {
        signIn(telephone);
        // This writes to "user_" plus the telephone, the file that UserPrefs(context, telephone)
        // reads. fastjson's default parsing accepts the single quotes and unquoted keys. commit
        // writes synchronously before the activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_" + telephone, Context.MODE_PRIVATE).edit()
                .putString("logon_bean", "{gid:'3',gradeValue:'300',nextGrade:'营长',upgradeValue:'100',auditStatus:'0'}")
                .commit();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void tpTwoOrNoExtraExplains() {
        // Both tp 2 and a missing extra must give the explanation title with the personal block
        // hidden.
        for (Integer tp : new Integer[]{2, null}) {
            GradeActivity activity = start(tp);
            assertEquals("等级说明", text(activity.tv_title));
            assertEquals(View.GONE, activity.linear_my_grade.getVisibility());
        }
    }

    @Test
    public void serverGradeReplacesTheCachedOne() throws Exception {
        startServer("13800000003\t1\t10\t900\t统帅\t0");
        signInWithCachedGrade("13800000003");
        GradeActivity activity = start(1);
        assertEquals("我的等级", text(activity.tv_title));
        // The reply arrives off the main thread, so the test waits for the top-grade text to
        // appear before checking the rest.
        waitFor(() -> activity.tv_great_grade.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.linear_grade_info.getVisibility());
        // The cache alone would give grade_lianzhang, as the next test shows, so this image proves
        // the server's answer won.
        assertEquals(R.mipmap.grade_tongshuai, shadowOf(activity.img_grade.getDrawable()).getCreatedFromResId());
        // The first dialog shown must be closed again once the answer has come in.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void unreachableServerKeepsTheCachedGrade() throws Exception {
        // No server is started, so nothing listens at the port and the screen must keep the cached
        // 300, 营长 and 100.
        signInWithCachedGrade("13800000004");
        GradeActivity activity = start(1);
        waitFor(() -> "服务器连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.grade_lianzhang, shadowOf(activity.img_grade.getDrawable()).getCreatedFromResId());
        assertEquals("300", text(activity.tv_current_value));
        assertEquals("营长", text(activity.tv_next_grade));
        assertEquals("100", text(activity.tv_upgrade_value));
        assertEquals(View.GONE, activity.tv_great_grade.getVisibility());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void unauditedUserGetsTheAuditDialogAndUnknownUserTheMessage() throws Exception {
        startServer("13800000005\t0\t1\t0\t班长\t100");
        signInWithCachedGrade("13800000005");
        GradeActivity activity = start(1);
        // Waits for a second dialog that is showing; the first one is the dialog checked as closed
        // in the tests above.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog audit = ShadowDialog.getLatestDialog();
        // This is the under-review text that AuditDialogManager gives for status "0".
        assertEquals("您的账号正在审核中，请耐心等待", text(audit.findViewById(android.R.id.message)));
        // A call while the dialog shows must add nothing, so the count stays at 2.
        AuditDialogManager.getInstance().showAuditDialog(activity, "0");
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // This telephone is not in the server's list, so the unknown-user toast is expected.
        signIn("13800000006");
        start(1);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backCloses() {
        GradeActivity activity = start(2);
        // A single click, so there is no need to idle for debouncing as tap() does.
        activity.relative_back.performClick();
        assertTrue(activity.isFinishing());
    }
}
