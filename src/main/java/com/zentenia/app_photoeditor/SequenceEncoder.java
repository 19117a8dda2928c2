/*
 * Encodes RGB pictures into an MP4 movie with jcodec. The constructor opens the file channel,
 * creates the muxer and one video track counted in milliseconds, and allocates a single reused
 * output buffer. Each encodeNativeFrame call converts the picture, encodes it as H.264, strips out
 * the parameter sets and adds the result as a key frame at frameNo times delay. finish builds the
 * sample entry from the last frame's parameter sets, writes the header and closes the channel.
 * Call finish exactly once, after all frames.
 */
package com.zentenia.app_photoeditor;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.common.NIOUtils;
import org.jcodec.common.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.Brand;
import org.jcodec.containers.mp4.MP4Packet;
import org.jcodec.containers.mp4.TrackType;
import org.jcodec.containers.mp4.muxer.FramesMP4MuxerTrack;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Writes RGB pictures as an H.264 movie in an MP4 file, each picture lasting delayMs.
 */
public class SequenceEncoder {
	// Times are in milliseconds.
	private static final int TIMESCALE = 1000;

	private SeekableByteChannel ch;
	private MP4Muxer muxer;
	private FramesMP4MuxerTrack outTrack;
	private H264Encoder encoder = new H264Encoder();
	private Transform transform;
	private Picture toEncode;
	private ByteBuffer out;
	private ArrayList<ByteBuffer> spsList = new ArrayList<ByteBuffer>();
	private ArrayList<ByteBuffer> ppsList = new ArrayList<ByteBuffer>();
	private int delay;
	private int frameNo = 0;

	public SequenceEncoder(File file, int width, int height, int frameCount, int delayMs) throws IOException {
		ch = NIOUtils.writableFileChannel(file);
		muxer = new MP4Muxer(ch, Brand.MP4);
		outTrack = muxer.addTrack(TrackType.VIDEO, TIMESCALE);
		// The pictures may come rotated, so only the area counts: an encoded frame stays well
		// below six bytes a pixel.
		out = ByteBuffer.allocate(width * height * 6);
		// RGB input is converted to whatever color space the encoder lists first.
		transform = ColorUtil.getTransform(ColorSpace.RGB, encoder.getSupportedColorSpaces()[0]);
		delay = delayMs;
	}

	public void encodeNativeFrame(Picture pic) throws IOException {
		// The target picture is sized from the first picture and reused afterwards, so later
		// pictures must have the same size.
		if (toEncode == null)
			toEncode = Picture.create(pic.getWidth(), pic.getHeight(), encoder.getSupportedColorSpaces()[0]);
		transform.transform(pic, toEncode);
		// Resets the reused buffer so that each frame is encoded from its start.
		out.clear();
		ByteBuffer result = encoder.encodeFrame(toEncode, out);
		// The lists are emptied for every frame, so after the last frame they hold that frame's
		// SPS and PPS, which finish uses.
		spsList.clear();
		ppsList.clear();
		// Moves the SPS and PPS units out of the frame into the lists, because MP4 stores them in
		// the sample entry.
		H264Utils.wipePS(result, spsList, ppsList);
		// Rewrites start-code-delimited NAL units as length-prefixed units, the layout MP4 samples
		// use.
		H264Utils.encodeMOVPacket(result);
		// With a delay of 100 ms, frame 2 gets pts 200. The long cast keeps the product from
		// overflowing int.
		long pts = (long) frameNo * delay;
		// Every frame lasts delay and is marked as a sync frame.
		outTrack.addFrame(new MP4Packet(result, pts, TIMESCALE, delay, frameNo, true, null, pts, 0));
		frameNo++;
	}

	public void finish() throws IOException {
		// The NAL length size of 4 matches the length prefixes written by encodeMOVPacket.
		outTrack.addSampleEntry(H264Utils.createMOVSampleEntry(spsList, ppsList, 4));
		// The header is written last because it holds the sample tables, which are known only
		// after every frame has been added.
		muxer.writeHeader();
		NIOUtils.closeQuietly(ch);
	}
}
