// Stand-in for the interface of the 4F native capture library, which is not here.
package com.drateria.sdk.fourf;

public final class FourFInterface {

    public static final String PUBLIC_VERSION = "stand-in";

    private FourFInterface() {
    }
}
