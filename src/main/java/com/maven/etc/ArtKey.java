package com.maven.etc;

/** Holds the album id and song id of an album art request. */
public class ArtKey {

	/**
	 * A negative albumId means no album; AlbumArtLoader then loads default art.
	 */
	public long albumId, songId;

	public ArtKey(long albumId, long songId) {
		this.albumId = albumId;
		this.songId = songId;
	}
}
