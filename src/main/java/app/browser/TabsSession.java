package app.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import tabs.SessionCallback;
import tabs.SessionService;

/**
 * Abstract but with no abstract methods. Instances are created as anonymous subclasses when a
 * service connects, because the constructor is package-private.
 */
public abstract class TabsSession
{
    private final SessionService session;
    private final ComponentName componentName;

    /**
     * Creates an instance.
     */
    TabsSession(SessionService session, ComponentName componentName) {
        this.session = session;
        this.componentName = componentName;
    }

    /**
     * Binds the connection to the tabs service, limited to the given package if one is set.
     */
    public static boolean bindCustomTabsService(
            Context context, String packageName, TabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty packageName leaves the intent unrestricted, so any app's service
        // matching the action can answer.
        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps this
        // binding from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /**
     * Binds to the tabs service of the given package; once connected, the session is warmed up
     * and the service is unbound again.
     *
     * @param context Any context; its application context is used.
     * @param expectedPkg The package name of the service, or {@code null}, which returns false.
     * @return Whether the Service was bound to.
     */
    public static boolean checkServiceExists(Context context, String expectedPkg) {
        // Only null is rejected here. An empty string still reaches the bind call with no package
        // restriction.
        if (expectedPkg == null) return false;
        // The application context is used so the binding is not tied to a short-lived context. The
        // connection unbinds from this same context.
        final Context appCtx = context.getApplicationContext();

        boolean bound;
        TabsServiceConnection connection = new TabsServiceConnection() {
            @Override
            public final void onSessionConnected(ComponentName name, TabsSession session) {
                // The warm-up result is ignored. Unbinding right away means the binding lasts only
                // until the first connection.
                session.warmup(0L);
                appCtx.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {}
        };
        try {
            bound = bindCustomTabsService(appCtx, expectedPkg, connection);
        } catch (SecurityException ignored) {
            bound = false;
        }
        // true only means the bind request was accepted. onSessionConnected runs later and
        // asynchronously.
        return bound;
    }

    /**
     * Creates a session whose events are posted to the given callback on the main thread.
     */
    public TabsSessionWrapper newSession(final TabsCallback callback) {
        // Binder calls arrive off the main thread, so each event is reposted to the main looper
        // and the callback always runs on the UI thread.
        SessionCallback.Stub wrapper = new SessionCallback.Stub() {
            private Handler handler =
                    new Handler(Looper.getMainLooper());

            @Override
            public void onExtrasReceived(final Bundle extras) {
                // With a null callback, the session is still created but every event is dropped.
                if (callback == null) return;
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onExtrasReceived(extras);
                    }
                });
            }

            @Override
            public void onChannelMessage(final String channelName, final Bundle extras) {
                if (callback == null) return;
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onChannelMessage(channelName, extras);
                    }
                });
            }

            @Override
            public void onRelationEvent(final int relation, final Bundle extras) {
                if (callback == null) return;
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onRelationEvent(relation, extras);
                    }
                });
            }

            @Override
            public void onUrlMessage(final String url, final Bundle extras) {
                if (callback == null) return;
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onUrlMessage(url, extras);
                    }
                });
            }

            @Override
            public void onNavigationResult(final int navigationEvent, final Uri elementRect,
                           final boolean elementSelected, final Bundle extras) {
                if (callback == null) return;
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onNavigationResult(navigationEvent, elementRect, elementSelected, extras);
                    }
                });
            }
        };
        try {
            // Returns null both when the service refuses the session and when the remote call
            // fails.
            if (!session.newSession(wrapper)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new TabsSessionWrapper(session, wrapper, componentName);
    }

    /**
     * Passes the flags to the service's warm-up call.
     */
    public boolean warmup(long flags) {
        try {
            // A failed remote call returns false, the same as a refused warm-up.
            return session.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
