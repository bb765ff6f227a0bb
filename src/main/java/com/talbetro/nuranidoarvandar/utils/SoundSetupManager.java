package com.talbetro.nuranidoarvandar.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Process-wide owner of the single MediaPlayer, so only one sound plays at a time. The context
 * passed on the first call supplies the AudioManager.
 */
public class SoundSetupManager {

    private static SoundSetupManager soundSetupManager;
    private MediaPlayer mMediaPlayer;
    private AudioManager mAudioManager;

    private SoundSetupManager(Context context){
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static SoundSetupManager getInstance(Context context){
        if (soundSetupManager == null){
           soundSetupManager = new SoundSetupManager(context);
        }

        return soundSetupManager;
    }

    public void setupSoundToLayout(final Context context, final ViewGroup viewGroup){
        // Only direct children present at this moment are wired. Views added later or nested
        // deeper get no click listener.
        final int TAG_ASSIGNED_LIMIT = viewGroup.getChildCount();

        for (int index = 0; index < TAG_ASSIGNED_LIMIT; index++) {
            final View view = viewGroup.getChildAt(index);
            // An exact class match: subclasses of AppCompatImageView and plain ImageViews are
            // skipped.
            if(view.getClass() == AppCompatImageView.class){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(context, (ImageView) v);
                    }
                });
            }

        }
    }

    // Play the sound related the tag assigned
    public void playSound(Context context, ImageView clickedImage) {

        try {

            // The previous sound is stopped and its audio focus abandoned before a new one is
            // requested.
            releaseMediaPlayer();

            int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            // Only a granted request creates a new player.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                // The view's tag must be a String asset name without the extension. The tag "a"
                // plays "a.mp3" from assets.
                String soundFileName = (String)clickedImage.getTag();
                AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(soundFileName + ".mp3");

                mMediaPlayer = new MediaPlayer();

                mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mMediaPlayer.prepare();
                mMediaPlayer.start();

                // Setup a listener on the media player, so that we can stop and release the
                // media player once the sound has finished playing.
                mMediaPlayer.setOnCompletionListener(completionListener);
                mMediaPlayer.start();
            }

        } catch (Exception ex) {
            Log.w("ContentValues", "" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    // When the sound has finished playing, releaseMediaPlayer the media player resources.
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Now that the sound file has finished playing, releaseMediaPlayer the media player resources.
            releaseMediaPlayer();
        }
    };

    // When audio focus is lost pause and rewind the player, resume it when focus is regained
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both ducking and a short loss rewind to the start, so regaining focus replays the
            // sound from the beginning. A full loss releases the player.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT){
                mMediaPlayer.pause();
                mMediaPlayer.seekTo(0);
            }else if (focusChange == AudioManager.AUDIOFOCUS_GAIN){
                mMediaPlayer.start();
            }else if (focusChange == AudioManager.AUDIOFOCUS_LOSS){
                releaseMediaPlayer();
            }

        }
    };


    // release the media player
    public void releaseMediaPlayer(){
        // Focus is abandoned only when a player existed, so repeated calls do nothing.
        if (mMediaPlayer != null){
            mMediaPlayer.release();
            mMediaPlayer = null;

            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
    }
}
