package com.zentenia.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the zentenia billing library's base activity: store billing is not rebuilt. It
 * lays the activity out and answers every purchase as unpaid.
 */
public abstract class BillingActivity extends Activity {
	private static final Set<String> purchasedItems = new HashSet<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		setContentView(landscape ? getLandscapeLayout() : getPortraitLayout());
	}

	public void makePurchase(String productId, boolean consumable) {
		onItemPurchased(productId, false);
		String notification = getItemPurchasedNotification(productId, false);
		if (notification != null && !notification.equals(""))
			Toast.makeText(this, notification, Toast.LENGTH_LONG).show();
	}

	public static boolean isItemPurchased(Context context, String productId) {
		return purchasedItems.contains(productId);
	}

	/**
	 * Only a test calls this: the stand-in store sells nothing.
	 */
	public static void setItemPurchased(String productId, boolean purchased) {
		if (purchased)
			purchasedItems.add(productId);
		else
			purchasedItems.remove(productId);
	}

	public boolean isFullVersion() {
		return false;
	}

	protected void showRemoveAdsButton() {
		View button = getRemoveAdsButton();
		if (button != null) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					makePurchase(getRemoveAdsPurchaseId(), false);
				}
			});
		}
	}

	protected void hideRemoveAdsButton() {
		View button = getRemoveAdsButton();
		if (button != null)
			button.setVisibility(View.GONE);
	}

	protected abstract String getBString();

	protected abstract int getLandscapeLayout();

	protected abstract int getPortraitLayout();

	protected abstract int getRootLayout();

	protected abstract String getFlurryKey();

	protected abstract String getRemoveAdsPurchaseId();

	protected abstract void onItemPurchased(String productId, boolean success);

	protected abstract String getItemPurchasedNotification(String productId, boolean success);

	protected abstract String getBillingUnavailableNotification();

	protected abstract View getRemoveAdsButton();
}
