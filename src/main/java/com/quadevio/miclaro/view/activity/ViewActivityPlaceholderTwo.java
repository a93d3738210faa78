/*
 * Empty abstract class with no members or behavior.
 */
package com.quadevio.miclaro.view.activity;

public abstract class ViewActivityPlaceholderTwo {
}
