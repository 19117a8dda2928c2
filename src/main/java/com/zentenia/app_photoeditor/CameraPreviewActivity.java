/*
 * Captures a burst of camera preview frames. onResume opens the camera in NV21 with this activity
 * as the preview callback, and the shutter starts the shared frameSaver. While the saver runs,
 * every preview frame is passed to it together with the preview size. The saver reports back
 * through OnStateChanged: run and add-frame events drive the progress bar, and stop opens the
 * result screen. The surface callbacks and onResume can each attach the preview display, so it
 * works whichever of the camera or the surface is ready first.
 */
package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import com.Apps.New.Look.fisheye.R;

import java.io.IOException;

/**
 * Shows the camera preview; the shutter stores the next preview frames in frameSaver and then
 * opens GIFProcessingActivity with them.
 */
public class CameraPreviewActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback, FrameSaver.OnStateChanged {
	/**
	 * Static, so GIFProcessingActivity reads the frames from here after this screen finishes. It
	 * is created only when null, so any frames it holds survive a new instance of this screen.
	 */
	public static FrameSaver frameSaver;

	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private ProgressBar pbCapture;
	private int previewWidth;
	private int previewHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_preview);
		if (frameSaver == null)
			frameSaver = new FrameSaver();
		// The listener is rebound on every create, so callbacks always reach the current instance.
		frameSaver.setOnStateChanged(this);
		pbCapture = findViewById(R.id.pbCapture);
		((SurfaceView) findViewById(R.id.cameraPreview)).getHolder().addCallback(this);

		findViewById(R.id.btnShutter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// camera is null if opening failed. The isRunning check keeps a second tap from
				// restarting a burst that is already running.
				if (camera != null && !frameSaver.isRunning())
					frameSaver.runSaver();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewFormat(ImageFormat.NV21);
			camera.setParameters(parameters);
			// The size is read from the parameters just applied and is sent with every frame.
			Camera.Size size = parameters.getPreviewSize();
			previewWidth = size.width;
			previewHeight = size.height;
			// The surface may not exist yet; in that case surfaceCreated attaches it later.
			if (surfaceHolder != null)
				camera.setPreviewDisplay(surfaceHolder);
			// If any step here throws, the rest is skipped and the preview stays unstarted.
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			Log.e("CameraPreview", "camera", e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared first so that no frame is delivered to a camera that is
			// being released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		try {
			if (camera != null)
				camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			Log.e("CameraPreview", "preview display", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames that arrive while the saver is not running are dropped.
		if (frameSaver.isRunning())
			frameSaver.addFrame(data, previewWidth, previewHeight);
	}

	@Override
	public void onRun() {
		pbCapture.setProgress(0);
		pbCapture.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAddFrame(int size) {
		// size is the number of frames stored so far, and it is used directly as the progress
		// value.
		pbCapture.setProgress(size);
	}

	@Override
	public void onStop(int size) {
		pbCapture.setVisibility(View.INVISIBLE);
		// This screen finishes, so Back from the result screen does not return to a stale camera.
		startActivity(new Intent(this, GIFProcessingActivity.class));
		finish();
	}
}
