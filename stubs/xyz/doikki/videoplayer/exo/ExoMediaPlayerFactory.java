// Stand-in for DKPlayer's player-exo ExoMediaPlayerFactory (ExoPlayer is not served): hands on to dkplayer-java's Android MediaPlayer.
package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/** Makes the player a VideoView plays through: here dkplayer-java's AndroidMediaPlayer. */
public class ExoMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

	public static ExoMediaPlayerFactory create() {
		return new ExoMediaPlayerFactory();
	}

	@Override
	public AndroidMediaPlayer createPlayer(Context context) {
		return new AndroidMediaPlayer(context);
	}
}
