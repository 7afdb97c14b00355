package com.dravaro.a8thsolutions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import host.ContentServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The content server stand-in on a folder that each test fills, on a free port that the app's base
 * address ("content.base") names; the steps between screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String BASE = base();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ContentServer server;

    private static String base() {
        if (System.getProperty("content.base") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("content.base", "http://localhost:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("content.base");
    }

    void startServer() throws IOException {
        server = new ContentServer(folder.getRoot().toPath(), URI.create(BASE).getPort());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    void write(String path, String text) throws IOException {
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that the activity started last, opened as the app opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper until the condition holds, as the app's requests answer. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 500 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
