/*
 * Tests of the feedback screen against the test server that ServerTest starts on the port of the
 * app_v3_url setting. They cover the opening state, the character counter and button enabling, a
 * successful submit that closes the screen, and three failures that keep it open: unknown user, an
 * unreadable reply and no server. back closes the screen.
 */
package com.beldalin.gps.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTest {

    private static FeedBackActivity open() {
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    /**
     * The request answers off the main thread, so the helper waits until the latest toast equals
     * the expected text.
     */
    private static void submit(FeedBackActivity activity, String text, String toast) throws InterruptedException {
        activity.etFeedback.setText(text);
        tap(activity.btnCommit);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensWithTitleCounterAndDisabledButton() {
        FeedBackActivity activity = open();
        assertEquals("意见反馈", activity.tv_center.getText().toString());
        assertEquals("0/80", activity.tvIndicator.getText().toString());
        assertEquals("提交", activity.btnCommit.getText().toString());
        assertFalse(activity.btnCommit.isEnabled());
    }

    @Test
    public void typingCountsAndEnablesTheButton() {
        FeedBackActivity activity = open();
        activity.etFeedback.setText("hello ");
        // "hello " has six characters counting the trailing space, so the counter is expected to
        // use the raw length, not a trimmed one.
        assertEquals("6/80", activity.tvIndicator.getText().toString());
        assertTrue(activity.btnCommit.isEnabled());
    }

    @Test
    public void submitKeepsTheFeedbackAndCloses() throws Exception {
        startServer("13800000001\t1\t1\t0\t班长\t100");
        signIn("13800000001");
        FeedBackActivity activity = open();
        submit(activity, "定位不准", "提交成功");
        assertTrue(activity.isFinishing());
        // The server must record the signed-in telephone and the text of the first submission.
        assertArrayEquals(new String[]{"13800000001", "定位不准"}, server.feedbacks.get(0));
    }

    @Test
    public void failedSubmitsToastAndKeepTheScreen() throws Exception {
        // No users are loaded, so the signed-in telephone is unknown and the unknown-user toast is
        // expected.
        startServer();
        signIn("13800000002");
        FeedBackActivity activity = open();
        submit(activity, "x", "用户不存在");

        server.stop();
        // Nulled so the @After hook does not stop it again.
        server = null;
        // A plain server on the same loopback port answers 200 with a body that is not a valid
        // reply, so the generic failure toast is expected.
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        plain.createContext("/", exchange -> {
            // The declared length 4 matches the four bytes of "oops".
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("oops".getBytes());
            exchange.close();
        });
        plain.start();
        submit(activity, "y", "操作失败");
        // stop(0) closes at once; with nothing listening, the next submit must give the
        // connection-failure toast.
        plain.stop(0);

        submit(activity, "z", "服务器连接失败");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        FeedBackActivity activity = open();
        tap(activity.linear_back);
        assertTrue(activity.isFinishing());
    }
}
