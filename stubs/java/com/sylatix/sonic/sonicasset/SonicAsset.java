// Stand-in for the Sonic SDK's cue asset (the SDK is not served): called members only. It reads a
// cue config JSON ("frames": SVG texts, "frameSizes": waits in ms, "startDelay", "sound": an audio
// file path, "soundDelay", "soundDuration", "haptics": an AHAP document). An empty config (no cue
// asset) is reported as not ready.
package com.sylatix.sonic.sonicasset;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseArray;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;

public class SonicAsset {
    private final String json;
    private final SparseArray<SVG> svgs = new SparseArray<>();
    private final SparseArray<Integer> frameSizes = new SparseArray<>();
    private JSONArray frames = new JSONArray();
    private int startDelay;
    private int delay;
    private String delayString = "0";
    private String soundPath = "";
    private String haptics = "";

    SonicAsset(String json, Context context) {
        this.json = json;
    }

    public void parse() throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            throw new IllegalStateException("Sonic asset not ready: no cue config");
        }
        JSONObject config = new JSONObject(json);
        frames = config.optJSONArray("frames") != null ? config.getJSONArray("frames") : new JSONArray();
        JSONArray sizes = config.optJSONArray("frameSizes");
        frameSizes.clear();
        for (int i = 0; sizes != null && i < sizes.length(); i++) {
            frameSizes.put(i, sizes.getInt(i));
        }
        startDelay = config.optInt("startDelay");
        delay = config.optInt("soundDelay");
        delayString = config.optString("soundDuration", "0");
        soundPath = config.optString("sound");
        JSONObject ahap = config.optJSONObject("haptics");
        haptics = ahap != null ? ahap.toString() : "";
    }

    public void prepare() throws JSONException, SVGParseException {
        svgs.clear();
        for (int i = 0; i < frames.length(); i++) {
            svgs.put(i, SVG.getFromString(frames.getString(i)));
        }
    }

    public SparseArray<SVG> getSvgs() {
        return svgs;
    }

    public int getFrameCount() {
        return frames.length();
    }

    public SparseArray<Integer> getFrameSizes() {
        return frameSizes;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public int getDelay() {
        return delay;
    }

    public String getDelayString() {
        return delayString;
    }

    public boolean hasSound() {
        return !soundPath.isEmpty();
    }

    public int loadSound(SoundPool soundPool) throws IOException {
        if (!new File(soundPath).isFile()) {
            throw new IOException("No sound in the cue asset");
        }
        return soundPool.load(soundPath, 1);
    }

    public BufferedReader hapticsReader() {
        return new BufferedReader(new StringReader(haptics));
    }
}
