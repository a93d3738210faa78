/*
 * Shows a web page in an embedded WebView, set up from intent extras that give the url, title,
 * token and section name. onCreate inflates the binding and reads the extras; the Section enum
 * maps the section name to behavior flags; setupViews then configures the WebView and loads the
 * url. The attached clients put the token into page storage on start-origin pages, route each link
 * either into the view or out to Custom Tabs, and post user data to the page once loading
 * finishes. A JavaScript bridge named "android" lets the page save calendar downloads and close
 * the screen with a broadcast or a result code. The binding is nulled in onDestroy, so delayed
 * callbacks check it before use.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.RelativeWebBinding;
import app.dashboard.BaseFragment;
import app.di.AppComponent2;
import app.di.AppComponent;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import androidx.loader.content.CursorLoader;
import app.presenter.MainPresenter;
import app.theme.BuildConfig;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WebviewActivity extends BaseActivity {

  /**
   * Logs click and screen events and supplies the remote-config debit URL read by checkRefreshUrl.
   */
  FirebaseManager tracker;
  /**
   * Its refreshUser() result provides the fields that sendUserInfoToPage passes to the page.
   */
  MainPresenter userSession;
  /**
   * Set in onCreate and nulled in onDestroy; each delayed or asynchronous callback checks it for
   * null first.
   */
  RelativeWebBinding binding;
  private String title;
  private String url;
  /**
   * Starts as an empty string so token injection and the log line never see null when the extra is
   * missing.
   */
  private String jsonWebToken = "";
  /**
   * Section name from the extras; an empty or unknown name maps to NO_SECTION.
   */
  private String webiewSection = "";
  /**
   * Assigned straight from the extra, so it is null when the extra is absent; it is only read
   * through ViewUtils.isNotEmpty.
   */
  private String comprasFromDetalle = "";
  /**
   * URL of the last page that finished loading; the back-key handler compares it with url.
   */
  private String lastPageUrl = "";
  /**
   * True for the purchase and top-up portals; makes closeMobileWebView broadcast a balance refresh
   * before closing.
   */
  boolean returnToCaller = false;
  boolean canGoBackInWebView = false;
  boolean hideNavbarOnLoad = false;
  /**
   * Set for the debit section and by checkRefreshUrl; the 100% progress callback reads it once and
   * then clears it.
   */
  boolean pendingUserInfo = false;
  /**
   * Delay applied to the next user-info send; set to 1000 by checkRefreshUrl and reset to 0 after
   * each send.
   */
  int userInfoDelayMs = 0;

  /**
   * Set to this in onCreate; the bridge uses it to open the saved file.
   */
  Activity activity;
  Context appContext;

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    // Injects twice: first from the app component, then from a child component built around this
    // activity.
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(this))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }

  /**
   * Without extras, url and title stay null and every flag keeps its default.
   */
  private void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      url = extras.getString("url");
      title = extras.getString("titulo");
      comprasFromDetalle = extras.getString("comprasFromDetalle");
      // Only overwrites the field when the extra is present, so it stays non-null.
      if (extras.getString("JsonWebToken") != null) {
        jsonWebToken = extras.getString("JsonWebToken");
      }
      if (extras.getString("webiewSection") != null) {
        webiewSection = extras.getString("webiewSection");
      }
      // applySectionFlags can call tracker, so tracker must already be injected when this runs.
      applySectionFlags(webiewSection);
      // Logs only whether a token arrived, never its value.
      Log.e("JsonWebToken:", jsonWebToken.isEmpty() ? "empty" : "received");
    }
  }

  private void setupViews() {
    // Fallback that hides the loading container after 10 seconds in case onPageFinished never
    // fires; the null check covers an activity already destroyed.
    new Handler().postDelayed(() -> {
      if (binding != null && binding.linearContainer != null)
        if (binding.linearContainer.getVisibility() == View.VISIBLE)
          binding.linearContainer.setVisibility(View.GONE);
    }, 10000);

    binding.imageView.setOnClickListener(view -> {
      tracker.logEvent(new EventParams.EventParamsBuilder()
              .setEventName("regresar_click")
              .setElement("atras")
              .build());

      finish();
    });

    // Set before configureWebView so the clients and bridge created there can use it.
    this.appContext = this;

    configureWebView();
  }

  /**
   * Maps the section names passed in extras to constants. For example "saldos" gives SALDOS, while
   * "xyz" or null gives NO_SECTION.
   */
  public enum Section {
    NO_SECTION(""),
    SALDOS("Saldos"),
    DETALLE_PLAN("Detalle de plan"),
    PAGOS("Recibos"),
    PORTAL_COMPRAS("Compras"),
    PORTAL_RECARGAS("Recargas"),
    BANDEJA("Bandeja"),
    CLARO_CLUB("Cupones"),
    FULL_CLARO("FullClaro"),
    PERFIL("Perfil"),
    DEBITO_AUTOMATICO("debitoAutomatico"),
    CLAROBOT("Clarobot"),
    CAMBIO_PLAN("cambioPlan"),
    CAMBIO_PLAN_PREPAGO("cambioPlanPrepago"),
    BAJA("baja"),
    BAJA_FIJA("bajaFija"),
    BAJA_PREPAGO("bajaPrepago"),
    MIGRACION_PLAN("migracionPlan"),
    CAMBIO_NUMERO("cambioNumero"),
    SUSPENSION("suspension"),
    TRASLADO_SERVICIO("trasladoServicio"),
    NETFLIX("netflix"),
    IFI("IFI"),
    HISTORIAL_TRANSACCIONES("historialTransacciones"),
    PARA_TI("paraTi"),
    MARATON_PREPAGO("maratonPrepago"),
    TRASLADO_IFI("trasladoIFI"),
    AGENDAMIENTO("agendamiento"),
    OPERACIONES("claveUnica"),
    MICROFRONT_PAGOS("XXXXXXXX");

    private String name;

    Section(String name) {
      this.name = name;
    }

    /**
     * Linear, case-insensitive scan in declaration order, so the first match wins;
     * equalsIgnoreCase(null) is false, so null falls through to NO_SECTION.
     */
    public static Section fromName(String name) {
      for (Section section : values())
        if (section.name.equalsIgnoreCase(name))
          return section;
      return NO_SECTION;
    }

    public String getName() {
      return name;
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView() {
    // Returns without setting anything when the view was not inflated.
    if (binding == null)
      return;

    final JsInterface jsInterface = new JsInterface();

    // With clearCache and LOAD_NO_CACHE, every page is fetched from the network rather than from
    // cache.
    binding.webView.clearCache(true);
    binding.webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
    binding.webView.setBackgroundColor(Color.WHITE);
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    binding.webView.getSettings().setUseWideViewPort(true);
    binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    binding.webView.setFocusable(true);
    binding.webView.setFocusableInTouchMode(true);
    binding.webView.requestLayout();
    binding.webView.getSettings().setDomStorageEnabled(true);


    // Only the purchase portal keeps cookies; every other section first wipes the app-wide WebView
    // cookie store.
    if (Section.fromName(webiewSection).equals(Section.PORTAL_COMPRAS)) {
      android.webkit.CookieManager.getInstance().setAcceptCookie(true);
    } else {
      android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }

    binding.titleText.setText(title);
    binding.webView.setWebViewClient(new PortalWebViewClient());
    // Remote debugging of page content is switched on only in debug builds.
    WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

    // Exposes JsInterface to page scripts as the global android; only its @JavascriptInterface
    // methods are callable from the page.
    binding.webView.addJavascriptInterface(jsInterface, "android");

    // Rather than leaving the download to the system, this runs a script in the page that fetches
    // the URL and returns its content as base64 through processBase64Data; a blob URL only
    // resolves inside the page that made it.
    binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
      Log.e("WEBVIEWFLOW", "download");
      String js = jsInterface.buildDownloadScript(url);
      binding.webView.evaluateJavascript(js, null);

    });



    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        Log.e("Progress: ", "Page loading : " + progress + "%");
        // Work that must wait for a full load: the token is injected for the streaming section on
        // start-origin pages, and any pending user info is sent once.
        if (progress == 100) {
          if (webiewSection.equalsIgnoreCase(Section.NETFLIX.getName()) && isSameOriginAsStart(view.getUrl()))
            injectSessionTokens();
          if (pendingUserInfo) {
            if (binding != null) {
              sendUserInfoToPage();
            }

            pendingUserInfo = false;
            // Clearing here does not change a send already scheduled, because sendUserInfoToPage
            // reads the delay at the moment it posts. After checkRefreshUrl the send fires 1000 ms
            // later; on first load of the debit section it fires at once.
            userInfoDelayMs = 0;
          }
        }
      }

      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Copies page console output to logcat along with its source and line.
        Log.d("WebViewPortal", String.format("%s -- From line %d of %s",
            consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
        return super.onConsoleMessage(consoleMessage);
      }
    });

    binding.webView.loadUrl(url);
    // Handles only a back key press while the WebView has history. With canGoBackInWebView set, it
    // goes back unless the last finished page is the start url, in which case it closes; without
    // the flag it closes. Returning false in any other case lets onBackPressed handle the key.
    binding.webView.setOnKeyListener((view, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
          WebView WebView = (WebView)view;
          switch(keyCode)
          {
            case KeyEvent.KEYCODE_BACK:
              if (WebView.canGoBack())
              {

                if(canGoBackInWebView) {
                  if(this.lastPageUrl.equals(this.url)) {
                    finish();
                  } else {
                    WebView.goBack();
                  }
                } else {
                  finish();
                }
                return true;
              }
              break;
          }
      }
      return false;
    });
  }

  /**
   * fileName is shared between processBase64Data and openDownloadedFile, so opening relies on the
   * last saved name.
   */
  private class JsInterface {
    String fileName;

    // Fetches the blob URL inside the page and passes its base64 content back through the bridge
    public String buildDownloadScript( String url) {
      String js ="javascript: (() => {async function getBase64StringFromBlobUrl() {const xhr = new XMLHttpRequest();" ;
      js += "xhr.open('GET', '" +url+ "', true);";
      js += "xhr.setRequestHeader('Content-type', 'text/calendar');";
      js += "xhr.responseType = 'blob';xhr.onload = () => {if (xhr.status === 200) {const blobResponse = xhr.response;const fileReaderInstance = new FileReader();" ;
      js += "fileReaderInstance.readAsDataURL(blobResponse);";
      js += "fileReaderInstance.onloadend = () => {";
      js += "console.log('Downloaded' + ' ' + '"+ url+"' + ' ' + 'successfully!');";
      js += "const base64data = fileReaderInstance.result;";
      js += "android.processBase64Data(base64data);";
      js += "}}};";
      js += "xhr.send();}getBase64StringFromBlobUrl();";
      js += "}) ()";
      return js;
      }

    @JavascriptInterface
    public void processBase64Data(String base64Data) {
      Log.i("JavascriptInterface/processBase64Data", "Processing base64Data ...");
      // Random name from 1 to 99999; for example Math.random() of 0.5 gives (int)49999.5 + 1, so
      // the file is "50000.ics".
      fileName = ((int) (Math.random() * 99999) + 1) + ".ics";
      // Strips the calendar data-URL prefix; a payload with any other prefix is decoded as it is.
      String data = base64Data.replaceFirst("data:text/calendar;base64,", "");
      // From Android Q on, the file is added through MediaStore Downloads and written via the
      // content resolver; older versions write directly into the public Downloads directory.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {

          ContentValues values = new ContentValues();
          values.put(MediaStore.Files.FileColumns.TITLE, fileName);
          values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

          Uri uri = appContext.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
          byte[] fileBytes = Base64.decode(data, Base64.DEFAULT);
          OutputStream fileOutputStream = getContentResolver().openOutputStream(uri);
          fileOutputStream.write(fileBytes);
          fileOutputStream.close();

          // Opens the file 600 ms after it is written, passing the MediaStore uri.
          new Handler().postDelayed(() -> {
            openDownloadedFile(activity, uri);
          }, 600);
        } catch (IOException e) {
          Log.e("Exception", "Error: ", e);
        }
      } else {
        try {
          if (base64Data.startsWith("data:text/calendar;base64,")) {
            data = base64Data.replaceFirst("data:text/calendar;base64,", "");
          }

          // An empty payload skips both the write and the open.
          if (!fileName.isEmpty() && !data.isEmpty()) {
            File downloadPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            Log.i("JavascriptInterface/processBase64Data", "Download Path: " + downloadPath.getAbsolutePath());


            byte[] fileBytes = Base64.decode(data, Base64.DEFAULT);
            OutputStream fileOutputStream = new FileOutputStream(downloadPath, false);
            fileOutputStream.write(fileBytes);
            fileOutputStream.flush();
            fileOutputStream.close();

            new Handler().postDelayed(() -> {
              // Passes a null uri because the pre-Q branch of openDownloadedFile rebuilds the path
              // from fileName.
              openDownloadedFile(activity, null);
            }, 600);
          }
        } catch (IOException e) {
          Log.e("Exception", "Error: ", e);
        }
      }
    }

    /**
     * Turns the saved file into a FileProvider uri and asks another app to view it as
     * text/calendar with read permission granted. On Q and later the real path is read
     * synchronously from the DATA column of the MediaStore row; before Q it is built from the
     * download directory and fileName. Any failure, such as a missing viewer or a path the
     * provider does not expose, is logged and ignored.
     */
    public void openDownloadedFile(final Activity activity, final Uri uri) {
      try {
        Intent target = new Intent();
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          String[] proj = { MediaStore.Images.Media.DATA };
          CursorLoader loader = new CursorLoader(activity, uri, proj, null, null, null);
          Cursor cursor = loader.loadInBackground();
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          cursor.moveToFirst();
          String result = cursor.getString(column_index);
          cursor.close();
          file = new File(result);
        } else {
          file = new File(BaseFragment.getDownloadDirectory().getPath() + "/" + fileName);
        }
        target.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider"; for package "a.b" it is
        // "a.b.fileprovider".
        target.setDataAndType(FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", file), "text/calendar");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(target);
      } catch (Exception e) {
        Log.e("Exception", "Error: ", e);
      }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void closeMobileWebView() {
      // Sections without returnToCaller just close, with no broadcast and no result.
      if (!returnToCaller) {
        finish();
        return;
      }

        Log.d("webview", "closeMobileWebView..");
        // The broadcast is limited to this app's package and asks the listening screen to refresh
        // its balance.
        final Intent intent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
        intent.putExtra("pull_refresh_balance", true);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
      if(ViewUtils.isNotEmpty(comprasFromDetalle)){
        // Result code 1001 is set only when the screen was opened with a non-empty
        // comprasFromDetalle.
        setResult(1001, null);
      }
        finish();
    }

    @JavascriptInterface
    public void closeMobileWebViewAndRefresh() {
      Log.d("webview", "closeMobileWebViewAndRefresh..");
      final Intent intent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
      intent.setPackage(appContext.getPackageName());
      Section section = Section.fromName(webiewSection);
      switch (section) {
        case CAMBIO_NUMERO:
        case SUSPENSION:
        case TRASLADO_SERVICIO:
          ViewUtils.pendingLink = "link_to_home";
          break;
        default:
          intent.putExtra("pull_refresh_balance", true);
          break;
      }
      appContext.sendBroadcast(intent);
      finish();
      }


      @JavascriptInterface
    public void redirectBillSection() {
        setResult(1002, null);
        finish();
      }

    }

  private class PortalWebViewClient extends WebViewClient {

    @Override
    public void onPageCommitVisible(WebView view, String url) {}

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      // Records the page the back-key handler compares against the start url.
      lastPageUrl = url;

      if(binding != null && binding.linearContainer != null) {
        if (binding.linearContainer.getVisibility() == View.VISIBLE) {
          binding.linearContainer.setVisibility(View.GONE);
        }
      }

      // Only the Clarobot section sets this flag, so the page header is stripped after each load.
      if(hideNavbarOnLoad) {
        removeNavbarElements();
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Token injection happens on every page start that shares scheme, host and port with the
      // start url.
      if (isSameOriginAsStart(url)) {
        injectSessionTokens();
      }
      if(webiewSection.equalsIgnoreCase(Section.DEBITO_AUTOMATICO.getName())) {
        checkRefreshUrl(url);
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if(url.contains("cuenta.operator.example//portal/recibos")){
        String urlString = "https://" + "cuenta.operator.example//portal/recibos";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        startActivity(i);
        finish();
      }else if(url.contains("tel:5550100")){
        checkCallPermission();
      }else if(webiewSection.equalsIgnoreCase(Section.PORTAL_COMPRAS.getName()) || webiewSection.equalsIgnoreCase(Section.PORTAL_RECARGAS.getName()) ||
              ViewUtils.isInternalSection(webiewSection) ||
         (url.contains(WebviewActivity.this.url) && webiewSection.equalsIgnoreCase(Section.DEBITO_AUTOMATICO.getName()))) {
        String host = Uri.parse(url).getHost();
        // The host must equal the domain or end with a dot followed by it, so a host that merely
        // ends in the same letters without the dot goes to a Custom Tab.
        if(host != null && (host.equalsIgnoreCase("operator.example") || host.toLowerCase(java.util.Locale.ROOT).endsWith(".operator.example"))) {
          view.loadUrl(url);
        } else {
          new CustomTabsIntent.Builder().build().launchUrl(appContext, Uri.parse(url));
        }
      }else{
        new CustomTabsIntent.Builder().build().launchUrl(appContext, Uri.parse(url));
      }

      return true;
    }
  }

  private void checkRefreshUrl(String url) {
    if((url.contains(this.url + "?tokenAfiliacion")) || (url.contains(this.url + "?timeout")) || (url.equalsIgnoreCase(tracker.getString(FirebaseManager.RemoteConfigKey.URLDEBITOAUTOMATICO)))){
      pendingUserInfo = true;
      userInfoDelayMs = 1000;
    }
  }

  /**
   * After userInfoDelayMs, calls the page's tellComponents function with a fixed '5' and the
   * user's document type, document number, names, surnames and email. Single quotes are removed
   * from names and surnames so they cannot end the JavaScript string literals.
   */
  private void sendUserInfoToPage() {
    if(binding != null ) {
      new Handler().postDelayed(() -> {
          if (userSession!=null && binding != null) {
            Usuario usuario = userSession.refreshUser();
            binding.webView.loadUrl("javascript:tellComponents('5','" + usuario.getTipoDocumento() + "','" + usuario.getNumDocumento() + "','" + usuario.getNombres().replaceAll("'", "") + "','" + usuario.getApellidos().replaceAll("'", "") + "','" + usuario.getEmail() + "')");
        }

      }, userInfoDelayMs);
    }
  }

  /**
   * Sets flags for the chosen section. Only the default branch resets canGoBackInWebView, and no
   * branch clears the others, so each flag keeps its field default unless a case sets it.
   */
  private void applySectionFlags(String webviewSection) {
    switch (Section.fromName(webviewSection)) {
      case PORTAL_COMPRAS:
        returnToCaller = true;
        // The purchase portal also logs its screen view at this point.
        tracker.logScreenView("portal de compras");
        break;
      case PORTAL_RECARGAS:
        returnToCaller = true;
        break;
      case DEBITO_AUTOMATICO:
        pendingUserInfo = true;
        break;
      case CLAROBOT:
        canGoBackInWebView = true;
        hideNavbarOnLoad = true;
        break;
      case HISTORIAL_TRANSACCIONES:
        canGoBackInWebView = true;
        break;
      default:
        canGoBackInWebView = false;
        break;
    }
  }

  @Override
  public void onBackPressed() {
    tracker.logEvent(new EventParams.EventParamsBuilder()
            .setEventName("regresar_click")
            .setElement("atras")
            .build());

    finish();
  }


  /**
   * The class-name lookup returns a live collection that shrinks as items are removed, so the loop
   * keeps removing the first element until none remain.
   */
  private void removeNavbarElements() {
    if(binding != null)
    binding.webView.loadUrl("javascript:(function() {" +
            "var elements = document.getElementsByClassName('navbar fondo-encabezado-claro');\n" +
            "    while(elements.length > 0){\n" +
            "        elements[0].parentNode.removeChild(elements[0]);\n" +
            "    }})()");
  }

  private void checkCallPermission()
  {
    // Calls on grant, does nothing on denial, and continues the request straight away when a
    // rationale is due, without showing one.
    Dexter.withActivity(this).withPermission(android.Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
      @Override
      public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        dialSupportNumber();
      }
      @Override
      public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
      }

      @Override
      public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
      }
    }).check();
  }

  private void dialSupportNumber() {
    Intent callIntent = new Intent(Intent.ACTION_CALL);
    callIntent.setData(Uri.parse("tel:5550100"));
    try {
      // ACTION_CALL throws SecurityException without the permission; it is logged and the call is
      // skipped.
      startActivity(callIntent);
    } catch(SecurityException e) {
        Log.e("Exception", "Error: ", e);
    }
  }

  private boolean isSameOriginAsStart(String pageUrl) {
    if (pageUrl == null || url == null) {
      return false;
    }
    Uri start = Uri.parse(url);
    Uri page = Uri.parse(pageUrl);
    return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
        && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
        && start.getPort() == page.getPort();
  }

  /**
   * Clears and then sets x-token and sets platform in both localStorage and sessionStorage, each
   * through its own javascript: load; with no token extra the value written is ''.
   */
  private void injectSessionTokens(){
      if(binding != null) {
          binding.webView.loadUrl("javascript:localStorage.removeItem('x-token');");
          binding.webView.loadUrl("javascript:localStorage.setItem('x-token', '" + jsonWebToken + "');");
          binding.webView.loadUrl("javascript:localStorage.setItem('platform', 'android');");
          binding.webView.loadUrl("javascript:sessionStorage.removeItem('x-token');");
          binding.webView.loadUrl("javascript:sessionStorage.setItem('x-token', '" + jsonWebToken + "');");
          binding.webView.loadUrl("javascript:sessionStorage.setItem('platform', 'android');");
      }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before setupViews, and readIntentExtras must run first because
    // configureWebView reads url, title and the section.
    binding = RelativeWebBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    activity  = this;
    readIntentExtras();

    setupViews();
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    // Removes the stored token from the page before the binding is dropped; after that, late
    // callbacks find a null binding and skip their work.
    binding.webView.loadUrl("javascript:localStorage.removeItem('x-token');");
    binding = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The screen name is the title, normalized by ViewUtils and then lowercased.
    tracker.logScreenView(ViewUtils.normalizeText(title).toLowerCase());
  }
}
