/*
 * Declares the contract for a tracking component. By extending ActivityLifecycleCallbacks, it also
 * receives activity lifecycle events once registered with the Application. The other methods set
 * identifiers and page names, start, stop, send and reset collection, track keyboard targets, and
 * swap the configuration, connectors and a per-activity overlay.
 */
package app.collection;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

public interface TrackingCallbacks extends Application.ActivityLifecycleCallbacks {

    void setJourneyId(String journeyId);


    void setPageName(Activity activity, String pageName);


    void sendData(Activity activity);


    void resetData(Activity activity);


    String getData(Activity activity);


    void stopCollection();


    void startCollection(Activity activity);


    void setCurrentKeyboardTarget(String keyboardId, Activity activity);


    void clearCurrentKeyboardTarget(String keyboardId, Activity activity);


    void keyboardTargetTextChanged(String keyboardId, String inputId, String type, Activity activity);


    void registerKeyboardTarget(String keyboardId, boolean hasValidation, Activity activity);


    void clearRegistrations(Activity activity);


    void resetCounters();


    DataCollectionConfig getConfig();


    void setConfig(DataCollectionConfig config);


    void setConnector(DataConnector connector);


    void setChunkConnector(ChunkConnector connector);

    boolean setOverlayViewGroup(Activity activity, ViewGroup overlayViewGroup);

    boolean dismissOverlayViewGroup(Activity activity);
}
