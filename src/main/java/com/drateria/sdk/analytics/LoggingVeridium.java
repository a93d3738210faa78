/*
 * Writes log records as CSV lines, and binary blocks as Base64, into files under the app's
 * external cache directory. The files are grouped by device model, Android ID, date and label. The
 * constructor first prunes old or oversized log files and empty folders, then computes the current
 * directory. Files are created lazily on the first write. set_log_label and split_log both
 * recompute the directory and clear the file handles, so the next write starts a new pair of
 * files. log_data writes one CSV line through log_string and a matching entry in the data file.
 */
package com.drateria.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LoggingVeridium implements com.drateria.sdk.analytics.IAnalytics {
    private final String LOG_TAG = LoggingVeridium.class.getSimpleName();
    /**
     * This root sits inside the external cache directory. Both pruning at startup and new log
     * paths use it.
     */
    private static final String log_root = "/Examplecorp/LOGDATA";
    /**
     * That is 200,000,000 bytes; any .csv or .dat file larger than this is deleted at
     * construction.
     */
    private static final long max_log_size_bytes = 200000000L;
    /**
     * Age is truncated to whole days, so a file 5.9 days old is kept and one 6 days old is
     * deleted.
     */
    private static final int day_log_limit = 5;
    private final String device_model;
    private final String android_id;
    private String log_label = "default";
    /**
     * This is null when there is no external cache directory. In that case no files are created
     * and every write is skipped with a warning.
     */
    private File log_dir;
    private final Context analyticsContext;
    private File logFile;
    private File dataFile;

    @SuppressLint("HardwareIds")
    public LoggingVeridium(Context context) {
        this.analyticsContext = context;
        android_id = Settings.Secure.getString(analyticsContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        device_model = deviceIDString();
        // Pruning runs before the directory is computed, so today's folder is not yet present
        // during cleanup.
        cleanLogs();
        updateLogDir();
    }

    private void cleanLogs() {
        try {
            File dir = analyticsContext.getExternalCacheDir();
            if (dir != null) {
                File root = new File(dir.getAbsolutePath() + log_root);
                removeLogsRecursive(root);
                deleteEmptyRecursive(root);
            }
        } catch (RuntimeException e){
            Log.e(LOG_TAG,"Exception trying to remove old log files", e );
        }
    }

    private String deviceIDString(){

        //we clean up the device model string a bit here
        String deviceModelString = Build.MODEL.replaceAll(" ","").replaceAll("[(]","").replaceAll("[)]", "");
        String manufacturerString = Build.MANUFACTURER.replaceAll(" ","").replaceAll("[(]","").replaceAll("[)]", "");

        return  manufacturerString + "_" + deviceModelString;
    }

    private String getDateAndTimeString(){
        Date currentTime =  Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS", Locale.UK);
        return sdf.format(currentTime);
    }

    private String getDateString(){
        Date currentTime =  Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        return sdf.format(currentTime);
    }

    private Long getTimeNow(){
        return Calendar.getInstance().getTime().getTime();
    }

    private String getTimeNowHex(){
        return Long.toHexString(getTimeNow());
    }

    /**
     * Both files share one prefix: the current time in milliseconds as hex, so 1000 ms gives
     * "3e8". A file that still exists is reused. Only a missing one is recreated, and it takes a
     * fresh prefix.
     */
    private void maybe_create_log_files() {
        if (log_dir == null) {
            return;
        }

        if (!log_dir.exists()) {
            if (!log_dir.mkdirs()) {
                return;
            }
        }

        //now for the log files
        String innerPrefix = getTimeNowHex();

        String header = "Examplecorp log file created " + getDateAndTimeString() + "\n" + "label:" + log_label;

        if (logFile == null || !logFile.exists()) {
            logFile = new File(log_dir, innerPrefix + "_" + log_label + "_logfile" + ".csv");

            analyticsContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(logFile)));
            // Append mode writes the header, then the CSV column row. That row matches the field
            // order built in log_string.
            try (FileWriter logWriter = new FileWriter(logFile, true)) {
                logWriter.write(header + "\n");
                logWriter.write("Time, Verbosity, Component, Tag, Message, Model, Unique ID\n");
            } catch (IOException e) {
                Log.e(LOG_TAG, "Could not create logFile", e);
            }

        }

        if (dataFile == null || !dataFile.exists()) {
            dataFile = new File(log_dir, innerPrefix + "_" + log_label + "_datafile" + ".dat");
            analyticsContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dataFile)));
            try (FileWriter dataWriter = new FileWriter(dataFile, true)) {
                dataWriter.write(header + "\n");
            } catch (IOException e) {
                Log.e(LOG_TAG, "Could not create dataFile", e);
            }
        }
    }

    private void updateLogDir(){
        // Directory levels are model_androidId, then date_label. A new label or a new day
        // therefore lands in a separate folder.
        String path = log_root + "/" + device_model + "_" + android_id + "/" + getDateString() + "_" + log_label + "/";

        File dir = analyticsContext.getExternalCacheDir();
        if (dir != null) {
            log_dir = new File(dir.getAbsolutePath() + path);
        } else {
            log_dir = null;
            Log.e(LOG_TAG, "Could not update the log file path");
        }
        // Clearing the handles makes maybe_create_log_files create fresh files in the new
        // directory on the next write.
        logFile = null;
        dataFile = null;
    }

    private void writeStringToLog(String event) {
        maybe_create_log_files();
        // The file is checked again after creation, because mkdirs or the header write may have
        // failed.
        if(logFile == null || !logFile.exists()){
            Log.w(LOG_TAG, "Failed log write as logFile does not exist");
            return;
        }

        try (FileWriter fw = new FileWriter(logFile, true)) {
            fw.write(event + "\n");
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write string to log file", e);
        }
    }

    /**
     * A directory is removed only if it has no children when listed. A parent emptied during this
     * pass stays until a later call.
     */
    void deleteEmptyRecursive(File fileOrDirectory) throws RuntimeException {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                if (children.length == 0) {
                    Log.d(LOG_TAG, "removing empty log dir " + fileOrDirectory.getName());
                    fileOrDirectory.delete();
                }
                else {
                    for (File child : children)
                        deleteEmptyRecursive(child);
                }
            }
        }
    }

    public void split_log(){
        updateLogDir();
    }

    public void log_data(byte[] data, String verbosity, String comp, String event, String label){
        maybe_create_log_files();
        if(dataFile == null || !dataFile.exists()){
            Log.w(LOG_TAG, "Failed data write as dataFile does not exist");
            return;
        }

        String timeNowHex = getTimeNowHex();
        // Commas become semicolons so the label cannot add CSV columns. The hex time ties this CSV
        // line to its block: label "a,b" at 1000 ms becomes "3e8_a;b".
        String messageString = timeNowHex + "_" + label.replaceAll(",",";");
        log_string(verbosity, comp, event, messageString);

        try (FileWriter fw = new FileWriter(dataFile, true)) {
            fw.write("message:{" + messageString + "}\n");
            // NO_WRAP keeps each Base64 block on a single line.
            fw.write("block:{" + Base64.encodeToString(data, Base64.NO_WRAP) + "}\n");
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write to data log file", e);
        }

    }

    public void log_string(String verbosity, String comp, final String event_string, final String label){

        String common =
                label.replaceAll(",",";") + "," +
                device_model + "," + android_id;

        // Field order is time, verbosity, component, event (Tag column), label (Message column),
        // model, then Android ID.
        String complete_record = getDateAndTimeString() + "," + verbosity + "," + comp + "," + event_string.replaceAll(",",";") + "," + common;

        writeStringToLog(complete_record);
    }

    /**
     * Only .csv and .dat files are considered, and other files are left alone. A file is deleted
     * when it is older than the day limit or larger than the size limit.
     */
    public void removeLogsRecursive(File fileOrDirectory) throws RuntimeException {
        if (!fileOrDirectory.exists()){
            return;
        }
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for(File thisOne : files){
                if(thisOne.isDirectory()){
                    removeLogsRecursive(thisOne);
                } else {
                    if (thisOne.getName().endsWith(".dat") || thisOne.getName().endsWith(".csv")) {
                        Date file_date = new Date(thisOne.lastModified());
                        long time_diff_millis = getTimeNow() - file_date.getTime();

                        if (TimeUnit.MILLISECONDS.toDays(time_diff_millis) > day_log_limit || thisOne.length() > max_log_size_bytes) {
                            Log.d(LOG_TAG, "removing log file " + thisOne.getName());
                            thisOne.delete();
                        }
                    }
                }
            }
        }

    }

    @Override
    public void send(String comp, String cat, String event) {
        // Analytics events are written as CSV lines with verbosity "ANALYTICS", with cat in the
        // Tag column and event in the Message column.
        log_string("ANALYTICS", comp, cat, event);
    }

    @Override
    public void set_log_label(String log_label) {
        // The label is part of both the directory and the file names, so changing it starts new
        // files.
        this.log_label = log_label;
        updateLogDir();
    }

    @Override
    public void provide_credentials(String user, String password) {

    }
}
