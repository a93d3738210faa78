/*
 * Describes one biometric component: a uid, a base intent, an optional flag, an optional
 * dependency and an optional validator class name. It is built either from explicit values or by
 * parsing a comma-separated "key=value" config string, in which uid is required. createIntent
 * copies the base intent for each launch, and setEnabled lets only optional components be turned
 * off. The two validate methods load the validator by reflection to check enrollment or platform
 * support, and they throw when a required component is unsupported.
 */
package com.drateria.sdk.model.domain;

import android.content.Intent;

import com.drateria.sdk.model.biometrics.validation.IBiometricsValidator;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.model.help.ArrayHelper;
import com.drateria.sdk.model.help.StringHelper;

/**
 * Used as a dictionary item of the SDK initialization properties that contains information for
 * integration of biometric components.
 */
public class MetaBiometricComponent {

    private static final String EMPTY_STRING = "";
    private static final String DEFAULT_PARAM_DELIMITER = "=";

    private final boolean optional;

    private final String uid;

    private boolean enabled = true;

    private final Intent intent;

    private final String validatorClassName;

    private final String dependency;

    public MetaBiometricComponent(String uid, Intent intent, boolean optional, String dependency, String validatorClassName) {
        this.uid = uid;
        this.intent = intent;
        this.optional = optional;
        this.dependency = dependency;
        this.validatorClassName = validatorClassName;
    }

    // Copy constructor
    public MetaBiometricComponent(MetaBiometricComponent other) {
        // enabled is not passed, so a copy starts enabled even if other was disabled. The intent
        // reference is shared, not copied.
        this(other.uid, other.intent, other.optional, other.dependency, other.validatorClassName);
    }

    /**
     * Takes the entry that ArrayHelper.findFirstPrefixInStrArr picks for paramName and returns the
     * trimmed text after the separator. It returns null when no entry matches or nothing follows
     * the separator. For example, "uid" with entry "uid = face" splits into "uid " and " face" and
     * gives "face". A null params array or a blank name or separator throws
     * IllegalArgumentException.
     */
    private String extractParamValue(String paramName, String[] params, String separator){
        if(params == null
                || StringHelper.isNullOrWhiteSpace(paramName)
                || StringHelper.isNullOrWhiteSpace(separator)){
            throw new IllegalArgumentException("ERR");
        }
        String output = null;
        String uidEntry = ArrayHelper.findFirstPrefixInStrArr(paramName, params);
        if (uidEntry != null) {
            uidEntry = uidEntry.trim();
            if (!EMPTY_STRING.equals(uidEntry) && uidEntry.indexOf(separator) < uidEntry.length()) {
                String[] pair = uidEntry.split(separator);
                output = pair.length > 1 ? pair[1].trim() : null;
            }
        }
        return output;
    }

    public MetaBiometricComponent(String metaString, Intent intent){
        if(metaString == null){
            throw new IllegalArgumentException("config is null");
        }
        this.intent = intent;
        if(null == this.intent){
            throw new IllegalArgumentException("intent is null");
        }
        // Each comma-separated piece is trimmed so it can be matched by its leading key: "uid=a,
        // optional=true" becomes "uid=a" and "optional=true".
        String params[] = metaString.split(",");
        for (int i = 0; i < params.length; i++) {
            params[i]=params[i].trim();
        }
        // extract UID
        this.uid = extractParamValue("uid", params, DEFAULT_PARAM_DELIMITER);
        // uid is the only mandatory key, and a missing or blank value aborts construction.
        if(StringHelper.isNullOrWhiteSpace(this.uid)){
            throw new IllegalStateException("Could not extract UID");
        }
        String isOptional = extractParamValue("optional", params, DEFAULT_PARAM_DELIMITER);
        // optional is true only when the value parses as "true", ignoring case; an absent value or
        // any other text gives false.
        this.optional = !StringHelper.isNullOrWhiteSpace(isOptional) && Boolean.parseBoolean(isOptional);
        // validator and dependency stay null when their keys are absent.
        this.validatorClassName = extractParamValue("validator", params, DEFAULT_PARAM_DELIMITER);
        this.dependency = extractParamValue("dependency", params, DEFAULT_PARAM_DELIMITER);
    }

    public Intent createIntent(String enumPayloadKey) {
        // Copies the stored intent so the action set here does not alter the base intent reused by
        // later calls.
        Intent result = new Intent(intent);
        result.setAction(enumPayloadKey);
        return result;
    }

    public String getDependency() {
        return dependency;
    }

    public String getUID() {
        return uid;
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOptional() {
        return optional;
    }

    /**
     * SDK clients can disable only optional components. The method will throw an IllegalAccessError
     * if an attempt is made to disable a non-optional biometric engine
     *
     * @param enabled - is this component enabled for the next initialization
     */
    public void setEnabled(boolean enabled) {
        // Enabling is always allowed. Disabling a required component throws IllegalAccessError and
        // leaves enabled unchanged.
        if (!enabled && !optional) {
            throw new IllegalAccessError("Attempting to disable non-optional component.");
        }
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "MetaBiometricComponent{" +
                " uid='" + uid + '\'' +
                ", optional=" + optional +
                ", enabled=" + enabled +
                ", dependency=" + dependency +
                '}';
    }

    public boolean validateEnrollmentSupport() throws SDKInitializationException {
        // Without a validator class name, the component counts as supported.
        if (!StringHelper.isNullOrWhiteSpace(validatorClassName)) {
            try {
                Class<?> validationClass = Class.forName(validatorClassName);
                // The class is loaded and built through its no-argument constructor, and it must
                // implement IBiometricsValidator.
                IBiometricsValidator validator = (IBiometricsValidator) validationClass.newInstance();
                boolean isSupported = validator.isEnrollmentSupported();

                // An unsupported required component throws SDKInitializationException, which none
                // of the catches below handle, so it reaches the caller. An unsupported optional
                // component returns false.
                if (!isOptional() && !isSupported) {
                    String message = "Required biometric component [" + getUID() + "] not supported !";
                    throw new SDKInitializationException(message);
                }
                return isSupported;
            } catch (InstantiationException e) {
                return false;
            } catch (IllegalAccessException e) {
                // After the stack trace is printed, control falls through to the final return
                // false.
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return false;
        }
        return true;
    }

    public boolean validatePlatformSupport() throws SDKInitializationException {
        if (!StringHelper.isNullOrWhiteSpace(validatorClassName)) {
            try {
                Class<?> validationClass = Class.forName(validatorClassName);
                IBiometricsValidator validator = (IBiometricsValidator) validationClass.newInstance();
                // Follows the same flow as validateEnrollmentSupport but checks isAvailable, and
                // all three reflection exceptions return false without logging.
                boolean isSupported = validator.isAvailable();
                if (!isOptional() && !isSupported) {
                    String message = "Required biometric component [" + getUID() + "] not supported !";
                    throw new SDKInitializationException(message);
                }
                return isSupported;
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                return false;
            }
        }
        return true;
    }
}
