/*
 * Turns each analytics event into a JSON breadcrumb and passes it to the handler set through
 * registerBreadcrumbHandler. Until a handler is registered, events are dropped.
 */
package analytics.breadcrumb;

import android.os.Bundle;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

import logging.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsBreadcrumbs implements AnalyticsListener, BreadcrumbSource {
  private BreadcrumbHandler receiver;

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    receiver = handler;
    AppLogger.getLogger().debug("Registered Firebase Analytics event receiver for breadcrumbs");
  }

  @Override
  public void onEvent(String event, Bundle params) {
    // Events that arrive before any handler is registered are discarded, not queued.
    if (receiver != null) {
      try {
        // The breadcrumb is BREADCRUMB_PREFIX followed by the JSON object, with the event name
        // under "name" and the params under "parameters".
        receiver.handleBreadcrumb(BREADCRUMB_PREFIX + buildEventJson(event, params));
      } catch (JSONException e) {
        // A serialization failure drops only this event and logs a warning. The exception never
        // reaches the caller.
        AppLogger.getLogger().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }

  private static String buildEventJson(String event, Bundle params)
      throws JSONException {
    JSONObject eventJson = new JSONObject();
    JSONObject paramsJson = new JSONObject();

    for (String key : params.keySet()) {
      paramsJson.put(key, params.get(key));
    }

    eventJson.put("name", event);
    eventJson.put("parameters", paramsJson);

    return eventJson.toString();
  }

  static final String BREADCRUMB_PREFIX = "$A$:";
}
