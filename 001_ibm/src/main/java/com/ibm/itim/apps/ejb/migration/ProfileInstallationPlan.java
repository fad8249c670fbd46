/*
 * Installs agent profiles from a jar held in the bulk data store. execute reads the jar named by
 * the parameters' source descriptor, checks whether each entry under each top-level profile
 * directory is a .properties file, and passes the jar to the profile loader with settings chosen
 * by that check. The loader's return value decides the outcome, which is recorded both as a
 * service-type import status through the migration manager bean and as the plan's process status.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.migration.BulkDataServiceManager;
import com.ibm.itim.remoteservices.installation.ServiceProfileInputJar;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoader;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoaderException;
import com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams;
import com.ibm.log.Level;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.jar.JarInputStream;

/**
 * Migration plan: Import Agent profiles.
 */
public class ProfileInstallationPlan extends AbstractMigrationPlan {
	
	AgentProfileInstallParameters params;
	
	/**
	 * Create a new migration plan for installing agent profiles based on the given parameters.
	 * 
	 * @param params the parameters.
	 */
	public ProfileInstallationPlan(AgentProfileInstallParameters params) {
		this.params = params;
	}
	
	@Override
	public void execute(AuthenticationObject auth) throws ApplicationException {
		
		setAuthenticationObject(auth);
		
		int result = 0;
		ServiceProfileLoadStatus importStatus = new ServiceProfileLoadStatus();
		MigrationManagerBean migrationMgrBean = new MigrationManagerBean();
		
		try {
			
			getProcessInfo().setProcessCount(0);
			
			BulkDataDescriptor descriptor = params.getSource();
			BulkDataServiceManager manager = new BulkDataServiceManager(auth);
			// The stream read for the descriptor is wrapped as a jar; an IOException while reading
			// it goes to the IOException handler below, which marks the run aborted.
			ServiceProfileInputJar profileJar = 
				new ServiceProfileInputJar( new JarInputStream( manager.read( descriptor ) ) );
						
			Collection profileNames = profileJar.getProfileNames(); 
			String name = "";
			Iterator i = profileNames.iterator();
			while (i.hasNext()) {
				name += i.next() + "\n";
			}
			
			importStatus.setCreationTime(descriptor.getStartTime());
			importStatus.setProfileName(descriptor.getFileName());
			importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_IN_PROGRESS);
			importStatus.setType(ServiceProfileLoadStatus.IMPORT_STATUS_TYPE_SERVICE);
			
			// With no top-level directory there is nothing to load, so the failed status is saved
			// and the process is marked ABORTED, returning before the loader and the final result
			// check.
			if (profileNames.size() == 0) {
				// No profile names: record the failure and abort
				logger.text( Level.DEBUG_MIN, CLASS_NAME, "profileInstall", "Input Jar file does not contain any top level directories" );
				importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_FAILED);
				migrationMgrBean.saveServiceTypeImportStatus(auth, importStatus);
				updateProcessStatus(auth, MigrationProcessStatus.ABORTED);
				return;
			}
			
			// Starts true and turns false at the first entry in any profile that does not end in
			// .properties; for example, entries "a.properties" and "b.xml" give false. The break
			// only leaves the inner loop, so later profiles are still scanned, but the flag never
			// turns true again.
			boolean languagePack = true;
			Iterator it = profileNames.iterator();
			
			while (it.hasNext())
			{
				String profileName = (String)it.next();
				Collection profileLabels = profileJar.getEntryNames( profileName );	
				Iterator iProfileLabels = profileLabels.iterator();
				while ( iProfileLabels.hasNext() ) {
					String fileName = (String)iProfileLabels.next();				
					if ( !fileName.endsWith( ".properties" ) ) {
	        		
						logger.text( Level.DEBUG_MAX, CLASS_NAME, "profileInstall", "Not a language pack jar: found: " + fileName );
						languagePack = false;
						// stop checking the entries of this profile
						break;
					}
				}			
			}
			
			// A language pack is loaded with only the language-pack flag set; any other jar also
			// sets update-all.
			ServiceProfileLoaderParams loaderParams = new ServiceProfileLoaderParams();
			// not a language pack: update everything
			if (!languagePack) {
				loaderParams.setUpdateAll(true);
			}
			
			loaderParams.setLanguagePack(languagePack);
			result = new ServiceProfileLoader().loadProfile( loaderParams, profileJar );
			
		} catch( IOException e ) {
			// Each handler marks the import status failed and the process ABORTED. Because result
			// is still 0, the final check then also saves the failed status and sets
			// COMPLETED_ERROR.
			logger.exception(Level.DEBUG_MIN, CLASS_NAME, "profileInstall", e, e.getMessage());
			importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_FAILED);
			updateProcessStatus(auth, MigrationProcessStatus.ABORTED);
		} catch (ServiceProfileLoaderException e) {
			logger.exception( Level.DEBUG_MIN, this, "profileInstall", e, e.getMessage() );
			importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_FAILED);
			updateProcessStatus(auth, MigrationProcessStatus.ABORTED);
		} catch (Exception e) {
			logger.exception( Level.DEBUG_MIN, this, "profileInstall", e, e.getMessage() );
			importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_FAILED);
			updateProcessStatus(auth, MigrationProcessStatus.ABORTED);
		}
		
		// Only a loader result of 1 counts as success, in which case the stored import status is
		// removed rather than saved.
		if (result == 1) {
			// Loaded successfully
			migrationMgrBean.removeServiceTypeImportStatus(auth, importStatus);
			updateProcessStatus(auth, MigrationProcessStatus.COMPLETED_SUCCESS);
		} else {
			importStatus.setStatus(ServiceProfileLoadStatus.STATUS_MSG_FAILED);
			migrationMgrBean.saveServiceTypeImportStatus(auth, importStatus);
			updateProcessStatus(auth, MigrationProcessStatus.COMPLETED_ERROR);
		}
		
	}
		
}
