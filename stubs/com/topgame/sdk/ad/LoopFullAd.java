// Stand-in for the interstitial ad SDK, which is not to be had here: it loads no ads.
package com.topgame.sdk.ad;

import android.app.Activity;

public class LoopFullAd {
	public static void loadingLoopInterstitialAd(Activity activity) {
	}
}
