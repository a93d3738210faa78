/*
 * An abstract class with no members, so it cannot be instantiated.
 */
package com.quadevio.miclaro.view.util;

public abstract class ViewUtilsPlaceholder {}
