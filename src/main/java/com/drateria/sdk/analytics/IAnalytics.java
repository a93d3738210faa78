package com.drateria.sdk.analytics;

/**
 * An analytics backend that Analytics feeds.
 */
public interface IAnalytics {

    void send(String comp, String cat, String event);

    void split_log();

    void set_log_label(String log_label);

    void provide_credentials(String user, String password);

    void log_data(byte[] data, String verbosity, String comp, String event, String label);

    void log_string(String verbosity, String comp, String event, String label);
}
