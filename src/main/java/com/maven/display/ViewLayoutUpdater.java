package com.maven.display;

class ViewLayoutUpdater implements Runnable {
	
	final JogShuttleImageView ov;
	
	ViewLayoutUpdater( JogShuttleImageView ov ) {
		this.ov= ov;
	}
	
	@Override
	public void run() {
		// Posted from setupLayout so params apply after the current layout pass.
		ov.setLayoutParams( ov.layoutParams );
	}

}
