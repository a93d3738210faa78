package attestation;

import android.os.HandlerThread;

import app.shield.ShieldEventHandler;

/**
 * The SDK's background thread: its handler takes the setup task and the collection codes.
 */
public class Dispatcher {
    private static Dispatcher instance;
    private final ShieldEventHandler handler;

    private Dispatcher() {
        HandlerThread thread = new HandlerThread("ShieldDispatcher");
        thread.start();
        handler = new ShieldEventHandler(thread.getLooper());
    }

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public ShieldEventHandler getHandler() {
        return handler;
    }
}
