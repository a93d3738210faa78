package app.tasks;

/**
 * A named task that tells how long to wait before it runs; the base of CallbackTimedTask.
 */
public abstract class TimedTask {

	final String id;
	final boolean isReader;

	protected TimedTask(String id, boolean isReader) {
		this.id = id;
		this.isReader = isReader;
	}

	public abstract long getDelay();

}
