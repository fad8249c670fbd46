package com.ibm.itim.sdo.store.itim.model.roots;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.itim.ITIMStoreFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Properties;

/**
 * The ITIMOrganizationFactory is responsible for creating the root
 * ITIMOrganizationContainer for the tenant identified by the tenant property,
 * or for the default tenant if no tenant is given.
 * It looks up the tenant in ITIM and returns a representation of the tenant's
 * root container.
 */
public class ITIMOrganizationFactory implements ITIMStoreFactory {

	/**
	 * Trace logger instance.
	 */
	private static PDLogger logger = JLogUtil
			.getTraceLogger(ITIMOrganizationFactory.class);

	/**
	 * Set to true when the "loadLists" store property is "true".
	 */
	protected boolean loadLists = false;

	/**
	 * Creates the root ITIMContainer for the specified tenant.
	 *
	 * @param props
	 *            SDO store properties
	 *
	 * @return ITIMContainer - the root container for the specified tenant,
	 *         or null if the tenant is not found
	 */
	public Object create(Properties props) throws SDOException {
		Object result = null;

		String tenant = props.getProperty("com.ibm.itim.sdo.store.itim.tenant");
		String propertyLoadLists = props.getProperty("loadLists");
		if (propertyLoadLists != null && propertyLoadLists.equals("true")) {
			loadLists = true;
		}
		try {
			// retrieve the container
			DirectorySystemSearch search = new DirectorySystemSearch();
			DirectorySystemEntity entity;
			if (tenant != null) {
				logger.text(Level.DEBUG_MID, this, "create()",
						"Creating root container for " + tenant);
				entity = search.searchById(tenant);
				result = createRoot((OrganizationalContainer) entity
						.getDirectoryObject());
			} else {
				entity = search.lookupDefault();
				result = createRoot((OrganizationalContainer) entity
						.getDirectoryObject());
			}
		} catch (ObjectNotFoundException e) {
			logger.exception(Level.DEBUG_MIN, this, "create()", e);
			// The exception is not rethrown; null is returned instead.
		} catch (ModelCommunicationException e) {
			throw new SDOException(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * Creates the ITIMOrganizationContainer that acts as the model root and parent container.
	 *
	 * @param entity the tenant's organizational container
	 * @return the root ITIMContainer for the specified tenant.
	 */
	protected Object createRoot(OrganizationalContainer entity) {
		return new ITIMOrganizationContainer(entity);
	}

}
