/*
 * Runs the splash sequence. startSplashTimer waits three seconds on a background thread, then
 * posts a message to a Handler, which calls onSplashFinished on the view if one is still attached.
 * The Handler uses the no-argument constructor, so it binds to the Looper of the thread that
 * builds the presenter, which must have one. release detaches the view and the session, turning a
 * late timer message into a no-op.
 */
package app.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.contract.CompletionTask;
import app.contract.SessionStore;
import app.presentation.AppSession;
import model.ServiceError;
import view.SplashView;

/**
 * presenter del splash
 * llama a todos los métodos necesarios de la capa presenter y mostrar su información en la vista del splash
 */

public class SplashPresenter
{
    private SessionStore session;
    private SplashView splashView;
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(splashView != null){
                splashView.onSplashFinished();
            }
        }
    };
    private CompletionTask splashUseCase;

    public SplashPresenter(Activity activity, AppSession session, CompletionTask splashUseCase)
    {
        this.session = session;
        this.splashUseCase = splashUseCase;
    }

    public void setSplashView(SplashView splashView)
    {
        this.splashView = splashView;
    }

    public void loadConfiguration()
    {
        // Both outcomes are ignored, and the splash timer runs independently of this task.
        splashUseCase.runCompletion(new CompletionTask.CompletionListener() {
            @Override
            public void onSuccess()
            {

            }

            @Override
            public void onError(ServiceError errorMessage)
            {

            }
        });
    }

    public void checkSession()
    {
        // Needs the session, so call it before release.
        session.clearPreferences();
    }

    public void startSplashTimer()
    {
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try {
                    Thread.sleep(3000);
                    handler.sendMessage(handler.obtainMessage());
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    public void release()
    {
        splashView = null;
        session = null;
    }
}
