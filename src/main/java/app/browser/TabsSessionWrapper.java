/*
 * Ties one session callback to the service proxy it was registered with, so each call made for
 * that session passes the callback as its identity. TabsSession.newSession builds one only after
 * the service accepts the callback.
 */
package app.browser;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

import tabs.SessionCallback;
import tabs.SessionService;

public final class TabsSessionWrapper
{
    private final SessionService session;
    private final SessionCallback callback;
    private final Object lock = new Object();
    private final ComponentName componentName;

    TabsSessionWrapper(SessionService session, SessionCallback callback,
                    ComponentName componentName) {
        this.session = session;
        this.callback = callback;
        this.componentName = componentName;
    }

    IBinder getBinder() {
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }

    /**
     * Passes the URL and bundles to the service for this session.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List otherLikelyBundles) {
        // A RemoteException, such as the service process having died, is reported as false, the
        // same as a refusal by the service.
        try {
            return session.mayLaunchUrl(callback, url, extras, otherLikelyBundles);
        } catch (RemoteException e) {
            return false;
        }
    }
}
