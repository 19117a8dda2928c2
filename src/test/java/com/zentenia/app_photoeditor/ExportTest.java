/*
 * Tests the export paths. In movie mode, share writes an MP4, and the test reads field values from
 * its boxes. Cancelling the progress dialog ends the job with no toast. GIFEncoding writes a
 * GIF89a file, which the test walks block by block to count the images and read the delay and loop
 * count. The static saver is cleared before each test so that no earlier frames are used.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import com.Apps.New.Look.fisheye.R;
import com.zentenia.app_photoeditor.IEncoder.OnEncoding;
import com.zentenia.camera.AppSettings;
import com.zentenia.core.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
	/**
	 * Three frames, each given as a pair of values to TestFrames.capture.
	 */
	private static final int[][] THREE_FRAMES = {{200, 50}, {50, 200}, {120, 120}};

	@Before
	public void noEarlierFrames() {
		CameraPreviewActivity.frameSaver = null;
	}

	private GIFProcessingActivity openResultInMovieMode() {
		// commit writes synchronously, so the setting is in place before the result screen reads
		// it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(AppSettings.GENERATE_MOVIE, true).commit();
		TestFrames.capture(THREE_FRAMES);
		GIFProcessingActivity activity = TestFrames.openResult().get();
		// Opens the share menu so that the save and share buttons can be clicked.
		activity.findViewById(R.id.btnMenuSelect).performClick();
		return activity;
	}

	/**
	 * The last box of the given type, from the word after its type.
	 */
	private static ByteBuffer box(byte[] file, String type) {
		// ISO-8859-1 maps each byte to one char, so a string index equals a byte offset.
		String text = new String(file, StandardCharsets.ISO_8859_1);
		// The view starts 8 bytes after the type's first byte, which skips the type and one more
		// 4-byte word. In a full box such as stsz or stts that word is the version and flags. The
		// last match is used, and the view is limited to 32 bytes.
		return ByteBuffer.wrap(file, text.lastIndexOf(type) + 8, 32);
	}

	@Test
	public void shareInMovieModeMakesAnMp4OfEveryFrameAtTheFrameDelay() throws Exception {
		GIFProcessingActivity activity = openResultInMovieMode();
		SeekBar speed = activity.findViewById(R.id.sbFrameDelay);
		// The slider's maximum gives a 100 ms frame delay, the value the stts check expects.
		speed.setProgress(speed.getMax());
		activity.findViewById(R.id.imgShareHdr).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// Encoding runs off the UI thread; the toast marks its end.
		TestFrames.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Intent send = shadowOf(activity).getNextStartedActivity();
		assertEquals("video/mp4", send.getType());
		// The toast reads "saved to " followed by the path.
		String path = ShadowToast.getTextOfLatestToast().toString().substring("saved to ".length());
		assertTrue(path.endsWith(".mp4"));
		byte[] movie = Files.readAllBytes(new File(path).toPath());
		assertEquals("ftyp", new String(movie, 4, 4, StandardCharsets.ISO_8859_1));
		ByteBuffer stsz = box(movie, "stsz");
		// Skips the constant sample size so the next int is the sample count.
		stsz.getInt();
		assertEquals(THREE_FRAMES.length, stsz.getInt());
		ByteBuffer sampleEntry = box(movie, "avc1");
		// Skips the remaining 20 header bytes of the avc1 entry (reserved, data reference index,
		// predefined fields) to reach the width and height.
		sampleEntry.position(sampleEntry.position() + 20);
		// The stored width equals the frame height because the frames are rotated.
		assertEquals(TestFrames.HEIGHT, sampleEntry.getShort());
		assertEquals(TestFrames.WIDTH, sampleEntry.getShort());
		ByteBuffer stts = box(movie, "stts");
		// A single stts entry means all 3 samples share one duration of 100, which matches pts =
		// frameNo * delay.
		assertEquals(1, stts.getInt());
		assertEquals(THREE_FRAMES.length, stts.getInt());
		assertEquals(100, stts.getInt());
		// Playback is still running, so it is stopped before the test ends.
		assertTrue(((FrameDecoderView) activity.findViewById(R.id.gif_image)).isAnimating());
		TestFrames.stopPlayback(activity);
	}

	@Test
	public void cancellingTheProgressDialogEndsTheMovieWithNoFile() {
		GIFProcessingActivity activity = openResultInMovieMode();
		activity.findViewById(R.id.imgSaveHdr).performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Calls the cancel listener directly, as a user cancel would.
		shadowOf(dialog).getOnCancelListener().onCancel(dialog);
		View lock = activity.findViewById(R.id.imgFullLockScreen);
		// The lock view hiding marks the end of the cancelled job.
		TestFrames.idleUntil(() -> lock.getVisibility() == View.INVISIBLE);
		assertFalse(dialog.isShowing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		TestFrames.stopPlayback(activity);
	}

	/**
	 * Encodes the saver's frames to folder/frames.gif and gives the path that onFinish reports.
	 */
	private static String encodeGif(FrameSaver saver, String folder) {
		GIFEncoding encoding = new GIFEncoding(RuntimeEnvironment.getApplication(), folder, "frames.gif", saver);
		// An array lets the listener write the result; null means not finished yet, and "" means
		// it failed.
		final String[] finished = {null};
		encoding.setOnEncoding(new OnEncoding() {
			@Override
			public void onStart(String fileName) {
			}

			@Override
			public void onFinish(String fileName) {
				finished[0] = fileName;
			}

			@Override
			public void onAddFrame(int index) {
			}
		});
		encoding.startEncoding();
		TestFrames.idleUntil(() -> finished[0] != null);
		return finished[0];
	}

	@Test
	public void gifEncodingWritesALoopingGifOfEveryFrame() throws Exception {
		FrameSaver saver = TestFrames.capture(THREE_FRAMES);
		// Clears the shared saver so the encoding can only take frames from the one passed in.
		CameraPreviewActivity.frameSaver = null;
		// GIF delays count hundredths of a second, so 200 ms should be stored as 20.
		saver.setDelay(200);
		String folder = Utils.getFolderPath("SlowShutter");
		// A folder that does not exist makes onFinish report "".
		assertEquals("", encodeGif(saver, folder + "/missing"));
		String path = encodeGif(saver, folder);
		assertEquals(folder + "/frames.gif", path);

		ByteBuffer gif = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
		byte[] signature = new byte[6];
		gif.get(signature);
		assertEquals("GIF89a", new String(signature, StandardCharsets.ISO_8859_1));
		// The GIF's logical width is the frame height, because the frames are rotated.
		assertEquals(TestFrames.HEIGHT, gif.getShort());
		assertEquals(TestFrames.WIDTH, gif.getShort());
		int packed = gif.get() & 0xff;
		// Skips the 13-byte header and any global color table of 3 << (N + 1) bytes; with N = 7
		// the table is 768 bytes.
		gif.position(13 + ((packed & 0x80) != 0 ? 3 << ((packed & 7) + 1) : 0));
		int images = 0;
		int loops = -1;
		// Reads block introducers until the 0x3B trailer.
		for (int block = gif.get() & 0xff; block != 0x3B; block = gif.get() & 0xff) {
			if (block == 0x2C) {
				images++;
				// For an image descriptor, skips the 8 bytes of position and size, then any local
				// color table, then the LZW minimum code size byte.
				gif.position(gif.position() + 8);
				int local = gif.get() & 0xff;
				gif.position(gif.position() + ((local & 0x80) != 0 ? 3 << ((local & 7) + 1) : 0) + 1);
			} else {
				// Otherwise the block is an extension, and the label byte follows.
				int label = gif.get() & 0xff;
				if (label == 0xF9)
					assertEquals(20, gif.getShort(gif.position() + 2));
				if (label == 0xFF)
					loops = gif.getShort(gif.position() + 14);
			}
			// Skips data sub-blocks up to the zero terminator. The absolute reads above never
			// moved the position, so this also passes over the extension data.
			for (int size = gif.get() & 0xff; size != 0; size = gif.get() & 0xff)
				gif.position(gif.position() + size);
		}
		assertEquals(THREE_FRAMES.length, images);
		// A loop count of 0 means loop forever, which is the encoder's default repeat value.
		assertEquals(0, loops);
	}
}
