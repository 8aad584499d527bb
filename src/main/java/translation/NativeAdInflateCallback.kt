/*
 * Fills a freshly inflated native ad layout with the loaded ad and puts it into a frame inside the
 * given container, replacing whatever that frame held before.
 */
package translation

import all.language.translator.hub.filipinotoportuguesetranslator.TextHistoryListActivity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

internal class NativeAdInflateCallback(
    private val container: View,
    private val activity: TextHistoryListActivity
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adContainer = container.findViewById<FrameLayout>(2131230980)
        val adView = activity.layoutInflater.inflate(
            2131427373,
            null
        ) as NativeAdView

        TextHistoryListActivity.populateAd(nativeAd, adView)

        // Clearing first keeps one ad view in the frame when several ads load.
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }
}
