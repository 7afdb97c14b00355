/*
 * Drives the apps screen from the home screen, where a retry click sends the apps request, and
 * checks the result both when the server answers with one app and when no server was started.
 */
package com.dravaro.a8thsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravaro.a8thsolutions.activities.AppsActivity;

import host.Device;

import org.junit.Test;

/** The apps list loads on retry, and a row opens its app's link. */
public class AppsTest extends AppTest {
    /**
     * Opens the apps screen as the home button does, then clicks retry, which sends the request
     * for the apps list.
     */
    private static AppsActivity apps() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.apps_btn).performClick();
        AppsActivity apps = next(main, AppsActivity.class);
        apps.retryButton.performClick();
        return apps;
    }

    @Test
    public void retryShowsTheAppsAndARowOpensItsLink() throws Exception {
        startServer();
        write("apps.json", "[{\"name\": \"Quiz\", \"icon\": \"" + BASE + "q.png\", \"link\": \"https://example.org/quiz\"}]");
        AppsActivity apps = apps();
        // The request answers off the main thread, so the test polls until the row's text appears.
        await(() -> Device.texts(apps).contains("Quiz"));
        assertEquals(View.GONE, apps.retryButton.getVisibility());

        // A row tap is expected to start an ACTION_VIEW intent whose data is that app's link.
        assertTrue(Device.tap(apps, "Quiz"));
        Intent link = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/quiz", link.getDataString());
    }

    @Test
    public void retryStaysWhileTheServerIsDown() throws Exception {
        // No startServer call here, so the request fails; the error path hides the spinner and the
        // retry button stays visible.
        AppsActivity apps = apps();
        await(() -> apps.loadingIndicator.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, apps.retryButton.getVisibility());
    }
}
