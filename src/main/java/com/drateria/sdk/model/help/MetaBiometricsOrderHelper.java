package com.drateria.sdk.model.help;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launch order of the biometric components: the order in which their modules were initialised
 * (next), components without a registered module last.
 */
public final class MetaBiometricsOrderHelper {

    private static final List<String> ORDER = new ArrayList<>();

    private MetaBiometricsOrderHelper() {
    }

    public static synchronized void next(String uid) {
        if (!ORDER.contains(uid)) {
            ORDER.add(uid);
        }
    }

    public static synchronized MetaBiometricComponent[] sortComponents(MetaBiometricComponent[] components) {
        MetaBiometricComponent[] sorted = components.clone();
        Arrays.sort(sorted, (a, b) -> Integer.compare(rank(a.getUID()), rank(b.getUID())));
        return sorted;
    }

    private static int rank(String uid) {
        int index = ORDER.indexOf(uid);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
