/*
 * Declares a secret store keyed by string id: register a password (returning a string), remove it,
 * read it as bytes or list its history; each operation may throw ITIMException.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.exception.ITIMException;

import java.util.Collection;

public interface SecretDataProvider {
	public String registerPassword( String id, byte[] password ) throws ITIMException;
	public void removePassword( String id ) throws ITIMException;
	public Collection<HistoricalPassword> getPasswordHistory( String id ) throws ITIMException;
	public byte[] getPassword( String id ) throws ITIMException;
}
