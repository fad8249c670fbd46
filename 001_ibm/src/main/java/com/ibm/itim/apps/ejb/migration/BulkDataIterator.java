package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

/**
 * Where a reader or writer of a stored migration file stands: the number of the next block.
 */
public class BulkDataIterator implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int block;

    public BulkDataIterator(int block) {
        this.block = block;
    }

    public int getBlock() {
        return block;
    }
}
