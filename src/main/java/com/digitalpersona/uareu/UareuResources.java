/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package com.digitalpersona.uareu;

public final class UareuResources {
	private UareuResources() {}
}
