// Stands in for the key manager's KMIP client (com.ibm.cv.kmip.ext.CVServiceProviderImpl): instead of sending TTLV messages to the key manager at protocol://host:port/path, it keeps what it is asked in the stand-in key manager of that address.
package com.ibm.cv.kmip.ext;

import com.ibm.tklm.kmip.decoder.TTLVDecoder;
import com.ibm.tklm.kmip.encoder.TTLVEncoder;

public class CVServiceProviderImpl extends com.ibm.cv.core.CVServiceProviderImpl {

    public CVServiceProviderImpl(TTLVDecoder decoder, TTLVEncoder encoder, String protocol, String port, String host,
            String path) {
        super(protocol + "://" + host + ":" + port + "/" + path);
    }
}
