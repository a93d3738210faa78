/*
 * Forwards a drawable animation's end event to an end callback. The drawable is ignored, and a
 * null callback makes the event do nothing.
 */
package app.ui;

import callback.EndCallback;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 This class calls the interface when the animation ended.
 */

public final class AnimationEndListener extends Animatable2.AnimationCallback {

	public final EndCallback callback;

	public AnimationEndListener(EndCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onAnimationEnd(Drawable drawable) {
		if (callback != null) {
			callback.onEnd();
		}
	}

}
