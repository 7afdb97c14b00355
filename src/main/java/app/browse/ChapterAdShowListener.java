/*
 * Once a shown ad completes or fails to show, clears the ready flag, opens the PDF for the chapter
 * last tapped, and starts loading the next ad. Start and click events are ignored.
 */
package app.browse;

import com.dravaro.a8thsolutions.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ChapterAdShowListener implements IUnityAdsShowListener {
    public final ChapterAdapter adapter;

    public ChapterAdShowListener(final ChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Cleared first so that taps during the reload open the PDF directly instead of trying to
        // show the ad that was just used.
        adapter.adLoaded = false;
        ChapterAdapter.openPdf(adapter);
        UnityAds.load(adapter.context.getString(R.string.unity_id),adapter.loadListener);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        adapter.adLoaded = false;
        ChapterAdapter.openPdf(adapter);
        UnityAds.load(adapter.context.getString(R.string.unity_id),adapter.loadListener);
    }
}
