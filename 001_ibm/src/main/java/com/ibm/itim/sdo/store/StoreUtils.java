/*
 * Turns a serializable object into a short Base64 text of its deflated Java serialization, and
 * back. Inflate undoes deflate's steps in reverse order, so the two must change together.
 */
package com.ibm.itim.sdo.store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Packs an object (the stored XML) into a short text: serialized, deflated and Base64-encoded;
 * inflate gives the object back.
 */
public class StoreUtils {

    public static String deflate(Serializable value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the object stream in this block also finishes the deflater, so the byte array is
        // complete only after the block ends.
        try (ObjectOutputStream out = new ObjectOutputStream(new DeflaterOutputStream(bytes))) {
            out.writeObject(value);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static Object inflate(String packed) throws IOException, ClassNotFoundException {
        // Trimming drops surrounding whitespace, such as a line break around stored text, which
        // the Base64 decoder would reject.
        byte[] bytes = Base64.getDecoder().decode(packed.trim());
        try (ObjectInputStream in = new ObjectInputStream(new InflaterInputStream(new ByteArrayInputStream(bytes)))) {
            return in.readObject();
        }
    }
}
