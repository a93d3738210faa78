package provider;

/**
 * Gives the number of the line on screen and opens its balance options.
 */
public interface MsisdnProvider {
    String getMsisdn();

    void openBalanceOptions();
}
