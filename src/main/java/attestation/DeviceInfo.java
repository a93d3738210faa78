/*
 * Collects hardware, OS, memory, display and identifier values from Android APIs, system
 * properties and /proc and /sys files. It packs them under short keys into two JSON objects: a
 * fuller device profile from buildDeviceJson and a smaller telemetry record from
 * buildTelemetryJson. Both also copy numeric fields read from the Tracker singleton. Each private
 * getter stores what it reads in a field but returns the fresh reading either way, so the fields
 * only record the last read. getInstance returns a new object on every call, so that record starts
 * empty for each caller.
 */
package attestation;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.WindowManager;

import app.shield.ShieldSdk;
import util.IdProvider;
import diagnostics.DiagnosticUtils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo
{
    /**
     * Last values seen by the matching getters. They are null or zero until a getter runs on this
     * object.
     */
    private String arch;
    private String model;
    private String board;
    private String release;
    private String cpuInfo;
    private String kernelVersion;
    private String screenSize;
    private String androidId;
    private String manufacturer;
    private String appInstanceId;
    private String sessionId;

    private long cpuMaxFreq;
    private int cpuCount;
    private long availMemory;
    private long uptime;
    private long totalMemory;

    /**
     * Overwritten by each getInstance call and not read anywhere else in this class.
     */
    private static DeviceInfo instance;

    public DeviceInfo()
    {
    }

    private String getSessionId()
    {
        // Makes the same IdProvider call as getAppInstanceId, so d1 in telemetry and m15 in the
        // device JSON carry the same value.
        String newSessionId = IdProvider.getId( ShieldSdk.getInstance().getApplication());
        if (newSessionId.equals(sessionId)) {
            return sessionId;
        }
        sessionId = newSessionId;

        return sessionId;
    }

    private int getCpuCount() {
        Tracker tracker = Tracker.getInstance( ShieldSdk.getInstance().getApplication());
        // Taken from Tracker, the same source as m111 in the device JSON.
        int newCpuCount = tracker.cpuCount;
        if ( newCpuCount == cpuCount) {
            return cpuCount;
        }
        cpuCount = newCpuCount;
        return cpuCount;

    }
    private long getMaxCpuFreq() {
        // Starts at -1, which is returned when the file is missing or unreadable, or when no line
        // has a nonzero time.
        cpuMaxFreq = -1;
        try (RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state", "r")) {

            String line;
            while((line = reader.readLine()) != null) {
                // Each line holds a frequency and the time spent at it, and only frequencies with
                // time above zero count. For example, lines "300000 0" and "1800000 250" give
                // 1800000 / 1000 = 1800.
                String[] words = line.split("\\s+");
                if (Integer.parseInt(words[1]) > 0) {
                    long freq = Long.parseLong(words[0]) / 1000;
                    if (freq > cpuMaxFreq) cpuMaxFreq = freq;
                }
            }

        } catch (Exception e) {
            // A bad line ends the scan early but keeps the largest frequency found before it.
            e.printStackTrace();
        }
        return cpuMaxFreq;
    }

    private long getAvailMemory() {
        Object memInfoServiceObj = ShieldSdk.getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = null;
        if ( memInfoServiceObj != null )
        {
            activityManager = (ActivityManager) memInfoServiceObj;
        }

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        if ( activityManager == null )
        {
            // Returns 0 when the activity service is unavailable.
            return  0;
        }
        activityManager.getMemoryInfo(memInfo);
        // Converts bytes to whole mebibytes, rounding down: 3221225472 bytes becomes 3072.
        long avail = memInfo.availMem / 1048576L;
        if ( avail == availMemory)
        {
            return availMemory;
        }
        availMemory = avail;
        return availMemory;
    }

    private long getUptime() {
        long currentUptime = SystemClock.uptimeMillis()/1000;
        if ( currentUptime == uptime) {
            return uptime;
        }
        uptime = currentUptime;
        return uptime;
    }

    /**
     * Builds a fresh instance on each call instead of reusing the stored one, so cached fields
     * never carry across calls.
     */
    public static DeviceInfo getInstance() { return instance = new DeviceInfo(); }

    private String getManufacturer()
    {
        String buildValue = Build.MANUFACTURER;
        if ( buildValue.equals(manufacturer))
        {
            return manufacturer;
        }
        manufacturer = buildValue;
        return buildValue;
    }

    private long getTotalMemory()
    {
        Object memInfoServiceObj = ShieldSdk.getInstance().getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = null;
        if ( memInfoServiceObj != null )
        {
            activityManager = (ActivityManager) memInfoServiceObj;
        }

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        if ( activityManager == null )
        {
            return  0;
        }
        activityManager.getMemoryInfo(memInfo);
        long total = memInfo.totalMem / 1048576L; // 1 MB = 1048576 Bytes
        if ( total == totalMemory )
        {
            return totalMemory;
        }
        totalMemory = total;
        return totalMemory;
    }

    private String getAppInstanceId()
    {
        String newAiId = IdProvider.getId( ShieldSdk.getInstance().getApplication());
        if ( newAiId.equals( appInstanceId ))
        {
            return appInstanceId;
        }
        appInstanceId = newAiId;
        return appInstanceId;
    }

    private String getModel()
    {
        String newModel = Build.MODEL;
        if ( newModel.equals( model ))
        {
            return model;
        }
        model = newModel;
        return model;
    }

    private String getBoard()
    {
        String newBoard = Build.BOARD;
        if ( newBoard.equals( board ))
        {
            return board;
        }
        board = newBoard;
        return board;
    }

    private String getAndroidRelease()
    {
        String newRelease = Build.VERSION.RELEASE;
        if ( newRelease.equals( release ))
        {
            return release;
        }
        release = newRelease;
        return release;
    }

    private String getArch()
    {
        try
        {
            String localArch = System.getProperty("os.arch");
            // A null property throws here and is swallowed. The previous value is then returned,
            // which is null on a fresh object, and org.json drops a null value from the output.
            if (localArch.equals(arch))
            {
                return arch;
            }
            arch = System.getProperty("os.arch");
        }
        catch (Exception e)
        {
        }

        return arch;
    }

    private boolean isRooted()
    {
        // Reports root when a file named su exists in any of these directories. It reports no root
        // when none exist or none can be seen.
        String[] paths = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private String getCpuInfo()
    {
        Map<String, String> output = new HashMap<>();
        try {
            // Lines have the form "key : value". Keys are trimmed and their spaces become
            // underscores, so "model name" turns into model_name and then into cpu_model.
            BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"));

            String aLine;
            while ((aLine = br.readLine()) != null) {
                // Splitting on every colon keeps only the text before a second colon in a value.
                String[] data = aLine.split(":");
                if (data.length > 1) {
                    String key = data[0].trim().replace(" ", "_");
                    if (key.equals( "model_name" ))
                    {
                        key = "cpu_model";
                    }
                    String val = data[1].trim();

                    // remove excess spaces from the value of this key
                    if (key.equals("cpu_model")) {
                        val = val.replaceAll("\\s+", " ");
                    }


                    // When a key repeats, as in one block per processor, later lines overwrite
                    // earlier ones, so the map keeps each key's last occurrence.
                    output.put(key,val);
                }
            }
            br.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The result is the map's toString form, such as {cpu_model=..., cpu_family=6}, which
        // buildDeviceJson parses again. An unreadable file gives {}.
        if (output.toString().equals( cpuInfo ))
        {
            return cpuInfo;
        }
        cpuInfo = output.toString();
        return output.toString();
    }

    private String getKernelVersion()
    {
        try
        {
            String localVersion = System.getProperty("os.version");
            if (localVersion.equals(kernelVersion))
            {
                return kernelVersion;
            }
            kernelVersion = System.getProperty("os.version");
        }
        catch (Exception e)
        {
        }

        return kernelVersion;
    }

    private String getPlaceholder()
    {
        return "";
    }

    private String getAndroidId()
    {
        // Stays null if the settings lookup throws. The null is stored and returned, and m9 is
        // then left out of the JSON.
        String newId = null;
        try {
            newId = Settings.Secure.getString( ShieldSdk.getInstance().getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        catch(Exception ignore)
        {}

        if ( newId != null && newId.equals( androidId ))
        {
            return androidId;
        }
        androidId = newId;
        return androidId;
    }

    public JSONObject buildDeviceJson()
    {
        JSONObject deviceJson = new JSONObject();

        Tracker tracker = Tracker.getInstance( ShieldSdk.getInstance().getApplication());

        int screenWidth = 0;
        int screenHeight = 0;
        int cpuFamily = 0;
        String cpuModel = "";
        try {
            // A size such as "1080x2340" gives width 1080 and height 2340. "NA" splits into one
            // part and leaves both at 0.
            String[] parts = getScreenSize().split("x");
            if (parts.length >= 2) {
                screenWidth = Integer.parseInt(parts[0]);
                screenHeight = Integer.parseInt(parts[1]);
            }
            // cpu_model and cpu_family entries of the cpuinfo map's string form, as "key=value"
            parts = getCpuInfo().split(",");
            // HashMap order follows key hashes, not file order, so entries are matched by key.
            // A failure here stops parsing, but values already parsed are kept.
            for (String part : parts) {
                // Stripping the braces lets the first and last entries parse like the rest, and
                // the split limit of 2 keeps any '=' inside a value. For example, "{cpu_model=Foo"
                // becomes key cpu_model and value Foo.
                String[] kv = part.replace("{", "").replace("}", "").split("=", 2);
                if (kv.length < 2) {
                    continue;
                }
                String key = kv[0].trim();
                if (key.equals("cpu_model")) {
                    cpuModel = kv[1].trim();
                } else if (key.equals("cpu_family")) {
                    // When no cpu_family entry exists, m51 stays 0.
                    cpuFamily = Integer.parseInt(kv[1].trim());
                }
            }
        }
        catch( Exception e )
        {
        }

        try
        {
            // The first exception skips every put after it and is logged at level 3, so the caller
            // can receive a partly filled object.
            deviceJson.put("m1", getManufacturer());
            deviceJson.put("m21", getModel());
            deviceJson.put("m22", getBoard());
            deviceJson.put("m3", getAndroidRelease());
            deviceJson.put("m4", getArch());
            deviceJson.put("m51", cpuFamily);
            deviceJson.put("m52", cpuModel);
            deviceJson.put("m6", getKernelVersion());
            deviceJson.put("m71", screenWidth);
            deviceJson.put("m72", screenHeight);
            deviceJson.put("m8", getPlaceholder());
            deviceJson.put("m9", getAndroidId());
            deviceJson.put("m10", getTotalMemory());
            // Tracker fields are copied as they stand when this runs. Nothing here caches them.
            deviceJson.put("m111", tracker.cpuCount);
            deviceJson.put("m112", tracker.cpuValueOne);
            deviceJson.put("m113", tracker.cpuValueTwo);
            deviceJson.put("m114", tracker.cpuValueThree);
            deviceJson.put("m115", tracker.cpuValueFour);
            deviceJson.put("m116", tracker.cpuValueFive);
            deviceJson.put("m117", tracker.cpuValueSix);
            deviceJson.put("m12", tracker.extraValue);
            deviceJson.put("m131", tracker.groupTwoFirst);
            deviceJson.put("m132", tracker.groupTwoSecond);
            deviceJson.put("m133", tracker.groupTwoThird);
            deviceJson.put("m141", tracker.groupOneFirst);
            deviceJson.put("m142", tracker.groupOneSecond);
            deviceJson.put("m143", tracker.groupOneThird);
            deviceJson.put("m151", tracker.groupThreeFirst);
            deviceJson.put("m152", tracker.groupThreeSecond);
            deviceJson.put("m153", tracker.groupThreeThird);
            deviceJson.put("m15", getAppInstanceId());
            // Written as the exact strings "Yes" and "NO", so readers that compare text must match
            // this casing.
            deviceJson.put("m16", (isRooted() ? "Yes" : "NO"));
        }
        catch( Exception e)
        {
            Logger.log( e.getMessage(), 3 );
        }
        return deviceJson;
    }

    public JSONObject buildTelemetryJson()
    {
        JSONObject telemetryJson = new JSONObject();
        Tracker tracker = Tracker.getInstance( ShieldSdk.getInstance().getApplication());

        try {
            // Mixes values that are re-read on every call with the same three Tracker field groups
            // as the device JSON, here under d-prefixed keys.
            telemetryJson.put("d1", getSessionId());
            telemetryJson.put("d2", getCpuCount());
            // -1 when frequency stats are unavailable.
            telemetryJson.put("d3", getMaxCpuFreq());
            telemetryJson.put("d4", getAvailMemory());
            telemetryJson.put("d5", getUptime());
            telemetryJson.put("d71", tracker.groupTwoFirst);
            telemetryJson.put("d72", tracker.groupTwoSecond);
            telemetryJson.put("d73", tracker.groupTwoThird);
            telemetryJson.put("d81", tracker.groupOneFirst);
            telemetryJson.put("d82", tracker.groupOneSecond);
            telemetryJson.put("d83", tracker.groupOneThird);
            telemetryJson.put("d91", tracker.groupThreeFirst);
            telemetryJson.put("d92", tracker.groupThreeSecond);
            telemetryJson.put("d93", tracker.groupThreeThird);
        } catch (JSONException e) {
            Logger.log(e.getMessage(), 3 );
        }
        return telemetryJson;
    }

    public String getScreenSize()
    {
        Object windowManager = ShieldSdk.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
        if ( windowManager == null )
        {
            // NA when there is no window service. Otherwise the result is the default display's
            // size in pixels, written as width x height.
            return "NA";
        }

        Point size = new Point();
        ((WindowManager) windowManager).getDefaultDisplay().getSize(size);
        if ((size.x + "x" + size.y).equals( screenSize ))
        {
            return screenSize;
        }
        screenSize = (size.x + "x" + size.y);
        return screenSize;
    }
}
