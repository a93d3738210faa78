/*
 * Two public String constants; the second value drops its name's WILDBANNER_ prefix.
 */
package com.quadevio.clarocommontools.wildbanner.utils;

public class Constants {
    public static final String BROADCAST_WILD_BANNER = "BROADCAST_WILD_BANNER";
    public static final String WILDBANNER_BUTTON_CLICK = "BUTTON_CLICK";
}
