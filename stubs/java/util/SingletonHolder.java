// Stand-in for the Sonic SDK's singleton helper (the SDK is not served): one instance, built on the
// first getInstance from its argument.
package util;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {
    private Function1<? super A, ? extends T> creator;
    private volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public T getInstance(A arg) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = creator.invoke(arg);
                    creator = null;
                }
            }
        }
        return instance;
    }
}
