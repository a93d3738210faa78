package com.drateria.sdk.fourf;

import com.drateria.sdk.model.biometrics.packaging.IBiometricFormats;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings of a 4F capture and export. FourFBiometricsActivity writes them, as JSON
 * texts, into the parameters of the capture it starts.
 */
public final class ExportConfig {

    public enum FingerID {
        THUMB_RIGHT(1), INDEX_RIGHT(2), MIDDLE_RIGHT(3), RING_RIGHT(4), LITTLE_RIGHT(5),
        THUMB_LEFT(6), INDEX_LEFT(7), MIDDLE_LEFT(8), RING_LEFT(9), LITTLE_LEFT(10);

        private final int code;

        FingerID(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Which hands a capture takes.
     */
    public enum ExportMode {
        FOUR_F_LEFT_ENFORCED(1), FOUR_F_RIGHT_ENFORCED(2), EIGHT_F(3);

        private final int code;

        ExportMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum WSQCompressRatio {
        COMPRESS_15to1(15);

        private final int ratio;

        WSQCompressRatio(int ratio) {
            this.ratio = ratio;
        }

        public int getRatio() {
            return ratio;
        }
    }

    /**
     * NIST record type of the exported prints.
     */
    public enum Nist_types {
        T14(14);

        private final int code;

        Nist_types(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static boolean allowForceCapture = false;

    private static IBiometricFormats.TemplateFormat format = IBiometricFormats.TemplateFormat.FORMAT_JSON;
    private static List<FingerID> fingers = new ArrayList<>();
    private static ExportMode exportMode = ExportMode.FOUR_F_RIGHT_ENFORCED;
    private static int printWidth;
    private static int printHeight;
    private static WSQCompressRatio wsqCompressRatio = WSQCompressRatio.COMPRESS_15to1;
    private static boolean packRaw;
    private static boolean packWsq;
    private static boolean packPng;
    private static boolean packAuditImage;
    private static boolean packDevOutput;
    private static boolean useLiveness;
    private static int livenessFactor = 50;
    private static Nist_types nistType = Nist_types.T14;
    private static boolean calculateNfiq;
    private static boolean timeoutEnabled;
    private static int timeoutSeconds;
    private static int timeoutRetries;
    private static boolean timeoutRetryDialog;
    private static boolean enrollmentHandSelection = false;

    private ExportConfig() {
    }

    public static void setFormat(IBiometricFormats.TemplateFormat templateFormat) {
        format = templateFormat;
    }

    public static IBiometricFormats.TemplateFormat getFormat() {
        return format;
    }

    public static void setFixedPrintSize(int width, int height) {
        printWidth = width;
        printHeight = height;
    }

    public static void setWSQCompressRatio(WSQCompressRatio ratio) {
        wsqCompressRatio = ratio;
    }

    public static void setPack_raw(boolean pack) {
        packRaw = pack;
    }

    public static void setPack_wsq(boolean pack) {
        packWsq = pack;
    }

    public static void setPack_png(boolean pack) {
        packPng = pack;
    }

    public static void setPackAuditImage(boolean pack) {
        packAuditImage = pack;
    }

    public static void setPackDevOutput(boolean pack) {
        packDevOutput = pack;
    }

    public static void setUseLiveness(boolean liveness) {
        useLiveness = liveness;
    }

    public static boolean getUseLiveness() {
        return useLiveness;
    }

    public static void setLivenessFactor(int factor) {
        livenessFactor = factor;
    }

    public static String getLivenessFactor() {
        return String.valueOf(livenessFactor);
    }

    public static void setNistType(Nist_types type) {
        nistType = type;
    }

    public static void setCalculate_NFIQ(boolean calculate) {
        calculateNfiq = calculate;
    }

    /**
     * @param enabled     whether a capture times out
     * @param seconds     the time a capture may take
     * @param retries     the captures allowed after a timeout
     * @param retryDialog whether the user is asked before a retry
     */
    public static void configureTimeout(boolean enabled, int seconds, int retries, boolean retryDialog) {
        timeoutEnabled = enabled;
        timeoutSeconds = seconds;
        timeoutRetries = retries;
        timeoutRetryDialog = retryDialog;
    }

    /**
     * Capture these fingers only.
     */
    public static void setFingersToCapture(List<FingerID> fingerIds) {
        fingers = new ArrayList<>(fingerIds);
    }

    /**
     * Capture whole hands; the single-finger choice is dropped.
     */
    public static void setFingersToCapture(ExportMode mode) {
        exportMode = mode;
        fingers = new ArrayList<>();
    }

    public static boolean isEnrollmentHandSelectionEnabled() {
        return enrollmentHandSelection;
    }

    public static String getFingersConfig() {
        StringBuilder ids = new StringBuilder();
        for (FingerID finger : fingers) {
            ids.append(ids.length() == 0 ? "" : ", ").append(finger.getCode());
        }
        return "{\"mode\" : " + exportMode.getCode() + ", \"fingers\" : [" + ids + "]}";
    }

    public static String getFeatureConfig() {
        return "{\"nfiq\" : " + calculateNfiq + ", \"forceCapture\" : " + allowForceCapture + "}";
    }

    public static String getTimeoutConfig() {
        return "{\"enabled\" : " + timeoutEnabled + ", \"seconds\" : " + timeoutSeconds
                + ", \"retries\" : " + timeoutRetries + ", \"retryDialog\" : " + timeoutRetryDialog + "}";
    }

    public static String getConfig() {
        return "{\"width\" : " + printWidth + ", \"height\" : " + printHeight
                + ", \"wsqRatio\" : " + wsqCompressRatio.getRatio() + ", \"nistType\" : " + nistType.getCode()
                + ", \"raw\" : " + packRaw + ", \"wsq\" : " + packWsq + ", \"png\" : " + packPng
                + ", \"auditImage\" : " + packAuditImage + ", \"devOutput\" : " + packDevOutput + "}";
    }
}
