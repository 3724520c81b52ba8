/*
 * Starts a minimum-priority thread that runs an Android Looper and blocks the constructor until
 * that looper exists. Because of that wait, getLooper returns a looper to the caller, and quit
 * stops the loop.
 */
package com.maven.etc;

import android.os.Looper;

/** Runs thread for Albumart works. */
class LooperThread implements Runnable {

	private Looper mLooper;
	private final Object mLock = new Object();

	// thread constructor.
	LooperThread(String threadName) {
		Thread thread = new Thread(null, this, threadName);
		thread.setPriority(Thread.MIN_PRIORITY); // minimize priority.
		thread.start();

		synchronized (mLock) {
			while (mLooper == null) {

				try {
					mLock.wait();
				} catch (InterruptedException ex) {
					// do nothing
				}
			}
		}
	}

	public Looper getLooper() {
		return mLooper;
	}

	public void quit() {
		mLooper.quit();
	}

	@Override
	public void run() {
		synchronized (mLock) {
			Looper.prepare();
			mLooper = Looper.myLooper();
			// Wakes the constructor that waits on mLock for mLooper.
			mLock.notifyAll();
		}

		Looper.loop();
	}
}
