package com.ibm.itim.util;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ItimSystemUtils {
    
    /**
     * name of the properties set holding the default admin id
     */
    private static final String ENROLE_PROPS        = "enrole"; 
    
    /**
     * property
     */
    private static final String DEFAULT_ADMIN_ID_PROP     = ENROLE_PROPS + ".defaultadmin.id";
    
    /**
     * default admin id used when the property is not defined
     */
    private static final String ITIM_MANAGER  = "ITIM Manager";
    
    /**
     * instance
     */
    private static ItimSystemUtils m_instance = null;
    
    /**
     * default admin ID name
     */
    private static String m_defaultAdminId = null;
    
    private static Boolean isRepositoryDNLoaded = Boolean.FALSE;
    private static DistinguishedName repositoryDN = null;
    
    /**
    * retrieve the default admin name
    * 
    * @return  System defined admin name or "ITIM Manager" if not defined
    */
    public String getDefaultAdminId() {
        if (m_defaultAdminId==null)
        {
            try {
                m_defaultAdminId = PropertiesManager.gInstance().getProperty(
                        ENROLE_PROPS,
                        DEFAULT_ADMIN_ID_PROP
                );
                if (m_defaultAdminId == null)
                {
                    m_defaultAdminId = ITIM_MANAGER;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return m_defaultAdminId != null ? m_defaultAdminId : ITIM_MANAGER;
    }
    
	/**
	 * Is the provided service a user repository(USER TYPE)
	 * 
	 * If the provided service is a user repository, true, otherwise
	 * 			false is returned
	 * 
	 * @param service
	 * Service to test if it is a user repository 
	 * @throws ObjectNotFoundException 
	 * @throws ModelCommunicationException 
	 * @throws PartialResultsException 
	 * 
	 */
	public boolean isUserRepositoryService(Service service) throws ModelCommunicationException, ObjectNotFoundException, PartialResultsException {
		//We only need to load the repository DN once
		if(isRepositoryDNLoaded.equals(true)) {
			if(repositoryDN == null) {
				return false;
			}
			return repositoryDN.equals(service.getDistinguishedName());
		}
		boolean isRepositoryService = false;
		DistinguishedName tenantDN = service.getTenantDN();
		CompoundDN compDN = new CompoundDN();
		compDN.append(tenantDN);
		ServiceSearch srvSearch = new ServiceSearch();
		SearchResults results = null;
		try {
			results = srvSearch.searchByProfile(compDN, "ITIMService", new SearchParameters(), false);
			ServiceEntity serviceEntity = (ServiceEntity) results.iterator().next();
			DirectoryObject itimService = serviceEntity.getDirectoryObject();
			AttributeValue repositoryAV = itimService.getAttribute("errepositoryservice");
		    //If a repository service is configured, compare it with the provided service
		    if (repositoryAV != null && repositoryAV.getString() != null && repositoryAV.getString().trim().length() != 0) {
	            String repository = repositoryAV.getString();
	            repositoryDN = new DistinguishedName(repository);
	            isRepositoryService = repositoryDN.equals(service.getDistinguishedName());
	        }
		    isRepositoryDNLoaded = true;
		    return isRepositoryService;
		} finally {
			if(results != null) {
				results.close();
			}
		}
	}
    
    /**
    * instance accessor
    * 
    * @return instance of the utils class for use
    */
    public static ItimSystemUtils gInstance()
    {
        if (m_instance==null)
        {
            m_instance = new ItimSystemUtils();
        }
        return m_instance;
    }
    
}
