/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package com.quadevio.miclaro.view.util;

public abstract class AbstractHelper {
}
