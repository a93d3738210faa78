/*
 * Subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package com.quadevio.miclaro.view.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
