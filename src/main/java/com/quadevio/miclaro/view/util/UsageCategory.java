/*
 * Five usage groups, from INTERNET to MINYSMS, with no data or behaviour.
 */
package com.quadevio.miclaro.view.util;

public enum UsageCategory {
    INTERNET,
    VOZ,
    SMS,
    ADICIONALES,
    MINYSMS;
}
