/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.audio;

/** Playback state shared by Music and Sound; no sound is made. */
public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	/** Frees the sound; with nothing loaded, that ends its playing. */
	public void release() {
		stop();
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isPaused() {
		return mPaused;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
