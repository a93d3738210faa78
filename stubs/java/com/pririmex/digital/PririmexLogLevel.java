// Stand-in for the survey SDK's log levels (see Pririmex).
package com.pririmex.digital;

public enum PririmexLogLevel {
    NONE, INFO
}
