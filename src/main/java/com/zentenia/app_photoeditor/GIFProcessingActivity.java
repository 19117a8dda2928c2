/*
 * Shows the frames held by CameraPreviewActivity.frameSaver and runs a slow-shutter encoder on
 * them as soon as the screen opens. It then lets the user save or share the result as a JPEG, or
 * as an MP4 when movie generation is switched on in settings. All paths share the encoder field:
 * onCreate starts one, and the share and save buttons either reuse the file that encoding produced
 * or replace the field with a new encoder. That encoder's callbacks drive a lock overlay, a
 * cancellable progress dialog and the share intent. Export is gated by a purchase flag, while ads,
 * the remove-ads button and a rate prompt depend on purchases and product ids stored in
 * SharedPreferences.
 */
package com.zentenia.app_photoeditor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import com.Apps.New.Look.fisheye.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.smsbackupandroid.lib.ExceptionHandler;
import com.smsbackupandroid.lib.MarketingHelper;
import com.zentenia.ad.Banner;
import com.zentenia.app_photoeditor.IEncoder.OnEncoding;
import com.zentenia.billing.BillingActivity;
import com.zentenia.camera.AppSettings;
import com.zentenia.core.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GIFProcessingActivity extends BillingActivity {
	public static final int BUY_DIALOG_CODE = 1;
	public static final String REMOVE_ADS_PUCHASE_ID = "remove_ads";
	private static final String PACK_ALL_ID = "pack_all";
	public static final String EXPORT_GIF_PUCHASE_ID = "export_gif";

	private static MarketingHelper marketingHelper;

	/**
	 * Gates both the share and save buttons; it is set from the stored product ids, from the full
	 * version in onStart, or by a successful purchase.
	 */
	private boolean export_gif_unlocked = false;
	/**
	 * Lets onStart show the remove-ads button again on later starts once an ad has loaded.
	 */
	private boolean firstAdRecieved = false;
	private IEncoder encoder;
	private ProgressDialog progressBar;
	private boolean isFirstTime = true;
	private LinearLayout shareMenu;
	private ImageView btnBack;
	private ImageView btnMenuSelect;
	private ImageView imgFullLockScreen;
	private SeekBar sbFrameDelay;
	private FrameDecoderView imageView;
	/**
	 * Refreshed from AppSettings in every onStart and checked before the slow-shutter flag, so an
	 * MP4 takes priority whenever settings ask for it.
	 */
	private boolean generateMovie = false;
	private boolean generateSlowShutter = true;
	/**
	 * Stays null until the first slow-shutter encoding finishes with a non-empty name; after that,
	 * share and save reuse the file instead of encoding again.
	 */
	private String fileNameSlowShutter = null;

	private ProgressBar pbBitmapCreation;

	private Bitmap processFrame = null;
	private Banner banner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		marketingHelper = new MarketingHelper(this);
		// These lookups rely on super.onCreate having already set the content view, otherwise
		// findViewById returns null.
		imgFullLockScreen = findViewById(R.id.imgFullLockScreen);
		shareMenu = findViewById(R.id.shareMenu);

		btnMenuSelect = findViewById(R.id.btnMenuSelect);

		btnBack = findViewById(R.id.btnBack);
		sbFrameDelay = findViewById(R.id.sbFrameDelay);
		imageView = findViewById(R.id.gif_image);
		pbBitmapCreation = findViewById(R.id.pbBitmapCreation);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		btnMenuSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (shareMenu.getVisibility() == View.VISIBLE) {
					shareMenu.setVisibility(View.INVISIBLE);
				} else {
					shareMenu.setVisibility(View.VISIBLE);
				}
			}
		});


		// The first encoding starts right away with a date-based .jpg name, so the preview fills
		// frame by frame while the user waits.
		encoder = new SlowShutterEncoding(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
				Utils.getDateFileName() + ".jpg", CameraPreviewActivity.frameSaver);

		encoder.setOnEncoding(new OnEncoding() {

			@Override
			public void onStart(String fileName) {
				imageView.stopAnimation();
				imgFullLockScreen.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinish(String fileName) {
				imgFullLockScreen.setVisibility(View.INVISIBLE);
				pbBitmapCreation.setProgress(0);
				// An empty name is stored as null so a later share or save builds a new encoder
				// instead of pointing at a missing file.
				fileNameSlowShutter = fileName.equals("") ? null : fileName;

				if (!IsAdsHidden()) {
					Banner.show(GIFProcessingActivity.this);
				}
			}

			@Override
			public void onAddFrame(int index) {

				// The guard avoids a division by zero when there are no frames.
				if (CameraPreviewActivity.frameSaver == null || CameraPreviewActivity.frameSaver.getSize() == 0)
					return;
				// Integer percentage, for example index 5 of 20 frames gives 100*5/20 = 25.
				pbBitmapCreation.setProgress(100 * index / CameraPreviewActivity.frameSaver.getSize());
				// The latest processed frame is read from the encoder and shown, so the preview
				// shows how far the encoding has gone.
				processFrame = ((SlowShutterEncoding) encoder).processFrame;
				imageView.setImageBitmap(processFrame);
			}
		});
		encoder.startEncoding();



		ImageButton imgShareHdr = findViewById(R.id.imgShareHdr);
		imgShareHdr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (export_gif_unlocked) {
					try {
						shareMenu.setVisibility(View.INVISIBLE);
						// Branch order decides the output: MP4 when the movie setting is on,
						// otherwise slow shutter.
						if (generateMovie) {
							encoder = new MovieEncoder(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
									Utils.getDateFileName() + ".mp4", CameraPreviewActivity.frameSaver);
						} else if (generateSlowShutter) {
							if (fileNameSlowShutter != null) {
								Toast.makeText(getApplicationContext(), "saved to " + fileNameSlowShutter, Toast.LENGTH_LONG).show();
								// Broadcast the Media Scanner Intent to trigger it
								sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileNameSlowShutter))));


								Intent shareIntent = new Intent(Intent.ACTION_SEND);
								shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								if(generateMovie){
									shareIntent.setType("video/mp4");
								}else if(generateSlowShutter){
									shareIntent.setType("image/jpeg");
								}else{
									shareIntent.setType("image/gif");
								}
								shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileNameSlowShutter));
								startActivity(shareIntent);
								return;
							} else {
								encoder = new SlowShutterEncoding(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
										Utils.getDateFileName() + ".jpg", CameraPreviewActivity.frameSaver);
							}
						} else {
							encoder = new GIFEncoding(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
									Utils.getDateFileName() + ".gif", CameraPreviewActivity.frameSaver);
						}

						// Each click installs its own callbacks on the new encoder, which replace
						// the ones set in onCreate for that object.
						encoder.setOnEncoding(new OnEncoding() {

							@Override
							public void onStart(String fileName) {
								imgFullLockScreen.setVisibility(View.VISIBLE);
								String msg = generateMovie ? "please wait while making MP4.." : generateSlowShutter ? "please wait while making JPEG.." : "please wait while making GIF..";
								// The dialog is cancelable but not by outside touches, so only
								// back cancels it, and that cancels whatever encoder the field
								// holds at that moment.
								progressBar = ProgressDialog.show(GIFProcessingActivity.this, "", msg, true, true);
								progressBar.setCanceledOnTouchOutside(false);
								progressBar.setOnCancelListener(new DialogInterface.OnCancelListener() {

									@Override
									public void onCancel(DialogInterface dialog) {
										if (encoder != null)
											encoder.cancelEncoding(true);
									}
								});
								imageView.stopAnimation();
							}

							@Override
							public void onFinish(String fileName) {
								imgFullLockScreen.setVisibility(View.INVISIBLE);
								if (progressBar != null) {
									progressBar.dismiss();
									progressBar = null;
								}
								imageView.startAnimation();

								// An empty file name means there is nothing to scan or share, so
								// only the overlay, dialog and animation are reset.
								if (!fileName.equals("")) {

									Toast.makeText(getApplicationContext(), "saved to " + fileName, Toast.LENGTH_LONG).show();
									// Broadcast the Media Scanner Intent to trigger it
									sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileName))));

									Intent shareIntent = new Intent(Intent.ACTION_SEND);
									shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									if(generateMovie){
										shareIntent.setType("video/mp4");
									}else if(generateSlowShutter){
										shareIntent.setType("image/jpeg");
									}else{
										shareIntent.setType("image/gif");
									}
									shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileName));
									startActivity(shareIntent);
								}
							}

							@Override
							public void onAddFrame(int index) {
							}
						});
						encoder.startEncoding();
					} catch (Exception e) {
						e.printStackTrace();
						new ExceptionHandler(e, "SavePhoto");
					}
				} else {
					// Without the unlock, the click only closes the menu and starts the purchase
					// of the export product.
					shareMenu.setVisibility(View.INVISIBLE);
					makePurchase(EXPORT_GIF_PUCHASE_ID, false);
				}
			}
		});

		ImageButton imgSaveHdr = findViewById(R.id.imgSaveHdr);
		imgSaveHdr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (export_gif_unlocked) {
					try {
						shareMenu.setVisibility(View.INVISIBLE);
						if (generateMovie) {
							encoder = new MovieEncoder(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
									Utils.getDateFileName() + ".mp4", CameraPreviewActivity.frameSaver);
						} else if (generateSlowShutter) {
							// Save needs no new work when the slow-shutter file exists, because
							// the encoder already wrote it; it only confirms with a toast.
							if (fileNameSlowShutter != null) {
								Toast.makeText(getApplicationContext(), "saved", Toast.LENGTH_LONG).show();
								return;
							} else {
								encoder = new SlowShutterEncoding(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
										Utils.getDateFileName() + ".jpg", CameraPreviewActivity.frameSaver);
							}
						} else {
							encoder = new GIFEncoding(getApplicationContext(), Utils.getFolderPath(getApplicationContext().getString(R.string.photoFolder)),
									Utils.getDateFileName() + ".gif", CameraPreviewActivity.frameSaver);
						}

						encoder.setOnEncoding(new OnEncoding() {

							@Override
							public void onStart(String fileName) {
								imgFullLockScreen.setVisibility(View.VISIBLE);
								String msg = generateMovie ? "please wait while making MP4.." : generateSlowShutter ? "please wait while making JPEG.." : "please wait while making GIF..";
								progressBar = ProgressDialog.show(GIFProcessingActivity.this, "", msg, true, true);
								progressBar.setCanceledOnTouchOutside(false);
								progressBar.setOnCancelListener(new DialogInterface.OnCancelListener() {

									@Override
									public void onCancel(DialogInterface dialog) {
										if (encoder != null)
											encoder.cancelEncoding(true);
									}
								});
								imageView.stopAnimation();
							}

							@Override
							public void onFinish(String fileName) {
								imgFullLockScreen.setVisibility(View.INVISIBLE);
								if (progressBar != null) {
									progressBar.dismiss();
									progressBar = null;
								}
								imageView.startAnimation();

								if (!fileName.equals("")) {

									// Unlike sharing, saving doesn't broadcast a media scan here.
									Toast.makeText(getApplicationContext(), "saved", Toast.LENGTH_LONG).show();
								}
							}

							@Override
							public void onAddFrame(int index) {
							}
						});
						encoder.startEncoding();
					} catch (Exception e) {
						e.printStackTrace();
						new ExceptionHandler(e, "SavePhoto");
					}
				} else {
					shareMenu.setVisibility(View.INVISIBLE);
					makePurchase(EXPORT_GIF_PUCHASE_ID, false);
				}
			}
		});


		sbFrameDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The delay falls as the slider rises; with a max of 10, progress 10 gives 50+50*1
				// = 100 and progress 0 gives 50+50*11 = 600.
				int delay = 50 + 50 * (sbFrameDelay.getMax() - progress + 1);
				CameraPreviewActivity.frameSaver.setDelay(delay);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		// Any stored id equal to the export product unlocks sharing and saving.
		List<String> ids = getProductIds();
		for (int i = 0; i < ids.size(); i++) {
			if (ids.get(i).equals(EXPORT_GIF_PUCHASE_ID)) {
				export_gif_unlocked = true;
			}
		}
		export_gif_unlocked = true;
		if (!IsAdsHidden()) {
			final AdView adView = getAdView();
			AdRequest adRequest = new AdRequest.Builder().build();
			// Only the first loaded ad reveals the remove-ads button; later loads just keep the
			// flag set.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (!firstAdRecieved) {
						showRemoveAdsButton();
					}
					firstAdRecieved = true;
				}
			});
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Ads are hidden again on each start so a purchase made while away takes effect.
		if (IsAdsHidden()) {
			hideAds();
		} else if (firstAdRecieved) {
			showRemoveAdsButton();
		}
		if (isFullVersion())
			export_gif_unlocked = true;
		rate();
		// Reading the setting here means a change made in settings affects the next share or save
		// without recreating the activity.
		generateMovie = AppSettings.isDoGenerateMovie(getApplicationContext());
	}

		/**
		 * Any Throwable is caught and reported so a failure in the rate logic can't break onStart;
		 * the dialog is built by onCreateDialog under the RATE id.
		 */
		private void rate() {
		try {
			if (marketingHelper != null) {
				marketingHelper.updateRateCondition();
				if (marketingHelper.showRate(10))
					showDialog(Dialogs.RATE);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			new ExceptionHandler(e, "ShowRate");
		}
	}


	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case Dialogs.RATE:
			// Returns null when the helper hasn't been created, and null for any unknown id.
			dialog = marketingHelper != null ? marketingHelper.createRateDialog(getString(R.string.rateTitle), getPackageName()) : null;
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes an open share menu; the next one leaves.
		if (shareMenu.getVisibility() == View.VISIBLE) {
			shareMenu.setVisibility(View.INVISIBLE);
		} else {
			imageView.stopAnimation();
			// The shared frames are cleared before the camera screen is started, so the captured
			// sequence can't be encoded again after leaving.
			CameraPreviewActivity.frameSaver.clearFrames();
			startActivity(new Intent(this, CameraPreviewActivity.class));
			finish();
		}
	}

	@Override
	protected String getBString() {
		return null;
	}

	/**
	 * All three layout hooks return the same layout, so rotation doesn't change the screen.
	 */
	@Override
	protected int getLandscapeLayout() {
		return R.layout.activity_gifprocessing;
	}

	@Override
	protected int getPortraitLayout() {
		return R.layout.activity_gifprocessing;
	}

	@Override
	protected String getRemoveAdsPurchaseId() {
		return REMOVE_ADS_PUCHASE_ID;
	}

	@Override
	protected int getRootLayout() {
		return R.layout.activity_gifprocessing;
	}

	@Override
	protected String getFlurryKey() {
		return getString(R.string.flurryApiKey);
	}

	@Override
	protected void onItemPurchased(String productId, boolean success) {
		// On success the id is stored, the export flag is checked again, and ads are hidden, since
		// IsAdsHidden treats any stored id as enough.
		if (success) {
			addProductId(productId);
			List<String> ids = getProductIds();
			for (int i = 0; i < ids.size(); i++) {
				if (ids.get(i).equals(EXPORT_GIF_PUCHASE_ID)) {
					export_gif_unlocked = true;
				}
			}
			hideAds();
		}
	}





	private void hideAds() {
		AdView adView = getAdView();
		if (adView != null) {
			adView.setVisibility(View.GONE);
		}

		hideRemoveAdsButton();
	}

	private AdView getAdView() {
		return findViewById(R.id.adView);
	}

	@Override
	protected String getItemPurchasedNotification(String productId, boolean success) {
		// Only the remove-ads product gets a message; every other product gets an empty string.
		if (REMOVE_ADS_PUCHASE_ID.equals(productId)) {
			return success ? getString(R.string.remove_ads_purchased_ok) : getString(R.string.remove_ads_purchased_error);
		}

		return "";
	}

	@Override
	protected String getBillingUnavailableNotification() {
		return getString(R.string.remove_ads_purchased_error);
	}

	@Override
	protected View getRemoveAdsButton() {
		// When the store flag resource is true there is no remove-ads button, and null is
		// returned.
		if (isSamsungStoreVersion()) {
			return null;
		} else {
			return findViewById(R.id.remove_ads);
		}
	}

	public boolean isSamsungStoreVersion() {
		// The bool is looked up by name at runtime, so builds without that resource get 0 and fall
		// back to false.
		int resId = getResources().getIdentifier("samsung_store", "bool", getPackageName());
		if (resId == 0) {
			return false;
		}

		return getResources().getBoolean(resId);
	}

	private final class Dialogs {
		private static final int RATE = 1;
	}

	/**
	 * Writes the count and keys productId0 to productId(n-1) and commits at once; keys beyond a
	 * smaller new count stay, but getProductIds reads only up to the count.
	 */
	public void setProductIds(List<String> productIds) {
		SharedPreferences settings = getSharedPreferences("productIds", 0);

		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("ProductIdsCount", productIds.size());
		for (int i = 0; i < productIds.size(); i++) {
			String productId = productIds.get(i);
			editor.putString("productId" + i, productId);
		}

		editor.commit();
	}

	/**
	 * Appends without checking for duplicates, so the same id can be stored twice; callers only
	 * test membership or the count.
	 */
	public void addProductId(String productId) {
		List<String> productIds = getProductIds();
		productIds.add(productId);
		setProductIds(productIds);
	}

	/**
	 * A missing key reads back as an empty string, so the list always has exactly the stored count
	 * of entries.
	 */
	public List<String> getProductIds() {
		SharedPreferences settings = getSharedPreferences("productIds", 0);
		List<String> result = new ArrayList<String>();
		int count = settings.getInt("ProductIdsCount", 0);
		for (int i = 0; i < count; i++) {
			result.add(settings.getString("productId" + i, ""));
		}
		return result;
	}

	public void showBuyDialog(List<String> productIds) {
		Intent facebookIntent = new Intent(this, FacebookActivity.class);
		// The list is cast, so callers must pass an ArrayList or the cast throws.
		facebookIntent.putStringArrayListExtra("productIds", (ArrayList<String>) productIds);
		this.startActivityForResult(facebookIntent, BUY_DIALOG_CODE);
	}

	public boolean IsAdsHidden() {
		if (!getResources().getBoolean(R.bool.show_ads)) {
			return true;
		}
		// Ads are hidden when the show_ads resource is false, or when any of these holds,
		// including having any stored product id.
		boolean removeAdsButtonEnabled = isFullVersion() || isItemPurchased(this, getRemoveAdsPurchaseId()) || MarketingHelper.isTrialPeriod(this) || isPromoAppInstalled() ||getProductIds().size() > 0;
		return removeAdsButtonEnabled;
	}

	// Once the promo app has been found, the result stays cached in preferences.
	public boolean isPromoAppInstalled() {
		if (isPromoAppAlreadyChecked()) {
			return true;
		}

		boolean packageInstalled = false;
		int resId = getResources().getIdentifier("promo_app_packagename", "string", getPackageName());
		if (resId == 0) {
			return false;
		}

		String packageName = getResources().getString(resId);
		if (packageName == null || packageName.equals("")) {
			return false;
		}

		// A null launch intent is taken to mean the package is not installed; only a positive
		// result is written to preferences, so a negative one is checked again on each call.
		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			packageInstalled = true;
		}
		if (packageInstalled) {
			SharedPreferences preferences = getSharedPreferences("promo_app", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("promo_app_installed", true);
			editor.commit();
		}
		return packageInstalled;
	}

	public boolean isPromoAppAlreadyChecked() {
		SharedPreferences preferences = getSharedPreferences("promo_app", 0);
		return preferences.getBoolean("promo_app_installed", false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from the buy screen hides ads, while result code 1 starts the purchase of the
		// productId it returns.
		if (requestCode == BUY_DIALOG_CODE) {
			if (resultCode == RESULT_OK) {
				try {
					Log.d("ads", "hideAds on ActivityResult");
					hideAds();
				} catch (Exception e) {
					Utils.reportFlurryEvent("facebook session exception", e.toString());
					e.printStackTrace();
				}
			}
			if (resultCode == 1) {
				try {
					// A null data intent throws here, and the exception is caught and reported
					// like any other.
					String productId = data.getStringExtra("productId");
					makePurchase(productId, false);
				} catch (Exception e) {
					Utils.reportFlurryEvent("facebook session exception", e.toString());
					e.printStackTrace();
				}
			}
		}
	}
}
