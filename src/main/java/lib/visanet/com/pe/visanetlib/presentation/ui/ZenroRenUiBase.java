/*
 * Empty abstract base type that declares no members and has no behavior.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

public abstract class ZenroRenUiBase {
}
