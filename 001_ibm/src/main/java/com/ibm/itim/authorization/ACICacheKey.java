package com.ibm.itim.authorization;

import com.ibm.itim.cache.lru.CacheKey;
import com.ibm.itim.cache.lru.KeyPrefix;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

/**
 * Adds the principal, which picks the per-user map in ACICache. Principal and target class are not
 * part of the prefix and key passed to CacheKey.
 */
public class ACICacheKey extends CacheKey {

	private static final long serialVersionUID = -964981374606859556L;
	private DistinguishedName principal = null;
	private String targetClass = null;
	
	@SuppressWarnings("unused")
	private DistinguishedName target = null;
	
	/**
	 * A null entity leaves the principal null, as does a null DN in the other constructor. Such
	 * keys go to the shared global entry.
	 */
	public ACICacheKey(SystemUserEntity principalEntity, 
						KeyPrefix prefix, 
						String key) {
		super(prefix, key);
		if (principalEntity != null)
			principal = principalEntity.getDistinguishedName();
	}
	
	public ACICacheKey(DistinguishedName systemUser, 
			KeyPrefix prefix, 
			String key) {
		super(prefix, key);
		this.principal = systemUser;
	}

	public DistinguishedName getSystemUser() {
		return principal;
	}

	/**
	 * Returns the target class for this access permissions cache search result.
	 * @return the target class for this key.
	 */
	public String getTargetClass() {
		return targetClass;
	}

	/**
	 * Sets the target class for this access permissions cache search result.
	 * @param targetClass - the target class for this key.
	 */
	public void setTargetClass(String targetClass) {
		this.targetClass = targetClass;
	}

	public DistinguishedName getPrincipal() {
		return principal;
	}

	public void setPrincipal(DistinguishedName value) {
		this.principal = value;
	}

	public String toString() {
		
		
		return (new StringBuffer("ACICacheKey [")).
			   append("principal=").
			   append(	principal).
			   append(", targetClass=").
			   append(	targetClass).
			   append(", target=").
			   append(	target).
			   append(", ").
			   append(	super.toString()).
			   append("]").toString();
		
	}
}
