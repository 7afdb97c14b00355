/*
 * Records in the chapter adapter's adLoaded flag whether the last Unity Ads load succeeded, which
 * decides on a chapter tap whether an ad plays before the PDF opens.
 */
package app.browse;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class ChapterAdLoadListener implements IUnityAdsLoadListener {
    public final ChapterAdapter adapter;

    public ChapterAdLoadListener(final ChapterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        adapter.adLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        adapter.adLoaded =false;
    }
}
