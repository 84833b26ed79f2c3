/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
