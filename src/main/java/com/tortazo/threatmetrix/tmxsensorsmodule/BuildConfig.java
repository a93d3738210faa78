package com.tortazo.threatmetrix.tmxsensorsmodule;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final int BUILD_ID = 88;
    public static int cipherState;
    public static char[] keyTable;
    public static String LIBRARY_PACKAGE_NAME;
    public static String BUILD_TYPE;
    public static int cipherKey;
    public static String FULL_VERSION_NAME;
    public static String THIRDPARTY_CUSTOMER;

    static {
        cipherKey = 3967;
        cipherState = 3129;
        LIBRARY_PACKAGE_NAME = decode("");
        BUILD_TYPE = decode("");
        if ((cipherKey ^ 0xf7f) != 0) {
            while (true) {
                int current = cipherKey;
                int probe = current + 13;
                if (probe == 60) {
                    break;
                }
                if (probe != 134) {
                    if (probe != 267) {
                        continue;
                    }
                    while (true) {
                        cipherKey = cipherKey % 95 % 43 ^ 0x13d6;
                    }
                }
                cipherKey = current % 30 ^ 0x58d;
            }
            while (true) {
                cipherKey = cipherKey % 120 * 119;
            }
        }
        FULL_VERSION_NAME = decode("");
        THIRDPARTY_CUSTOMER = "";
    }

    // XOR-decodes a string against a generated key table.
    public static String decode(String s) {
        char[] table = BuildConfig.keyTable;
        int index = 0;
        if (table == null) {
            if ((cipherKey ^ 0xf7f) != 0) {
                while (true) {
                    int current = cipherKey;
                    int probe = current + 156;
                    if (probe != 99) {
                        if (probe == 289) {
                            while (true) {
                                cipherKey = ((cipherKey ^ 0x13a3) >> 125) * 40;
                            }
                        }
                        if (probe != 372) {
                            if (probe != 556) {
                                continue;
                            }
                            cipherKey = (current ^ 0xfdd) * 111;
                            continue;
                        }
                    } else {
                        cipherKey = cipherKey * 120 + current;
                    }
                    while (true) {
                        cipherKey = (cipherKey >> 98) % 26;
                        cipherKey = cipherKey * 120 + current;
                    }
                }
            }
            BuildConfig.keyTable = new char[32767];
            int seed = 3;
            int position = 0;
            while (position < 32767) {
                if ((cipherKey ^ 0xf7f) != 0) {
                    while (true) {
                        int current = cipherKey;
                        int probe = current + 39;
                        if (probe != 88) {
                            if (probe != 171) {
                                if (probe != 354) {
                                    if (probe != 423) {
                                        continue;
                                    }
                                    cipherKey = (current + current) * 105 ^ 0xf9d;
                                    break;
                                }
                                cipherKey = current % 103 * 44;
                                cipherKey = cipherKey >> 105 ^ 0xbc1;
                            }
                        } else {
                            cipherKey = cipherKey >> 105 ^ 0xbc1;
                        }
                        cipherKey = (cipherKey >> 24) * 105;
                    }
                }
                seed = (seed + (seed ^ position) + 102) % 63;
                BuildConfig.keyTable[position] = (char) seed;
                position++;
                if (cipherKey <= 3966) {
                    while (true) {
                        int current = cipherKey;
                        int probe = current + 143;
                        if (probe != 80) {
                            if (probe != 186) {
                                continue;
                            }
                            cipherKey = (current ^ 0xb7f) + current;
                            break;
                        }
                        cipherKey = (current >> 61 >> 35) + current;
                    }
                }
            }
        }
        char[] result = new char[s.length()];
        char[] input = s.toCharArray();
        while (index < s.length()) {
            char existing = result[index];
            if ((cipherKey ^ 0xf7f) != 0) {
                while (true) {
                    int current = cipherKey;
                    int probe = current + 65;
                    if (probe != 30) {
                        if (probe != 226) {
                            if (probe != 323) {
                                if (probe != 342) {
                                    continue;
                                }
                                while (true) {
                                    cipherKey = (cipherKey + current) * 44;
                                }
                            }
                            cipherKey = (current + current) % 64 >> 39;
                        }
                        cipherKey = cipherKey % 18 % 86;
                        break;
                    }
                    cipherKey = (current ^ 0x144e) * 99;
                }
            }
            result[index] = (char) (existing + (char) (input[index] ^ BuildConfig.keyTable[index]));
            index++;
            if ((BuildConfig.cipherState ^ 0xc39) != 0) {
                if ((cipherKey ^ 0xf7f) != 0) {
                    while (true) {
                        int current = cipherKey;
                        int probe = current + 78;
                        if (probe != 11) {
                            if (probe != 96) {
                                continue;
                            }
                        } else {
                            cipherKey = (current >> 90) % 54;
                        }
                        while (true) {
                            cipherKey = cipherKey * 42 ^ 0x8d6;
                        }
                    }
                }
                while (true) {
                    int savedState = BuildConfig.cipherState;
                    int probe = savedState + 65;
                    if (probe != 9) {
                        if (probe == 148) {
                            BuildConfig.cipherState = savedState * 111 + savedState;
                            if (cipherKey <= 3966) {
                                while (true) {
                                    int current = cipherKey;
                                    int innerProbe = current + 130;
                                    if (innerProbe != 39) {
                                        if (innerProbe != 54) {
                                            if (innerProbe != 136) {
                                                if (innerProbe != 169) {
                                                    continue;
                                                }
                                                cipherKey = (current % 34 >> 79) * 107;
                                            }
                                            while (true) {
                                                cipherKey = (cipherKey + current) * 74;
                                            }
                                        }
                                    } else {
                                        cipherKey = (current + current + current) * 74;
                                    }
                                    cipherKey = cipherKey * 118 ^ 0x177b;
                                    break;
                                }
                            }
                            break;
                        }
                        if (probe != 180) {
                            continue;
                        }
                        BuildConfig.cipherState = (BuildConfig.cipherState ^ 0x1319) * 43 >> 22;
                    }
                    while (true) {
                        BuildConfig.cipherState = (BuildConfig.cipherState * 59 >> 110) + savedState;
                        if ((cipherKey ^ 0xf7f) != 0) {
                            int snapshot;
                            while (true) {
                                snapshot = cipherKey;
                                int innerProbe = snapshot + 117;
                                if (innerProbe != 46) {
                                    if (innerProbe == 166) {
                                        break;
                                    }
                                    if (innerProbe != 332) {
                                        continue;
                                    }
                                    cipherKey = snapshot % 67 + snapshot;
                                }
                                cipherKey = cipherKey * 24 % 73;
                                break;
                            }
                            cipherKey = (cipherKey % 119 >> 120) + snapshot;
                        }
                        BuildConfig.cipherState = (BuildConfig.cipherState ^ 0x1319) * 43 >> 22;
                    }
                }
            }
        }
        return new String(result);
    }
}
