// Stands in for the KMIP library's TTLV message decoder (com.ibm.tklm.kmip.decoder.TTLVDecoder); the stand-in client exchanges no messages, so it holds nothing.
package com.ibm.tklm.kmip.decoder;

public class TTLVDecoder {
}
