/*
 * Eagerly built singleton whose newCodec returns a new DefaultCodec on every call.
 */
package app.factory;

public final class ClientFactory {
    public static final ClientFactory instance = new ClientFactory();

    private ClientFactory() {}

    public final Codec newCodec() {
        return new DefaultCodec();
    }
}
