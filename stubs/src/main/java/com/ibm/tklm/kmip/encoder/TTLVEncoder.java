// Stands in for the KMIP library's TTLV message encoder (com.ibm.tklm.kmip.encoder.TTLVEncoder); the stand-in client exchanges no messages, so it holds nothing.
package com.ibm.tklm.kmip.encoder;

public class TTLVEncoder {
}
