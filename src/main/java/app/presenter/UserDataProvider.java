/*
 * Gives screens read access to session data. Each getter queries SessionStore on every call and
 * caches the latest user or plan in a field. trackUser sends the user's email and document to the
 * analytics tracker, which must be set first.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;

import app.contract.SessionStore;
import view.AnalyticsTracker;

public class UserDataProvider
{
    private SessionStore session;
    private Context context;
    private Usuario user;
    private PostPago postpaidPlan;
    private Prepago prepaidPlan;
    private AnalyticsTracker analyticsTracker;

    public UserDataProvider(Context context, SessionStore session)
    {
        this.session = session;
        this.context = context;
    }

    public void trackUser()
    {
        // Calls getUser three times, each re-reading the session; a null user throws.
        analyticsTracker.identifyUser(getUser().getEmail(), getUser().getTipoDocumento(), getUser().getNumDocumento());
    }

    public Usuario getUser()
    {
        user = session.getUser();
        return user;
    }

    public PostPago getPostpaidPlan()
    {
        postpaidPlan = session.getPostPagoValue();
        return postpaidPlan;
    }

    public Prepago getPrepaidPlan()
    {
        prepaidPlan = session.getPrepago();
        return prepaidPlan;
    }

    public BannerPreferences getBannerPreferences()
    {
        return session.getBannerPreferences();
    }

    /**
     * Returns the session id from the store.
     */
    public String getClientVersion()
    {
        return session.getSessionId();
    }

    /**
     * Returns the email stored in the session.
     */
    public String getSessionToken()
    {
        return session.getEmail();
    }

    public void setAnalyticsTracker(AnalyticsTracker analyticsTracker)
    {
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Returns the session's offline-mode flag.
     */
    public boolean isSessionActive()
    {
        return session.isOfflineMode();
    }
}
