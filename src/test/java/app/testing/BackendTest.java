package app.testing;

import backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** A test class that keeps one back end, on the seed data, for all its tests. */
public abstract class BackendTest {

    protected static BackendServer backend;

    @Rule
    public final TestRule work = BackendSession.lettingWorkEnd();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendSession.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendSession.stopBackend(backend);
    }
}
