// Stand-in for the Cardinal Mobile 3-D Secure SDK, which is not served here: called members only.
// It cannot run a real 3-D Secure challenge.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
