package app.timeout;

/** What TimeoutThread tells when its time runs out before the latch is released. */
interface AuditDataSource {
    void onTimeout();
}
