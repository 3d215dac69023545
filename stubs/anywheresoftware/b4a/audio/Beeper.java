// Stand-in for B4A's Beeper: a sine tone of the given length and frequency played with AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    /** 16-bit little-endian samples. */
    private byte[] samples;

    public void Initialize(int durationMs, int frequency) {
        samples = new byte[RATE * durationMs / 1000 * 2];
        for (int i = 0; i < samples.length / 2; i++) {
            short sample = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE * 0.8);
            samples[2 * i] = (byte) sample;
            samples[2 * i + 1] = (byte) (sample >> 8);
        }
    }

    public void Beep() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                samples.length, AudioTrack.MODE_STATIC);
        track.write(samples, 0, samples.length);
        track.setNotificationMarkerPosition(samples.length / 2);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            public void onMarkerReached(AudioTrack t) {
                t.release();
            }

            public void onPeriodicNotification(AudioTrack t) {
            }
        });
        track.play();
    }
}
