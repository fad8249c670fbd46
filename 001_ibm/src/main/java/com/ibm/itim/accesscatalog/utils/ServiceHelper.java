/*
 * Answers compliance, alert, password-sync and group-attribute questions about a service. When a
 * service's non-compliance action is 4, getEnforcementAction and isAlertEnabledForAccountChange
 * read the setting from the tenant's directory system, found through getDirectorySystem, and not
 * from the service. The password-sync exclusion list is filled once, when the class loads, from a
 * configuration property, and every instance shares it.
 */
package com.ibm.itim.accesscatalog.utils;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.Vector;

public class ServiceHelper {
	
	private static final String CLASS_NAME = ServiceHelper.class.getName();
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	
	public int getEnforcementAction(Service service) 
			throws ModelCommunicationException, ObjectNotFoundException {
		
		int complianceAction = service.getNonComplianceAction();
		
		// 4: the service uses the global (system-wide) action
		if (complianceAction == 4) {
			DirectorySystem dirSystem = getDirectorySystem(service);
			
			// The system-wide value replaces the service's own value and is returned as is, with
			// no second check for 4.
			complianceAction = dirSystem.getNonComplianceAction();
		}
		
		return complianceAction;
	}
	
	public boolean isAlertEnabledForAccountChange(Service service) 
			throws ObjectNotFoundException, ModelCommunicationException {
		
		String methodName = "isAlertEnabledForAccountChange";
		
		boolean useGlobal = false;
		
		int complianceAction = service.getNonComplianceAction();
		if (complianceAction == 4) {
			useGlobal = true;
		}
		
		Collection alertOptions = null;
		
		// set the alertOptions: local or global
		if (useGlobal) {
			
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
					"Service's nonCompliance action is GLOBAL");
			
			DirectorySystem dirSystem = getDirectorySystem(service);			
			alertOptions = dirSystem.getAlertOptions();
			
		} else {
			alertOptions = service.getAlertOptions();
		}
		
		
		if (alertOptions != null) {
			
			// get the Account Change alert
			String accountAlert = "3";
			// The alert is on only when the option collection holds the string "3", not a number.
			if ( alertOptions.contains(accountAlert) ) {
				return true;
			} else {
				return false;
			}
			
		} else {
			// if in doubt, do not turn on alerts
			return false;
		}
		
	}
	
	static public Collection<String> servicesExcludedByPasswordSynch = new Vector<String>();
	
	static {
		try {
			// The property lists service DNs separated by ';'. Each one is lowercased and trimmed,
			// then parsed into a DistinguishedName, so the stored form is its normalized string.
			// If the properties cannot be read, the IOException is swallowed and the list stays
			// empty, so no service is excluded.
			String prop = PropertiesManager.gInstance().getProperty("enrole", "enrole.passwordsynch.exclude.service");
			if (prop != null) {
				StringTokenizer stz = new StringTokenizer(prop, ";");
				
				while (stz.hasMoreTokens()){
					DistinguishedName dn =  new DistinguishedName(stz.nextToken().toLowerCase().trim());
					
					// The distinguished name is normalized when the dn instance is built.
					servicesExcludedByPasswordSynch.add(dn.getAsString());					
				}				
			}	
		} catch (IOException e) {
		}	
	}
	
	public boolean isServiceExcludedFromPasswordSynch(String serviceDN) {
		if (serviceDN == null)
			return false;
	
		// Only the argument's case is changed. It is not parsed as a DistinguishedName, so it
		// matches only when it is already in the normalized form stored above.
		if (servicesExcludedByPasswordSynch.size() > 0 && servicesExcludedByPasswordSynch.contains(serviceDN.toLowerCase()))
			return true;
		
		return false;
	}
	
	public boolean isGroupAttribute(ServiceEntity service, String attrName) throws ModelCommunicationException, ObjectNotFoundException {
		String[] groupAttrNames = ((ServiceProfile)service.getProfile()).getGroupAccountAttributes();
		for (int i = 0; i < groupAttrNames.length; i++) {
			if (groupAttrNames[i].equalsIgnoreCase(attrName)) {
				return true;
			}
		}

		return false;
	}
	
	protected DirectorySystem getDirectorySystem(Service service) 
			throws ObjectNotFoundException, ModelCommunicationException {
		
		DirectorySystemSearch dss = new DirectorySystemSearch();
		
		// The directory system is looked up by the service's tenant DN, so all services of one
		// tenant read the same global setting.
		DirectorySystemEntity dse = dss.lookup(service.getTenantDN());
		
		return (DirectorySystem)dse.getDirectoryObject();
		
	}
}
