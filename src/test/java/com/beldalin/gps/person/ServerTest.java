package com.beldalin.gps.person;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.beldalin.gps.application.ServerUrls;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppV3Server;

/** Runs the stand-in AppV3 server where the app's setting points, and taps views. */
abstract class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    AppV3Server server;

    static int port() {
        return URI.create(ServerUrls.getAppV3Url()).getPort();
    }

    void startServer(String... users) throws IOException {
        Path file = folder.newFile().toPath();
        Files.write(file, Arrays.asList(users));
        server = new AppV3Server(file, port());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    static void signIn(String telephone) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("telephone", telephone).commit();
    }

    /** Taps, then lets the main looper run so that the binding's debouncing takes the next tap. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a request's answer has made the condition true. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
