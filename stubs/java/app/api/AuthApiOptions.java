// Stand-in for Google Play services' API-options marker (not served here), the role that
// app.auth.AuthApi takes; it declares no members.
package app.api;

public interface AuthApiOptions {
}
