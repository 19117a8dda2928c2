/*
 * Holds no logic: all fields are public and are set by whoever stores the frame, and nothing
 * checks that the buffer matches the sizes.
 */
package com.zentenia.app_photoeditor;

import java.nio.ByteBuffer;

/**
 * One captured frame: its NV21 preview bytes, or their JPEG form once rgbFormat is set.
 */
public class Frame {
	public int width;
	public int height;
	public int bufferSize;
	public ByteBuffer data;
	public boolean rgbFormat = false;
}
