/*
 * Holds one brand color parsed from a hex string at class load.
 */
package app.ui;

import android.graphics.Color;

public abstract class BrandColors {

	public final static int primaryColor = Color.parseColor("#1434cb");

}
