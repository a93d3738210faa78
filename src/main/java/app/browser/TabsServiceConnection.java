package app.browser;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import tabs.SessionService;

/** Connection to a tabs service that hands out a session once connected. */
public abstract class TabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        // Each connection wraps the binder in a new session object. The empty anonymous body is
        // needed because TabsSession is abstract. Disconnection is left to subclasses.
        onSessionConnected(componentName, new TabsSession(SessionService.Stub.asInterface(service), componentName) {});
    }

    /**
     * Called on a successful connection with the service.
     *
     * @param name The component name of the service that has been connected.
     * @param session The session allowing communication with the service on a highlevel.
     */
    public abstract void onSessionConnected(ComponentName name, TabsSession session);
}
