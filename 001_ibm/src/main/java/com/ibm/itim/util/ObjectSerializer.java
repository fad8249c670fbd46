package com.ibm.itim.util;

/**
 * Turns objects into text or bytes for storage, and back.
 */
public interface ObjectSerializer {

    public String objectToString(Object obj);

    public Object stringToObject(String data);

    public byte[] objectToBytes(Object obj);

    public Object bytesToObject(byte[] data);
}
