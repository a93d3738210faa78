/*
 * Checked exception with only the default no-argument constructor.
 */
package com.quadevio.data.exception;

public class DataStateException extends Exception {
}
