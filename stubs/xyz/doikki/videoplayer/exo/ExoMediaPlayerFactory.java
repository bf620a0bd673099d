// Stand-in for DKPlayer's player-exo ExoMediaPlayerFactory (ExoPlayer is not served): hands on to dkplayer-java's Android MediaPlayer.
package xyz.doikki.videoplayer.exo;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/** Makes the player a VideoView plays through: here dkplayer-java's AndroidMediaPlayer. */
public class ExoMediaPlayerFactory extends AndroidMediaPlayerFactory {

	public static ExoMediaPlayerFactory create() {
		return new ExoMediaPlayerFactory();
	}
}
