/*
 * Base class for one hardware sensor. The constructor looks up the default sensor for the type,
 * and registerListener and unregisterListener attach a listener at normal rate while timing the
 * gaps between calls. onSensorChanged feeds the first value of each event into a per-tracker
 * SensorStatistics. addStandardStatistics drains that into a string map as mean, variance, minimum
 * and maximum, under keys the caller picks, and then resets it. Subclasses supply
 * addSensorStatistics. The static block sets state on Diagnostics and SensorCollector and fixes
 * the log tag once, at class load.
 */
package com.tortazo.threatmetrix;

import app.gather.Diagnostics;
import app.gather.SensorCollector;
import gather.SensorStatistics;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class SensorTracker {

    /**
     * Starts at 2403, so in finiteOrDefault the guard (sensorCodeSeed ^ 2403) is 0 and its block
     * is skipped while the value is unchanged.
     */
    public static int sensorCodeSeed = 2403;
    public static int sensorCodeBase;
    /**
     * A tracker built with type 0 never looks up a sensor, so sensor stays null and registering or
     * unregistering does nothing.
     */
    static final int SENSOR_NONE = 0;
    private final SensorManager sensorManager;
    private final int sensorType;
    private String sensorName;

    static String logTag;

    SensorStatistics statsCollector;

    /**
     * System.nanoTime of the last event, registration or unregistration; onSensorChanged and
     * unregisterListener measure their delta from it.
     */
    private long lastEventTime = 0L;

    private Sensor sensor = null;

    public SensorTracker(SensorManager sensorManager, int sensorType, String sensorName) {
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
        this.sensorName = sensorName;

        // Each tracker owns its own collector, so samples from different sensors never mix.
        this.statsCollector = new SensorStatistics();

        if (sensorType != SENSOR_NONE) {
            sensor = sensorManager.getDefaultSensor(sensorType);

            // getDefaultSensor returns null when the device has no sensor of this type; the
            // tracker then stays inert and only logs.
            if (sensor == null) {
                Diagnostics.Dev.d(SensorTracker.logTag,
                        this.sensorName +
                                SensorCollector.decodeString(""));
            }
        }
    }

    // Returns value unless it is NaN or infinite, in which case def is returned.
    public double finiteOrDefault(double value, double def) {
        // NaN and both infinities fall through to def. For example,
        // finiteOrDefault(Double.POSITIVE_INFINITY, 0.0) gives 0.0 and finiteOrDefault(2.5, 0.0)
        // gives 2.5.
        if (!Double.isNaN(value)) {
            if ((sensorCodeSeed ^ 2403) != 0) {
                int seed;
                do {
                    seed = sensorCodeSeed;
                } while (seed + 26 != 40);
                sensorCodeSeed = (seed ^ 3773) * 43;
            }
            // Reached only for non-NaN values, so passing this test means the value is finite.
            if (!Double.isInfinite(value)) {
                return value;
            }
        }
        return def;
    }

    public void addStandardStatistics(String xKey, String vKey, String aKey, String dKey,
            Map<String,String> sensorStatistics) {
        // With no samples the map is left untouched, so callers get no keys at all rather than
        // zeros.
        if (statsCollector.hasSamples()) {
            // Non-finite results become 0.0, so the map only ever holds finite decimal strings.
            double x = finiteOrDefault(statsCollector.getMean(), 0.0);
            double v = finiteOrDefault(statsCollector.getVariance(), 0.0);
            double a = finiteOrDefault(statsCollector.getMinimum(), 0.0);
            double d = finiteOrDefault(statsCollector.getMaximum(), 0.0);

            sensorStatistics.put(xKey, Double.toString(x));
            sensorStatistics.put(vKey, Double.toString(v));
            sensorStatistics.put(aKey, Double.toString(a));
            sensorStatistics.put(dKey, Double.toString(d));

            // Resetting after publishing makes each call report only the samples gathered since
            // the previous one.
            statsCollector.reset();
        }
    }

    public Sensor getSensor() {
        return sensor;
    }

    public int getType() {
        return sensorType;
    }

    //
    // Subclasses add their sensor specific statistics to the given map.
    //
    public abstract void addSensorStatistics(Map<String,String> input);

    //
    // Generic event handling. Tracks timing information and extracts
    // a single statistic (first value).
    //
    public void onSensorChanged(SensorEvent event) {
        long now = System.nanoTime();
        // Milliseconds since the previous event, or since registration; toMillis truncates, so
        // 1,999,999 ns becomes 1 ms.
        long dt = TimeUnit.NANOSECONDS.toMillis(now - lastEventTime);
        lastEventTime = now;

        // Only the first component is sampled, so a multi-axis sensor contributes just its first
        // axis here.
        double x = event.values[0];
        statsCollector.addSample(x);

        Diagnostics.Dev
                .d(SensorTracker.logTag,
                        SensorCollector.decodeString("")
                                + dt
                                + SensorCollector.decodeString("")
                                + sensorName
                                + SensorCollector.decodeString("")
                                + x);
    }

    //
    // Registers the listener for this tracker's sensor, if available, and
    // resets the event timer so deltas are computed from registration time.
    //
    public void registerListener(SensorEventListener listener) {
        if (sensor != null) {
            // Set just before registering, so the first event's delta counts from registration
            // instead of from the initial 0.
            lastEventTime = System.nanoTime();
            Diagnostics.Dev.d(SensorTracker.logTag,
                    SensorCollector.decodeString("") +
                            lastEventTime
                            + " " // SPACE
                            + sensorName
                            + SensorCollector.decodeString(""));

            // Events arrive at SensorManager.SENSOR_DELAY_NORMAL rate.
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    //
    // Unregisters the listener and logs the time in milliseconds elapsed
    // since the last event or registration.
    //
    public void unregisterListener(SensorEventListener listener) {
        if (sensor != null) {
            long now = System.nanoTime();
            // Elapsed time since the last event, or since registration if no event arrived.
            long dt = TimeUnit.NANOSECONDS.toMillis(now - lastEventTime);
            lastEventTime = now;

            Diagnostics.Dev.d(SensorTracker.logTag,
                    SensorCollector.decodeString("") +
                            dt
                            + " " // SPACE
                            + sensorName
                            + SensorCollector.decodeString(""));

            // SensorManager.unregisterListener(listener) detaches the listener from every sensor
            // it listens to, not only this tracker's.
            sensorManager.unregisterListener(listener);
        }
    }

    static {
        // These assignments run once, when the class loads, before any constructor, so logTag is
        // set before the constructor can log with it.
        SensorCollector.stateSeed = 9174;
        Diagnostics.stateSeed = 2886;
        sensorCodeBase = 5432;
        Diagnostics.stateKey = 8419;
        SensorCollector.stateKey = 2270;
        SensorTracker.logTag = Diagnostics.tagFor(SensorTracker.class);
    }
}
