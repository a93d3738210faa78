/*
 * Accumulates a stream of double samples and reports their mean, sample variance, standard
 * deviation, skewness, excess kurtosis, min, max, median and 20th and 80th percentiles. Each
 * addSample call updates the running mean and the second to fourth central moments in one pass. It
 * also keeps every raw value in a list, which the median and percentile getters sort in place and
 * index. toJson packs nine of these values into an array, calling getMedian before the percentile
 * getters so that their unsorted reads see a sorted list. The constructor calls reset, and the
 * static phase and cycle fields are shared by every instance.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

class RunningStats {
    private static String logTag;
    /**
     * Number of samples added since the last reset; it is the n in every moment formula.
     */
    private long count;
    /**
     * Set to Double.MAX_VALUE by reset (and max to -Double.MAX_VALUE), so the first sample
     * replaces both.
     */
    private double min;
    private double max;
    private double mean;
    /**
     * Sum of squared deviations from the mean (M2); dividing it by count - 1 gives the sample
     * variance.
     */
    private double secondMoment;
    /**
     * Sums of cubed and fourth-power deviations (M3 and M4), updated incrementally by addSample.
     */
    private double thirdMoment;
    private double fourthMoment;
    /**
     * Every raw value in arrival order, until a median call or a percentile call with sort true
     * reorders it in place; it grows until reset.
     */
    private final ArrayList<Double> samples;

    // Guard state: while phase and cycle keep their initial values, none of the
    // scrambling loops below is entered.
    public static int phase = 2300;

    static {
        // Runs once at class load; besides the AppLog fields and the log tag, it gives cycle the
        // value that the guard tests treat as idle.
        AppLog.keyA = 9640;
        AppLog.keyB = 2270;
        cycle = 1424;
        logTag = AppLog.decode("");
    }

    /**
     * The list must exist before reset runs, because reset clears it.
     */
    RunningStats() {
        samples = new ArrayList<>();
        reset();
    }

    /**
     * Excess kurtosis n·M4/M2² − 3. For samples 2 and 4, M4 = 2 and M2 = 2, giving 2·2/4 − 3 = −2.
     * With no samples, or with all samples equal, M2 is zero and the result is NaN from 0/0.
     */
    double getKurtosis() {
        double kurtosis = count * fourthMoment;
        while ((phase ^ 0x8fc) != 0) {
            while (true) {
                int current = phase;
                switch (current + 13) {
                    default:
                        continue;
                    case 95:
                        phase = current * 5984;
                        break;
                    case 282:
                        phase = (current + current) * 16 + current;
                    case 213:
                        break;
                }
                do
                    phase = ((phase ^ 0x52a) >> 76) >> 116;
                while (true);
            }
        }
        return kurtosis / (secondMoment * secondMoment) - 3D;
    }

    // Online update of the mean and the second to fourth central moments.
    void addSample(double value) {
        // Appending here can leave a previously sorted list unsorted, so percentile reads with
        // sort false depend on a sort done after the last add.
        samples.add(value);
        // The comparisons are strict, so a NaN sample leaves min and max unchanged but turns the
        // mean and moments into NaN.
        if (value < min)
            min = value;
        double previousMax = max;
        // The guard blocks in this method only read and write phase and cycle, never the
        // statistics fields or the locals used in the formulas.
        if ((phase ^ 0x8fc) != 0) {
            int current;
            do {
                current = phase;
            } while (current + 117 != 17);
            phase = (current * 64) >> 65;
        }
        if (value > previousMax)
            max = value;
        // num is the count before this sample (n − 1), delta is the distance from the old mean,
        // deltaN is that distance divided by the new count n, and term1 = delta·deltaN·(n − 1) is
        // exactly the increase of M2.
        long num = count;
        count++;
        double delta = value - mean;
        double deltaN = delta / count;
        double deltaNSquared = deltaN * deltaN;
        double term1 = delta * deltaN * num;
        if ((phase ^ 0x8fc) != 0) {
            while (true) {
                int current = phase;
                switch (current + 143) {
                    default:
                        continue;
                    case 61:
                        while (true)
                            phase = (phase >> 74) * 84;
                    case 259:
                        phase = current + current + current ^ 0xafc;
                        break;
                    case 413:
                        phase = (current >> 67) % 74;
                        break;
                }
                break;
            }
        }
        // Example with samples 2 then 4: the first call has num 0, so term1 is 0 and the mean
        // becomes 2. The second call has n = 2, delta 2, deltaN 1 and term1 2, so the mean becomes
        // 3 and M2 becomes 2.
        mean = mean + deltaN;
        if (cycle <= 1423) {
            while (true) {
                int cycleCheck = cycle + 39;
                if (cycleCheck == 62) {
                    cycle = (cycle % 60) >> 73;
                    if (phase <= 2299)
                        break;
                } else if (cycleCheck != 95) {
                    continue;
                }
                do {
                    cycle = (cycle % 89) * 16;
                    if (phase <= 2299) {
                        while (true) {
                            int current = phase;
                            switch (current + 78) {
                                default:
                                    continue;
                                case 95:
                                    phase = (current % 32) ^ 0x129f;
                                case 19:
                                    break;
                            }
                            while (true)
                                phase = phase * 77 + current;
                        }
                    }
                    cycle = (cycle % 60) >> 73;
                } while (phase > 2299);
                break;
            }
            while (true) {
                int current = phase;
                switch (current + 91) {
                    default:
                        continue;
                    case 84:
                        phase = ((current ^ 0xdfe) + current) * 14;
                    case 195:
                        break;
                }
                phase = ((phase * 115) >> 25) % 53;
            }
        }
        // The moments must be updated from highest to lowest: M4 reads the old M3 and M2, and M3
        // reads the old M2, so updating M2 first would corrupt both.
        double previousFourth = fourthMoment;
        long n = count;
        double term1DeltaNSquared = term1 * deltaNSquared;
        // n² − 3n + 3 weights the fourth-power term; for n = 2 it is 1, so the second sample in
        // the example adds term1·deltaN² = 2 to M4.
        long countFactor = n * n - n * 3L + 3L;
        // phase is read once here, and the two later checks reuse this value.
        int observedPhase = phase;
        if (observedPhase <= 2299)
            while (true) {
                while (true) {
                    int current = phase;
                    switch (current + 130) {
                        case 25:
                            phase = (current + current) >> 118;
                        default:
                            continue;
                        case 231:
                            phase = (((current >> 93) % 92) ^ 0x12a4);
                        case 52:
                            break;
                    }
                    while (true)
                        phase = ((phase ^ 0x116f) * 75);
                }
            }
        double fourthIncrement = countFactor * term1DeltaNSquared + deltaNSquared * 6D * secondMoment;
        double fourthCorrection = 4D * deltaN * thirdMoment;
        if (observedPhase <= 2299) {
            while (phase + 52 != 62) {
            }
            while (true)
                phase = (phase >> 7) * 52 % 1;
        }
        fourthMoment = previousFourth + (fourthIncrement - fourthCorrection);
        double previousThird = thirdMoment;
        // The factor (n − 2) makes the cubic term vanish for the second sample, and the old M2 is
        // still 0 at that point, so two samples always leave M3 = 0 and skewness 0.
        double thirdIncrement = term1 * deltaN * (n - 2L);
        if (observedPhase <= 2299) {
            while (true) {
                int current = phase;
                switch (current + 156) {
                    default:
                        continue;
                    case 43:
                        break;
                    case 339:
                        while (true)
                            phase = (((phase % 100) * 9) ^ 0xf35);
                    case 199:
                        while (true)
                            phase = (phase % 54) >> 31;
                    case 282:
                        phase = current % 51 % 92 % 97;
                }
                while (true)
                    phase = current + phase * 86;
            }
        }
        thirdMoment = previousThird + (thirdIncrement - deltaN * 3D * secondMoment);
        secondMoment = secondMoment + (term1);
    }


    /**
     * Fewer than two samples yield an empty array, because the variance divides by count − 1.
     */
    JSONArray toJson() {
        if (getCount() < 2) {
            return new JSONArray();
        }
        JSONArray array = new JSONArray();
        try {
            // Entries in order: mean, standard deviation, min, max, skewness, kurtosis, median,
            // 20th and 80th percentile. getMedian sorts the list before the two percentile calls,
            // which pass false and so read it without sorting again. The percentiles are 0 below
            // five samples, and the median is 0 below three.
            array.put(FloatMath.toJsonValue(getMean())).put(FloatMath.toJsonValue(getStdDev())).put(FloatMath.toJsonValue(min)).put(FloatMath.toJsonValue(max)).put(FloatMath.toJsonValue(getSkewness())).put(FloatMath.toJsonValue(getKurtosis())).put(FloatMath.toJsonValue(getMedian())).put(FloatMath.toJsonValue(getPercentile20(false))).put(FloatMath.toJsonValue(getPercentile80(false)));
        } catch (JSONException e) {
            // On a JSONException the partly filled array is discarded after logging.
            AppLog.error(AppLog.decode(""), AppLog.decode(""), e);
            return new JSONArray();
        }
        return array;
    }

    /**
     * Returns the element at index size·4/5, sorting the list first only when sort is true. With
     * five samples that is index 4, the largest, and with ten it is index 8. With fewer than five
     * samples it returns 0.
     */
    double getPercentile80(boolean sort) {
        int size = samples.size();

        if ((phase ^ 0x8fc) != 0) {
            int current;
            while (true) {
                current = phase;
                switch (current + 104) {
                    default:
                        continue;
                    case 330:
                        while (true) {
                            phase = (phase + current) * 121;
                        }
                    case 141:
                        phase = (current % 13 % 79) ^ 0x1102;
                        continue;
                    case 83:
                        break;
                }
                break;
            }
            phase = current % 73 * 69;
        }
        if (size > 4) {
            if (sort) {
                if (phase <= 2299) {
                    while (true) {
                        int current = phase;
                        switch (current + 39) {
                            default:
                                continue;
                            case 181:
                                while (true)
                                    phase = (phase % 79 >> 4) % 87;
                            case 42:
                                phase = (((current ^ 0x91f) >> 60) >> 112);
                                break;
                        }
                        break;
                    }
                }
                Collections.sort(samples);
            }
            if ((cycle ^ 0x590) != 0) {
                if ((phase ^ 0x8fc) != 0) {
                    while (true) {
                        switch (phase + 65) {
                            default:
                                continue;
                            case 15:
                                phase = ((phase % 8 * 63) >> 32);
                            case 18:
                                break;
                        }
                        while (true) {
                            phase = ((((phase % 57) ^ 0x731) >> 56));
                            phase = ((phase % 8 * 63) >> 32);
                        }
                    }
                }
                while (cycle + 39 != 82) {
                }
                do {
                    cycle = (cycle >> 115) * 50 ^ 0x891;
                } while ((phase ^ 0x8fc) == 0);
                while (true) {
                    int current = phase;
                    switch (current + 78) {
                        case 16:
                            phase = (current >> 41 ^ 0x93e);
                        default:
                            break;
                    }
                }
            }
            ArrayList<Double> list = samples;
            int index = ((list.size() * 4) / 5);
            while (phase <= 2299) {
                int current;
                do {
                    current = phase;
                } while (current + 52 != 80);
                while (true)
                    phase = phase * 70 + current;
            }
            return list.get(index).doubleValue();
        }
        return 0;
    }

    double getMean() {
        return mean;
    }

    long getCount() {
        return count;
    }

    /**
     * Sorts the list in place and returns the element at size/2, which is the upper middle for
     * even sizes: for 1, 3, 5, 7 it is 5. It needs at least three samples; fewer return 0.
     */
    double getMedian() {
        if (samples.size() > 2) {
            Collections.sort(samples);
            if ((phase ^ 0x8fc) != 0) {
                while (true) {
                    int current = phase;
                    switch (current + 26) {
                        default:
                            continue;
                        case 216:
                            phase = current + (phase >> 14);
                            break;
                        case 44:
                            phase = (current >> 28) * 122;
                        case 414:
                            phase = ((phase % 11) + current) ^ 0x7a4;
                            continue;
                    }
                    break;
                }
            }
            ArrayList<Double> list = samples;
            return list.get(list.size() / 2).doubleValue();
        }
        return 0;
    }

    /**
     * Clearing the raw list as well lets the same instance start a new series.
     */
    void reset() {
        samples.clear();
        count = 0L;
        fourthMoment = 0D;
        thirdMoment = 0D;
        secondMoment = 0D;
        mean = 0D;
        min = Double.MAX_VALUE;
        max = -Double.MAX_VALUE;
    }

    /**
     * Square root of the sample variance, so it is NaN for a single sample.
     */
    double getStdDev() {
        return Math.sqrt(getVariance());
    }

    /**
     * Index size/5 gives 1 for five samples and 2 for ten. Pass sort true unless the list was just
     * sorted, for example by getMedian. With fewer than five samples it returns 0.
     */
    double getPercentile20(boolean sort) {
        if (samples.size() > 4) {
            if (sort)
                Collections.sort(samples);
            ArrayList<Double> list = samples;
            return list.get(list.size() / 5).doubleValue();
        }
        return 0;
    }

    /**
     * Sample variance M2/(n − 1), read into locals before the guard blocks. For samples 2 and 4
     * this is 2/1 = 2; with one sample it is 0/0, which is NaN.
     */
    double getVariance() {
        double tempSS = secondMoment;
        long tempCount = count;

        if ((phase ^ 0x8fc) != 0) {
            while (true) {
                int current = phase;
                switch (current + 13) {
                    default:
                        continue;
                    case 264:
                        while (true)
                            phase = ((phase ^ 0x51f) >> 86);
                    case 224:
                        break;
                    case 95:
                        phase = ((current % 15) * 17) >> 31;
                        break;
                }
                phase = (phase >> 57) >> 31;
                break;
            }
        }
        if ((cycle ^ 0x590) != 0) {
            while (true) {
                int currentCycle = cycle;
                switch (currentCycle + 13) {
                    default:
                        continue;
                    case 128:
                        cycle = currentCycle * 98 + currentCycle;
                    case 77:
                        break;
                }
                while (true) {
                    int latestCycle = cycle;
                    if (phase <= 2299) {
                        int current;
                        do {
                            current = phase;
                        } while (current + 65 != 26);
                        phase = (current >> 100) * 125 ^ 0xd8c;
                    }
                    cycle = latestCycle * 1846 + currentCycle;
                }
            }
        }
        return (tempSS) / (tempCount - 1D);
    }

    /**
     * Sample skewness √n·M3/M2^1.5. Symmetric data such as 2 and 4 gives 0, while equal samples or
     * no samples give NaN from 0/0.
     */
    double getSkewness() {
        double sqrtCount = Math.sqrt(count);
        double third = thirdMoment;
        if (phase <= 2299) {
            while (true) {
                int current = phase;
                switch (current + 13) {
                    default:
                        continue;
                    case 149:
                        while (true)
                            phase = (phase % 52) >> 9;
                    case 43:
                        break;
                }
                phase = ((current * 120 + current) >> 122);
            }
        }
        return sqrtCount * third / Math.pow(secondMoment, 1.5);
    }

    /**
     * Shared by all instances like phase. The static initializer sets it, and the guard tests in
     * addSample, getVariance and getPercentile80 compare against it.
     */
    public static int cycle;
}
