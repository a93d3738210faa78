/*
 * Defines the result contract for a capture: onSuccess receives the produced data blocks, and
 * onFailure receives a raw reason code plus the library's own result code. FailureCallbackReason
 * maps that reason code both ways, and its resolve returns null for a code with no constant, such
 * as 6. toMessage gives readable text for logs or display, and toString gives the constant's
 * label.
 */
package com.drateria.sdk.fourf;

public interface ResponseCallbacks {
	
	/**
	 * Codes follow declaration order from 0 to 5.
	 */
	public enum FailureCallbackReason{
		CANCEL(0),
		TIMEOUT(1),
		LIVENESS(2),
		MISMATCH(3),
		BAD_CONFIG(4),
		EXCEPTION(5);

		private int code;

		FailureCallbackReason(int code) {
			this.code = code;
		}

		public static FailureCallbackReason resolve(int code) {
			for (FailureCallbackReason instruction : FailureCallbackReason.values()) {
				if (instruction.code == code) {
					return instruction;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Every constant has its own case, so the default branch is reached by none of the current
		 * constants.
		 */
		public String toMessage() {
			String msg;
			switch (this) {
				case CANCEL:
					msg = "Cancelled";
					break;
				case TIMEOUT:
					msg = "Capture timed out";
					break;
				case LIVENESS:
					msg = "Liveness failed";
					break;
				case MISMATCH:
					msg = "Print mismatch";
					break;
				case BAD_CONFIG:
					msg = "Platform submitted an unsupported config request";
					break;
				case EXCEPTION:
					msg = "Library threw an otherwise unhandled exception. (Contact developers)";
					break;
				default:
					msg = "Unknown failure reason";
					break;
			}
			return msg;
		}

		@Override
		public String toString() {
			String out;
			switch (this) {
				case CANCEL:
					out = "CANCEL";
					break;
				case TIMEOUT:
					out = "TIMEOUT";
					break;
				case LIVENESS:
					out = "LIVENESS";
					break;
				case MISMATCH:
					out = "MISMATCH";
					break;
				case BAD_CONFIG:
					out = "BAD_CONFIG";
					break;
				case EXCEPTION:
					out = "EXCEPTION";
					break;
				default:
					out = "UNKNOWN";
					break;
			}
			return out;
		}


	}

	/* Callback with the data produced by a successful capture.
	 * @param templates the result data blocks
	 */
	void onSuccess(byte[][] templates);

	/* Callback for a failed or terminated capture.
	 * @param reason a FailureCallbackReason code
	 * @param fourFResultCode the library's result code for the failure
	 */
	void onFailure(int reason, int fourFResultCode);
}
