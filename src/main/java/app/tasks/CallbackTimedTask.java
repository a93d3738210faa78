/*
 * A timed task whose getDelay runs the end callback on each call, then returns -1.
 */
package app.tasks;

import callback.EndCallback;

public final class CallbackTimedTask extends TimedTask {

	final EndCallback callback;

	public CallbackTimedTask(String id, boolean isReader, EndCallback callback) {
		super(id, isReader);
		this.callback = callback;
	}

	@Override
	public long getDelay() {
		callback.onEnd();
		return -1L;
	}

}
