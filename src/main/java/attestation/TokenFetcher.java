/*
 * Obtains a Play Integrity token for the current account, records the outcome in AttestationState,
 * and then calls ShieldManager.sendAttestation. fetchToken first tries a token cached in the app's
 * files directory as "token millis". Only when that token is missing, too old or rejected by the
 * mode rules does it ask the Integrity API, using the account's address hash as nonce. Success and
 * failure callbacks run on this fetcher's executor. Success rewrites the cache file, and retryable
 * failures sleep on that thread before calling fetchToken again with a doubling delay.
 */
package attestation;


import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import app.shield.ShieldSdk;
import device.identity.StreamUtils;
import diagnostics.DiagnosticUtils.Logger;
import util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TokenFetcher
{
    /**
     * Set in getStoredToken, which fetchToken always runs first. handleSuccess writes to this same
     * file, so it relies on that order.
     */
    File tokenFile = null;
    ThreadPoolExecutor executor = null;

    public TokenFetcher( boolean runOnStartup )
    {
        strict = runOnStartup;
        // Create an Executor that uses a single worker thread operating off an unbounded queue.
        int corePoolSize = 1;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The queue is unbounded, so the pool never grows past its one core thread, and callbacks
        // run one at a time in arrival order.
        int maximumPoolSize = corePoolSize * availableProcessors*2;
        // Keep-alive time for threads above core pool size
        long keepAliveTime = 60;

        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Delay before the next retry. It doubles after each sleep and is shared by all retries of
     * this fetcher.
     */
    private long backoffMillis = 10000;
    /**
     * Copied from runOnStartup. It chooses the cache age rules and becomes the passed flag on
     * success.
     */
    private final boolean strict;

    public void fetchToken()
    {
        final ShieldSdk shieldSdk = ShieldSdk.getInstance();
        final Context context = ShieldSdk.getInstance().getApplication();
        if ( !getStoredToken( shieldSdk, context ))
        {
            requestToken(shieldSdk);
        }
    }

    private void requestToken( final ShieldSdk shieldSdk )
    {
        try
        {
            IntegrityManager provider = IntegrityManagerFactory.create( shieldSdk.getApplication());
            String id = shieldSdk.getAccount().getAddressHash();
            // Without an address hash nothing is requested, no state changes and no attestation is
            // sent.
            if ( id != null && !id.equals( "" ))
            {
                Task<IntegrityTokenResponse>  task;
                task = provider.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(id).build());
                task.addOnSuccessListener(executor,
                        response -> handleSuccess( response ));

                // Check for failures if the request fails.
                task.addOnFailureListener(executor,
                        e -> handleFailure( e ));
            }
        }
        catch (Exception e)
        {
            Logger.log("token generation failed"+e, 1);
            // An exception leaves its message as the token and sends nothing.
            AttestationState.getInstance().setToken(e.getMessage());
        }
    }

    private boolean getStoredToken( final ShieldSdk shieldSdk, final Context context )
    {
        tokenFile = new File( context.getFilesDir(), "/ssq_sdk_zpsj");
        try
        {
            if ( tokenFile.exists())
            {
                FileInputStream is = new FileInputStream(tokenFile);
                String storedToken;
                try {
                    storedToken = StreamUtils.readStreamToString(is);
                } finally {
                    is.close();
                }
                if ( !storedToken.equals( "" ))
                {
                    // The format written by handleSuccess is the token, one space, then epoch
                    // millis. A missing second part throws and is caught, and the method returns
                    // false.
                    String[] parts = storedToken.split( " " );
                    String token = parts[0];
                    long timestamp = Long.parseLong(parts[1]);
                    long currentTimestamp = System.currentTimeMillis();
                    // Age in whole seconds. For example, stored 1000000 and now 4601000 give 3601,
                    // which strict mode rejects.
                    long duration = (currentTimestamp - timestamp)/1000 ;
                    Logger.log("Retrieved stored token, age: " + duration, 1);
                    if (strict && duration > 3600) {
                        return false;
                    }
                    // A non-strict fetcher always ignores the cache while session tracking is on.
                    if (shieldSdk.isSessionTracking() && strict == false) {
                        return false;
                    }
                    // Otherwise the cache is used while its age stays at least 300 seconds below
                    // the request timeout: with a timeout of 3600, ages up to 3300 pass.
                    if ( duration <= (ShieldSdk.getInstance().getRequestTimeout()-300)) // in seconds
                    {
                        // Only the status is set. passed and token keep their earlier values, and
                        // this path sends no attestation.
                        AttestationState.getInstance().setStatus(token);
                        return true;
                    }
                }
            }
        }
        catch( Exception e )
        {
            Logger.log("exception in attestation getStoredToken(): " + e, 3);
        }
        return false;
    }

    private void handleFailure(Exception e)
    {
        Logger.log("attestation failed", 3);
        try{
            if (e instanceof IntegrityServiceException) {
                IntegrityServiceException ive = (IntegrityServiceException) e;
                int errorCode = ive.getErrorCode();
                AttestationState.getInstance().setToken(Integer.toString(errorCode));
                // These four codes are retried. Any other code sends the attestation at once, with
                // the code already stored as token.
                if (errorCode != -3 && errorCode != -8 && errorCode!= -12 && errorCode!= -100)
                {
                    Logger.log("not retrying" + errorCode, 1);
                    ShieldManager.getInstance().sendAttestation();
                } else {
                    // Sleeping blocks the executor's only thread. The delays are 10, 20, 40 and 80
                    // seconds. After the fourth sleep the backoff reaches 160000, which passes
                    // 100000, so the attempt ends after three refetches.
                    ThreadUtils.sleep(backoffMillis);
                    backoffMillis *= 2;
                    // Logs the value already doubled, not the time just waited.
                    Logger.log("waited " + backoffMillis + Thread.currentThread(), 1);

                    if (backoffMillis > 100000)
                    {
                        Logger.log("Attestation Failed after retries", 3);
                        ShieldManager.getInstance().sendAttestation();
                    }
                    else
                    {
                        // The retry goes through fetchToken, so a usable cached token ends the
                        // retries without a new request.
                        fetchToken();
                    }
                }

            }
            else{
                Logger.log("failed exception instance" + e.getMessage(), 1);
                ShieldManager.getInstance().sendAttestation();
            }

        } catch(Exception e2){
            Logger.log("attestation:handleFailure" + e2, 3);
        }
    }

    private void handleSuccess( IntegrityTokenResponse result )
    {
        Logger.log( "got attestation token", 1);

        try {
            // Stored together with the current time so that getStoredToken can judge its age
            // later.
            String theToken =  result.token() + " " + System.currentTimeMillis();
            FileOutputStream os = new FileOutputStream(tokenFile);
            try {
                os.write(theToken.getBytes(StandardCharsets.UTF_8));
            } finally {
                os.close();
            }
        } catch(Exception e) {Logger.log("handleSuccess get attestation token"+e, 1);}
        // passed takes the strict flag, status receives the token, and token resets to "0".
        AttestationState.getInstance().update(strict, result.token());
        ShieldManager.getInstance().sendAttestation();
    }
}
