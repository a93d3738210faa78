/*
 * Base for binder proxies. It keeps the remote IBinder and a descriptor, both fixed at
 * construction. Its final asBinder returns that same binder to every caller.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AuthInterfaceProxy implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected AuthInterfaceProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }
}
