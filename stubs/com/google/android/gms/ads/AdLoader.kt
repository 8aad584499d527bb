// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it hands one blank ad at once.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader(private val listener: NativeAd.OnNativeAdLoadedListener) {
    /**
     * Answers at once; the SDK loads asynchronously.
     */
    fun loadAd(request: AdRequest) = listener.onNativeAdLoaded(object : NativeAd() {})

    class Builder(context: Context, adUnitId: String) {
        private lateinit var listener: NativeAd.OnNativeAdLoadedListener

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
