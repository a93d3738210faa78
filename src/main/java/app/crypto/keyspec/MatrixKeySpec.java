/*
 * Carries a rank, two short matrices and a short vector as a KeySpec. The constructor stores the
 * given arrays without copying, so the getters return those same arrays and changes made by any
 * holder are shared.
 */
package app.crypto.keyspec;

import java.security.spec.KeySpec;

public class MatrixKeySpec implements KeySpec {
    private short[][] matrixOne;
    private short[][] matrixTwo;
    private short[] vector;
    private int rank;

    public MatrixKeySpec(int rank, short[][] matrixOne, short[][] matrixTwo, short[] vector) {

        this.rank = rank;
        this.matrixOne = matrixOne;
        this.matrixTwo = matrixTwo;
        this.vector = vector;

    }

    public short[][] getMatrixOne() {
        return matrixOne;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getMatrixTwo() {
        return matrixTwo;
    }

    public int getRank() {
        return rank;
    }
}
