/*
 * Drives MusicKgActivity without a network: loadSong registers a 5000 ms track with the shadow
 * media player and feeds a song reply straight into MusicKgLoadCallback.onSuccess. Each test opens
 * a fresh screen and must call loadSong before reading the player through
 * MusicKgActivity.getMediaPlayer. Time is moved with the main looper's idleFor, which advances the
 * shadow player and runs the posted progress updates together. Assertions read the binding's
 * texts, the play icon's resource id and the progress bar.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

import app.ui.AppUtils;
import json.JsonHelper;

/** The MusicKg screen and its player, driven through the app's own callbacks and listeners. */
@RunWith(RobolectricTestRunner.class)
public class MusicKgActivityTest {
	/**
	 * Serves only as the data-source key under which loadSong registers media info for the shadow
	 * player.
	 */
	private static final String SONG = "http://127.0.0.1:9/song.mp3";

	private MusicKgActivity open() {
		return Robolectric.buildActivity(MusicKgActivity.class).setup().get();
	}

	/** Hands a song reply (keys from the callback's own decoder) to MusicKgLoadCallback, as the row request would. */
	private MusicKgLoadCallback loadSong(MusicKgActivity activity) {
		// MediaInfo(5000, 0) means a 5000 ms duration with no preparation delay, so playback can
		// start at once and the bar's max becomes 5000.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(5000, 0));
		HashMap<String, Object> reply = new HashMap<>();
		reply.put(MusicKgLoadCallback.decodeString("415c5c5948"), "Song");
		reply.put(MusicKgLoadCallback.decodeString("465b46484356"), "Singer");
		reply.put(MusicKgLoadCallback.decodeString("5859475b4b7d6b465f"), SONG);
		// The loading dialog is put up first, matching the state the app is in when such a reply
		// arrives.
		AppUtils.showLoadingDialog(activity);
		MusicKgLoadCallback callback = new MusicKgLoadCallback(new MusicKgSearchCallback(activity));
		// The reply is serialised with the app's own Gson, so its JSON matches what the callback
		// parses.
		callback.onSuccess(200, JsonHelper.getGson().toJson(reply));
		// Runs whatever the callback posted to the main thread before the test reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return callback;
	}

	@Test
	public void songReplyStartsPlaybackShowsItAndMovesProgress() {
		MusicKgActivity activity = open();
		loadSong(activity);
		MediaPlayer player = MusicKgActivity.getMediaPlayer(activity);
		assertTrue(player.isPlaying());
		assertEquals("Song", activity.binding.nameOne.getText().toString());
		assertEquals("Singer", activity.binding.nameTwo.getText().toString());
		// getCreatedFromResId tells which drawable the play button shows; the double icon marks
		// playing.
		assertEquals(R.drawable.ic_music_double_vec, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());
		assertEquals(5000, activity.binding.progressBar.getMax());
		// After 2100 ms of shadow time the bar should read at least 2000; the 100 ms margin allows
		// for the update interval.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(activity.binding.progressBar.getProgress() >= 2000);
	}

	@Test
	public void playCardPausesThenResumes() {
		MusicKgActivity activity = open();
		loadSong(activity);
		MediaPlayer player = MusicKgActivity.getMediaPlayer(activity);
		activity.binding.playCard.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.ic_music_play_vec, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());
		// Paused: the progress runnable is removed, so the bar stays where it was.
		int progress = activity.binding.progressBar.getProgress();
		// Three seconds pass while paused; an unchanged bar shows no update ran.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(progress, activity.binding.progressBar.getProgress());
		activity.binding.playCard.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.ic_music_double_vec, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void completionResetsIconProgressAndClosesSongInfo() {
		MusicKgActivity activity = open();
		loadSong(activity);
		activity.binding.playLayout.performClick();
		assertTrue(MusicKgActivity.getDialog(activity).isShowing());
		// 6000 ms runs past the 5000 ms track, so completion fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertFalse(MusicKgActivity.getMediaPlayer(activity).isPlaying());
		assertEquals(0, activity.binding.progressBar.getProgress());
		assertEquals(R.drawable.ic_music_play_vec, shadowOf(activity.binding.play.getDrawable()).getCreatedFromResId());
		// A further idle lets the song-info dialog close, after which getDialog returns null.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, MusicKgActivity.getDialog(activity));
	}
}
