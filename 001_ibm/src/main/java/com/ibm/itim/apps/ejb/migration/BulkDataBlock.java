package com.ibm.itim.apps.ejb.migration;

import java.io.Serializable;

/**
 * One block of the bytes of a stored migration file.
 */
public class BulkDataBlock implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] bytes;

    public BulkDataBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
