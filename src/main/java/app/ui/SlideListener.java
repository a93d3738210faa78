package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import callback.EndCallback;

/**
 * Ends a slide: the element is done (hidden), then the callback is called, if there is one.
 */
public final class SlideListener extends AnimatorListenerAdapter {

	public final LoadListener element;
	public final EndCallback callback;

	public SlideListener(LoadListener element, EndCallback callback) {
		this.element = element;
		this.callback = callback;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		element.onDone();
		if (callback != null) {
			callback.onEnd();
		}
	}

}
