package core;

import app.port.AuditReporter;

/**
 * Hands every data source the audit reporter that records each API outcome.
 */
public class AnalyticsTracker {

    private final AuditReporter tracker;

    public AnalyticsTracker(AuditReporter tracker) {
        this.tracker = tracker;
    }

    public AuditReporter getTracker() {
        return tracker;
    }
}
