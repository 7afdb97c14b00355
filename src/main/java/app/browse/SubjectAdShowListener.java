/*
 * Once a shown ad completes or fails to show, clears the ready flag, opens the book list for the
 * subject last tapped, and starts loading the next ad. Start and click events are ignored.
 */
package app.browse;

import com.dravaro.a8thsolutions.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class SubjectAdShowListener implements IUnityAdsShowListener {
    public final SubjectAdapter adapter;

    public SubjectAdShowListener(final SubjectAdapter adapter) {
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
        adapter.adLoaded = false;
        SubjectAdapter.openBooks(adapter);
        // Requests the next ad so a later subject tap can show one; adLoaded stays false until the
        // load listener reports success.
        UnityAds.load(adapter.context.getString(R.string.unity_id),adapter.loadListener);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        adapter.adLoaded = false;
        SubjectAdapter.openBooks(adapter);
        UnityAds.load(adapter.context.getString(R.string.unity_id),adapter.loadListener);
    }
}
