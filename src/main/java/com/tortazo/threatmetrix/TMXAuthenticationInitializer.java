/*
 * Module initializer that decodes its configuration strings into static fields when the class
 * loads. initialize() looks up a class by name, invokes a public no-argument method on it with a
 * null receiver, and passes the Boolean result to AuthActionHandler.dbAction. It then returns
 * moduleKey paired with the map from a new AuthMethodMap. Any throwable from these steps reaches
 * the caller unchanged.
 */
package com.tortazo.threatmetrix;

import gather.AuthActionHandler;
import gather.AuthMethodMap;
import gather.StringDecoder;

import android.util.Pair;

import java.lang.reflect.Method;

public class TMXAuthenticationInitializer implements TMXModuleInitializerInterface {
    public static int initFlag;
    static String nativeLibName;
    static String moduleKey;
    static String moduleClassName;
    static String moduleMethodName;
    static String moduleVersion;

    static {
        // StringDecoder state is assigned before initStrings runs, so every decode in it sees
        // these values.
        StringDecoder.stateSeed = 3740;
        initFlag = 3109;
        StringDecoder.stateKey = 1262;
        initStrings(false);
    }

    public static void initStrings(boolean recursiveCall) {
        // Passing true decodes every field twice, first through the nested false call; the static
        // block passes false.
        if (recursiveCall) {
            initStrings(false);
        }

        TMXAuthenticationInitializer.moduleMethodName = StringDecoder.decodeString("");
        TMXAuthenticationInitializer.moduleVersion = StringDecoder.decodeString("");
        TMXAuthenticationInitializer.nativeLibName = StringDecoder.decodeString("");
        TMXAuthenticationInitializer.moduleKey = StringDecoder.decodeString("");
        TMXAuthenticationInitializer.moduleClassName = StringDecoder.decodeString("");
    }

    @Override
    public String getModuleVersion() {
        return TMXAuthenticationInitializer.moduleVersion;
    }

    @Override
    public String getNativeLibName() {
        return TMXAuthenticationInitializer.nativeLibName;
    }

    public TMXAuthenticationInitializer() {
        super();
    }

    @Override
    public Pair<String,Object> initialize() {
        try {
            Class<?> classObject =
                    Class.forName(TMXAuthenticationInitializer.moduleClassName);
            Method methodObject = classObject.getMethod(TMXAuthenticationInitializer.moduleMethodName);
            // invoke(null) only works for a static method. A non-Boolean result throws
            // ClassCastException, and a null result is passed to dbAction as null.
            Boolean validationObject = (Boolean)(methodObject.invoke(null));

            AuthActionHandler.dbAction(validationObject);

            // A new AuthMethodMap is built on each call, so each Pair holds a freshly created map.
            AuthMethodMap methodMap = new AuthMethodMap();
            return new Pair<String,Object>(TMXAuthenticationInitializer.moduleKey,
                    methodMap.createMethodMap()
            );
        }
        catch(Throwable object) {throw rethrow(object);}
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions such as ClassNotFoundException escape
        // without wrapping. The RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
