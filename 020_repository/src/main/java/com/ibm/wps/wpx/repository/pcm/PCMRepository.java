package com.ibm.wps.wpx.repository.pcm;

import com.ibm.pcm.apis.AuthoringEnvironment;
import com.ibm.pcm.apis.InfoObject;
import com.ibm.pcm.apis.ResourceInfo;
import com.ibm.pcm.apis.commands.FileCommands;
import com.ibm.pcm.apis.commands.ProjectCommands;
import com.ibm.pcm.apis.response.ResponseAdapter;
import com.ibm.wps.wpx.repository.Repository;
import com.ibm.wps.wpx.repository.RepositoryContext;
import com.ibm.wps.wpx.repository.RepositoryEnvironment;
import com.ibm.wps.wpx.repository.RepositoryException;
import com.ibm.wps.wpx.repository.RepositoryLogger;
import com.ibm.wps.wpx.repository.ResourceDescriptor;
import com.ibm.wps.wpx.repository.ResourceResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * A WPS repository that resides in (and is accessed through) PCM.  The
 * PCMRepository works by converting calls on the WPS repository into calls
 * on PCMs APIs on one hand, and converting replies from PCM into WPS replies
 * on the other hand.
 *
 */
public class PCMRepository implements Repository 
{
	
	/**
	 * Used as the class tag in every log call.
	 */
	private static final String CLASSNAME = "PCMRepository";
	
	/**
	 * This stays null until init runs. Every method except getRepositoryLogger dereferences it, so
	 * init must be called before any other operation.
	 */
	private RepositoryLogger log = null;
	
	/**
	 * This methods initializes the PCMRepository context.
	 *
	 * @param ctx The RepositoryContext used to initialize the repository.
	 * @param log A RepositoryLogger that may be used to log events.
	 * @exception RepositoryException declared by the Repository interface.
	 */
	public void init(RepositoryContext ctx, RepositoryLogger log)
		throws RepositoryException
	{
		// Only the logger is kept; the context is not used by this class.
		this.log = log;
	}
	
	/**
	 * This method is used to obtain the log given to the PCMRepository.
	 * 
	 * @return The log.
	 */
	public RepositoryLogger getRepositoryLogger()
	{
		return log;
	}
	
	/**
	 * This method is used to get the descriptor for a PCM Project.
	 *
	 * @param desc The descriptor with at least the project name set.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The descriptor of the retrieved project or null if no project was found.
	 * @exception RepositoryException will be thrown if the project 
	 *              descriptor cannot be retrieved.
	 */
	public ResourceDescriptor getProjectDescriptor(ResourceDescriptor desc,
												   RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "getProjectDescriptor";
			
		// Every method requires a PCMRepositoryEnvironment. Any other RepositoryEnvironment fails
		// with ClassCastException before any PCM call.
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		ResourceDescriptor result = null;
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			
			ProjectCommands cmd = new ProjectCommands(authEnv);
			String prjType = desc.getType();
			String prjName = desc.getProject();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Get descriptor using Project Type: " + prjType);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Get descriptor using Project Name: " + prjName);
			
			// retrieve the project info
			ResponseAdapter response = new ResponseAdapter();
			// If the lookup by name fails, null is returned rather than an exception. Only a
			// missing authoring environment throws.
			InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
			if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Determined project ID from name: " + prjID);
				
				// add the description to the resource descriptor
				String description = info.getProperty("description");
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project description: " + description);
				
				result = new ResourceDescriptor();
				result.setType(prjType);
				result.setProject(prjName);
				
				// ResourceDescriptor is used as a Hashtable, and Hashtable.put rejects null
				// values, so the description is only stored when present.
				if(description != null)
					((Hashtable)result).put("Key:Description", description);
			}
		}	
				
		return result;	
	}
	
	/**
	 * This method is used to create a PCM Project.
	 *
	 * @param desc The descriptor with at least the project name set.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to create the project.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult createProject(ResourceDescriptor desc,
										RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "createProject";
		
        PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
				
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Using Authoring Environment for 'default' Project Name '" +
					                             authEnv.getProjectName() + "', Project ID '" + authEnv.getProjectId() + "'.");
			
			String prjName = desc.getProject();
			String prjType = desc.getType();
			// A description stored under "Key:Description" must be a String, or this cast fails.
			String prjDesc = (String)((Hashtable)desc).get("Key:Description");
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Create using Project Name: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Create using Project Type: " + prjType);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Create using Project Description: " + prjDesc);
			
			ProjectCommands cmd = new ProjectCommands(authEnv);
			ResponseAdapter response = new ResponseAdapter();
			
			// Properties is a Hashtable, so null keys and values are rejected with
			// NullPointerException. The project type and name must therefore be non-null here. The
			// description falls back to "" for the same reason.
			Properties props = new Properties();	
			
			// everything is added at the root
			props.setProperty("rootPath", "/");
		    // prjType is used as the nature name
		    props.setProperty("nature", prjType);
			// name is same as alias name used on the add
			props.put("name", prjName);
			// description, empty if none is given
			props.put("description", (prjDesc==null)?"":prjDesc);
		    // checkout auto delete frequency
			props.put("autoDeleteFreq", Integer.toString(4));
		    props.put("quickEdit", "1");
		    // determine language to be used for the project
            props.put("language", mapLocaleToJuruLocaleString(Locale.getDefault()));
		    // send an empty default process
            props.put("defProcess", "");
            // set our default of lock management on for all projects
		    props.put("lock", "Y");
		    // Set yes as the default versioning setting
		    props.put("versioningSet", "yes");
		    // Set native as the default version provider
		    props.put("versionProvider", "provider.native");
		
			// create the project
			cmd.addProject(prjName, prjName, props, response);
			// Success requires both the add and a following lookup of the new project by name. If
			// the add fails, this is logged and the result stays unsuccessful. If the add succeeds
			// but the lookup fails, the result also stays unsuccessful, even though the project
			// may exist.
			if(didErrorOccur(CLASSNAME, METHODNAME, response))
				log.error(CLASSNAME, METHODNAME, "ProjectUtility.createProject error occurred.");
			else{
			   // need to try and retrieve the project InfoObject, to get it's ID
			   response = new ResponseAdapter();
			   InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
			   if(!didErrorOccur(CLASSNAME, METHODNAME, response)){
			   	   if(log.isDebugOn())
			   	   		log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from InfoObject: " + info.getId());
			   	   result.setSuccessful(true);
			   	}
			 }
			
		}

		return result;
	}
	
	/**
	 * This method is used to delete a PCM Project.
	 *
	 * @param desc The descriptor with at least the project name set.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to delete the project.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult deleteProject(ResourceDescriptor desc,
										RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "deleteProject";
		
        PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
				
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			ProjectCommands cmd = new ProjectCommands(authEnv);
		
			String prjType = desc.getType();
			String prjName = desc.getProject();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Delete using Project Type: " + prjType);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Delete using Project Name: " + prjName);
			
			// retrieve the project info to get the project ID
			ResponseAdapter response = new ResponseAdapter();
			InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
			if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Determined project ID from name: " + prjID);
				
				// attempt to delete project
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Attempting to delete project with ID...");
				
				// A new response object is used here so that an error from the lookup is not read
				// as an error of the delete.
				response = new ResponseAdapter();
				cmd.deleteProject(info.getId(), response);
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "... finished deleting project successfully.");
					result.setSuccessful(true);
				} else {
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Unable to delete project because of error.");
				}
			}
		} 		
		return result;
	}
	
	/**
	 * This method is not implemented and always throws.
	 * 
	 */
	public ResourceResult updateProject(ResourceDescriptor desc,
										RepositoryEnvironment environment)
		throws RepositoryException
	{
		throw new RepositoryException("Method not implemented.");	
	}
	
	/**
	 * This method is used to list all the available PCM Projects.  Each project 
	 * in the returned enumertion will be represented by a ResourceDescriptor 
	 * that contains the name of the project in the Project property.
	 *
	 * @param desc The descriptor with the repository type that the list should 
	 *             be generated from set.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return An enumeration of ResourceDescriptor objects representing all 
	 *              of the projects in the repository.  The return enumeration will 
	 *              never be null.
	 * @exception RepositoryException will be thrown if the project listing cannot occur.
	 */
	public Enumeration listProjects(ResourceDescriptor desc,
									RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "listProjects";
		
		Vector projects = new Vector();
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			String prjType = desc.getType();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "List projects using Project Type: " + prjType);
			
			ProjectCommands cmd = new ProjectCommands(authEnv);
				
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Calling ProjectCommands.listProjects with type: " + prjType);
			ResponseAdapter response = new ResponseAdapter();
			// Only projects of the single type named in desc are listed. The type is copied onto
			// every returned descriptor.
			Enumeration projs = cmd.listProjects(new String[]{prjType}, response);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Completed call to ProjectCommands.listProjects " +
				                                 "returning enumeration: " + projs );
			// Unlike the other listing and lookup methods, a PCM error here throws instead of
			// giving an empty result. containsProject inherits this behaviour.
			if( didErrorOccur(CLASSNAME, METHODNAME, response))
				throw new RepositoryException("Error occurred while listing projects.");
				                                
			// A null enumeration or null entries give fewer or no descriptors, never a null
			// return.
			while(projs != null && projs.hasMoreElements()){
				
				InfoObject info = (InfoObject) projs.nextElement();
				
				if(info != null){
					String id = info.getId();
					String name = info.getProperty("name");
					String desc2 = info.getProperty("description");
				
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Retrieved project with name, id, desc: " + name + ", " + id + ", " + desc2);
					
					ResourceDescriptor resourceDesc = new ResourceDescriptor();
					resourceDesc.setProject(name);
					resourceDesc.setType(prjType);
					if(desc2 != null)
						((Hashtable)resourceDesc).put("Key:Description", desc2);
				
					projects.addElement(resourceDesc);
				}
			}
		}
		return projects.elements();
	}
	
	/**
	 * This method is used to determine whether a PCM project is included in 
	 * the set of PCM projects as retriived by listProjects().
	 *
	 * @param desc The descriptor with the repository type that the list 
	 *             should be generated from set and with a project name 
	 *             set.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return true if the project exists.
	 * @exception RepositoryException will be thrown if the project existance
	 *              check cannot be made
	 */
	public boolean containsProject(ResourceDescriptor desc,
								   RepositoryEnvironment environment)
		throws RepositoryException
	{
		boolean found = false;
		
		String project = desc.getProject();
		
		// Built on listProjects, so PCM errors throw here. Matching is exact and case-sensitive on
		// the project name and stops at the first hit. A null project name is never found.
		Enumeration en = listProjects(desc, environment);
		while(!found && en != null && en.hasMoreElements()){
			ResourceDescriptor desc2 = (ResourceDescriptor)en.nextElement();
			String p = desc2.getProject();
			if(project != null && p!= null && project.equals(p))
				found = true;
		}
		return found;
	}
	
	/**
	 * This method is used to create a folder in a PCM project.  The folder
	 * name will be stored in the Folder property for the desc.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to create the folder.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult createFolder(ResourceDescriptor desc,
									   RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "createFolder";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to create folder: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to create: " + fldName);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
			
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.addFolder...");
					
				// A fresh ResponseAdapter is used for each command, so didErrorOccur reports on
				// this call only and not on the earlier project lookup.
				response = new ResponseAdapter();
				// The ResourceInfo is created from the same formatFolder form of the name that is
				// passed to addFolder.
				ResourceInfo resource = new ResourceInfo(fldName);
				fldCmd.addFolder(fldName, resource, response);
	
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "FileCommands.addFolder call completed.");
						
					result.setSuccessful(true);
				}
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}
		}
		return result;
	}
	
	/**
	 * This method is used to delete a folder in a PCM project.  The folder
	 * name will be stored in the Folder property for the desc.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to delete the folder.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult deleteFolder(ResourceDescriptor desc,
									   RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "deleteFolder";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to delete folder: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to delete: " + fldName);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
			
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.deleteFolder...");
					
				response = new ResponseAdapter();
				fldCmd.deleteFolder(fldName, response);
	
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "FileCommands.deleteFolder call completed.");
						
					result.setSuccessful(true);
				}
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}
		}
		return result;
	}
	
	/**
	 * This method is used to list all of the folders immediately contained within
	 * the folder specified in the desc. Each returned folder will be represented as
	 * a ResourceDescriptor object within the returned enumeration.  Each folder name 
	 * in the enumeration will contain the fully qualified path to the folder.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return An enumeration of ResourceDescriptor objects representing the 
	 *              folders found.  The return enumeration will 
	 *              never be null.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public Enumeration listFolders(ResourceDescriptor desc,
								   RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "listFolders";
		
		Vector folders = new Vector();
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			String prjType = desc.getType();
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to list folders: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to list from: " + fldName);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject prjInfo = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = prjInfo.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
				
				// The lookup uses the formatFolder form, for example "a/b/". A null result means
				// the folder was not found. This yields an empty enumeration, not an error.
				ResourceInfo resInfo = fldCmd.getFolderInfoByTitle(fldName, null);
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "ResourceInfo of folder is: " + resInfo);
					
				if(resInfo != null){	
					String fldID = resInfo.getId();
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Folder ID of folder is: " + fldID);
							
					Enumeration enumFolders = fldCmd.getResourceFolderList(fldID);
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Folder Enumeration is: " + enumFolders);
				
					// iterate through the folder list
					while(enumFolders != null && enumFolders.hasMoreElements()){
						ResourceInfo info = (ResourceInfo) enumFolders.nextElement();
						// retrieve the title of the folder		
						String fldr = info.getProperty("title");
						// The root entry "/" is left out of the result. Other titles are returned
						// in caller form, for example "a/b/" as "/a/b".
						if( !fldr.equals("/")){
							ResourceDescriptor resourceDesc = new ResourceDescriptor();
							resourceDesc.setProject(prjName);
							resourceDesc.setType(prjType);
							resourceDesc.setFolder(formatFolderForReturn(fldr));
							if(log.isDebugOn())
								log.debug(CLASSNAME, METHODNAME, "Folder added to result: " + fldr);
							folders.addElement(resourceDesc);
						}
					}
				}	
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}
		}
		return folders.elements();
	}

	
	/**
	 * This method is used to determine whether a folder exists in a
	 * PCM project.  The folder
	 * name will be stored in the Folder property for the desc.  The full
	 * path may be specified as it will be stored in a PCM repository.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return true if the folder exists.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public boolean containsFolder(ResourceDescriptor desc,
								  RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "containsFolder";
		boolean found = false;
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			desc.getType();
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to check folder: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to check: " + fldName);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject prjInfo = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = prjInfo.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
				ResourceInfo resInfo = fldCmd.getFolderInfoByTitle(fldName, null);
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "ResourceInfo of folder is: " + resInfo);
					
				found = (resInfo != null);
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
	  		}
		}
		                                                          
		return found;
	}
	
	
	/**
	 * This method is used to create a document in a PCM project, optionally
	 * setting its description and language.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to create the document.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult createDocument(ResourceDescriptor desc,
										 RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "createDocument";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			String docName = desc.getDocument();
			byte[] content = desc.getContent();
			// "Key:Description" must hold a String and "Key:Language" a Locale. Any other type
			// fails with ClassCastException here, before PCM is contacted.
			String docDesc = (String)((Hashtable)desc).get("Key:Description");
			Locale docLocale = (Locale)((Hashtable)desc).get("Key:Language");
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to create document: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to create document in: " + fldName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document name to create: " + docName);	
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document content to create: " + content);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document description to create: " + docDesc);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document locale to create: " + docLocale);
			
			// compose the full document name
			String filename = formatDocument(fldName + docName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Fully specified document to create: " + filename);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
			
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.add...");
					
				response = new ResponseAdapter();
				// The descriptor's bytes are passed unchanged as the new document's content.
				fldCmd.add(filename, content, response);
	
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "FileCommands.add call completed.");
						
					result.setSuccessful(true);
				
					// Description and language are updated on a best-effort basis. The result is
					// already marked successful from the add. If the info lookup or the update
					// fails, this is only logged and the result stays successful.
					if( docDesc != null || docLocale != null){
						response = new ResponseAdapter();
						ResourceInfo docInfo = fldCmd.getResourceInfo(filename, response);
					
						if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
							if(log.isDebugOn())
								log.debug(CLASSNAME, METHODNAME, "Retrieved ResourceInfo: " + docInfo);
							if(docInfo != null){
								if(log.isDebugOn())
									log.debug(CLASSNAME, METHODNAME, "Calling BaseResourceCommands.updateResourceInfo to update description...");
									
								if( docDesc != null)
									docInfo.setProperty("description", docDesc);
								if( docLocale != null)
								{
									// PCM uses its own language strings, so map the locale
									String juruLocale = mapLocaleToJuruLocaleString(docLocale);
									docInfo.setProperty("language", juruLocale);
								}
								
								response = new ResponseAdapter();
								fldCmd.updateResourceInfo(filename, docInfo, response);
					
								if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
									if(log.isDebugOn())
										log.debug(CLASSNAME, METHODNAME, "BaseResourceCommands.updateResourceInfo completed successfully.");
								}
							}
						}
					}
				}	
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}		
		}		
		return result;
	}
	
	
	/**
	 * This method is used to delete a document from a PCM project.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The result of attempting to delete the document.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult deleteDocument(ResourceDescriptor desc,
										 RepositoryEnvironment environment)
		throws RepositoryException
	{
		final String METHODNAME = "deleteDocument";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			String docName = desc.getDocument();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to delete document: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to delete document from: " + fldName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document name to delete: " + docName);		
			
			// compose the full document name
			String filename = formatDocument(fldName + docName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Fully specified document to delete: " + filename);
			
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
			
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.getDocId...");
					
				response = new ResponseAdapter();
			    
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.delete...");
					
					// purge the document
					response = new ResponseAdapter();
					// purge takes an array of paths; the single document path is wrapped in one.
					fldCmd.purge(new String[] { filename }, response);
	
					if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
						if(log.isDebugOn())
							log.debug(CLASSNAME, METHODNAME, "FileCommands.delete call completed.");
						result.setSuccessful(true);
					}
					
				}
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}			
		}		
		return result;
	}
	
	/**
	 * This method is used to delete multiple documents from a PCM project.
	 * The given ResourceDescriptors must identify the project, folder, document, 
	 * etc. as in the singular document delete.
	 *
	 * @param descs The descriptors with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 *               retrieved.
	 * @return The results of attempting to delete each document.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult[] deleteDocuments(ResourceDescriptor[] descs,
											RepositoryEnvironment environment)
		throws RepositoryException
	{
		// results[i] belongs to descs[i]. An empty array gives an empty array. A failed delete
		// shows only in its own result, and the loop goes on. An exception, such as a missing
		// authoring environment, stops the loop and discards the results gathered so far.
		ResourceResult[] results = new ResourceResult[descs.length];
		for(int i=0; i < descs.length; i++){
			results[i] = deleteDocument(descs[i], environment);
		}
		return results;
	}
	
	/**
	 * This method is used to get a list of the documents located in the 
	 * folder specified.
	 *
	 * @param desc The descriptor with the fields in the RepositoryDescriptor 
	 *             set as appropriate.
	 * @param environment The environment in which the descriptor is being 
	 * 				 retrieved.
	 * @return All documents with the folder as their parent.  The list will be 
	 *           represented as an enumeration of ResourceDescriptors and will 
	 *           always be a valid Enumeration, never null.
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public Enumeration listDocuments(ResourceDescriptor desc,
				                     RepositoryEnvironment environment)
		throws RepositoryException
 	{
		final String METHODNAME = "listDocuments";
		
		Vector documents = new Vector();
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			String prjType = desc.getType();
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to list documents: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to list from: " + fldName);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject prjInfo = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = prjInfo.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
				
				response = new ResponseAdapter();
				// A missing folder or a null enumeration yields an empty result. The response is
				// not checked for errors here.
				Enumeration enumDocuments = fldCmd.getFileListFromPath(fldName, response);
	
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Enumeration of documents is: " + enumDocuments);
			
				// iterate through the document list
				while(enumDocuments != null && enumDocuments.hasMoreElements()){
					ResourceInfo info = (ResourceInfo) enumDocuments.nextElement();
					// retrieve the title of the document		
					String document = info.getProperty("title");
			
					ResourceDescriptor resourceDesc = new ResourceDescriptor();
					resourceDesc.setProject(prjName);
					resourceDesc.setType(prjType);
					// Each returned document carries the folder that was asked for, not one read
					// from PCM. For the root folder this is "", because formatFolderForReturn("/")
					// gives "".
					resourceDesc.setFolder(formatFolderForReturn(fldName));
					resourceDesc.setDocument(document);
			
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "Document added to result: " + document);
			
					documents.addElement(resourceDesc);
				}		
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}
		}
		return documents.elements();
	}
	
	/**
	 * This method is used to determine whether a document exists in the given folder.
	 */
	public boolean containsDocument(ResourceDescriptor desc,
				                    RepositoryEnvironment environment)
		throws RepositoryException
 	{
		final String METHODNAME = "containsDocument";
		boolean found = false;
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
		
			desc.getType();
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			String docName = desc.getDocument();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to check document: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to check: " + fldName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document to check: " + docName);
			
			// compose the full document name
			String filename = formatDocument(fldName + docName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Fully specified document to check: " + filename);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject prjInfo = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = prjInfo.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
				
				response = new ResponseAdapter();
				// Any lookup error, or a null ResourceInfo, is reported as "not found" rather than
				// thrown.
				ResourceInfo docInfo = fldCmd.getResourceInfo(filename, response);
	
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "ResourceInfo for document: " + docInfo);
		
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(docInfo != null){
						String docID = docInfo.getId();
						if(log.isDebugOn())
							log.debug(CLASSNAME, METHODNAME, "DocId: " + docID);
						found = true;
					}
				}
				
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}
		}
		return found;
	}

	/**
	 * This method is used to retrieve a document from the repository
	 * given the descriptor for the document.
	 *
	 * @return the result holding the document content if successful
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult getDocument(ResourceDescriptor desc,
		             					  RepositoryEnvironment environment)
		throws RepositoryException
 	{
		final String METHODNAME = "getDocument";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			String docName = desc.getDocument();
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to get document: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to get document in: " + fldName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document name to get: " + docName);			
			
			// compose the full document name
			String filename = formatDocument(fldName + docName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Fully specified document to get: " + filename);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fileCmd = new FileCommands(authEnv);
				
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.getFile...");
					
					
				response = new ResponseAdapter();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				// getFile writes the whole document into an in-memory buffer. A return code of 0
				// means success. Any other code leaves the result unsuccessful and without
				// content.
				int rc = fileCmd.getFile(filename, buf);
				if (rc != 0) {
					if(log.isDebugOn())
						 log.debug(CLASSNAME, METHODNAME,	"FileCommands.getFile call not completed successfully.");
				} else {
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME,	"FileCommands.getFile call completed.");
					// Content is set only on success, so callers must check isSuccessful before
					// reading it.
					result.setContent(buf.toByteArray());
					result.setSuccessful(true);
				}
	
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
	   		}
	  	}

		return result;
	}
	
	/**
	 * This method is used to store the content and information for a 
	 * document.
	 *
	 * @return the result of attempting to update the document
	 * @exception RepositoryException will be thrown if no authoring
	 *              environment is available.
	 */
	public ResourceResult updateDocument(ResourceDescriptor desc,
		                                 RepositoryEnvironment environment)
		throws RepositoryException
 	{
		final String METHODNAME = "updateDocument";
		
		PCMRepositoryEnvironment env = (PCMRepositoryEnvironment)environment;
		AuthoringEnvironment authEnv = env.getAuthoringEnvironment();
		
		ResourceResult result = new ResourceResult();
		result.setSuccessful(false);
		
		if(checkEnvironment(CLASSNAME, METHODNAME, authEnv)){
			String prjName = desc.getProject();
			String fldName = formatFolder(desc.getFolder());
			String docName = desc.getDocument();
			byte[] content = desc.getContent();
			// Same type rules as in createDocument: a String description and a Locale language, or
			// the cast fails.
			String docDesc = (String)((Hashtable)desc).get("Key:Description");
			Locale docLocale = (Locale)((Hashtable)desc).get("Key:Language");
			
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Project Name used to update document: " + prjName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Folder to update document in: " + fldName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document name to update: " + docName);	
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document content to update: " + content);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document description to update: " + docDesc);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Document locale to update: " + docLocale);
			
			// compose the full document name
			String filename = formatDocument(fldName + docName);
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Fully specified document to update: " + filename);
			
			// We'll need ProjectCommands, so create it up front
			ResponseAdapter response = new ResponseAdapter();
			ProjectCommands cmd = new ProjectCommands(authEnv);
	
		    // Using the cached call to get the project info for the alias
		    InfoObject info = PCMCache.getProjectInfo(cmd, null, prjName, null, response);
		    if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
				String prjID = info.getId();
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Project ID retrieved from name: " + prjID);
					
				// set project, workspace and edition on the authoring environment
				authEnv.setProjectWorkspaceEdition(prjID, "base", "base");
				FileCommands fldCmd = new FileCommands(authEnv);
			
				if(log.isDebugOn())
					log.debug(CLASSNAME, METHODNAME, "Calling FileCommands.update...");
					
				response = new ResponseAdapter();
				// ByteArrayInputStream throws NullPointerException for null content, so a
				// descriptor without content cannot be updated.
				fldCmd.update(filename, new ByteArrayInputStream(content), response);
	
				if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
					if(log.isDebugOn())
						log.debug(CLASSNAME, METHODNAME, "FileCommands.update call completed.");
						
					result.setSuccessful(true);
				
					// Same rule as in createDocument: success reflects the content update only.
					// Description and language changes that fail are logged but do not change the
					// result.
					if( docDesc != null || docLocale != null){
						response = new ResponseAdapter();
						ResourceInfo docInfo = fldCmd.getResourceInfo(filename, response);
					
						if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
							if(log.isDebugOn())
								log.debug(CLASSNAME, METHODNAME, "Retrieved ResourceInfo: " + docInfo);
							if(docInfo != null){
								if(log.isDebugOn())
									log.debug(CLASSNAME, METHODNAME, "Calling BaseResourceCommands.updateResourceInfo to update description...");
									
								if( docDesc != null){
									docInfo.setProperty("description", docDesc);
								}
								if( docLocale != null){
									// PCM uses its own language strings, so map the locale
									String juruLocale = mapLocaleToJuruLocaleString(docLocale);
									docInfo.setProperty("language", juruLocale);
								}
								
								response = new ResponseAdapter();
								fldCmd.updateResourceInfo(filename, docInfo, response);
					
								if( !didErrorOccur(CLASSNAME, METHODNAME, response)){
									if(log.isDebugOn())
										log.debug(CLASSNAME, METHODNAME, "BaseResourceCommands.updateResourceInfo completed successfully.");
								}
							}
						}
					}
				}	
				// Unset project workspace from AuthoringEnv for cleanup
				authEnv.getProjectName(false);
			}	
		}	
		return result;
	}
	
	/**
	 * Brings a folder name into the form used for PCM file calls: no leading separator and exactly
	 * one trailing separator. For example, null or "" gives "/", "/a/b" gives "a/b/", and "a/b/"
	 * stays as it is. "/" is stripped to "" and then gets "/" again. Only one leading separator is
	 * removed, so "//a" becomes "/a/". The root is the only result that starts with "/".
	 */
	private String formatFolder(String fld){
		
		if (fld == null || fld.equals("")) {
			fld = "/";
		} else {
			// ensure fld does not begin with a separator
			if (fld.startsWith("/")) {
				fld = fld.substring(1);
			}
			// make sure fld ends with a separator
			if (!fld.endsWith("/")) {
				fld += "/";
			}
		}
		
		return fld;
	}
	
	/**
	 * Brings a folder name into the form handed back to callers: one leading separator and no
	 * trailing one. For example, "a/b/" gives "/a/b". Only one trailing separator is dropped. "/"
	 * itself becomes "", so the root folder is returned as the empty string, while null or ""
	 * input is returned as "/".
	 */
	private String formatFolderForReturn(String fld){
		if (fld == null || fld.equals("")) {
			fld = "/";
		} else {
			// make sure fld begins with a separator
			if (!fld.startsWith("/")) {
				fld = "/" + fld;
			}
			// make sure fld does NOT ends with a separator
			if (fld.endsWith("/")) {
				fld = fld.substring(0, fld.length()-1);
			}
		}
		return fld;
	}
	
	/**
	 * Strips one leading separator from a path built as formatFolder(...) plus a document name.
	 * This matters for the root folder: formatFolder returns "/" for it, so "/" + "index.html"
	 * becomes "index.html". For folder "a/" the path "a/index.html" passes through unchanged. A
	 * null document name has already been joined in as the text "null", so the callers shown never
	 * pass null here.
	 */
	private String formatDocument(String doc){
		if(doc.startsWith("/"))
			doc = doc.substring(1);
		return doc;
	}
	
	private String formatDocumentForReturn(String doc){
		if( !doc.startsWith("/"))
			doc = "/" + doc;
		return doc;
	}
	
	
	/**
	 * Never returns false; it either returns true or throws. Code inside the callers' if-blocks
	 * therefore always runs once this returns. A null authoring environment reaches every caller
	 * as a RepositoryException, not as an unsuccessful result.
	 */
	private boolean checkEnvironment(final String CLASSNAME, final String METHODNAME,
		AuthoringEnvironment env) throws RepositoryException {
		boolean result = true;
		
		if(env == null){
			result = false;
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Authoring Environment is null.");
			throw new RepositoryException("No authoring environment is available.");
		}
		
		return result;
	}
	
	/**
	 * Returns true only when the response reports an error. The error message and exception are
	 * logged at error level whatever the debug setting. Invalid parameters are logged with
	 * log.debug without checking isDebugOn first. Each caller passes a response that belongs to a
	 * single command, so the answer is about that command alone.
	 */
	private boolean didErrorOccur(final String CLASSNAME, final String METHODNAME,
		                          ResponseAdapter response){
		boolean result = false;
		
		if(response.didErrorOccur()){
			result = true;
			if(log.isDebugOn())
				log.debug(CLASSNAME, METHODNAME, "Error return code = " + response.getReturnCode());
			if(response.isInvalidParameter()){
				String[] parameters = response.getInvalidParameter();
				String parameterStr = "null";
				if(parameters != null)
					parameterStr = Arrays.asList(parameters).toString(); 
				log.debug(CLASSNAME, METHODNAME, "Invalid parameters = " + parameterStr);
			}
			if(response.isErrorMessage())
				log.error(CLASSNAME, METHODNAME, "Error msg = " + response.getErrorMessage());
			if(response.isException())
				log.error(CLASSNAME, METHODNAME, "Exception occurred: " + response.getException());
		}
		
		return result;
	}
	
	/** This method produces a language string suitable for use in PCM properties, from a Locale
	 * 
	 * @param locale the locale to map
	 * @return the language string used by PCM
	 */
	private String mapLocaleToJuruLocaleString(Locale locale)
	{
		// This start value is always replaced, since every branch below assigns result. The zh_TW
		// test must stay ahead of the plain "zh" test, or Taiwan would fall into "zh-sg".
		// Examples: pt_BR gives "pt-br", pt_PT gives "pt", zh_TW gives "zh-tx", zh_CN gives
		// "zh-sg", fr_CA gives "fr". A Locale with an empty language yields "".
		String result = "en";
		String lang = locale.getLanguage();
		String ctry = locale.getCountry();
		
		// Only Brazilian Portuguese gets a country suffix. Any other "pt" locale falls through to
		// the plain language code.
		if( lang.equals("pt") && ctry.equals("BR")){
			result = "pt-br";
		}else if ( lang.equals("iw")){
			result = "he";
		} else if ( lang.equals("zh") && ctry.equals("TW")){
			result = "zh-tx";
		} else if( lang.equals("zh")){
			result = "zh-sg";
		} else {
			result = locale.getLanguage();	
		}
		
		return result;
	}
	
}
