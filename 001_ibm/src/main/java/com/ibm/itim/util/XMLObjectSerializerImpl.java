package com.ibm.itim.util;

import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads objects stored in the earlier form: the XML of java.beans.XMLEncoder.
 */
public class XMLObjectSerializerImpl {

    /**
     * Tells whether the bytes hold an object in that XML form.
     */
    public boolean isSerializedObject(byte[] data) {
        String text = new String(data, 0, Math.min(data.length, 200), StandardCharsets.UTF_8).trim();
        return text.startsWith("<?xml") && text.contains("<java");
    }

    public Object bytesToObject(byte[] data) {
        try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(data))) {
            return decoder.readObject();
        }
    }
}
