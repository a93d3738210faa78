/*
 * Hosts a survey page in a WebView, loaded from a URL passed in the launching intent's extras.
 * onCreate inflates the binding, runs injection to obtain the presenters and tracker, registers
 * itself as the survey presenter's view and reads the URL. setupWebView then configures
 * JavaScript, the back key and the close button, and loads the page. Each time a page finishes,
 * the client adds a message listener that forwards a matching value to the page's android object
 * and re-runs injectInterceptor. That wraps XMLHttpRequest so request bodies reach
 * android.recordPayload, but only when the interceptor provider has a handler. Opening the screen
 * resets the NPS count, and each resume logs an "nps" screen view.
 */
package com.quadevio.miclaro.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.pririmex.digital.RequestInterceptorProvider;

import app.analytics.FirebaseManager;
import app.binding.ActivityEncuestaBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.UserSessionPresenter;
import view.SurveyView;

public class EncuestaActivity extends Activity implements SurveyView {

    MainPresenter sessionManager;
    UserSessionPresenter surveyPresenter;
    ActivityEncuestaBinding binding;

    FirebaseManager analyticsTracker;
    /**
     * Set to this activity in onCreate.
     */
    Context context;
    /**
     * Read from the intent in onCreate before setupWebView uses it in loadUrl.
     */
    private String surveyUrl;
    Dialog dialog;

    // Lets the WebViewClient re-inject the request interceptor once a page has loaded
    static void injectScript(EncuestaActivity activity, WebView view) {
        activity.injectInterceptor(view);
    }

    private void setupWebView() {
        // Returns without configuring anything when the binding is null, for example after
        // onDestroy has cleared it.
        if(binding == null) return;
        binding.webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        binding.webView.setBackgroundColor(Color.WHITE);

        // JavaScript must be on for both the message listener added in onPageFinished and the
        // XMLHttpRequest wrapper.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);

        // Injects into whatever document is current before the load starts; navigating replaces
        // the page's script context, which is why onPageFinished injects again.
        injectInterceptor(binding.webView);
        binding.webView.setWebViewClient(createWebViewClient());

        binding.webView.setFocusable(true);
        binding.webView.setFocusableInTouchMode(true);
        binding.webView.requestLayout();
        binding.webView.loadUrl(surveyUrl);
        Log.e("qualtrixSurveyUrl: ", surveyUrl);

        // Any other key, or back with no history, returns false, so the activity handles back as
        // usual and closes.
        binding.webView.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view;
                if ((i == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    // There is browsing history for this WebView, so go back on the history
                    webView.goBack();

                    // Indicates that the keypress is handled, don’t do anything else
                    return true;
                }
            }
            return false;
        });
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.closeButton.setOnClickListener(view -> {
            // When the shared current tab is HOME, sets the flag asking to return home before
            // closing; other tabs just close.
            if(ViewUtils.currentTab == ViewUtils.TabId.HOME){
                ViewUtils.setShouldReturnHome(true);
            }
            finish();
        });
    }

    private WebViewClient createWebViewClient(){
        return new WebViewClient() {

                // Both error callbacks are empty, so failed loads show whatever the WebView
                // renders and nothing else; the int-code overload is the one older platform
                // versions call.
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Listens for window message events, splits each event's data on '|' and, when
                    // one part equals a fixed marker, posts the first part starting with "SV_" to
                    // the page's android object, or undefined if no part does.
                    String js = "javascript:" +
                            "window.addEventListener('message', " +
                            "function(postMessage) {" +
                            "var postMsgData = postMessage.data.split('|');" +
                            "if (postMsgData.includes('PririmexEOS')) {" +
                            "android.postMessage(postMsgData.find(value => /^SV_/.test(value)))" +
                            "}})";

                    // A javascript: URL runs the script in the current page instead of navigating.
                    view.loadUrl(js);
                    // Re-adds the XMLHttpRequest wrapper, which the new page no longer has.
                    injectScript(EncuestaActivity.this, view);
                }


                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)  {
                    // Returning null lets the WebView fetch every request itself.
                    return null;
                }


            };
    }

    private AppComponent getAppComponent() {
        // The cast throws if the application object is not an AndroidApplication.
        return ((AndroidApplication) getApplication()).getAppComponent();
    }

    private void injectInterceptor(WebView view) {
        // When no request handler is registered, the page's XMLHttpRequest is left unchanged.
        if (RequestInterceptorProvider.getInstance().getRequestHandler() != null) {
            try {
                // Keeps the original open and send on the prototype and records method and URL on
                // each request; send forwards them with the body only when the body is truthy, so
                // a null, undefined or empty-string body is never reported. Any exception thrown
                // here is swallowed.
                view.evaluateJavascript(
                        "XMLHttpRequest.prototype.origOpen = XMLHttpRequest.prototype.open;\n" +
                                "XMLHttpRequest.prototype.open = function(method, url, async, user, password) {\n" +
                                "    // these will be the key to retrieve the payload\n" +
                                "    this.recordedMethod = method;\n" +
                                "    this.recordedUrl = url;\n" +
                                "    this.origOpen(method, url, async, user, password);\n" +
                                "};\n" +
                                "XMLHttpRequest.prototype.origSend = XMLHttpRequest.prototype.send;\n" +
                                "XMLHttpRequest.prototype.send = function(body) {\n" +
                                "    // interceptor is a Kotlin interface added in WebView\n" +
                                "    if(body) android.recordPayload(this.recordedMethod, this.recordedUrl, body);\n" +
                                "    this.origSend(body);\n" +
                                "};", null);
            } catch (Exception e) {}
        }
    }

    protected void setupInjection(AppComponent appComponent) {
        // Two-step injection: the application graph first, then an AppComponent2 subcomponent
        // built on it with this activity and the repository bindings.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEncuestaBinding.inflate(getLayoutInflater());
        setContentView((binding.getRoot()));
        // Must come before surveyPresenter.setView and the later sessionManager call, which would
        // otherwise dereference null fields.
        setupInjection(getAppComponent());
        surveyPresenter.setView(this);
        context = this;

        // getExtras() is null when the activity is started without extras, and this line then
        // throws.
        surveyUrl = getIntent().getExtras().getString("qualtrixSurveyUrl");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupWebView();
        sessionManager.resetNpsCount();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only the first, so returning to the survey counts again.
        analyticsTracker.logScreenView("nps");
    }
}
