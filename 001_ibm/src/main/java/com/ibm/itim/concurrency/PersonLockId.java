/*
 * Builds a lock id for a person from the erglobalid value in its distinguished name, so any name
 * carrying the same global id maps to the same key. Both constructors compute the id once and
 * getId returns it unchanged. main is a standalone console routine: it checks a Base64 round trip,
 * splits a comma-joined string and runs the same erglobalid scan on a sample name.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.util.Arrays;
import java.util.StringTokenizer;

import javax.xml.bind.DatatypeConverter;

public class PersonLockId implements LockId {
	private String  lockId;
	private static final PDLogger traceLogger = JLogUtil
	.getTraceLogger(PersonLockId.class.getName());

	public PersonLockId(DistinguishedName person) {
		lockId = generateId(person.getAsString());
	}
	public PersonLockId(String entityDN) {
		lockId = generateId(entityDN);
	}

	@Override
	public String getId() {
		return lockId;
	}



	/**
	 * Splits on commas and trims each piece, so a space after a comma does not matter. The first
	 * piece starting with erglobalid wins: for the sample name, the token
	 * "erglobalid=4282652106154476651" yields "4282652106154476651". If no piece matches, the
	 * result is null.
	 */
	private String getGlobalId(String entityDN)
	//entityDN:     "erglobalid=4282652106154476651,ou=people,ou=org,dc=com"
	{
		String globalId = null;
		StringTokenizer st = new StringTokenizer(entityDN, ",");
		String token;
		while(st.hasMoreTokens()) {
			token = st.nextToken().trim();
			if (token.startsWith("erglobalid"))
			{
				globalId = token.substring("erglobalid=".length());
				break;
			}
		}
		return globalId;
	}	

	//convert a person DN into a lockId using its "erglobalid" value
	private String generateId(String entityDN) {
		String lockId = getGlobalId(entityDN);

		return lockId;
	}
	
	public static void main(String[] args) throws Exception {
		String test = "I love java";
		byte[] testbytes = test.getBytes("UTF-8");
		String encodedTest = javax.xml.bind.DatatypeConverter.printBase64Binary(testbytes);
        byte[] testbytes2 = javax.xml.bind.DatatypeConverter.parseBase64Binary(encodedTest);
        String test2 = new String (testbytes2, "UTF-8");
        boolean equal = Arrays.equals(testbytes, testbytes2);
        System.out.println("encodedtest:" + encodedTest);
        System.out.println("equal?" + equal);
        if (test.equals(test2)) {
        	System.out.println("test2 equal test" + test2);
        }
        
        String concat = test + "," + test + "," + test;
        StringTokenizer st = new StringTokenizer(concat, ",");
        String[] datas = new String[3];
        int i=0;
        while (st.hasMoreTokens())
        {
        	datas[i++] = st.nextToken();
        	if (i==3)
        		break;
        }
        System.out.println(datas[0]);
        System.out.println(datas[1]);
        System.out.println(datas[2]);
        
		// Repeats the getGlobalId loop on a name with two erglobalid parts, showing that only the
		// first match is returned.
		String globalId = null;
		st = new StringTokenizer("erglobalid=4282652106154476651,ou=o, ou=people, erglobalid=4282652106154476651, ou=org,dc=com", ",");
		String token;
		while(st.hasMoreTokens()) {
			token = st.nextToken().trim();
			if (token.startsWith("erglobalid"))
			{
				globalId = token.substring("erglobalid=".length());
				break;
			}
		}
		System.out.println("globalId=" + globalId);
	}	
}
