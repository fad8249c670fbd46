package com.ibm.itim.util;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Implementation of the ObjectSerializer that uses Java object serialization compressed with GZIP.
 */
public class JavaObjectSerializerImpl implements ObjectSerializer {
	
	// Trace Log
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JavaObjectSerializerImpl.class.getName());
	
	/**
	 * Legacy object deserializer provided to handle previous serialization formats.
	 */
	private XMLObjectSerializerImpl legacyObjectSerializer = new XMLObjectSerializerImpl();
	
	/**
	 * Constructs a new instance of JavaObjectSerializerImpl.
	 */
	JavaObjectSerializerImpl() {
	}
	
	/** {@inheritDoc} */
	@Override
	public String objectToString(Object obj) {
		
		if ( obj == null ) {
			return null;
		}
		
		try {
			// encode into base64 objects serialized with GZIP to conserve space
			return ( Base64.getMimeEncoder().encodeToString( objectToBytes(obj) ) );
		} catch (Exception e) {
			// log it
			traceLogger.exception(Level.DEBUG_MIN, 
					JavaObjectSerializerImpl.class.getName(), "objectToString", e, e.getMessage());
			throw new RuntimeException( e.getMessage() );
		}

	}

	/** {@inheritDoc} */
	@Override
	public Object stringToObject(String data) {
		if (data == null || data.trim().length() == 0) { 
			return null;
		}
		
		try {
			return bytesToObject(Base64.getMimeDecoder().decode(data));
		} catch (Exception e) {
			// log it
			traceLogger.exception(Level.DEBUG_MIN, 
					JavaObjectSerializerImpl.class.getName(), "stringToObject", e, e.getMessage());
			throw new RuntimeException( e.getMessage() );
		}
	}

	/**
	 * Converts an Object into a GZIP compressed serialized byte[]
	 * @param obj Object to be converted.
	 * @return byte[] when object was converted.
	 */
	@Override
	public byte[] objectToBytes(Object obj) {
		
		if ( obj == null ) {
			return null;
		}
	    
		try {
			// serialize objects with GZIP to conserve space

			ByteArrayOutputStream writer = new ByteArrayOutputStream();
			GZIPOutputStream zipWriter = new GZIPOutputStream(writer);
			ObjectOutputStream out = new ObjectOutputStream(zipWriter);
			
			out.writeObject(obj);
			
			out.flush();
			zipWriter.finish();
			out.close();
			
			return writer.toByteArray();
		} catch (Exception e) {
			// log it
			traceLogger.exception(Level.DEBUG_MIN, 
					JavaObjectSerializerImpl.class.getName(), "objectToBytes", e, e.getMessage());
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Reverse conversion 
	 * @param data for conversion
	 * @return built object
	 */
	@Override
	public Object bytesToObject(byte[] data) {
		
		if ( data == null) {
			return null;
		}
		
	    Object result = null;
	    
		try {
			ByteArrayInputStream reader = new ByteArrayInputStream(data);
			ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(reader));
			
			result = in.readObject();
			
			in.close();
			return result;
		} catch ( Exception e ) {
			
			boolean isLegacyObject = legacyObjectSerializer.isSerializedObject(data);
			
			if(isLegacyObject) {
				// Log that de-serialization failure occurred and exception thrown.
				if (traceLogger.isLoggable(Level.DEBUG_MID)) {
					traceLogger.text(Level.DEBUG_MID, this, "bytesToObject", 
							"Failed object deserialization with exception: " 
					                 + e + ", isLegacyObject: " + isLegacyObject);				
				}

				// Attempt to de-serialize as legacy object
				try {
					Object legacyResult = legacyObjectSerializer.bytesToObject(data);

					// Log result of legacy de-serialization
					if (traceLogger.isLoggable(Level.DEBUG_MID)) {
						traceLogger.text(Level.DEBUG_MID, this, "bytesToObject", "Legacy deserialization success.");
					}

					// Return legacy result
					return legacyResult;
				} catch (Exception legacyException) {
					traceLogger.exception(Level.DEBUG_MIN, JavaObjectSerializerImpl.class.getName(), "bytesToObject",
							legacyException, legacyException.getMessage());
					throw (new RuntimeException(legacyException.getMessage()));
				}
			} else {
				// log it
				traceLogger.exception(Level.DEBUG_MIN, JavaObjectSerializerImpl.class.getName(), "bytesToObject", e, e.getMessage());
				throw new RuntimeException(e.getMessage());
			}
		}
	}
}
