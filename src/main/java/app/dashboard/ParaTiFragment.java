/*
 * Hosts a web section inside a WebView and gives it the user's session. onCreateView calls
 * setupListeners, which asks the presenter for a section token. openWebview then stores the token
 * and the section URL and calls setupWebView to load that URL. After the first full load at the
 * base origin, syncLocalStorage writes the token and flags into the page's localStorage. The page
 * calls back through the JsBridge object exposed as "android". Links are routed by WebClient, and
 * the back key walks the WebView's history only after a token has arrived.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.analytics.FirebaseManager;
import app.binding.WebViewBinding;
import app.banner.LoginPromptDialog;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.theme.BuildConfig;

import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

import view.ActivityCallbacks;
import view.OtherManagementView;

public class ParaTiFragment extends BaseFragment implements OtherManagementView {
    ActivityCallbacks activityCallbacks;
    WebViewBinding binding;
    ParaTiFragment fragment;
    Context context;
    MainPresenter presenter;
    MainPresenter secondaryPresenter;
    FirebaseManager tracker;
    /**
     * Token pushed into the page's localStorage. openWebview replaces it with each new token.
     */
    private String jwtToken = "";
    private String baseUrl;
    /**
     * Set by markSessionLoaded when a token arrives. Until then the back key is consumed but does
     * not move the WebView back.
     */
    boolean navigationEnabled = false;
    /**
     * URL of the last finished page, set in onPageFinished. The back key compares it with baseUrl.
     */
    private String currentUrl = "";
    /**
     * Static, so one dialog instance is shared by every instance of this fragment and reused
     * across calls.
     */
    public static LoginPromptDialog loginDialog;

    private final String urlKey = "url";
    private final String titleKey = "titulo";
    private final String comprasKey = "comprasFromDetalle";
    private final String jwtKey = "JsonWebToken";
    private final String telephoneLink = "tel:123";
    private final String httpsPrefix = "https://";
    private final String recibosUrl = "billing.portal.example/account/receipts";

    /**
     * Stays true until the first full load at the base origin has pushed the session data. While
     * it is true, links inside the section reload baseUrl. Each new token from openWebview sets it
     * back to true.
     */
    private boolean reloadPending = true;

    private void setupWebView() {
        // Returns without effect if the view was destroyed before the token arrived.
        if (binding == null) {
            return;
        }
        JsBridge jsInterface = new JsBridge();
        binding.webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        binding.webView.setBackgroundColor(Color.WHITE);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Caching is off, so each load of baseUrl fetches the page again.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setFocusable(true);
        binding.webView.setFocusableInTouchMode(true);
        binding.webView.requestLayout();
        // DOM storage is needed for the localStorage writes in syncLocalStorage and setMfStorage.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebClient());
        binding.webView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // Exposes the annotated JsBridge methods to the page as window.android.
        binding.webView.addJavascriptInterface(jsInterface, "android");
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message() +
                        " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId();
                Log.d("WebViewPortal", message);

                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d("Progress: ", "Page loading : " + newProgress + "%");
                // The session data is pushed only once, after the first full load of the section
                if (newProgress == 100) {
                    if (reloadPending && isBaseOrigin(view.getUrl())) {
                        syncLocalStorage();
                        reloadPending = false;
                    }
                }
            }
        });
        // The key listener below is attached after the load starts, but it only reacts to key
        // presses, so the order does not matter.
        binding.webView.loadUrl(baseUrl);
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;

                // When the WebView has history, the back key is always consumed. It moves back
                // only if navigation is enabled and the current page is not baseUrl. Without
                // history, false is returned and the activity handles back.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (navigationEnabled) {
                        if (!currentUrl.equals(baseUrl)) {
                            webView.goBack();
                        }
                    }
                    return true;
                }
            }

            return false;
        });
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageCommitVisible(WebView view, String url) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stores the URL for the back key check and hides the loading spinner once any page
            // finishes.
            currentUrl = url;
            hideSpinner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true in every branch, so the WebView never loads the clicked URL itself.
            // Receipt links open a fixed https receipts URL in another app. Links containing the
            // phone link dial "123". Links whose text lacks baseUrl open in a custom tab. Links
            // inside the section reload baseUrl while the session data is still pending, and
            // otherwise load nothing.
            if (url.contains(recibosUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(httpsPrefix + recibosUrl));
                startActivity(intent);
            } else if (url.contains(telephoneLink)) {
                ViewUtils.callNumber(getActivity(), "123");
            } else if (!url.contains(baseUrl)) {
                // Links outside the section open in an external browser view
                try {
                    new CustomTabsIntent.Builder()
                            .build().launchUrl(context, Uri.parse(url));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } else if (reloadPending) {
                view.loadUrl(baseUrl);
            }
            return true;
        }
    }

    private void setupPlaceholder() {

    }

    /**
     * Switches from the toolbar content layout to the web panel and shows the spinner while a new
     * token is requested.
     */
    private void showContent() {
        if (binding != null) {
            binding.toolbar.contentLayout.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.VISIBLE);
            showSpinner();

        }
    }

    private void setupListeners() {

        if (binding == null) {
            return;
        }

        binding.toolbar.actionButton.setOnClickListener(v -> {
            showContent();
            navigateToSection(WebviewActivity.Section.PARA_TI, "");
        });

        // After 10 seconds the spinner layout is hidden if it is still visible, even when no page
        // has finished loading. Handler() uses the current thread's looper, which is the main
        // thread here because this runs from onCreateView.
        new Handler().postDelayed(() -> {

            if (binding != null) {
                if (binding.listLayout != null && binding.listLayout.getVisibility() == View.VISIBLE) {
                    binding.listLayout.setVisibility(View.GONE);
                }
            }

        }, 10000L);
        // Asks for the first token as soon as the view is built.
        navigateToSection(WebviewActivity.Section.PARA_TI, "");
    }

    private void reloadPage() {
        // Posted to the main looper because JsBridge calls arrive off the UI thread. The binding
        // check runs when the task executes, since the view may be gone by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (binding == null) {
                return;
            }
            binding.webView.loadUrl(baseUrl);
        });
    }

    public static ParaTiFragment newInstance() {
        return new ParaTiFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Hands the session token and flags to the web page through its localStorage
    private void syncLocalStorage() {
        if (binding != null) {
            Log.e("localstorage", "set true");

            // Each javascript: load runs one statement in the current page, so the page must
            // already be at the base origin, which onProgressChanged checks. Values from outside
            // pass through toJsString.
            binding.webView.loadUrl("javascript:localStorage.setItem('" +
                    "x-token', " + toJsString(jwtToken) + ");");

            binding.webView.loadUrl("javascript:localStorage.setItem('" +
                    "platform', 'android');");

            binding.webView.loadUrl("javascript:localStorage.setItem('" +
                    "mf', 'para-ti');");

            binding.webView.loadUrl("javascript:localStorage.setItem('" +
                    "reload', 'true');");

            binding.webView.loadUrl("javascript:localStorage.setItem('" +
                    "firstLoad', 'true');");

            // Fires a storage event by hand, so that listeners in the page react to these writes.
            binding.webView.loadUrl("javascript:window.dispatchEvent(new Event('storage'));");
        }
    }

    /**
     * Its methods are called by page script on a WebView background thread, so anything that
     * touches views is posted to the main looper.
     */
    private class JsBridge {

        @JavascriptInterface
        public void closeMobileWebViewAndRefresh() {
            reloadPage();
        }

        @JavascriptInterface
        public void closeMobileWebView() {
            reloadPage();
        }

        @JavascriptInterface
        public void loginFromMicrosite() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (binding == null) {
                    return;
                }
                showSessionDialog(getResources().getString(R.string.txt_label_send_dialog_log), WebviewActivity.Section.PARA_TI.getName(), "", WebviewActivity.Section.PARA_TI, true);
            });
        }

        @JavascriptInterface
        public void reloadMF(String mf) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (binding == null) {
                    return;
                }
                setMfStorage(mf);
                binding.webView.loadUrl(baseUrl);
            });
        }
    }

    private void setMfStorage(String mf) {
        if (binding == null) {
            return;
        }
        binding.webView.loadUrl("javascript:localStorage.setItem('" +
                "mf', " + toJsString(mf) + ");");
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (char c : String.valueOf(value).toCharArray()) {
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '-' || c == '_' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    private boolean isBaseOrigin(String url) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /**
     * Shows the toolbar content layout and hides the web panel and spinner. It is used when the
     * token request fails or returns the alternate response.
     */
    private void showLoading() {
        if (binding != null) {
            binding.toolbar.contentLayout.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.GONE);
            hideSpinner();
        }
    }

    private void hideSpinner() {
        if (binding != null && binding.listLayout != null) {
            if (binding.listLayout.getVisibility() == View.VISIBLE) {
                binding.listLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showSpinner() {
        if (binding != null && binding.listLayout != null) {
            if (binding.listLayout.getVisibility() == View.GONE) {
                binding.listLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTokenError() {
        showLoading();
    }

    /**
     * Only enables back navigation. The mf argument is not read.
     */
    private void markSessionLoaded(String mf) {
        navigationEnabled = true;
    }

    public void showSessionDialog(String msg, String sectionCode, String sectionName, WebviewActivity.Section section, boolean isSesionFull) {
        try {
            Bundle args = new Bundle();
            args.putBoolean("withCallbacks", false);
            args.putString("section", section.getName());
            args.putString("message", msg);
            args.putBoolean("isSessionFull", isSesionFull);
            args.putString("transaccionNegocio", sectionCode);
            args.putString("titleMicrofront", sectionName);
            args.putString("section", section.getName());
            // Login type depends on the primary presenter's session being full, while the "isLite"
            // flag depends on the secondary presenter's session.
            args.putString("loginType", (presenter.refreshUser().isSesionFull() ? LoginActivity.LoginType.LOGIN_JWT_FULL.getName() : LoginActivity.LoginType.LOGIN_JWT_LITE.getName()));
            args.putBoolean("isGoActivityResult", true);

            if (!secondaryPresenter.refreshUser().isSesionFull())
                args.putBoolean("isLite", true);

            // The dialog is created once and then only gets new arguments. If setArguments or show
            // throws IllegalStateException, for example when the fragment is already added or
            // state is saved, it is caught and printed.
            if (loginDialog == null) {
                loginDialog = LoginPromptDialog.newInstance();
            }
            loginDialog.setArguments(args);
            loginDialog.setCancelable(false);
            loginDialog.show(getChildFragmentManager(), "slideshow");
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    @Override
    public void openWebview(JsonWebToken jsonWebToken, String message, String transaccionNegocio, WebviewActivity.Section section) {
        // A new token resets reloadPending, so the localStorage sync runs again on the next full
        // load at the base origin.
        baseUrl = jsonWebToken.getUrlSeccion();
        jwtToken = jsonWebToken.getJwtToken();
        reloadPending = true;

        markSessionLoaded(null);
        setupWebView();
    }

    @Override
    public void onAlternateTokenResponse(String response, String transaccionNegocio, WebviewActivity.Section section) {
        showLoading();
    }

    public void navigateToSection(WebviewActivity.Section section, String sectionName) {
        // Both branches pass this fragment to the presenter and request a token with the session
        // token and section name. They differ only in how the parameter list is built:
        // full-session parameters from the user, or lite parameters that also include the postpaid
        // and prepaid data. fragment must already be set, which onCreateView does before
        // setupListeners.
        if (presenter.refreshUser().isSesionFull()) {
            presenter.setWebviewView(fragment);
            List<Object> params = ViewUtils.buildFullParams(presenter.refreshUser(), section.getName());
            presenter.requestWebviewToken(presenter.getSsoToken(), section.getName(), sectionName, section, params);
        } else {
            presenter.setWebviewView(fragment);
            List<Object> params = ViewUtils.buildLiteParams(presenter.refreshUser(), presenter.getPostPago(), presenter.getPrepago(), section.getName());
            presenter.requestWebviewToken(presenter.getSsoToken(), section.getName(), sectionName, section, params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();

        tracker.logScreenView("para ti");
        activityCallbacks = (ActivityCallbacks) getActivity();
        // fragment and context are assigned before setupListeners, because navigateToSection and
        // WebClient read them.
        fragment = this;
        context = getActivity();
        setupPlaceholder();
        setupListeners();

        binding.leftPanel.setOnClickListener(v -> {

        });

        return view;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

}
