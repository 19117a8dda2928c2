/*
 * Callers must set the listener before startEncoding, because progress and the outcome arrive only
 * through it; onStart, the onAddFrame calls and onFinish bracket one run.
 */
package com.zentenia.app_photoeditor;

/**
 * Turns the captured frames into a file off the UI thread, reporting to its OnEncoding.
 */
public interface IEncoder {

	interface OnEncoding {
		void onStart(String fileName);

		/**
		 * Gets the written file's path, or "" when the encoding was cancelled or the file could not
		 * be written.
		 */
		void onFinish(String fileName);

		/**
		 * Receives the index of the frame that was just encoded.
		 */
		void onAddFrame(int index);
	}

	void setOnEncoding(OnEncoding onEncoding);

	void startEncoding();

	void cancelEncoding(boolean mayInterrupt);
}
