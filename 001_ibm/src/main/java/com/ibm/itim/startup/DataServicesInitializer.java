/*
 * Warms up the data services layer at startup by creating the ProfileLocator, which caches profile
 * data, and by building the LDAP connection pool. Stopping clears that pool. Directory
 * communication failures and model integrity failures are rethrown as ServiceExceptions.
 */
package com.ibm.itim.startup;

import com.ibm.itim.dataservices.ldap.LdapConnectionPoolManager;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.Properties;

import javax.naming.CommunicationException;

public class DataServicesInitializer implements IService {

    public DataServicesInitializer() {
        // Do Nothing
    }

    public void init(Properties props) throws ServiceException {
        // do nothing
    }

    @Override
    public void start() throws ServiceException {
        // ProfileLocator.create runs before the pool is requested. If caching the profiles throws,
        // start ends before getInstance is ever called.
        try {
            // force create the ProfileLocator to cache profile data at startup
            ProfileLocator.create();

            // set up connection pool for the first time we really need it.
            LdapConnectionPoolManager.getInstance();
        } catch (CommunicationException ce) {
            throw new ServiceException("Failed to communicate to the directory server", ce);
        } catch (ModelCommunicationException e) {
            throw new ServiceException("Failed to communicate to the directory server", e);
        } catch (ModelIntegrityException e) {
            throw new ServiceException("ModelIntegrityException when cache the profiles", e);
        }
    }

    public void stop() throws ServiceException {
        // Clears the pool that getInstance set up in start; stopping does no other cleanup.
        LdapConnectionPoolManager.clear();
    }

}
