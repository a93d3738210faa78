/*
 * Three kinds of service, INTERNET, TV and TELEFONIA, carrying no data.
 */
package com.quadevio.miclaro.view.util;

public enum ServiceType {
    INTERNET,TV,TELEFONIA;
}
