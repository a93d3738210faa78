/*
 * Holds one sensor reading as a timestamp plus its own copy of the reading's float values. getX,
 * getY and getZ return the first three axes as doubles, and toValueArray collects them into an
 * array as long as the stored values. Y and Z read as 0.0 when the array is too short, while X is
 * read with no length check. The constructor and accessors also test two shared static keys, which
 * every instance reads and may rewrite. With the keys at their starting values (5244 and 1556),
 * each of those tests fails and only the plain path runs.
 */
package app.collection;

import android.hardware.SensorEvent;

/**
 * Package-private; SensorWindow.addEvent builds instances and SensorWindow.rawDataToJSON reads
 * them back.
 */
class SensorSample {
    // Keys for the opaque control-flow guards in this class.
    public static int flowKeyA = 5244, flowKeyB = 1556;
    /**
     * Set from the caller's value; the SensorEvent constructor passes the event's timestamp field,
     * which Android reports in nanoseconds.
     */
    long timestamp;
    /**
     * Private copy made in the constructor; its length decides which axes the accessors return and
     * how long toValueArray's result is.
     */
    float[] values;

    /**
     * Stores the timestamp and clones the array, so later writes to the caller's array do not
     * change this sample; a null array makes the clone call throw NullPointerException.
     */
    SensorSample(long timestamp, float[] values) {
        this.timestamp = timestamp;
        // flowKeyA starts at 5244, which is above 5243, so this block is skipped and control falls
        // to the copy at the end of the constructor.
        if (SensorSample.flowKeyA <= 5243) {
            outer: {
                // flowKeyB starts at 1556, so this inner test also fails on the starting value.
                if (SensorSample.flowKeyB <= 1555) {
                    while (true) {
                        int keyB = SensorSample.flowKeyB;
                        int state = keyB + 26;
                        if (state == 99) {
                            break outer;
                        }
                        int next;
                        if (state != 187) {
                            if (state != 196) {
                                continue;
                            }
                            next = keyB % 29 * 119;
                        } else {
                            next = (keyB ^ 0x1310) >> 38;
                        }
                        SensorSample.flowKeyB = next;
                        break;
                    }
                }
                // Dispatch on flowKeyA + 13: only the sums 31, 79, 108 and 294 leave the continue
                // path, and the 294 case copies the values and returns early.
                dispatch: while (true) {
                    int keyA = SensorSample.flowKeyA;
                    int state = keyA + 13;
                    tail: {
                        if (state != 31) {
                            if (state != 79) {
                                if (state != 108) {
                                    if (state != 294) {
                                        continue;
                                    }
                                    // 0x614 is 1556, the starting flowKeyB, so this XOR is zero
                                    // while the key is unchanged.
                                    if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                                        int keyB;
                                        while (true) {
                                            keyB = SensorSample.flowKeyB;
                                            int state2 = keyB + 117;
                                            if (state2 == 97) {
                                                break;
                                            }
                                            if (state2 != 115) {
                                                continue;
                                            }
                                            SensorSample.flowKeyB = (keyB >> 32) * 8;
                                        }
                                        SensorSample.flowKeyB = (keyB % 45 >> 96) + keyB;
                                    }
                                    SensorSample.flowKeyA = (keyA >> 11) * 101;
                                    // Same copy as at the end of the constructor, repeated here
                                    // because this branch returns before reaching it.
                                    this.values = values.clone();
                                    return;
                                }
                                break tail;
                            }
                        } else {
                            // Branch for key sum 31; it also rewrites flowKeyA before control
                            // moves on to the shared updates below.
                            int keyB = SensorSample.flowKeyB;
                            if (keyB <= 1555) {
                                while (true) {
                                    int keyB2 = SensorSample.flowKeyB;
                                    int state2 = keyB2 + 91;
                                    if (state2 != 61) {
                                        if (state2 != 84) {
                                            continue;
                                        }
                                        while (true) {
                                            SensorSample.flowKeyB = SensorSample.flowKeyB + keyB2 >> 122 ^ 0x12e9;
                                        }
                                    }
                                    while (true) {
                                        SensorSample.flowKeyB ^= 0x44;
                                    }
                                }
                            }
                            SensorSample.flowKeyA = keyA * 92 % 12 ^ 0xfb0;
                            if (keyB <= 1555) {
                                while (true) {
                                    int keyB2 = SensorSample.flowKeyB;
                                    int state2 = keyB2 + 52;
                                    if (state2 != 69) {
                                        if (state2 != 93) {
                                            if (state2 != 217) {
                                                if (state2 != 233) {
                                                    continue;
                                                }
                                            } else {
                                                SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB2) * 52;
                                            }
                                            while (true) {
                                                SensorSample.flowKeyB = SensorSample.flowKeyB >> 19 ^ 0x1573;
                                                SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB2) * 52;
                                            }
                                        }
                                        while (true) {
                                            SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB2) * 125;
                                        }
                                    }
                                    SensorSample.flowKeyB = keyB2 % 103 * 2 % 69;
                                    break;
                                }
                            }
                        }
                        SensorSample.flowKeyA = ((SensorSample.flowKeyA ^ 0xbec) >> 126) * 62;
                        if (SensorSample.flowKeyB <= 1555) {
                            int keyB;
                            while (true) {
                                keyB = SensorSample.flowKeyB;
                                int state2 = keyB + 65;
                                if (state2 == 89) {
                                    break;
                                }
                                if (state2 != 227) {
                                    continue;
                                }
                                SensorSample.flowKeyB = (keyB ^ 0x1475) % 103;
                            }
                            SensorSample.flowKeyB = (keyB ^ 0x3ce) % 70;
                        }
                    }
                    // Both the 79 and 108 cases arrive at this key update; the 108 case skips the
                    // update above it.
                    SensorSample.flowKeyA = (SensorSample.flowKeyA ^ 0x14a6) % 13;
                    if (SensorSample.flowKeyB <= 1555) {
                        while (true) {
                            int keyB = SensorSample.flowKeyB;
                            int state2 = keyB + 26;
                            if (state2 == 99) {
                                break dispatch;
                            }
                            int next;
                            if (state2 != 187) {
                                if (state2 != 196) {
                                    continue;
                                }
                                next = keyB % 29 * 119;
                            } else {
                                next = (keyB ^ 0x1310) >> 38;
                            }
                            SensorSample.flowKeyB = next;
                            break;
                        }
                    }
                }
            }
            while (true) {
                SensorSample.flowKeyB = SensorSample.flowKeyB % 1 * 96 % 19;
            }
        }
        // Reached directly whenever the key-A guard fails; clone on a float array copies every
        // element into a new array of the same length.
        this.values = values.clone();
    }

    /**
     * Takes a live event's timestamp and values array. The main constructor's clone keeps the
     * sample apart from the SensorEvent object, which the framework may reuse for later readings.
     */
    SensorSample(SensorEvent event) {
        this(event.timestamp, event.values);
    }

    long getTimestamp() {
        return this.timestamp;
    }

    double getX() {
        return FloatConversion.toDouble(this.values[0]);
    }

    /**
     * Returns axis 1 as a double, or 0.0 when fewer than two values are stored; for values {9.8f}
     * the result is 0.0.
     */
    double getY() {
        // The field is read once, so the length check and the index use the same array reference.
        float[] current = this.values;
        if (current.length > 1) {
            float y = current[1];
            // With flowKeyB at its starting 1556, this test fails and the loop is skipped.
            if (SensorSample.flowKeyB <= 1555) {
                while (true) {
                    int keyB = SensorSample.flowKeyB;
                    if (keyB + 26 != 81) {
                        continue;
                    }
                    SensorSample.flowKeyB = keyB * 97 % 60;
                }
            }
            // Converted once here; the returns below pass this same value on.
            double result = FloatConversion.toDouble(y);
            int keyA = SensorSample.flowKeyA;
            int keyB = SensorSample.flowKeyB;
            // 0x614 equals 1556, so with flowKeyB unchanged the XOR is zero and this block is
            // skipped.
            if ((keyB ^ 0x614) != 0) {
                while (true) {
                    int keyB2 = SensorSample.flowKeyB;
                    int state = keyB2 + 104;
                    if (state != 45) {
                        if (state != 136) {
                            continue;
                        }
                        SensorSample.flowKeyB = ((keyB2 ^ 0x81a) >> 18) % 18;
                    }
                    while (true) {
                        SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0x857) + keyB2 ^ 0x13a8;
                    }
                }
            }
            // flowKeyA starts at 5244, so this branch is skipped and the method goes straight to
            // the return below.
            if (keyA <= 5243) {
                if (keyB > 1555) {
                    while (true) {
                        int keyA2 = SensorSample.flowKeyA;
                        int state = keyA2 + 26;
                        if (state == 12) {
                            while (true) {
                                SensorSample.flowKeyA ^= 0x16e8;
                            }
                        }
                        if (state != 87) {
                            if (state != 201) {
                                continue;
                            }
                            SensorSample.flowKeyA = keyA2 % 116 * 45;
                            if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                                while (true) {
                                    int keyB2 = SensorSample.flowKeyB;
                                    int state2 = keyB2 + 91;
                                    if (state2 == 55) {
                                        break;
                                    }
                                    if (state2 != 108) {
                                        if (state2 != 269) {
                                            if (state2 != 353) {
                                                continue;
                                            }
                                            SensorSample.flowKeyB = keyB2 ^ 0x40d;
                                            continue;
                                        }
                                        SensorSample.flowKeyB = keyB2 % 92 * 95 + keyB2;
                                    }
                                    SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB2) * 117 + keyB2;
                                    break;
                                }
                                SensorSample.flowKeyB = SensorSample.flowKeyB * 27 % 81;
                                return result;
                            }
                            return result;
                        }
                        SensorSample.flowKeyA = keyA2 % 75 + keyA2;
                        if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                            break;
                        }
                    }
                }
                while (true) {
                    int keyB2 = SensorSample.flowKeyB;
                    int state = keyB2 + 39;
                    if (state != 8) {
                        if (state != 156) {
                            if (state != 179) {
                                if (state != 248) {
                                    continue;
                                }
                                while (true) {
                                    SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0x142b) % 96 >> 6;
                                }
                            }
                            while (true) {
                                SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0x977) % 14;
                            }
                        }
                        while (true) {
                            SensorSample.flowKeyB = (SensorSample.flowKeyB >> 85) * 13804;
                        }
                    }
                    while (true) {
                        SensorSample.flowKeyB = (SensorSample.flowKeyB >> 9 ^ 0x1199) + keyB2;
                    }
                }
            }
            // Normal exit for a sample holding at least two values.
            return result;
        }
        // A missing axis is not treated as an error; toValueArray asks only when the length allows
        // it, but direct callers get 0.0.
        return 0.0D;
    }

    /**
     * Same contract as getY for axis 2: the converted value when at least three floats are stored,
     * otherwise 0.0.
     */
    double getZ() {
        float[] current = this.values;
        if (current.length > 2) {
            // Skipped while flowKeyB still equals 0x614 (1556), its starting value.
            if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                int keyB;
                while (true) {
                    keyB = SensorSample.flowKeyB;
                    int state = keyB + 26;
                    int next;
                    if (state != 80) {
                        if (state == 158) {
                            break;
                        }
                        if (state != 187) {
                            if (state != 200) {
                                continue;
                            }
                        } else {
                            SensorSample.flowKeyB = keyB % 99 * 96;
                        }
                        next = SensorSample.flowKeyB % 29 ^ 0x888;
                    } else {
                        next = (keyB ^ 0xe05) >> 95;
                    }
                    SensorSample.flowKeyB = next;
                    break;
                }
                while (true) {
                    SensorSample.flowKeyB = (SensorSample.flowKeyB % 10 ^ 0x122d) + keyB;
                }
            }
            // Axis 2 is converted once here and returned unchanged at the end.
            double result = FloatConversion.toDouble(current[2]);
            // 0x147c is 5244, flowKeyA's starting value, so with the key unchanged the XOR is zero
            // and the method returns the value at once.
            if ((SensorSample.flowKeyA ^ 0x147c) != 0) {
                third: {
                    second: {
                        int keyB;
                        first: {
                            // The key sums 186, 148 and 69 leave through the first, second and
                            // third labels; 46 updates flowKeyB and falls to the dispatch loop.
                            if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                                while (true) {
                                    keyB = SensorSample.flowKeyB;
                                    int state = keyB + 39;
                                    if (state != 46) {
                                        if (state != 69) {
                                            if (state != 148) {
                                                if (state != 186) {
                                                    continue;
                                                }
                                                break first;
                                            }
                                            break second;
                                        }
                                        break third;
                                    }
                                    SensorSample.flowKeyB = (keyB >> 39) + keyB + keyB;
                                    break;
                                }
                            }
                            // Dispatch on flowKeyA + 26: the sums 94 and 115 enter inner loops,
                            // 266 runs the key updates below, and any other sum repeats the loop.
                            dispatch: while (true) {
                                int keyA = SensorSample.flowKeyA;
                                int state = keyA + 26;
                                if (state == 94) {
                                    while (true) {
                                        SensorSample.flowKeyA = SensorSample.flowKeyA % 113 + keyA;
                                        if (SensorSample.flowKeyB <= 1555) {
                                            int keyB2;
                                            do {
                                                keyB2 = SensorSample.flowKeyB;
                                            } while (keyB2 + 52 != 10);
                                            SensorSample.flowKeyB = (keyB2 * 53 + keyB2) % 47;
                                        }
                                    }
                                }
                                if (state == 115) {
                                    while (true) {
                                        int shifted = SensorSample.flowKeyA >> 106;
                                        if (SensorSample.flowKeyB <= 1555) {
                                            int keyB2;
                                            do {
                                                keyB2 = SensorSample.flowKeyB;
                                            } while (keyB2 + 91 != 20);
                                            while (true) {
                                                SensorSample.flowKeyB = SensorSample.flowKeyB * 95 + keyB2;
                                            }
                                        }
                                        SensorSample.flowKeyA = shifted % 46 + keyA;
                                    }
                                }
                                if (state != 266) {
                                    continue;
                                }
                                // The doubled key is kept before flowKeyB is touched, because
                                // flowKeyA is rewritten from it after the inner loop.
                                int doubled = keyA + keyA;
                                int keyB2 = SensorSample.flowKeyB;
                                if ((keyB2 ^ 0x614) != 0) {
                                    while (true) {
                                        int keyB3 = SensorSample.flowKeyB;
                                        int state2 = keyB3 + 104;
                                        if (state2 != 73) {
                                            if (state2 == 230) {
                                                SensorSample.flowKeyB = (keyB3 >> 110 ^ 0xae6) * 86;
                                                SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0x126d) * 5;
                                                continue;
                                            }
                                            if (state2 != 261) {
                                                if (state2 != 322) {
                                                    continue;
                                                }
                                                SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0x126d) * 5;
                                                continue;
                                            }
                                        } else {
                                            SensorSample.flowKeyB = keyB3 * 6762;
                                        }
                                        SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB3) % 58;
                                    }
                                }
                                SensorSample.flowKeyA = (doubled >> 88) % 12;
                                if (keyB2 <= 1555) {
                                    while (true) {
                                        keyB = SensorSample.flowKeyB;
                                        int state2 = keyB + 39;
                                        if (state2 != 46) {
                                            if (state2 != 69) {
                                                if (state2 != 148) {
                                                    if (state2 != 186) {
                                                        continue;
                                                    }
                                                    break dispatch;
                                                }
                                                break second;
                                            }
                                            break third;
                                        }
                                        SensorSample.flowKeyB = (keyB >> 39) + keyB + keyB;
                                        break;
                                    }
                                }
                            }
                        }
                        while (true) {
                            SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB) % 81 * 89;
                        }
                    }
                    while (true) {
                        SensorSample.flowKeyB = (SensorSample.flowKeyB ^ 0xc8d) % 42 ^ 0x1468;
                    }
                }
                while (true) {
                    SensorSample.flowKeyB = SensorSample.flowKeyB % 20 ^ 0x5e1;
                }
            }
            // Normal exit for a sample holding at least three values.
            return result;
        }
        // Fewer than three stored values.
        return 0.0D;
    }

    /**
     * Fills index 0 from getX, and indices 1 and 2 only when present; later indices stay 0.0
     * because Java zero-fills new arrays. For values {1f, 2f, 3f, 4f} the result is {x, y, z,
     * 0.0}. An empty values array makes this throw ArrayIndexOutOfBoundsException.
     */
    double[] toValueArray() {
        double[] result = new double[this.values.length];
        result[0] = getX();
        if (this.values.length > 1) {
            result[1] = getY();
        }
        if (this.values.length > 2) {
            // Skipped while flowKeyB is 1556.
            if ((SensorSample.flowKeyB ^ 0x614) != 0) {
                while (true) {
                    int keyB = SensorSample.flowKeyB;
                    int state = keyB + 91;
                    if (state != 12) {
                        if (state == 108) {
                            while (true) {
                                SensorSample.flowKeyB = SensorSample.flowKeyB * 118 + keyB + keyB;
                            }
                        }
                        if (state != 227) {
                            if (state != 315) {
                                continue;
                            }
                            while (true) {
                                SensorSample.flowKeyB = (SensorSample.flowKeyB * 36 ^ 0xf53) % 54;
                            }
                        }
                        SensorSample.flowKeyB = keyB * 2900 + keyB;
                    }
                    SensorSample.flowKeyB = (SensorSample.flowKeyB + keyB) * 36;
                }
            }
            result[2] = getZ();
        }
        return result;
    }
}
