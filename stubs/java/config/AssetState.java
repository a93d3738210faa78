// Stand-in for the Sonic SDK's asset states (the SDK is not served).
package config;

public enum AssetState {
    NOT_READY,
    READY,
    NOT_REQUIRED,
    PLAYED,
    ERROR
}
