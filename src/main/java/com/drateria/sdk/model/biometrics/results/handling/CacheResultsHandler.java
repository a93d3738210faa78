package com.drateria.sdk.model.biometrics.results.handling;

import com.drateria.sdk.model.biometrics.engine.processing.handling.BiometricOutcome;
import com.drateria.sdk.model.biometrics.engine.processing.handling.IBiometricResultHandler;
import com.drateria.sdk.model.domain.BiometricsResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class assumes a stream of data and accumulates the input element into a {@code BiometricsResult} identified by a UID.
 */
public class CacheResultsHandler<InputType> implements IBiometricResultHandler<InputType> {

    /**
     * Each single map call is locked on the map, but sequences such as containsKey then get
     * in countResults and exportResults are not locked together.
     */
    private Map<String, BiometricsResult<InputType>> biometricResults = Collections.synchronizedMap(new HashMap<>());

    /**
     * Drops all cached results.
     */
    public void clear() {
        biometricResults.clear();
    }

    /**
     * Count all results that have the same biometric UID.
     *
     * @param uid the identifier of the results set.
     * @return the number of outputs with the same UID.
     */
    public int countResults(String uid) {
        // An unknown UID counts as 0 rather than throwing.
        return biometricResults.containsKey(uid) ? biometricResults.get(uid).count() : 0;
    }

    /**
     * Returns all results that were cached till now under the specified UID.
     * <p>
     * NOTE: The results are NOT removed from the cache.
     *
     * @param uid the requested results identifier.
     * @return a {@code BiometricsResult} object containing the available data, or {@code null} if
     * a results object cannot be identified by the {@code uid} provided.
     */
    public BiometricsResult<InputType> exportResults(String uid) {
        // Returns a new object merged from the cached one, so later caching does not grow the
        // exported result; the input objects and output arrays themselves are shared, not copied.
        return biometricResults.containsKey(uid) ? new BiometricsResult<InputType>(uid).merge(biometricResults.get(uid)) : null;
    }

    /**
     * Handle biometric result.
     *
     * @param result the biometric result object, containing the engine input and output.
     * @return {code BiometricOutcome} the processing outcome
     */
    @Override
    public BiometricOutcome handleResult(BiometricsResult<InputType> result) {
        // Null or empty results are rejected with code 187 and never create a cache entry.
        if (result == null || result.count() <= 0) {
            // Do we have a valid input?
            return new BiometricOutcome(false, 187, "Cache failed due to empty biometric data");
        } else {
            BiometricsResult<InputType> processed;

            synchronized (biometricResults) {
                // Do we have an entry for this UID?
                if (biometricResults.containsKey(result.getUID())) {
                    // YES, we have an existing entry that needs to be updated with the current result
                    processed = biometricResults.get(result.getUID());
                } else {
                    // NO, we do not have an entry for this UID, create the new entry
                    processed = new BiometricsResult<>(result.getUID());
                    biometricResults.put(result.getUID(), processed);
                }
                // Pairs are appended, so results with the same UID keep accumulating across calls
                // until clear().
                processed.merge(result);
            }
            return new BiometricOutcome(true, 300, "Cache success");
        }
    }
}
