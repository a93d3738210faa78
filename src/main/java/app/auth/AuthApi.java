/*
 * Empty final AuthApiOptions implementation that carries no state or behavior of its own.
 */
package app.auth;

import app.api.AuthApiOptions;

public final class AuthApi implements AuthApiOptions
{
}
