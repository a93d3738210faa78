/*
 * Three indicator choices; the code here gives them no behavior.
 */
package app.ui.res;

public enum CheckIndicator {

    CHECKMARK,
    CHECKMARK_WITH_TEXT,
    NONE
}
