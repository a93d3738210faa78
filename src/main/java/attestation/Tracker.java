package attestation;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.io.RandomAccessFile;

/**
 * Device figures for the payloads: the core count, the first six cores' top frequencies (kHz, 0
 * when unreadable), the sensor count, and the latest accelerometer (group one), gyroscope (group
 * two) and magnetometer (group three) readings while started.
 */
public class Tracker implements SensorEventListener {
    private static Tracker instance;
    private final SensorManager sensorManager;

    public int cpuCount;
    public long cpuValueOne, cpuValueTwo, cpuValueThree, cpuValueFour, cpuValueFive, cpuValueSix;
    public int extraValue;
    public float groupOneFirst, groupOneSecond, groupOneThird;
    public float groupTwoFirst, groupTwoSecond, groupTwoThird;
    public float groupThreeFirst, groupThreeSecond, groupThreeThird;

    private Tracker(Application application) {
        sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        cpuCount = Runtime.getRuntime().availableProcessors();
        cpuValueOne = maxFrequency(0);
        cpuValueTwo = maxFrequency(1);
        cpuValueThree = maxFrequency(2);
        cpuValueFour = maxFrequency(3);
        cpuValueFive = maxFrequency(4);
        cpuValueSix = maxFrequency(5);
        extraValue = sensorManager == null ? 0 : sensorManager.getSensorList(Sensor.TYPE_ALL).size();
    }

    public static synchronized Tracker getInstance(Application application) {
        if (instance == null) {
            instance = new Tracker(application);
        }
        return instance;
    }

    private static long maxFrequency(int core) {
        try (RandomAccessFile reader = new RandomAccessFile(
                "/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq", "r")) {
            return Long.parseLong(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void start() {
        if (sensorManager == null) return;
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            groupOneFirst = v[0];
            groupOneSecond = v[1];
            groupOneThird = v[2];
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            groupTwoFirst = v[0];
            groupTwoSecond = v[1];
            groupTwoThird = v[2];
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            groupThreeFirst = v[0];
            groupThreeSecond = v[1];
            groupThreeThird = v[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
