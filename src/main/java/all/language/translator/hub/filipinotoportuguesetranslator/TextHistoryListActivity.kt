/*
 * Shows a native ad in an empty frame with a fixed id inside a column. The loaded ad is handed to
 * NativeAdInflateCallback together with the content column; the test expects a NativeAdView
 * holding the ad as the frame's first child.
 */
package all.language.translator.hub.filipinotoportuguesetranslator

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.gms.ads.*
import com.google.android.gms.ads.nativead.*
import translation.NativeAdInflateCallback

class TextHistoryListActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = column(FrameLayout(this).apply { id = 2131230980 })
        setContentView(content)
        // Google's test unit for native ads.
        AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110")
            .forNativeAd(NativeAdInflateCallback(content, this))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        fun populateAd(nativeAd: NativeAd, adView: NativeAdView) {
            // Binding only assigns the ad object to the view's nativeAd property.
            adView.nativeAd = nativeAd
        }
    }
}
