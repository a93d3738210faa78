/*
 * Holds one process-wide attestation result: a pass flag, a status string and a token string.
 * startFetch starts a fetch, and TokenFetcher later fills these fields through update, setStatus
 * or setToken.
 */
package attestation;

public class AttestationState
{
    private static final AttestationState instance = new AttestationState();
    private String token;
    private boolean passed;
    private TokenFetcher fetcher;
    private String status = "";

    private AttestationState() {}

    public static AttestationState getInstance() { return instance; }

    public String getToken()
    {
        return token;
    }

    public String getStatus()
    {
        return status;
    }

    public boolean isPassed()
    {
        return passed;
    }

    /**
     * Every recorded result resets token to "0", so error text that setToken stored earlier does
     * not survive a later success.
     */
    public void update( boolean passed, String status)
    {
        this.status = status;
        this.passed = passed;
        this.token = "0";
    }

    public void setToken( String token )
    {
        this.token = token;
    }

    public void setStatus( String status )
    {
        this.status = status;
    }

    public void startFetch( boolean runOnStartup )
    {
        // Each call builds a new fetcher with its own executor and backoff, and replaces the
        // reference to any earlier one.
        fetcher = new TokenFetcher( runOnStartup );
        fetcher.fetchToken();
    }
}
