package com.ibm.itim.sdo.store.xml.ejb;

import java.io.Serializable;

/**
 * One stored XML document as the repository hands it out: its packed bytes and the key of the
 * document they belong to.
 */
public class RawXMLBuffer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long domKey;

    private final byte[] bytes;

    public RawXMLBuffer(Long domKey, byte[] bytes) {
        this.domKey = domKey;
        this.bytes = bytes;
    }

    public Long getDomKey() {
        return domKey;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
