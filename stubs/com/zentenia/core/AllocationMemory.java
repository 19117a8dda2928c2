package com.zentenia.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for the zentenia core library's native allocator: direct buffers, which the garbage
 * collector frees.
 */
public class AllocationMemory {
	public static ByteBuffer allocNativeBufferWithoutGlobal(int size) {
		return ByteBuffer.allocateDirect(size);
	}

	public static void freeNativeBufferWithoutGlobal(ByteBuffer buffer) {
	}
}
