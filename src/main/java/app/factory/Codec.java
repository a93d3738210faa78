/*
 * Contract for writing and reading objects against a Message, extending Transport.
 */
package app.factory;

import app.messages.Message;

public interface Codec extends Transport {
    void write(Object obj, Message message, Object obj2);

    Object read(Object obj, Message message);
}
