/*
 * Sets up a connection client for the auth service. Its overrides supply the service interface
 * descriptor, a start action string, a fixed integer from j and one reusable extras bundle. They
 * also turn a connected IBinder into the service interface. m reports true only when the
 * connection options carry both an account name and scopes for ScopeConstants.api.
 */
package app.auth;

import app.authapi.ApiClientCallbacks;
import app.authapi.ScopeConstants;
import app.connection.ClientSettings;
import app.connection.ConnectionListener;
import app.options.ConnectionOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient extends com.google.android.gms.common.internal.c_2
{
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ConnectionOptions options, ApiClientCallbacks callbacks, ConnectionListener listener, ClientSettings settings)
    {
        super(context, looper, 16, options, listener, settings);

        // Created once here; z hands back this same instance, so anything a caller puts into it
        // persists into later calls.
        this.extras = new Bundle();
    }

    @Override
    protected final String D()
    {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final String E()
    {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean R()
    {
        return true;
    }

    @Override
    public final int j()
    {
        return 12451000;
    }

    @Override
    public final boolean m()
    {
        ConnectionOptions options = i0();

        // Both must hold: a null or empty account name fails through TextUtils.isEmpty, and an
        // empty api scope collection fails even when an account name is present.
        return !TextUtils.isEmpty(options.getAccountName()) && !options.getScopes(ScopeConstants.api).isEmpty();
    }

    /**
     * Create a local or remote interface stub depending on the process this is called in.
     */
    @Override
    protected final IInterface r(IBinder binder)
    {
        // A null binder yields null rather than a wrapper.
        if (binder == null)
        {
            return null;
        }

        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");

        // When the binder's local interface already is an AuthServiceStub, it is returned as is.
        // Any other local interface, or none, gets a new AuthServiceStub wrapping the binder.
        if (queryLocalInterface instanceof AuthServiceStub)
        {
            return (AuthServiceStub)queryLocalInterface;
        }
        else
        {
            return new AuthServiceStub(binder);
        }
    }

    @Override
    protected final Bundle z()
    {
        return extras;
    }
}
