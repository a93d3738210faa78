/*
 * Turns the biometric SDK's capture results into a fingerprint validation request for
 * EscaneoHuellaRecomendacionActivity. handleSuccess reads the "4F" packet's JSON and picks the
 * finger entry that matches the activity's finger index. It splits that finger's WSQ Base64 image
 * into six strings and hands them to the activity's presenter on the UI thread. Errors, failures
 * and parsing exceptions reset the capture layout and report a message through the activity's
 * static helpers.
 */
package com.quadevio.miclaro.view.activity;

import com.quadevio.miclaro.view.util.FingerprintTemplateConverter;
import com.drateria.sdk.model.biometrics.results.handling.IVBiometricResultsHandler;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

class BiometricResultsHandler implements IVBiometricResultsHandler {

    /**
     * Owning screen; its package-private fields and static helpers supply the session data and UI
     * actions used by the callbacks.
     */
    final EscaneoHuellaRecomendacionActivity activity;

    BiometricResultsHandler(EscaneoHuellaRecomendacionActivity activity) {
        this.activity = activity;
    }

    /**
     * Cuts the string into six consecutive pieces whose lengths differ by at most one, with the
     * first remainder pieces taking the extra character. Example: length 20 gives partLength 3 and
     * remainder 2, so pieces of 4, 4, 3, 3, 3, 3. Length 4 gives 1, 1, 1, 1, 0, 0, and an empty
     * string gives six empty strings.
     */
    private String[] splitIntoSixParts(String input) {
        int totalLength = input.length();
        int partLength = totalLength / 6;
        int remainder = totalLength % 6;

        String[] result = new String[6];
        int start = 0;

        for (int i = 0; i < 6; i++) {
            int end = start + partLength + (remainder > 0 ? 1 : 0);
            result[i] = input.substring(start, end);
            start = end;
            if (remainder > 0) remainder--;
        }

        return result;
    }

    @Override
    public void handleSuccess(final Map<String, byte[][]> packets) {
        try {
            for (Map.Entry<String, byte[][]> entry : packets.entrySet()) {
                String packetName = entry.getKey();
                byte[][] fingerprintPackets = entry.getValue();

                // Only the entry keyed "4F" is read, the same key the activity passes to the SDK
                // export call; other entries are skipped.
                if (packetName.equals("4F")) {

                    // Element 1 of the packet holds the JSON text, decoded with the platform
                    // default charset.
                    String jsonFilename = new String(fingerprintPackets[1]);
                    JSONObject jsonObject = new JSONObject(jsonFilename);
                    JSONArray fingerprintsArray = jsonObject.getJSONArray("Fingerprints");
                    int fingerPos;

                    // Maps the activity's finger index to a position among one hand's entries:
                    // thumb and index (1, 2 right; 6, 7 left) share 0, middle 1, ring 2 and little
                    // 3. Example: code "0104" sets index 2, giving position 0.
                    switch (EscaneoHuellaRecomendacionActivity.getFingerIndex(activity)) {
                        case 1:
                        case 2:
                        case 6:
                        case 7:
                            fingerPos = 0;
                            break;
                        case 3:
                        case 8:
                            fingerPos = 1;
                            break;
                        case 4:
                        case 9:
                            fingerPos = 2;
                            break;
                        case 5:
                        case 10:
                            fingerPos = 3;
                            break;
                        default:
                            fingerPos = 99;
                            break;
                    }

                    // org.json throws on a missing key or index, and the catch block below turns
                    // that into an error report.
                    JSONObject fingerObject = fingerprintsArray.getJSONObject(fingerPos);
                    JSONObject selectedFingerObject = fingerObject.getJSONObject("FingerImpressionImage");
                    String rawFinger = selectedFingerObject.getString("BinaryBase64ObjectRAW");
                    String wsqFinger = selectedFingerObject.getString("BinaryBase64ObjectWSQ");
                    int width = selectedFingerObject.getInt("Width");
                    int height = selectedFingerObject.getInt("Height");
                    FingerprintTemplateConverter converter = new FingerprintTemplateConverter();
                    converter.createTemplate(rawFinger, width, height).replaceAll("\\s", "");
                    String[] parts = splitIntoSixParts(wsqFinger);
                    // The report and the presenter call run on the activity's main thread.
                    // isRecovery picks the flow label, and isEmail picks "Correo-" plus the email
                    // or "SMS-" plus the mobile number.
                    activity.runOnUiThread(() -> {
                        EscaneoHuellaRecomendacionActivity.reportResult(activity, "Operación exitosa");
                        if (activity.isRecovery) {
                            activity.fingerprintPresenter.validateFingerprint(activity.documentType, activity.documentNumber,
                                activity.accessToken, "0104", parts, "Recuperación de contraseña",
                                activity.isEmail ? "Correo-" + activity.email : "SMS-" + activity.mobileNumber);
                        } else {
                            activity.fingerprintPresenter.validateFingerprint(activity.documentType, activity.documentNumber,
                                activity.accessToken, "0104", parts, "Registro de usuario",
                                activity.isEmail ? "Correo-" + activity.email : "SMS-" + activity.mobileNumber);
                        }
                    });
                }

            }
        } catch (Exception ex) {
            // Any exception from parsing or selection resets the layout and reports "Error: " plus
            // the message, also on the main thread.
            activity.runOnUiThread(() -> {
                EscaneoHuellaRecomendacionActivity.resetCapture(activity);
                EscaneoHuellaRecomendacionActivity.reportResult(activity,
                    "Error: " + Objects.requireNonNull(ex.getMessage()));
            });
        }
    }

    @Override
    public void handleError(String error, int code) {
        // Reports the SDK's error text; the code argument is not used.
        EscaneoHuellaRecomendacionActivity.resetCapture(activity);
        EscaneoHuellaRecomendacionActivity.reportResult(activity, "Error al capturar la huella: " + error);
    }

    @Override
    public void handleFailure(String error, int code) {
        // A failure reports a fixed message, without the SDK's text or code.
        EscaneoHuellaRecomendacionActivity.resetCapture(activity);
        EscaneoHuellaRecomendacionActivity.reportResult(activity, "Falló al capturar la huella");
    }

    @Override
    public void handleCancellation() {
    }


}
