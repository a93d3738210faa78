/*
 * Declares the contract that a fingerprint-capture screen implements, together with int-coded
 * enums that turn the capture library's numeric codes into typed values. Each enum keeps its
 * number in a private field, and getCode returns that number. resolve goes the other way with a
 * linear scan over values() and returns null for a code with no match, so any caller that resolves
 * outside codes must allow for null. FourFUIWrapper resolves library codes into these enums and
 * passes them to the interface methods. Those methods carry instructions, processing and
 * picture-taking start/stop events, real-time region updates and the final finish reason.
 */
package com.drateria.sdk.fourf;

import android.graphics.RectF;

import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

public interface FourFUIInterface {

	/**
	 * Codes follow declaration order from 0 to 5.
	 */
	public enum captureMode {
		Hand(0),
		Thumb(1),
		Finger(2),
		AgentHand(3),
		AgentFinger(4),
		AgentThumb(5);

		private int code;

		captureMode(int code) {
			this.code = code;
		}

		/**
		 * Example: resolve(3) returns AgentHand, and resolve(6) matches no constant and returns
		 * null.
		 */
		public static captureMode resolve(int code) {
			for (captureMode instruction : captureMode.values()) {
				if (instruction.code == code) {
					return instruction;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * INVALID holds 0, right-hand digits run 1 to 5, left-hand digits 6 to 10, and the whole hands
	 * take 11 and 12.
	 */
	public enum printToCapture {
		INVALID(0),
		THUMB_RIGHT(1),
		INDEX_RIGHT(2),
		MIDDLE_RIGHT(3),
		RING_RIGHT(4),
		LITTLE_RIGHT(5),
		THUMB_LEFT(6),
		INDEX_LEFT(7),
		MIDDLE_LEFT(8),
		RING_LEFT(9),
		LITTLE_LEFT(10),
		HAND_RIGHT(11),
		HAND_LEFT(12);

		private int code;

		printToCapture(int code) {
			this.code = code;
		}

		public static printToCapture resolve(int code) {
			for (printToCapture instruction : printToCapture.values()) {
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
		 * The switch has no default, so result stays false for INVALID and for every right-hand
		 * value.
		 */
		public boolean isLeftHand() {
			boolean result = false;
			switch (this) {
				case HAND_LEFT:
				case THUMB_LEFT:
				case INDEX_LEFT:
				case MIDDLE_LEFT:
				case RING_LEFT:
				case LITTLE_LEFT: {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * True only for the two thumb constants; HAND_LEFT and HAND_RIGHT give false.
		 */
		public boolean isThumb() {
			boolean result = false;
			switch (this) {
				case THUMB_RIGHT:
				case THUMB_LEFT: {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * True for the ten single-digit constants; INVALID, HAND_RIGHT and HAND_LEFT fall through
		 * the switch and return false.
		 */
		public boolean isDigit() {
			boolean result = false;
			switch (this) {
				case THUMB_RIGHT:
				case INDEX_RIGHT:
				case MIDDLE_RIGHT:
				case RING_RIGHT:
				case LITTLE_RIGHT:
				case THUMB_LEFT:
				case INDEX_LEFT:
				case MIDDLE_LEFT:
				case RING_LEFT:
				case LITTLE_LEFT: {
					result = true;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Codes run from 0 to 16, so resolve(17) returns null.
	 */
	public enum uiInstruction {
		Wait(0),
		OutOfFocus(1),
		Yes(2),
		RoiTooBig(3),
		RoiTooSmall(4),
		FingersTooFarApart(5),
		FingersHigh(6),
		FingersLow(7),
		FingersFarLeft(8),
		FingersFarRight(9),
		ImageRequestedWaiting(10),
		InvalidROIS(11),
		ImageTooDim(12),
		WrongHand(13),
		FingersHoldApart(14),
		DigitYawedLeft(15),
		DigitYawedRight(16);

		private int code;

		uiInstruction(int code) {
			this.code = code;
		}

		public static uiInstruction resolve(int code) {
			for (uiInstruction instruction : uiInstruction.values()) {
				if (instruction.code == code) {
					return instruction;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * NONE holds 0, so a zero code resolves to a real constant rather than to null.
	 */
	public enum blockingUIInstruction {
		NONE(0),
		SWITCH_CAPTURE_TARGET(1),
		ENROLLMENT_STEP2_OF_2(2),
		ENROLLMENT_STEP2_OF_3(3),
		ENROLLMENT_STEP3_OF_3(4),
		INTERNAL_MISMATCH(5),
		DISPLAY_HELP(6),
		DISPLAY_INSTRUCTIONS(7);

		private int code;

		blockingUIInstruction(int code) {
			this.code = code;
		}

		public static blockingUIInstruction resolve(int code) {
			for (blockingUIInstruction instruction : blockingUIInstruction.values()) {
				if (instruction.code == code) {
					return instruction;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * Codes 0 to 2 are successes, 3 to 5 are failures, and 6 to 8 cover cancel, timeout and error.
	 */
	public enum FourFFinishReason {
		SUCCESS_ENROLL(0),
		SUCCESS_AUTHENTICATE(1),
		SUCCESS_EXPORT(2),
		FAIL_ENROLL(3),
		FAIL_AUTHENTICATE(4),
		FAIL_LIVENESS(5),
		CANCEL(6),
		TIMEOUT(7),
		ERROR(8);

		private int code;

		FourFFinishReason(int code) {
			this.code = code;
		}

		public static FourFFinishReason resolve(int code) {
			for (FourFFinishReason finishReason : FourFFinishReason.values()) {
				if (finishReason.code == code) {
					return finishReason;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}

	}

	public enum UserAction {
		NEXT(0),
		CANCEL(1);

		private int code;

		UserAction(int code) {
			this.code = code;
		}

		public static UserAction resolve(int code) {
			for (UserAction action : UserAction.values()) {
				if (action.code == code) {
					return action;
				}
			}
			return null;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * When FourFUIWrapper makes this call, either enum argument is null if its code did not
	 * resolve, and roi has already been rotated and mirrored into display coordinates.
	 */
	void configureUI(captureMode captureMode,
					 printToCapture printToCapture, RectF roi, boolean message);

	void dismiss(FourFFinishReason reason);

	/**
	 * FourFUIWrapper calls this on every animation frame while real-time updates run, with one
	 * rectangle for each four floats of library data.
	 */
	void displayRealTimeInformation(RectF[] roi, float fPercentDigitInFocus);

	/**
	 * If the UI has been collected, FourFUIWrapper returns null in its place.
	 */
	AspectRatioSafeFrameLayout getPreviewHolder();

	void handleBlockingUIInstruction(blockingUIInstruction instruction);

	void handleUIInstruction(uiInstruction instruction);

	void indicateForceCaptureAllowed();

	void onImageAcceptance();

	void onImageRejection();

	void onProcessingStart();

	void onProcessingStop();

	void onReady(onFourFFragmentReadyListener listener);

	void onTakePictureStart();

	void onTakePictureStop();

	void setPreviewResolution(int width, int height);

	void setShowInstructionScreen(boolean showHelp);
}
