/*
 * Runnable that passes progress, max and an animated flag to a VerticalProgressBar's
 * doRefreshProgress. update overwrites the stored values, and after each run the instance stores
 * itself in the bar's refreshProgressRunnable.
 */
package com.maven.display;

class ProgressUpdater implements Runnable {
	final VerticalProgressBar bar;
	private int progress;
	private int max;
	private boolean animated;
	
	ProgressUpdater( 
			VerticalProgressBar vpb,
			int progress, int max, boolean animated) {
		this.bar = vpb;
		this.progress = progress;
		this.max = max;
		this.animated = animated;
	}
	
	public void update(int progress, int max, boolean animated) {
		this.progress = progress;
		this.max = max;
		this.animated = animated;
	}
	
	@Override
	public void run() {
		bar.doRefreshProgress(this.progress, this.max, this.animated);
		bar.refreshProgressRunnable = this;
	}
}
