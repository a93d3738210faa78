// Stand-in for PersistentCookieJar (not served here): the members the bot-protection SDK calls.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
