/*
 * Pairs a Sucursal with an integer position; only the position can be read back, since the branch
 * has no getter.
 */
package com.quadevio.miclaro.view.util;

import com.quadevio.domain.bean.Sucursal;

public class BranchPosition {

    private Sucursal branch;
    private int position;

    public BranchPosition(Sucursal branch, int position) {
        this.branch = branch;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
