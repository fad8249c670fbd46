package com.ibm.wps.wpx.repository.pcm;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;

/**
 * PCMRepositoryEnvironment is the base context class for PCM repositories.  The 
 * default implementation simply holds the bean properties until they are accessed
 * by the repository.
 */
public class PCMRepositoryEnvironment implements RepositoryEnvironment {
	
	private AuthoringEnvironment	environment = null;
	private String					ltpaToken = null;
	private boolean 				local = true;
	
	public PCMRepositoryEnvironment() {
		super();
	}
	
	public PCMRepositoryEnvironment(AuthoringEnvironment environment, String ltpaToken, boolean local) {
		this.environment = environment;
		this.ltpaToken = ltpaToken;
		this.local = local;
	}
	
	/**
	 * Initializes the environment with the context information.  Base implementation does nothing.
	 */
	public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException {
		// Do nothing.
	}

	/**
	 * Returns the authoring environment for the repository
	 */
	public AuthoringEnvironment getAuthoringEnvironment() {
		return environment;
	}
	
	/**
	 * Sets the authoring environment for the repository.
	 */
	public void setAuthoringEnvironment(AuthoringEnvironment environment) {
		this.environment = environment;
	}
	
	/**
	 * Gets the LTPA token for a PCM
	 */
	public String getLTPAToken() {
		return ltpaToken;
	}
	
	/**
	 * Sets the LTPA token for a PCM
	 */
	public void setLTPAToken(String ltpaToken) {
		this.ltpaToken = ltpaToken;
	}

	/**
	 * Determines if the PCM context is in local transport mode 
	 */
	public boolean isLocal() {
		return local;
	}

	/**
	 * Determines if the PCM context is in local transport mode 
	 */
	public boolean getLocal() {
		return isLocal();
	}

	/**
	 * Sets the flag that determines if the PCM context is in local transport mode 
	 */
	public void setLocal(boolean local) {
		this.local = local;
	}

}
