/*
 * Buffers readings from one Android sensor type in three forms. Raw SensorSample objects are kept
 * only on request; a FeatureAccumulator's JSON summary is appended to a bounded list on each
 * closeWindow; and two TimedWindow instances see every event. A caller registers a listener with
 * register, passes each SensorEvent to addEvent, calls closeWindow to seal feature windows, and
 * drains results with rawDataToJSON and collectWindows, while clear resets everything. The sample
 * list and the window list are each locked on the list itself.
 */
package app.collection;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

class SensorWindow {
    /**
     * Passed to both TimedWindow constructors, so the two windows get the same duration value.
     */
    private static final long WINDOW_DURATION_MS = 60000L;
    /**
     * Upper bound on retained feature windows: closeWindow drops the oldest entry once the list
     * grows past this, so at most 20 are kept.
     */
    static final int NUMBER_OF_SENSOR_WINDOWS = 20;
    private static String logTag;
    // Keys for the opaque control-flow guards in this class.
    public static int flowKeyC = 6769, flowKeyD;
    /**
     * Both receive every event in addEvent and are emptied together in resetWindows; the getters
     * return snapshot() results instead of the fields.
     */
    private final TimedWindow primaryWindow, secondaryWindow;
    private final int sensorType;
    /**
     * Fixed at construction; when false, addEvent stores no SensorSample objects and rawDataToJSON
     * returns an empty array.
     */
    private final boolean recordRaw;
    /**
     * Raw samples, locked on the list; rawDataToJSON drains and empties it, and collectWindows and
     * clear empty it.
     */
    private final List<SensorSample> samples;
    /**
     * Sealed feature windows as JSON, oldest first; hasData is changed under this list's lock.
     */
    private final List<JSONArray> collectedWindows;
    private final FeatureAccumulator featureAccumulator;
    private String tag;
    /**
     * registered follows the last register or unregister call; hasData becomes true on the first
     * closeWindow and false again only in clear.
     */
    private boolean registered, hasData;
    static {
        // Sets the starting key values, flowKeyD to 5470, before any instance exists.
        DebugLog.flowKeyE = 9640; flowKeyD = 5470;
        DebugLog.flowKeyF = 2270; logTag = DebugLog.decode("");
    }

    /**
     * Creates empty buffers, with the window list sized for 20 entries, and logs the arguments;
     * the window starts unregistered.
     */
    SensorWindow(String tag, int sensorType, boolean recordRaw) {
        this.samples           = new ArrayList<>();
        this.collectedWindows  = new ArrayList<>(SensorWindow.NUMBER_OF_SENSOR_WINDOWS);
        this.featureAccumulator = new FeatureAccumulator();
        this.primaryWindow     = new TimedWindow(SensorWindow.WINDOW_DURATION_MS);
        this.secondaryWindow   = new TimedWindow(SensorWindow.WINDOW_DURATION_MS);
        DebugLog.d(DebugLog.decode(""), String.format(DebugLog.decode(""),
                                    tag, sensorType, recordRaw));
        this.tag = tag;
        this.sensorType = sensorType;
        this.registered = false;
        this.recordRaw  = recordRaw;
    }

    /**
     * Routes one event: it becomes a SensorSample only if recordRaw is set, goes into the feature
     * accumulator only when emitFeatures is true, and reaches both timed windows in every case.
     */
    void addEvent(SensorEvent event, boolean emitFeatures) {
        if (this.recordRaw) synchronized (this.samples) { this.samples.add(new SensorSample(event)); }
        if (emitFeatures) synchronized (this.featureAccumulator) { this.featureAccumulator.addEvent(event); }

        this.primaryWindow.addEvent(event);
        this.secondaryWindow.addEvent(event);
    }

    void resetWindows() {
        this.primaryWindow.clear();
        this.secondaryWindow.clear();
    }

    /**
     * Seals the current feature window by appending the accumulator's JSON; with 20 entries
     * already held, adding a 21st removes index 0, so the list keeps the 20 newest. The
     * accumulator is not cleared here.
     */
    void closeWindow() {
        synchronized (this.collectedWindows) {
            this.collectedWindows.add(this.featureAccumulator.toJSON());

            if (this.collectedWindows.size() > SensorWindow.NUMBER_OF_SENSOR_WINDOWS) {
                this.collectedWindows.remove(0);
            }
            this.hasData = true;
        }
    }

    TimedWindow getPrimaryWindow() {
        return this.primaryWindow.snapshot();
    }

    TimedWindow getSecondaryWindow() {
        return this.secondaryWindow.snapshot();
    }

    /**
     * Empties raw samples and feature windows and resets hasData, so collectWindows returns null
     * again; then clears the accumulator and both timed windows. The two list locks are taken one
     * after the other, not nested.
     */
    void clear() {
        synchronized (this.samples) { this.samples.clear(); }
        synchronized (this.collectedWindows) {
            this.collectedWindows.clear();
            this.hasData = false;
        }
        this.featureAccumulator.clear();
        this.resetWindows();
    }

    String getTag() {
        return this.tag;
    }

    /**
     * Returns the sensor type while registered and 0 otherwise, so a single int tells the caller
     * which sensor is live. With flowKeyC at 6769 and flowKeyD at 5470, both guards below fail and
     * the registered case returns sensorType directly.
     */
    int isActive() {
        if (this.registered) {
            int result = this.sensorType;
            int keyC = SensorWindow.flowKeyC;
            if (keyC <= 6768) {
                while (true) {
                    int keyC2 = SensorWindow.flowKeyC;
                    int state = keyC2 + 26;
                    if (state != 67) {
                        if (state != 240) {
                            continue;
                        }
                        while (true) {
                            SensorWindow.flowKeyC = SensorWindow.flowKeyC >> 62 >> 91 >> 7;
                        }
                    }
                    SensorWindow.flowKeyC = (keyC2 + keyC2) % 43 % 113;
                }
            }
            if (SensorWindow.flowKeyD <= 5469) {
                // 0x1a71 is 6769, flowKeyC's starting value.
                if ((keyC ^ 0x1a71) != 0) {
                    while (true) {
                        int keyC2 = SensorWindow.flowKeyC;
                        if (keyC2 + 39 != 71) {
                            continue;
                        }
                        SensorWindow.flowKeyC = keyC2 % 29 * 44;
                    }
                }
                while (true) {
                    int keyD = SensorWindow.flowKeyD;
                    int state = keyD + 26;
                    if (state == 18) {
                        break;
                    }
                    if (state != 113) {
                        if (state != 167) {
                            continue;
                        }
                        while (true) {
                            SensorWindow.flowKeyD = (SensorWindow.flowKeyD + keyD) * 69;
                            if (SensorWindow.flowKeyC <= 6768) {
                                while (true) {
                                    int keyC2 = SensorWindow.flowKeyC;
                                    int state2 = keyC2 + 78;
                                    if (state2 != 74) {
                                        int next;
                                        if (state2 != 174) {
                                            if (state2 != 339) {
                                                if (state2 != 437) {
                                                    continue;
                                                }
                                            } else {
                                                SensorWindow.flowKeyC = (keyC2 + keyC2 ^ 0x9b0) % 117;
                                            }
                                            next = (SensorWindow.flowKeyC % 104 ^ 0x1430) % 64;
                                        } else {
                                            next = (keyC2 ^ 0xeb3) % 5 * 12;
                                        }
                                        SensorWindow.flowKeyC = next;
                                    }
                                    SensorWindow.flowKeyC = (SensorWindow.flowKeyC ^ 0x1e0f) % 106;
                                    break;
                                }
                            }
                        }
                    }
                    do {
                        SensorWindow.flowKeyD = (SensorWindow.flowKeyD + keyD) * 99;
                    } while ((SensorWindow.flowKeyC ^ 0x1a71) == 0);
                    while (true) {
                        int keyC2 = SensorWindow.flowKeyC;
                        if (keyC2 + 65 != 46) {
                            continue;
                        }
                        SensorWindow.flowKeyC = (keyC2 ^ 0x605) + keyC2 + keyC2;
                    }
                }
                do {
                    SensorWindow.flowKeyD = (SensorWindow.flowKeyD >> 39) * 24 ^ 0x11a7;
                } while (SensorWindow.flowKeyC > 6768);
                while (true) {
                    int keyC2 = SensorWindow.flowKeyC;
                    int state = keyC2 + 52;
                    if (state != 53) {
                        if (state != 134) {
                            continue;
                        }
                        while (true) {
                            SensorWindow.flowKeyC = SensorWindow.flowKeyC % 72 + keyC2;
                        }
                    }
                    while (true) {
                        SensorWindow.flowKeyC = SensorWindow.flowKeyC * 91 + keyC2;
                    }
                }
            }
            return result;
        } else {
            return 0;
        }
    }

    /**
     * Registers the listener for the default sensor of this type at SENSOR_DELAY_GAME and stores
     * whether the manager accepted it; getDefaultSensor returns null on a device without that
     * sensor type.
     */
    void register(SensorManager sensorManager, SensorEventListener listener) {
        // Skipped while flowKeyC keeps its starting value of 6769.
        if (SensorWindow.flowKeyC <= 6768) {
            while (true) {
                int keyC = SensorWindow.flowKeyC;
                int state = keyC + 13;
                if (state != 58) {
                    if (state != 185) {
                        if (state != 343) {
                            continue;
                        }
                        while (true) {
                            SensorWindow.flowKeyC = (SensorWindow.flowKeyC ^ 0xa2a) % 90;
                        }
                    }
                    SensorWindow.flowKeyC = keyC + keyC + keyC ^ 0x1525;
                }
                while (true) {
                    SensorWindow.flowKeyC = (SensorWindow.flowKeyC * 25 >> 1) % 62;
                }
            }
        }
        this.registered = sensorManager.registerListener(listener, sensorManager.getDefaultSensor(this.sensorType), SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Turns each buffered raw sample into a two-element array of timestamp and axis values, then
     * empties the buffer under the same lock, so each sample is reported once. When recordRaw is
     * false, the buffer stays empty and the result is an empty JSONArray.
     */
    JSONArray rawDataToJSON() {
        JSONArray sensorData = new JSONArray();

        synchronized (this.samples) {
            for (SensorSample sample : this.samples) {
                sensorData.put(new JSONArray()
                                .put(sample.getTimestamp())
                                .put(sample.toValueArray()));
            }
            this.samples.clear();
        }

        return sensorData;
    }

    /**
     * unregisterListener(listener) detaches the listener from every sensor it was registered for,
     * not only this window's type, so a listener shared between windows stops receiving all of
     * them.
     */
    void unregister(SensorManager sensorManager, SensorEventListener listener) {
        sensorManager.unregisterListener(listener);
        this.registered = false;
    }

    /**
     * Returns all sealed feature windows in order and empties the list, or returns null when
     * closeWindow has not run since construction or the last clear. hasData stays true, so a
     * second call before the next clear returns an empty array rather than null. Raw samples are
     * then discarded without being reported.
     */
    JSONArray collectWindows() {
        JSONArray featureData;

        synchronized (this.collectedWindows) {
            if (!this.hasData) {
                return null;
            }
            featureData = new JSONArray();

            for (JSONArray window : this.collectedWindows) {
                featureData.put(window);
            }
            this.collectedWindows.clear();
        }

        synchronized (this.samples) { this.samples.clear(); }

        return featureData;
    }
}
