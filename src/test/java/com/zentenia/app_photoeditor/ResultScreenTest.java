/*
 * Tests the result screen built from two frames that are light where each other is dark. It checks
 * the saved blend photo and its rotation, the save and share menu, looped playback at the chosen
 * delay, and how Back first closes the menu and then returns to the camera. Playback is stopped
 * after each test.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.Apps.New.Look.fisheye.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
	private GIFProcessingActivity activity;

	@Before
	public void openResultOfTwoFrames() {
		// Each frame is light where the other is dark.
		TestFrames.capture(new int[] {200, 50}, new int[] {50, 200});
		activity = TestFrames.openResult().get();
	}

	@After
	public void stopPlayback() {
		TestFrames.stopPlayback(activity);
	}

	private File photo() {
		// Photos are written to Pictures/SlowShutter, and exactly one jpg is expected there.
		File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SlowShutter").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".jpg"));
		return files[0];
	}

	@Test
	public void blendKeepsTheLighterPixelInARotatedJpeg() throws Exception {
		byte[] jpeg = Files.readAllBytes(photo().toPath());
		Bitmap blend = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// Width and height are swapped because the blend is rotated.
		assertEquals(TestFrames.HEIGHT, blend.getWidth());
		assertEquals(TestFrames.WIDTH, blend.getHeight());
		for (int x = 0; x < blend.getWidth(); x++)
			for (int y = 0; y < blend.getHeight(); y++)
				assertEquals(200, Color.red(blend.getPixel(x, y)), 12);
		Bitmap shown = ((BitmapDrawable) ((FrameDecoderView) activity.findViewById(R.id.gif_image)).getDrawable()).getBitmap();
		// The displayed image is rotated too.
		assertEquals(TestFrames.WIDTH, shown.getHeight());
	}

	@Test
	public void menuSavesAndSharesThePhoto() {
		View menu = activity.findViewById(R.id.shareMenu);
		activity.findViewById(R.id.btnMenuSelect).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		activity.findViewById(R.id.imgSaveHdr).performClick();
		// Saving shows the plain "saved" toast and closes the menu.
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, menu.getVisibility());

		activity.findViewById(R.id.btnMenuSelect).performClick();
		activity.findViewById(R.id.imgShareHdr).performClick();
		// Share still finds a single jpg, so the file saved earlier is the one being shared.
		File photo = photo();
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// The media scanner is asked to index that file.
		assertEquals(Uri.fromFile(photo), scan.getData());
		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.parse("file://" + photo.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void playbackLoopsTheRotatedFramesAtTheChosenDelay() throws Exception {
		SeekBar speed = activity.findViewById(R.id.sbFrameDelay);
		speed.setProgress(speed.getMax());
		// The slider's maximum gives a 100 ms delay.
		assertEquals(100, CameraPreviewActivity.frameSaver.getDelay());

		final FrameDecoderView view = activity.findViewById(R.id.gif_image);
		final List<Integer> shown = new ArrayList<Integer>();
		view.setOnPlaying(new FrameDecoderView.OnPlaying() {
			@Override
			public void onShowFrame(int index) {
				shown.add(index);
			}
		});
		view.startAnimation();
		// Two frames are posted before the screen shows the first.
		Thread.sleep(250);
		// Runs the frame updates already posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// The bitmap on screen must not have been recycled while it is still drawn.
		assertFalse(((BitmapDrawable) view.getDrawable()).getBitmap().isRecycled());
		// Forgets the start-up frames so that only the loop itself is checked.
		shown.clear();
		TestFrames.idleUntil(() -> shown.size() >= 3);
		// Only indexes 0 and 1 appear, so playback cycles over both frames.
		assertEquals(Set.of(0, 1), new HashSet<Integer>(shown));
		Bitmap frame = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(TestFrames.HEIGHT, frame.getWidth());
		assertEquals(TestFrames.WIDTH, frame.getHeight());
		view.stopAnimation();
		assertFalse(view.isAnimating());
	}

	@Test
	public void backClosesTheMenuFirstThenReturnsToTheCamera() {
		View menu = activity.findViewById(R.id.shareMenu);
		activity.findViewById(R.id.btnMenuSelect).performClick();
		activity.findViewById(R.id.btnBack).performClick();
		assertEquals(View.INVISIBLE, menu.getVisibility());
		assertFalse(activity.isFinishing());

		// The second Back finishes the screen, empties the shared saver and reopens the camera.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(0, CameraPreviewActivity.frameSaver.getSize());
		assertEquals(CameraPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
