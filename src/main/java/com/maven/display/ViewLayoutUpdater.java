/*
 * Runnable that applies JogShuttleImageView's stored layoutParams when run; setupLayout posts it.
 */
package com.maven.display;

class ViewLayoutUpdater implements Runnable {
	
	final JogShuttleImageView view;
	
	ViewLayoutUpdater( JogShuttleImageView view ) {
		this.view= view;
	}
	
	@Override
	public void run() {
		view.setLayoutParams( view.layoutParams );
	}

}
