package app.session;

import app.port.SessionWriter;

/**
 * Hands the data sources the session store they read and write.
 */
public class SessionManager {

    private final SessionWriter store;

    public SessionManager(SessionWriter store) {
        this.store = store;
    }

    public SessionWriter getData() {
        return store;
    }
}
