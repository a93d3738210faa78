/*
 * Exposes two text-size dimension resource ids as shared static constants.
 */
package app.resources2;

import com.quadevio.miclaro.R;

public abstract class Dimens {

	public final static int sizeSmall = R.dimen.textSizeSmall200;

	public final static int sizeLarge = R.dimen.textSizeLarge200;

}
