// Stand-in for the ad and promotion SDK, which is not to be had here: a plain banner view, the
// store opened for rating and more games, and a plain exit dialog in place of the promote dialog.
package com.superapk.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

public class SDKUtil {
	private static Activity activity;
	private static MoPubView banner;

	public static void onCreate(Activity activity) {
		SDKUtil.activity = activity;
		banner = null;
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void addBanner(Activity activity, FrameLayout.LayoutParams params) {
		banner = new MoPubView(activity);
		banner.setBackgroundColor(Color.GRAY);
		banner.setMinimumHeight(50);
		activity.addContentView(banner, params);
	}

	public static boolean haveBanner(Activity activity) {
		return banner != null;
	}

	public static void showBanner() {
		banner.setVisibility(View.VISIBLE);
	}

	public static void hideBanner() {
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}

	public static void rateMe(Activity activity) {
		openStore(activity);
	}

	public static void moreGame(Activity activity) {
		openStore(activity);
	}

	private static void openStore(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public static void sendShowPromoteDialogMessage() {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("Cancel", null).show();
	}
}
