// Stand-in for the Sonic SDK's device settings (the SDK is not served): the media volume and
// whether the vibrator can play amplitude waveforms.
package config;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

public final class JsonConfig {
    private JsonConfig() {
    }

    public static int getVolumeLevel(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public static boolean isHapticsSupported(Context context) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        return vibrator != null && vibrator.hasVibrator() && vibrator.hasAmplitudeControl();
    }
}
