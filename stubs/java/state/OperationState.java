// Stand-in for the Sonic SDK's file operation states (the SDK is not served).
package state;

public enum OperationState {
    NOT_INITIALIZED,
    OPERATION_IN_PROGRESS,
    INITIALIZED,
    READY_FOR_SYNC
}
