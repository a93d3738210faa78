/*
 * Decides device-specific capture behaviour by matching Devices.getDeviceName() against built-in
 * lists, replaceable custom lists or hard-coded model strings. Each query reads the device name
 * again and caches nothing. The custom lists and disableTorch are static, so changing them affects
 * every later query in the process. selectCamera uses forceCamera1 and then the Camera2 focus
 * capability to choose a camera implementation.
 */
package com.drateria.sdk.fourf;

import android.content.Context;
import android.os.Build;

import com.drateria.sdk.fourf.camera.FourFCamera1;
import com.drateria.sdk.fourf.camera.FourFCamera2;
import com.drateria.sdk.fourf.camera.FourFCameraException;
import com.drateria.sdk.fourf.camera.IFourFCamera;
import com.drateria.sdk.model.help.Devices;

/**
 * Simple android 4FF library support definition class.
 * This will determine whether a specific device is supported for use with the 4FF library.
 */
public class SupportDefinition {

	/**
	 * When true, forceCamera1 returns true whatever the device, so selectCamera always builds a
	 * FourFCamera1.
	 */
	public static boolean disableTorch = false;

	/**
	 * A name is supported if it starts with an allow-list entry, or if it starts with no
	 * block-list entry. An allow match therefore only matters for a name that is also blocked:
	 * "test-device-block" is unsupported, while any name on no list is supported.
	 */
	public static boolean queryDeviceSupported() {
		String deviceName = Devices.getDeviceName();
		return deviceCheck(deviceName, allow_list)
				|| deviceCheck(deviceName, custom_allow_list)
			   || !(deviceCheck(deviceName, block_list) || deviceCheck(deviceName, custom_block_list));
	}

	/**
	 * Uses substring matching, unlike the prefix matching in queryDeviceSupported.
	 */
	public static boolean forceManualFocus() {
		String deviceName = Devices.getDeviceName();
		return deviceContains(deviceName, manual_focus_list) ||
				deviceContains(deviceName, custom_manual_focus_list);
	}

	public static boolean unreliableFocusDistanceCapable() {
		String deviceName = Devices.getDeviceName();
		// The manufacturer comparison is case-sensitive and must equal "samsung" exactly, while
		// the Huawei model below is matched by substring alone.
		if (Build.MANUFACTURER.equals("samsung")
			&& (deviceName.startsWith("SM-T390")
				|| deviceName.startsWith("SM-T395")
				|| deviceName.startsWith("SM-T397")
			)
		) {
			return true;
		}
		if (deviceName.contains("HUAWEI YAL-L21") ) {
			return true;
		}

		return false;
	}

	public static boolean override_min_focus_distance() {
		String deviceName = Devices.getDeviceName();
		if (deviceName.contains("HUAWEI YAL-L21") ) {
			return true;
		}

		return false;
	}

	/**
	 * Matches three exact model substrings; every other name returns false.
	 */
	public static boolean use_approximate_fov_only() {
		String deviceName = Devices.getDeviceName();
		if (deviceName.contains("Xiaomi M2103K19PG") ||
				deviceName.contains("Xiaomi M2103K19PI") ||
				deviceName.contains("Xiaomi 21061110AG")) {
			return true;
		}

		return false;
	}

	private static boolean forceCamera1() {
		String deviceName = Devices.getDeviceName();
		return deviceContains(deviceName, cam1_list) || deviceContains(deviceName, custom_cam1_list) || disableTorch;
	}

	/**
	 * Camera2 is built first and kept only if it reports manual-focus capability; otherwise a
	 * Camera1 is built instead. Constructor failures propagate as FourFCameraException.
	 */
	public static IFourFCamera selectCamera(Context ctx) throws FourFCameraException {
		if (forceCamera1()) {
			return new FourFCamera1(ctx);
		}
		// device not forced to camera 1, attempt camera 2 first
		IFourFCamera fourFCamera = new FourFCamera2(ctx);
		if (fourFCamera.getManualFocusCapable()) {
			return fourFCamera;
		} else {
			// no manual focus support on camera 2, so fall back
			return new FourFCamera1(ctx);
		}
	}

	public static boolean requires_capture_abort() {
		String deviceName = Devices.getDeviceName();
		return deviceName.contains("SM-A217");

	}

	/**
	 * Returns false for any name containing "SM-N920".
	 */
	public static boolean canPreviewZoom() {
		String deviceName = Devices.getDeviceName();
		return !deviceName.contains("SM-N920")
				&& !deviceName.contains("Samsung SM-N920");
	}

	/**
	 * Each setter stores the caller's array itself, replacing the whole list. A null list would
	 * make the for-each in the matching helpers throw NullPointerException.
	 */
	public static void setCustomAllowList(String[] list) {
		custom_allow_list = list;
	}

	public static void setCustomBlockList(String[] list) {
		custom_block_list = list;
	}

	public static void setCustomManualFocusList(String[] list) {
		custom_manual_focus_list = list;
	}

	public static void setCustomCamera1List(String[] list) {
		custom_cam1_list = list;
	}

	// true if the device name starts with any entry of the list
	private static boolean deviceCheck(String deviceName, String[] list) {
		// An empty list gives false.
		for (String check: list) {
			if (deviceName.startsWith(check)) {
				return true;
			}
		}
		return false;
	}

	// true if the device name contains any entry of the list
	private static boolean deviceContains(String deviceName, String[] list) {
		for (String check: list) {
			if (deviceName.contains(check)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false only for names containing "Samsung SM-G988B".
	 */
	public static boolean use_metering_areas() {
		String deviceName = Devices.getDeviceName();
		return !deviceName.contains("Samsung SM-G988B");
	}

	/**
	 * Matched by substring through deviceContains.
	 */
	private static String[] cam1_list = new String[] {
			"test-device-cam1",
			"VS996",
			"LG-H930",
			"LG-H931",
			"LG-H932",
			"LG-H933",
            "LG-US998",
			"LG-LS998U",
			"SM-J530F",
			"HUAWEI WAS-LX1A",
			"2201117SG",
			"2201117SL",
			"LENOVO TB350FU",
			"Xiaomi M2003J15S",
			"Xiaomi M2003J6A1"
	};

	private static String[] custom_cam1_list = new String[] {
			"test-device-custom_cam1"
	};

	private static String[] manual_focus_list = new String[] {
			"test-device-cam1"
	};

	private static String[] custom_manual_focus_list = new String[] {
			"test-device-custom_manual_focus"
	};

	/**
	 * The allow and block lists are matched by prefix through deviceCheck.
	 */
	private static String[] allow_list = new String[] {
			"test-device-allow"
	};

	private static String[] block_list = new String[] {
			"test-device-block"
	};

	private static String[] custom_allow_list = new String[] {
			"test-device-custom-allow"
	};

	private static String[] custom_block_list = new String[] {
			"test-device-custom-block"
	};

}
