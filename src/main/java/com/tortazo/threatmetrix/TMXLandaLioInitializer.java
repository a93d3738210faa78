/*
 * Module initializer with its own string decoder. decodeString builds a 32767-entry key table on
 * its first call, then XORs each input character with the table entry at the same index. The
 * static block at the end runs initStrings, which decodes the method name, class name, version and
 * module key in that order. initialize() invokes the named static method by reflection, stores its
 * Boolean through BehavioActionHandler.dbAction, and returns moduleKey paired with a new
 * BehavioMethodMap's map. No native library is named.
 */
package com.tortazo.threatmetrix;

import gather.BehavioActionHandler;
import gather.BehavioMethodMap;

import android.util.Pair;

import java.lang.reflect.Method;

public final class TMXLandaLioInitializer implements TMXModuleInitializerInterface {
    static String moduleMethodName;
    static String moduleClassName;
    static String moduleKey;
    static String moduleVersion;
    /**
     * Null until the first decodeString call, which builds it once and reuses it for every later
     * decode.
     */
    public static char[] keyTable;
    /**
     * Every guard in decodeString and initStrings tests these two fields, as scrambleSeed ^ 1434,
     * scrambleSeed > 1433 or <= 1433, and scrambleCounter ^ 5577. With the starting values 1434
     * and 5577, each guarded block is skipped. The skipped blocks are the only code that writes
     * these fields, so the values persist.
     */
    public static int scrambleSeed =  1434;
    public static int scrambleCounter =  5577;

    /**
     * A null input throws NullPointerException at input.length(), and an empty input returns an
     * empty string. An input longer than 32767 characters throws ArrayIndexOutOfBoundsException
     * once k reaches the table size.
     */
    public static String decodeString(final String input)   {
        if (keyTable == null)   {
            // The table size caps how long an input can be.
            keyTable = new char[32767];
            int j = 0;
            // Running state for the table; each step mixes the current index j into it.
            int char2int =  3;
            // Labelled so that the nested branch at the continue fill statement can restart the
            // outer loop directly.
            fill: while (j < 32767) {
                int counterAtStart = scrambleCounter;
                // counterAtStart is 5577 while scrambleCounter is unchanged, so this block is
                // skipped and the table entry is computed straight away.
                if ((counterAtStart ^ 5577) != 0) {
                    if (scrambleSeed > 1433) {
                        while (true) {
                            int counter = scrambleCounter;
                            int probe = counter + 78;
                            if (probe == 67) {
                                while (true) {
                                    scrambleCounter = scrambleCounter * 102 % 65;
                                    if ((scrambleSeed ^ 1434) != 0) {
                                        while (true) {
                                            int seed = scrambleSeed;
                                            int seedProbe = seed + 130;
                                            if (seedProbe != 60) {
                                                if (seedProbe != 256) {
                                                    continue;
                                                }
                                                scrambleSeed = (seed ^ 4972) % 105;
                                                break;
                                            }
                                            while (true) {
                                                scrambleSeed = (scrambleSeed % 27 + seed) * 56;
                                            }
                                        }
                                    }
                                }
                            }
                            if (probe != 92) {
                                continue;
                            }
                            scrambleCounter = (counter + counter + counter) * 5;
                            if ((scrambleSeed ^ 1434) != 0) {
                                break;
                            }
                        }
                    }
                    while (true) {
                        int seed = scrambleSeed;
                        int seedProbe = seed + 52;
                        if (seedProbe == 42) {
                            break;
                        }
                        if (seedProbe != 216) {
                            continue;
                        }
                        scrambleSeed = (seed ^ 2376) >> 47 ^ 2192;
                    }
                    while (true) {
                        scrambleSeed = scrambleSeed % 51 % 104 ^ 1093;
                    }
                }
                // Recurrence next = (prev + (prev ^ j) + 32) % 63. prev stays below 63 and j is
                // non-negative, so the sum never overflows and every entry lies in 0..62.
                char2int = ((char2int + (char2int ^ j)) + 32) % 63;
                // Entries below 64 mean that XOR with them can only change the low six bits of a
                // character.
                keyTable[j] = (char)char2int;
                j++;
                // Same guard as above, tested after the entry is stored; it is skipped while the
                // counter holds 5577.
                if ((counterAtStart ^ 5577) != 0) {
                    if (scrambleSeed > 1433) {
                        while (true) {
                            int counter = scrambleCounter;
                            int probe = counter + 39;
                            if (probe == 86) {
                                while (true) {
                                    scrambleCounter = (scrambleCounter ^ 191) % 93;
                                    if ((scrambleSeed ^ 1434) != 0) {
                                        while (true) {
                                            int seed = scrambleSeed;
                                            int seedProbe = seed + 182;
                                            if (seedProbe != 20) {
                                                if (seedProbe != 185) {
                                                    if (seedProbe != 320) {
                                                        continue;
                                                    }
                                                    scrambleSeed = (seed ^ 2091) * 49 ^ 4979;
                                                    break;
                                                }
                                                scrambleSeed = seed * 109 + seed;
                                                continue;
                                            }
                                            while (true) {
                                                scrambleSeed = (scrambleSeed + seed + seed) * 85;
                                            }
                                        }
                                    }
                                }
                            }
                            if (probe == 194) {
                                scrambleCounter = (counter ^ 3542) + counter ^ 4478;
                                if (scrambleSeed <= 1433) {
                                    while (scrambleSeed + 104 != 71) {}
                                    while (true) {
                                        scrambleSeed *= 225;
                                    }
                                }
                                continue fill;
                            }
                            if (probe != 358) {
                                continue;
                            }
                            scrambleCounter = (counter + counter) % 5 + counter;
                            if ((scrambleSeed ^ 1434) != 0) {
                                break;
                            }
                        }
                    }
                    while (true) {
                        int seed = scrambleSeed;
                        if (seed + 117 != 47) {
                            continue;
                        }
                        scrambleSeed = seed % 75 * 63;
                    }
                }
            }
        }

        // Java zero-fills the new array, so the += below amounts to a plain assignment.
        final char[] buffer = new char[input.length()];
        final char[] inputCharArray = input.toCharArray();
        for (int k = 0; k < input.length(); ++k)    {
            // Skipped while scrambleSeed is 1434, because 1434 ^ 1434 is 0.
            if ((scrambleSeed ^ 1434) != 0) {
                int seed;
                do {
                    seed = scrambleSeed;
                } while (seed + 221 != 13);
                scrambleSeed = seed * 303212;
            }

            // XOR is its own inverse, so decoding a decoded string gives back the original input.
            // Only the low six bits of each character can differ.
            buffer[k] += (char)(inputCharArray[k] ^ keyTable[k]);
            // Skipped while scrambleCounter is 5577.
            if ((scrambleCounter ^  5577) != 0)  {
                boolean continueLoop = (scrambleSeed <= 1433);
                for(;;) {
                    if (continueLoop)   {
                        int seed = scrambleSeed;
                        int seedProbe = seed + 91;
                        if (seedProbe != 3) {
                            if (seedProbe == 160) {
                                scrambleSeed = (seed >> 23) ^ 1419;
                                continueLoop = false;
                                continue;
                            }
                            if (seedProbe != 289) {
                                if (seedProbe != 428) {
                                    continueLoop = true;
                                    continue;
                                }
                                while (true) {
                                    scrambleSeed = (scrambleSeed + seed + seed) * 120;
                                }
                            }
                        } else {
                            scrambleSeed = (seed + seed >> 123) ^ 2124;
                        }
                        scrambleSeed = (scrambleSeed + seed) % 117 * 36;
                        continueLoop = false; continue;
                    }
                    int counter = scrambleCounter;
                    int probe = counter + 65;
                    if (probe != 49) {
                        if (probe != 63) {
                            continueLoop = false;
                            continue;
                        }
                        scrambleCounter = counter % 33 + counter + counter;
                        if ((scrambleSeed ^ 1434) != 0) {
                            while (true) {
                                int seed = scrambleSeed;
                                if (seed + 78 != 97) {
                                    continue;
                                }
                                scrambleSeed = (seed >> 6) ^ 3594;
                            }
                        }
                        break;
                    }
                    scrambleCounter = counter >> 20;
                    if (scrambleSeed <= 1433) {
                        continueLoop = true;
                        continue;
                    }
                    continueLoop = false;
                }
            }
        }

        // The output always has the same length as the input.
        return new String(buffer);
    }

    /**
     * The static block passes false. With true, the whole sequence runs twice.
     */
    public static void initStrings(boolean recursiveCall)    {
        if (recursiveCall) {initStrings(false);}

        // The decodes run in a fixed order. The guard blocks between them are skipped while
        // scrambleSeed is 1434, so only the decodes take effect.
        moduleMethodName = decodeString("");
        if ((scrambleSeed ^ 1434) != 0) {
            while (true) {
                int seed = scrambleSeed;
                int seedProbe = seed + 26;
                if (seedProbe != 1) {
                    if (seedProbe != 78) {
                        continue;
                    }
                    scrambleSeed = ((seed >> 23) >> 52) % 98;
                }
                scrambleSeed = (scrambleSeed + seed) % 125;
                break;
            }
        }

        moduleClassName = decodeString("");
        // The version is held in a local and assigned only after the guard below, which is skipped
        // since 1434 > 1433.
        String version = decodeString("");
        if (scrambleSeed <= 1433) {
            while (true) {
                int seed = scrambleSeed;
                if (seed + 39 != 93) {
                    continue;
                }
                scrambleSeed = (seed + seed) * 3485;
            }
        }
        moduleVersion = version;
        moduleKey = decodeString("");
    }

    @Override
    public String getModuleVersion() {
        return TMXLandaLioInitializer.moduleVersion;
    }

    @Override
    public String getNativeLibName()    {
        // Unlike the authentication initializer, this module names no native library and returns
        // null.
        return null;
    }

    @Override
    public Pair<String,Object> initialize()    {

        try	{

            //
            // Look up and run the validation method reflectively.
            //
            Class<?> behavioLinkerHookClassObject =
                    Class.forName(moduleClassName);

            Method behavioLinkerHookMethodObject =
                    behavioLinkerHookClassObject.getMethod(moduleMethodName);

            // The method must be static and take no arguments. A non-Boolean result throws
            // ClassCastException.
            Boolean validationResult = (Boolean) behavioLinkerHookMethodObject.invoke(null);

            //
            // Save result
            //
            BehavioActionHandler.dbAction(
                    validationResult
            );

            //
            // Return the module key and its method map.
            //
            String instanceKey =
                    moduleKey;

            // A new BehavioMethodMap is created on each call, so repeated calls return separate
            // maps.
            return new Pair<String,Object>(
                    instanceKey,
                    (new BehavioMethodMap()).createMethodMap());
        } catch(Throwable error) {throw rethrow(error);}
    }
    static {
        // This static block comes after the field initializers in the source, so it runs after
        // them. scrambleSeed and scrambleCounter already hold 1434 and 5577, keyTable is still
        // null, and all names are decoded before initialize() can run.
        initStrings(false);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, propagates unwrapped. The
        // return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
