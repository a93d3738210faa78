/*
 * Collects request fields and concatenates them in a fixed order into the text that gets signed.
 * The four tokens are filled from cookies at construction, and the other fields come through
 * setters.
 */
package device.identity;

import java.util.List;

import okhttp3.Cookie;

public class SignatureParams {

  private String appId;
  /**
   * Empty defaults mean unset fields add nothing to the signed text. timestamp defaults to 0,
   * which appears as "0".
   */
  private String userId = "";
  private String deviceId = "";
  private String sessionId = "";
  private String locale = "";

  private long timestamp;

  private String tokenA = "";
  private String tokenB = "";
  private String tokenC = "";
  private String tokenD = "";

  private String extraA = "";
  private String extraB = "";
  private String extraC = "";
  private String extraD = "";

  public SignatureParams(String appUid, List<Cookie> cookieList) {
    appId = appUid;
    for (Cookie cookie : cookieList) {
      // Names are matched with contains, not equals, and the checks run in order A to D, so each
      // cookie fills at most one token. A later cookie that matches the same token overwrites the
      // earlier value.
      if (cookie.name().contains("__uzma")) {
        setTokenA(cookie.value());
      } else if (cookie.name().contains("__uzmb")) {
        setTokenB(cookie.value());
      } else if (cookie.name().contains("__uzmc")) {
        setTokenC(cookie.value());
      } else if (cookie.name().contains("__uzmd")) {
        setTokenD(cookie.value());
      }
    }
  }

  // Concatenates all parameters, in fixed order, into the string that gets signed.
  public String buildSignature(String moduleData) {
    // No separators are inserted between fields. With timestamp 5, appId "a", moduleData "m" and
    // all else empty, the result is "3f05am".
    return "3f0"
        + timestamp
        + appId
        + userId
        + deviceId
        + sessionId
        + moduleData
        + tokenA
        + tokenB
        + tokenC
        + tokenD
        + extraA
        + extraB
        + extraC
        + extraD;
  }

  public String getExtraA() {
    return extraA;
  }

  public String getExtraB() {
    return extraB;
  }

  public String getExtraC() {
    return extraC;
  }

  public String getExtraD() {
    return extraD;
  }

  public String getUserId() {
    return userId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setTimestamp(long timeMs) {
    timestamp = timeMs;
  }

  public void setTokenA(String s) {
    tokenA = s;
  }

  public void setExtraA(String s) {
    extraA = s;
  }

  public void setTokenB(String s) {
    tokenB = s;
  }

  public void setExtraB(String s) {
    extraB = s;
  }

  public void setTokenC(String s) {
    tokenC = s;
  }

  public void setExtraC(String s) {
    extraC = s;
  }

  public void setTokenD(String s) {
    tokenD = s;
  }

  public void setExtraD(String s) {
    extraD = s;
  }

  public void setUserId(String s) {
    // Backslashes are stripped before storing, so "a\b" becomes "ab".
    userId = s.replace("\\", "");
  }

  public void setDeviceId(String s) {
    deviceId = s;
  }

  public void setSessionId(String s) {
    sessionId = s;
  }
}
