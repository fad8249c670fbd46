package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.StringTokenizer;

import javax.xml.bind.DatatypeConverter;

/**
 * Lock id is either "accountId,personId,serviceId", the global id taken from an account DN, or a
 * stored id passed through unchanged.
 */
public class AccountLockId implements LockId {	
	private String lockId ;
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccountLockId.class.getName());
	
    public AccountLockId(String accountId, DistinguishedName personDN, DistinguishedName serviceDN) {
    	// Both DNs must be non-null.
    	lockId = generateId(accountId, personDN.getAsString(), serviceDN.getAsString());
    }
    
    public AccountLockId(String accountId, String personDN, String serviceDN) {
    	lockId = generateId(accountId, personDN, serviceDN);
    }

    /**
     * This constructor takes in the lockId of this AccountLockId.
     * To be used when creating an AccountLockId from the 
     * ConcurrentLock stored in the database 
     * @param lockId
     */
    public AccountLockId(String lockId) {
    	this.lockId=lockId;
    }

    /**
     * This constructor takes the DN  of the account
     * 
     * @param accountDN the DN of the account to be locked.
     */
    public AccountLockId(DistinguishedName accountDN) {
    	this.lockId=getGlobalId(accountDN.getAsString());
    }

    protected AccountLockId(){
    	
    }

	public String getId() {
		return lockId;
	}
	
	/* Helper function: this function takes in the DN and returns the erglobalid (or eruid) */
	private String getGlobalId(String entityDN) {
		// Looks only at the first RDN, case-sensitively. "erglobalid=123,ou=people,dc=com" gives
		// "123", and "eruid=u1,ou=x" gives "u1". Any other first attribute returns the whole DN,
		// and an input with no tokens (empty or only commas) returns null.
		String globalId=null;
		StringTokenizer st=new StringTokenizer(entityDN,",");
		if(st.hasMoreTokens()) {
			String token=st.nextToken().trim();
			if (token.startsWith("erglobalid")){
			     globalId=token.substring("erglobalid=".length());	
			} else if (token.startsWith("eruid")) {
				globalId=token.substring("eruid=".length());
			} else {
				globalId=entityDN; // not a DN with a known naming attribute; use the value as is
			}
		}
		return globalId;
	}
	
	/* Helper function: this function takes in the DN of the person and account and returns the locked objectId */
	private String generateId(String accountId, String personDN, String serviceDN) {
		// Example: ("a1", "erglobalid=11,ou=people,dc=com", "erglobalid=22,ou=services,dc=com")
		// gives "a1,11,22".
		String lockId=accountId+","+getGlobalId(personDN)+","+getGlobalId(serviceDN);
		return lockId;
	}

    /**
     * Uses UTF-8, falling back to the platform default charset if UTF-8 is reported unsupported.
     */
    private String base64Encode(String plainText){
    	byte[] textInBytes = null;
    	try {
			textInBytes=plainText.getBytes("UTF-8");
		} catch (UnsupportedEncodingException ex) {
			traceLogger.exception(Level.DEBUG_MIN, AccountLockId.class.getName(),
					"", ex, ex.getMessage());
			textInBytes=plainText.getBytes();
		}
		String encodedText = DatatypeConverter.printBase64Binary(textInBytes);
		return encodedText;
    }
	
    private String base64Decode(String encodedText){
    	byte[] textInBytes=DatatypeConverter.parseBase64Binary(encodedText);
    	String plainText=null;
    	try {
			plainText=new String(textInBytes,"UTF-8");
		} catch (UnsupportedEncodingException ex) {
			traceLogger.exception(Level.DEBUG_MIN, AccountLockId.class.getName(),
					"", ex, ex.getMessage());
			plainText=new String(textInBytes);
		}
		return plainText;
    }
    
    /**
     * Stand-alone check of a Base64 round trip, comma tokenizing, and erglobalid extraction.
     * Output goes to stdout only.
     */
    public static void main(String[] args) throws Exception {
		// test base64 encoding;
		String test="I love java";
		byte[] testbytes=test.getBytes("UTF-8");
		String encodedTest = DatatypeConverter.printBase64Binary(testbytes);
	
		byte[] testbytes2=DatatypeConverter.parseBase64Binary(encodedTest);
		String test2=new String(testbytes2,"UTF-8");
	
		boolean equal=Arrays.equals(testbytes,testbytes2);
		System.out.println("encodedtest:"+ encodedTest);
	
	
		System.out.println("equal?"+equal);
		if(test.equals(test2))
			System.out.println("test2 equal test" + test2);
	
	     // test multi string encoding
		String concat=test+","+test+","+test;
		StringTokenizer st=new StringTokenizer(concat,",");
		String[] data=new String[3];
		int i=0;
		while(st.hasMoreTokens()){
			data[i++]=st.nextToken();
			if(i==3) break;
			
		}
		// test output
		System.out.println(data[0]);
		System.out.println(data[1]);
		System.out.println(data[2]);
	
	
	
	// test  erglobalid 
		String globalId = null;
		// Unlike getGlobalId, this loop takes the first erglobalid token anywhere in the DN, not
		// just in the first RDN.
		st = new StringTokenizer("erglobalid=4282652106154476651,ou=o, ou=people, " +
				"erglobalid=4282652106154476651, ou=org,dc=com", ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken().trim();
			if (token.startsWith("erglobalid")) {
				globalId = token
						.substring("erglobalid=".length());
				break;
			} 
		}
		System.out.println("globalId=" + globalId);
	
		
	}
	
}
