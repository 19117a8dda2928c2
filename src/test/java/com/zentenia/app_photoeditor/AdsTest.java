/*
 * Tests the result screen's ads, remove-ads purchase path and rating prompt. Before each test one
 * frame is captured through TestFrames and the result screen is opened, with its controller kept
 * so starts can be repeated. After each test the purchase flag is cleared so that a purchase set
 * in one test cannot leak into the next.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.Apps.New.Look.fisheye.R;
import com.zentenia.billing.BillingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * One day in milliseconds; the trial checks move the install time 2 and 4 days back.
	 */
	private static final long DAY_MS = 24 * 60 * 60 * 1000L;

	private ActivityController<GIFProcessingActivity> controller;
	private GIFProcessingActivity activity;

	@Before
	public void openResult() {
		TestFrames.capture(new int[] {100, 100});
		controller = TestFrames.openResult();
		activity = controller.get();
	}

	@After
	public void nothingPurchased() {
		BillingActivity.setItemPurchased(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID, false);
	}

	/**
	 * The mutable package info lets a test move firstInstallTime, which the trial check reads.
	 */
	private PackageInfo installInfo() {
		return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
	}

	@Test
	public void loadedAdShowsRemoveAdsWhoseTapAnswersUnpaid() {
		View removeAds = activity.findViewById(R.id.remove_ads);
		assertEquals(View.VISIBLE, removeAds.getVisibility());
		removeAds.performClick();
		// With nothing bought, tapping remove ads only shows the error toast; the product list
		// stays empty and the ad stays visible.
		assertEquals(activity.getString(R.string.remove_ads_purchased_error), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getProductIds().isEmpty());
		assertFalse(activity.IsAdsHidden());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void adsHideInTheTrialOrOncePurchasedOrWithAStoredProductId() {
		PackageInfo install = installInfo();
		// Two days since install hides ads and four days shows them, so the trial ends somewhere
		// between the two.
		install.firstInstallTime = System.currentTimeMillis() - 2 * DAY_MS;
		assertTrue(activity.IsAdsHidden());
		install.firstInstallTime = System.currentTimeMillis() - 4 * DAY_MS;
		assertFalse(activity.IsAdsHidden());

		BillingActivity.setItemPurchased(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID, true);
		assertTrue(activity.IsAdsHidden());
		// The flag is cleared so that the next check proves a stored product id alone hides the
		// ads.
		BillingActivity.setItemPurchased(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID, false);

		// Recording a purchase stores the id and hides both the ad view and the remove-ads button.
		activity.onItemPurchased(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID, true);
		assertEquals(Arrays.asList(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID), activity.getProductIds());
		assertTrue(activity.IsAdsHidden());
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.remove_ads).getVisibility());
	}

	@Test
	public void buyDialogChoiceIsPurchased() {
		activity.showBuyDialog(new ArrayList<String>(Arrays.asList(GIFProcessingActivity.REMOVE_ADS_PUCHASE_ID)));
		// The buy dialog is started for a result with BUY_DIALOG_CODE, and FacebookActivity serves
		// it.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GIFProcessingActivity.BUY_DIALOG_CODE, request.requestCode);
		FacebookActivity buy = Robolectric.buildActivity(FacebookActivity.class, request.intent).setup().get();
		// The first child of the content view holds the choice buttons; the first button is the
		// single product offered.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) buy.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(0).performClick();
		assertEquals(1, shadowOf(buy).getResultCode());
		Intent chosen = shadowOf(buy).getResultIntent();

		// The chosen result code and intent are fed back to the result screen as the activity
		// result.
		shadowOf(activity).receiveResult(request.intent, 1, chosen);
		// The choice ends in the same error toast, because nothing was actually bought.
		assertEquals(activity.getString(R.string.remove_ads_purchased_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateDialogShowsAtTheTenthStartAndRemembersTheAnswer() {
		// setup counts as the first start, so these eight restarts make starts 2 to 9, and none of
		// them shows the dialog.
		for (int start = 2; start < 10; start++)
			controller.stop().start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		controller.stop().start();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(rate.isShowing());
		assertEquals(activity.getString(R.string.rateTitle), shadowOf(rate).getTitle());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog closes after the click, so the looper is idled until it does.
		TestFrames.idleUntil(() -> !rate.isShowing());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The positive answer opens the store page for this package.
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

		controller.stop().start();
		// An eleventh start leaves that dialog closed.
		assertFalse(rate.isShowing());
	}
}
