/*
 * Two-valued choice between a sandbox and a production environment.
 */
package com.sylatix.sonic.controller;

public enum Environment2 {
  SANDBOX,
  PRODUCTION
}
