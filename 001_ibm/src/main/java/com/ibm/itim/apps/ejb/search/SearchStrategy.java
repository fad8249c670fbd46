package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;

/**
 * How the search authority runs a search and hands out its results by page. Besides the steps of
 * every strategy, what they share: the check of the caller's token, the user who searches, the
 * search object of a category (SearchObjectLookupTable), the request's parameters and the page
 * settings of the console (enrole.ui.pageSize, enrole.ui.pageLinkMax).
 */
public abstract class SearchStrategy implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final PDLogger logger = JLogUtil.getTraceLogger(SearchStrategy.class);

	public abstract void search(DistinguishedName userDN, SearchRequest searchRequest) throws ApplicationException;

	public abstract void setSearchResults(DistinguishedName userDN, Collection entities, SearchRequest searchRequest)
			throws ApplicationException;

	public abstract Integer getPageCount(DistinguishedName userDN) throws ApplicationException;

	public abstract Integer getPageCount(DistinguishedName userDN, Integer lookAheadLimit) throws ApplicationException;

	public abstract Collection getPage(DistinguishedName userDN, Integer pageNo) throws ApplicationException;

	public abstract void reSort(DistinguishedName userDN, String attribute, Integer order) throws ApplicationException;

	public abstract void reverseSearchResults(DistinguishedName userDN) throws ApplicationException;

	public abstract Collection getAll(DistinguishedName userDN) throws ApplicationException;

	public abstract void activate();

	public abstract void passivate();

	public abstract void close();

	/** Checks the signature of the caller's token (ApplicationException when it does not verify). */
	public void verifySignature(AuthenticationObject authentication) throws ApplicationException {
		new PlatformSigner().verify(authentication);
	}

	/** The system user (account) of the name, null when it cannot be read. */
	protected SystemUserEntity lookupSystemUser(DistinguishedName userDN) {
		try {
			return new SystemUserSearch().lookup(userDN);
		} catch (ITIMException e) {
			logger.exception(Level.DEBUG_MIN, this, "lookupSystemUser", e);
			return null;
		}
	}

	/** The arguments of the search method the request calls. */
	protected Object[] getParams(DistinguishedName userDN, SearchRequest searchRequest) {
		return searchRequest.getParams();
	}

	/** The search object of the category. */
	protected Object lookupSearchObject(String category) {
		return SearchObjectLookupTable.getSearchObject(category);
	}

	/**
	 * The request narrowed to what the user may see, null when the user may see nothing. The
	 * request is kept as it is: the results are checked for the user afterwards.
	 */
	protected SearchRequest modifySearchRequest(SystemUserEntity user, SearchRequest searchRequest) {
		return searchRequest;
	}

	/** The entries of a page (enrole.ui.pageSize). */
	protected int getPageSizeProperty() {
		return uiSetting("enrole.ui.pageSize");
	}

	/** The pages a result set shows links to (enrole.ui.pageLinkMax). */
	protected int getPageLinksProperty() {
		return uiSetting("enrole.ui.pageLinkMax");
	}

	private int uiSetting(String name) {
		try {
			return Integer.parseInt(PropertiesManager.gInstance().getProperty("enrole.ui", name).trim());
		} catch (IOException | RuntimeException e) {
			throw new IllegalStateException("setting " + name + " cannot be read", e);
		}
	}
}
