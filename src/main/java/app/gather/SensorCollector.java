/*
 * Gathers readings from device sensors for a host that drives it by reflection: getMethodMap hands
 * back this instance and the entry methods, each found by its private marker return type.
 * configure must run first, since it creates the sensor manager, the single shared listener and
 * the trackers map keyed by sensor type that every later call reads. startDataCollection registers
 * the listener with each tracker, and SensorListener then routes each event to the tracker stored
 * under that event's sensor type. fetchAndClearCumulativeMetrics passes the session map to each
 * tracker, and cancel detaches the listener again.
 */
package app.gather;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tortazo.threatmetrix.SensorTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SensorCollector {
    /**
     * Empty marker types whose only use is as return types, so getMethodMap can tell the entry
     * methods apart without matching on method names.
     */
    private interface GetTypeReturnType {}
    private interface StartCollectionReturnType {}
    private interface CancelReturnType {}
    private interface ConfigureReturnType {}
    private interface GetDeniedPermissionsReturnType {}
    private interface ModuleMetadataReturnType {}
    private interface FetchAndClearCumulativeMetricsType {}

    /**
     * Built once, on the first decode call, and then reused; it holds 32767 entries, so a longer
     * input would index past its end.
     */
    public static char[] keyTable;

    static String label;
    static String logTag;

    static {
        label = decode("");
        logTag = Diagnostics.tagFor(SensorCollector.class);
    }

    // Dependencies that should be initialized inside configure
    private SensorManager sensorManager;
    /**
     * Keyed by each tracker's getType value; a tracker reporting the same type as an earlier one
     * replaces it.
     */
    private Map<Integer, SensorTracker> trackers;

    private SensorListener listener;
    /**
     * Guards configure so the listener, manager and trackers are created only once.
     */
    private boolean initialized;

    // Decodes an obfuscated string by XOR with a lazily generated key table
    public static String decode(String s) {
        // The table is filled once; later calls go straight to the XOR loop.
        if (keyTable == null) {
            keyTable = new char[32767];
            int key = 3;
            for (int i = 0; i < 32767; i++) {
                key = (key + (key ^ i) + 23) % 63;
                keyTable[i] = (char) key;
            }
        }
        char[] result = new char[s.length()];
        char[] chars = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            // The result array starts zeroed, so adding here is the same as assigning, and XOR
            // with the same table entry at the same index gives back the input, so encoding and
            // decoding are one operation.
            result[i] += (char) (chars[i] ^ keyTable[i]);
        }
        return new String(result);
    }

    private void registerAllListeners() {
        // Reads trackers, so this fails unless configure has already run.
        for (SensorTracker s : trackers.values()) {
            s.registerListener(listener);
        }
    }

    private void unregisterAllListeners() {
        Diagnostics.Dev.d(logTag, decode(""));
        for (SensorTracker s : trackers.values()) {
            s.unregisterListener(listener);
        }
        // Also removes the listener from every sensor the manager holds it for, covering any
        // registration made directly through the manager.
        sensorManager.unregisterListener(listener);
    }

    CancelReturnType cancel() {
        Diagnostics.Dev.d(logTag, decode(""));
        unregisterAllListeners();
        return null;
    }

    ConfigureReturnType configure(final Context context, final Map<String, Object> collectorConfiguration, final List<String> configRequestPermissions) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looks up a class by name, calls one of its static no-argument methods and hands the
        // Boolean result to the gate before anything else runs; reflection failures escape as the
        // declared exceptions.
        CollectionGate.dbAction((Boolean)Class.forName(decode("")).getMethod(decode("")).invoke(null));
        Diagnostics.Dev.d(logTag, decode(""));
        // Later calls skip all setup and only add a permission entry to the caller's list.
        if (!initialized) {
            listener = new SensorListener();
            sensorManager = (SensorManager)context.getSystemService(decode(""));
            trackers = new HashMap<Integer, SensorTracker>();

            // Trackers without an available sensor are left out, except the context tracker

            SensorTracker magneticFieldTracker = new MagneticFieldTracker(sensorManager);
            if (magneticFieldTracker.getSensor() != null) {
                trackers.put(magneticFieldTracker.getType(), magneticFieldTracker);
            }

            SensorTracker accelerometerTracker = new AccelerometerTracker(sensorManager);
            if (accelerometerTracker.getSensor() != null) {
                trackers.put(accelerometerTracker.getType(), accelerometerTracker);
            }

            SensorTracker contextSensorTracker = new ContextSensorTracker(context, sensorManager);
            // Added whether or not a sensor exists, unlike the two trackers above.
            trackers.put(contextSensorTracker.getType(), contextSensorTracker);

            initialized = true;
            configRequestPermissions.add(decode(""));
        } else {
            configRequestPermissions.add(decode(""));
        }
        return null;
    }

    StartCollectionReturnType startDataCollection(final Map<String, Object> collectorConfiguration, final Map<String, String> clientRequest) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CollectionGate.dbAction((Boolean)Class.forName(decode("")).getMethod(decode("")).invoke(null));
        Diagnostics.Dev.d(logTag, decode(""));
        registerAllListeners();
        return null;
    }

    ModuleMetadataReturnType getModuleMetadata(final int code, final List<Long> tag) {
        Diagnostics.Dev.d(logTag, decode(""));
        // The result goes into the caller's list; the return value carries nothing.
        tag.add(CollectionGate.metadataFor(code));
        return null;
    }

    FetchAndClearCumulativeMetricsType fetchAndClearCumulativeMetrics(final Map<String, String> sessiontag) {
        Diagnostics.Dev.d(logTag, decode(""));
        for (SensorTracker sensor : trackers.values()) {
            // Each tracker receives the same session map.
            sensor.hpmliR(sessiontag);
        }
        return null;
    }

    GetDeniedPermissionsReturnType getDeniedPermissions(final Set<String> permissions) {
        Diagnostics.Dev.d(logTag, decode(""));
        // Only logs; the given set is left as it is.
        return null;
    }

    GetTypeReturnType getType(final List<String> collectorTypes) {
        collectorTypes.add(decode(""));
        return null;
    }

    public Map<String, Object> getMethodMap() {
        Map<String, Object> mm = new HashMap<String, Object>();
        // The instance goes in beside the methods so a caller can invoke them on it.
        mm.put(decode(""), this);

        // Iterate through the methods of this class and find the methods that have a return type of the nested private declarations above
        for (Method m: SensorCollector.class.getDeclaredMethods()
             ) {
            // Each listed entry method returns exactly one of the marker types, so it lands under
            // one key; methods returning void, String or Map match none of them and are left out.
            if (m.getReturnType().isAssignableFrom(GetTypeReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(ConfigureReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(StartCollectionReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(CancelReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(ModuleMetadataReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(GetDeniedPermissionsReturnType.class)) {
                mm.put(decode(""), m);
            } else if (m.getReturnType().isAssignableFrom(FetchAndClearCumulativeMetricsType.class)) {
                mm.put(decode(""), m);
            }
        }

        return mm;
    }

    class SensorListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events from a sensor type with no tracker in the map are dropped.
            SensorTracker sensorTracker = trackers.get(event.sensor.getType());
            if (sensorTracker != null) {
                sensorTracker.onSensorChanged(event);
            }
        }
    }

}
