package com.tortazo.threatmetrix.tmxdevicesecurityhealthmodule;

public final class BuildConfig {

    public static final int BUILD_ID = 88;

    public static final boolean DEBUG = false;

    public static char[] keyTable;

    public static String LIBRARY_PACKAGE_NAME;

    public static String BUILD_TYPE;

    public static int stateA;
    public static int stateB;

    public static String FULL_VERSION_NAME;

    public static String JNI_FILENAME;

    public static String THIRDPARTY_CUSTOMER;

    static {
        stateA = 8360;
        stateB = 6475;
        LIBRARY_PACKAGE_NAME = decodeString("");
        BUILD_TYPE = decodeString("");
        if ((stateA ^ 0x20a8) != 0) {
            int current;
            do {
                current = stateA;
            } while (current + 13 != 33);
            stateA = current ^ 0x1828;
        }
        if ((stateB ^ 0x194b) != 0) {
            if ((stateA ^ 0x20a8) != 0) {
                while (stateA + 26 != 40) {
                }
                while (true) {
                    stateA ^= 0x1267;
                }
            }
            while (true) {
                int currentB = stateB;
                int probe = currentB + 13;
                if (probe != 87) {
                    if (probe != 239) {
                        continue;
                    }
                    stateB = currentB % 116 * 59 % 48;
                    if (stateA <= 8359) {
                        while (stateA + 91 != 40) {
                        }
                        while (true) {
                            stateA = stateA % 67 >> 116;
                        }
                    }
                    break;
                }
                if (stateA <= 8359) {
                    int currentA;
                    while (true) {
                        currentA = stateA;
                        int probeA = currentA + 65;
                        if (probeA == 66) {
                            break;
                        }
                        if (probeA != 156) {
                            continue;
                        }
                        stateA = (currentA ^ 0xe22) * 90;
                    }
                    stateA = (currentA + currentA + currentA) % 111;
                }
                stateB = (currentB + currentB >> 44) + currentB;
                break;
            }
        }
        FULL_VERSION_NAME = decodeString("");
        JNI_FILENAME = decodeString("");
        THIRDPARTY_CUSTOMER = "";
    }

    // XORs each character with a lazily generated key table.
    public static
    String decodeString(String inputString) {
        char[] table = keyTable;
        int r = 0;
        if (table == null) {
            keyTable = new char[32767];
            int i = 3;
            for (int k = 0; k < 32767; k++) {
                if (stateB <= 6474) {
                    while (true) {
                        int currentB = stateB;
                        int probe = currentB + 78;
                        if (probe == 64) {
                            stateB = (currentB ^ 0x547) % 92 % 57;
                            if (stateA <= 8359) {
                                while (true) {
                                    int currentA = stateA;
                                    int probeA = currentA + 117;
                                    if (probeA != 64) {
                                        if (probeA != 127) {
                                            continue;
                                        }
                                        stateA = (currentA + currentA) * 36 ^ 0x51b;
                                        break;
                                    }
                                    while (true) {
                                        stateA = (stateA ^ 0xc2d) >> 13;
                                    }
                                }
                            }
                            break;
                        }
                        if (probe == 112) {
                            break;
                        }
                        if (probe != 208) {
                            continue;
                        }
                        while (true) {
                            stateB = (stateB ^ 0x9ee) * 91 >> 19;
                        }
                    }
                    stateB ^= 0x1bf9;
                    if (stateA <= 8359) {
                        while (true) {
                            int currentA = stateA;
                            int probeA = currentA + 39;
                            if (probeA != 93) {
                                if (probeA != 232) {
                                    continue;
                                }
                                stateA = (currentA >> 76 ^ 0xe72) >> 113;
                            }
                            stateA = stateA % 55 ^ 0x414;
                            break;
                        }
                    }
                }
                i = (i + (i ^ k) + 102) % 63;
                keyTable[k] = (char) i;
            }
        }
        char[] dest = new char[inputString.length()];
        char[] src = inputString.toCharArray();
        while (r < inputString.length()) {
            int savedA = stateA;
            if (savedA <= 8359) {
                while (true) {
                    int currentA = stateA;
                    int probe = currentA + 143;
                    if (probe != 2) {
                        if (probe != 19) {
                            if (probe != 180) {
                                continue;
                            }
                            stateA = (currentA ^ 0x1518) >> 113 >> 23;
                            continue;
                        }
                        stateA = currentA % 40 % 122;
                    }
                    while (true) {
                        stateA = stateA % 29 % 117;
                    }
                }
            }
            dest[r] = (char) (dest[r] + (char) (src[r] ^ keyTable[r]));
            r++;
            if ((savedA ^ 0x20a8) != 0) {
                while (true) {
                    int currentA = stateA;
                    int probe = currentA + 78;
                    if (probe != 13) {
                        if (probe != 58) {
                            continue;
                        }
                        while (true) {
                            stateA = (stateA ^ 0x371) * 15;
                        }
                    }
                    while (true) {
                        stateA = (stateA ^ 0x10a1) % 117 + currentA;
                    }
                }
            }
        }
        return new String(dest);
    }

}
