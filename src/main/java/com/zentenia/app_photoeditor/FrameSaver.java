/*
 * Collects camera frames as byte buffers in native memory from AllocationMemory, up to a frame
 * limit, and hands them back as bitmaps. runSaver must run first: it empties the list, sets the
 * limit and sets startTime, which addFrame reads. Frames arrive as NV21 YUV and are converted in
 * place to JPEG the first time getFrameBitmap reads them, so later reads decode the stored JPEG
 * directly. Listeners hear of the start, of each added frame and of the stop, where the stop
 * reports how many frames are kept.
 */
package com.zentenia.app_photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import com.zentenia.core.AllocationMemory;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FrameSaver {

    public interface OnStateChanged {
		void onRun(); 
		void onAddFrame(int size);
		void onStop(int size); 
	}

	public static int STATE_NOT_RUNNING = 0;
	public static int STATE_RUNNING = 1;
	public static int STATE_COMPRESSING = 2;
	
	private int maxFrames = 15;
	private int state = STATE_NOT_RUNNING;
	
	private List<Frame> frames = new ArrayList<Frame>();
	
	private OnStateChanged onStateChanged;
	
	private Long startTime;
	private Long endTime;
	private Long interval;
	/**
	 * 1,000,000 ns is 1 ms, so the default delay below is 1,000,000 / 1,000,000 = 1 ms.
	 */
	private Long maxInterval = 1000000L;

	private int delay = (int)(maxInterval/1000000);

	public void setOnStateChanged(OnStateChanged lst){
		this.onStateChanged = lst;
	}
	
	public FrameSaver()
	{
	}
	
	/**
	 * Copies the bytes into a new native buffer; with the default limit of 15, the 15th frame is
	 * stored and then stops the saver, and any later call just calls stopSaver again without
	 * storing anything.
	 */
	public void addFrame(byte [] bytes, int w, int h)
	{
		if (frames.size()>=maxFrames){
			stopSaver();
			return;
		}
		endTime = System.nanoTime();
		interval = endTime - startTime;
		if (interval>maxInterval){
			startTime = System.nanoTime();
		}
		
		Frame frame = new Frame();
		frame.width = w;
		frame.height = h;
		frame.bufferSize = bytes.length;
		frame.data = (ByteBuffer)AllocationMemory.allocNativeBufferWithoutGlobal(frame.bufferSize);
		frame.data.put(bytes);
		frames.add(frame);
		
		if (onStateChanged!=null)
			onStateChanged.onAddFrame(frames.size());
		
		if (frames.size()>=maxFrames)
			stopSaver();
	}

	/**
	 * Frees the old buffer before storing the new one; an out-of-range index leaves everything
	 * untouched.
	 */
	public void setFrame(int index, byte [] bytes, int w, int h, boolean rgb)
	{	
		if (index<0||index>=frames.size())
			return;
		
		AllocationMemory.freeNativeBufferWithoutGlobal(frames.get(index).data);
		Frame f = new Frame();
		f.width = w;
		f.height = h;
		f.bufferSize = bytes.length;
		f.data = (ByteBuffer)AllocationMemory.allocNativeBufferWithoutGlobal(f.bufferSize);
		f.data.put(bytes);
		f.rgbFormat = rgb;
		frames.set(index, f);
	}
	
	public Bitmap getFrameBitmap(int index)
	{
		if (index<0||index>=frames.size())
			return null;
		try {
			Frame f = frames.get(index);
            // YUVtoRGB replaces the list entry, so the frame is fetched again to get the JPEG
            // version.
            if (!f.rgbFormat){
            	YUVtoRGB(index);
            	f = frames.get(index);
            }
            
			byte buff[] = new byte[f.bufferSize];
			f.data.position(0);
			f.data.get(buff);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 2;
			return BitmapFactory.decodeByteArray(buff, 0, buff.length);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void YUVtoRGB(int j){
	    if (j<0||j>=frames.size())
		    return;
		Frame f = frames.get(j);
		byte[] buff = new byte[f.bufferSize];
		f.data.position(0);
		f.data.get(buff);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Reads the stored bytes as NV21 at the frame's size and compresses them to JPEG at
        // quality 90.
        YuvImage yuvImage = new YuvImage(buff, ImageFormat.NV21, f.width, f.height, null);
        yuvImage.compressToJpeg(new Rect(0, 0, f.width, f.height), 90, stream);

        setFrame(j, stream.toByteArray(), f.width, f.height, true);
	}
	
	public Frame getFrame(int j){
	    if (j<0||j>=frames.size())
		    return null;
		return frames.get(j);
	}
	
	public int getSize(){	
        Log.d("loadBitmap", "FrameSaver getSize = " + frames.size());
		return frames.size();
	}
	
	public int getDelay(){	
		return delay;
	}
	
	public void setDelay(int delay){	
		this.delay = delay;
	}

	/**
	 * Each native buffer is freed before the list drops its references.
	 */
	public void clearFrames(){
        Log.d("loadBitmap", "clearFrames");
        for (int i = 0; i < frames.size(); i++)
			AllocationMemory.freeNativeBufferWithoutGlobal(frames.get(i).data);
		
		frames.clear();
	}
	
	public void runSaver(int maxFrames){
		
		this.maxFrames = maxFrames;
		clearFrames();
		state = STATE_RUNNING;
		
		startTime = System.nanoTime(); 
		
		if (onStateChanged!=null)
			onStateChanged.onRun();
	}
	
	public void runSaver(){
		runSaver(15);
	}
	
	public void stopSaver(){
		state = STATE_NOT_RUNNING;
		
		if (onStateChanged!=null)
			onStateChanged.onStop(frames.size());
	}
	
	public boolean isRunning(){
		return state == STATE_RUNNING;
	}
	
	public boolean isStopping(){
		return state == STATE_NOT_RUNNING;
	}

}
