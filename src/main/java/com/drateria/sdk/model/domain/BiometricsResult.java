package com.drateria.sdk.model.domain;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * A dedicated class for storing biometric engine inputs and outputs organized into series
 * identified by a UID. Use it to capture the handler's setup and analyze the data afterwards.
 */
public class BiometricsResult<InputType> {

    /**
     * inputs and outputs are parallel lists: index i of each belongs to the same record, kept
     * aligned by addResult and merge.
     */
    private List<InputType> inputs = new ArrayList<>();
    private List<byte[]> outputs = new ArrayList<>();

    /**
     * The unique identifier that helps distinguish between different now of biometric results
     * (useful for gathering data during validation)
     */
    private String uid;

    public BiometricsResult(String uid) {
        this.uid = uid;
    }

    /**
     * Add a new biometric entry to the data set
     * @param input the biometric engine input
     * @param output the corresponding engine output
     */
    public void addResult(InputType input, byte[] output) {
        inputs.add(input);
        outputs.add(output);
    }

    /**
     * Remove all recorded entries from the dataset
     * @return this object
     */
    public BiometricsResult<InputType> clear() {
        // Same effect as clearResults, but returns this so calls can be chained.
        inputs.clear();
        outputs.clear();

        return this;
    }

    public void clearResults() {
        inputs.clear();
        outputs.clear();
    }

    /**
     * Return the number of stored engine input/output pairs
     * @return the number of records (inputs/outputs)
     */
    public int count() {
        // Reads outputs only, which matches inputs in length while entries are added through
        // addResult or merge.
        return outputs.size();
    }

    /**
     * The list of stored engine inputs
     * @return all the input entries
     */
    public InputType[] getInputs() {
        // Returns null, not an empty array, when nothing is stored. The array's element type is
        // the runtime class of the first input, so every input must be an instance of that class.
        if (inputs.size() != 0) {
            @SuppressWarnings("unchecked")
            InputType[] result = (InputType[]) Array.newInstance(inputs.get(0).getClass(), inputs.size());
            inputs.toArray(result);
            return result;
        } else {
            return null;
        }
    }

    /**
     * The n-th stored engine output. Negative values count backwards, starting with -1 as the last element in collection
     * @param index n-th output value to be returned
     * @return the engine output
     */
    public byte[] getOutput(int index) {
        // Example with 3 outputs: -1 maps to 2 (the last), -3 maps to 0, and -4 or 3 return null.
        if (index < 0) index += outputs.size();
        return index < outputs.size() && index >= 0 ? outputs.get(index) : null;
    }

    /**
     * List of engine outputs that correspond to the UID entry
     * @return the engine outputs
     */
    public byte[][] getOutputs() {
        if (outputs.size() != 0) {
            byte[][] result = new byte[outputs.size()][];
            outputs.toArray(result);
            return result;
        } else {
            return null;
        }
    }

    /**
     * The UID that was set during initialization
     * @return the UID string
     */
    public String getUID() {
        return uid;
    }

    /**
     * Merges the data of two results objects into one, keeping the UID of this object
     * @param input the processing results that have the same UID
     * @return this object
     */
    public BiometricsResult<InputType> merge(BiometricsResult<InputType> input) {
        // Appends the other object's records as they are; its UID is not compared with this one.
        this.inputs.addAll(input.inputs);
        this.outputs.addAll(input.outputs);

        return this;
    }

    /**
     * Returns the number of stored engine input/output entries. Same as count()
     * @return the number of stored entries
     */
    public int size() {
        return outputs.size();
    }
}
