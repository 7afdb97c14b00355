package com.dravaro.a8thsolutions.utility;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading indicator of every screen: a spinner over the activity's content, hidden until show().
 */
public final class LoadingIndicator {
    public final ProgressBar progressBar;

    public LoadingIndicator(final Activity activity) {
        progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        activity.addContentView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the indicator. */
    public final void show() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the indicator. */
    public final void hide() {
        progressBar.setVisibility(View.GONE);
    }
}
