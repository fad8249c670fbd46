/*
 * Turns a person's role memberships into the short names of the roles that the role engine
 * authorizes for them. getAuthorizedRoles reads the person's role DNs and wraps each one as a role
 * model object. It then asks the role analyzer which of them are authorized and cuts each returned
 * id down to the value of its first attribute. A profiling event times the call, and its result is
 * logged in the finally block, so the timing is reported whether the method returns or throws.
 */
package com.ibm.itim.accesscatalog.utils;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleAnalyzer;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.SearchResults;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.RoleImpl;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PersonRoleHelper {
	
	private final static String CLASS_NAME = PersonRoleHelper.class.getName();
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLogger("profiling." + CLASS_NAME);
	
	public List<String> getAuthorizedRoles(PersonEntity personEntity) throws RoleAnalysisException, DataModelCommunicationException, ModelCommunicationException, ObjectNotFoundException{
		// The analyzer is fetched before the profiling event starts, so this lookup is not part of
		// the timed interval.
		RoleAnalyzer roleAnalyzer = RoleFactory.gInstance().getRoleAuthority();
		
		ProfilingEvent pe = new ProfilingEvent(CLASS_NAME, "getAuthorizedRoles(person)");
		pe.start();
		try{
			Person person = (Person)personEntity.getDirectoryObject();
			Collection<DistinguishedName> roleDNs = person.getRoles();
			
			Iterator<DistinguishedName> roleIt = roleDNs.iterator(); 
			Set<Role> modelRoles = new HashSet<Role>();
			
			while(roleIt.hasNext()){
				// Each DN string becomes the id of a role model object that is passed to the
				// analyzer.
				modelRoles.add(new RoleImpl(roleIt.next().toString()));
			}
			
			SearchResults<Role> roleSearchResults = roleAnalyzer.getAuthorizedRoles(modelRoles);
			
			List<String> authorizedRoles = new ArrayList<String>();
			Iterator<Role> srIterator = roleSearchResults.iterator();
			
			while(srIterator.hasNext()){
				Role role = srIterator.next();
				String id = role.getId();
				// Takes the text between the first '=' and the first ','. For an id of
				// "cn=Admin,ou=roles" this gives "Admin". The id must have an '=' before a ','.
				String roleName = id.substring(id.indexOf("=")+1, id.indexOf(","));
				authorizedRoles.add(roleName);
			}
			
			if(traceLogger.isLoggable(Level.DEBUG_MAX)){
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAuthorizedRoles", "Total number of roles returned:" + authorizedRoles.size());
			}
			return authorizedRoles;
		}finally{
			if(profilingTraceLogger.isLoggable(Level.DEBUG_MAX)){
				profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAuthorizedRoles(person)", "ProfileEvent:" + pe.end());
			}
		}
	}
	
}
