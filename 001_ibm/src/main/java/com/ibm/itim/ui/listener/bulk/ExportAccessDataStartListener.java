/*
 * Starts a bulk export of the entities the user selected. It turns the selected list saved in the
 * session into distinguished names and builds process details under a generated id. It registers
 * the process with the bulk manager and records the details and a STARTED state in the session
 * before running it. After the run, the outcome is mapped to COMPLETED, ERROR or ABORTED, and the
 * page instructions are refreshed. The abort, progress, download and close listeners read these
 * same session keys.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles request to start the bulk export process.
 * 
 */
public class ExportAccessDataStartListener extends ITIMListener {

  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(ExportAccessDataStartListener.class
      .getPackage().getName());

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataStartListener.
   * 
   * @param src
   *          the page responsible for rendering the export capabilities
   */
  public ExportAccessDataStartListener(String src) {
    this.launchSource = src;
  }

  /**
   * Sets the context and invokes the handleEvent method.
   * 
   * @param ce
   *          the event object
   */
  @Override
  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
    handleEvent(ce);
  }

  /**
   * Handles the export access data start event.
   * 
   * Creates a process in the BPCE subsystem and starts the export process. Afterwards, the page is
   * refreshed upon completion.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {

    try {
      try {
	    	BulkProcessManager bulkManager = 
	    		modelFactory.getBulkProcessManager(sessionWrapper
	          .getSession());
	      // The launch source gives the entity type, and that type decides which class getDNs
	      // casts each selected entry to.
	      BulkProcessDetails.EntityType type = BulkUtils.getEntityType(launchSource);
	
	      // The list comes from the key that ExportAccessDataListener fills when it launches the
	      // export view.
	      Set<DistinguishedName> DNs = 
	      	getDNs(
	      			type, 
	      			(List) sessionWrapper.getAttribute("SELECTED_ENTITIES_TO_EXPORT"));
	
	      BulkProcessDetails processDetails = new BulkProcessDetails(
	          BulkProcessDetails.ProcessType.EXPORT, type, DNs);
	      processDetails.setLocale(locale);
	      // The generated id is what the abort and progress listeners later pass to the manager,
	      // through the stored details.
	      processDetails.setProcessId(BulkUtils.genUniqueId());
	
	      bulkManager.createProcess(processDetails);
	
	      // The details and the STARTED state are saved before process is called. The abort
	      // listener acts only when both are present, so a running export can be stopped.
	      sessionWrapper.setAttribute("BULK_EXPORT_PROCESS_DETAILS",
	          processDetails);
	      sessionWrapper.setAttribute("BULK_EXPORT_STATE",
	          "STARTED");
	      BulkUtils.updateExportInstructions(sessionWrapper, ((WButton) ce
	          .getSource()).getAWPage());
	
	      // launch the actual process
	      BulkProcessInfo processInfo = bulkManager.process(processDetails);
	      
	      // The session may be destroyed while the process runs, and then no results or state are
	      // written back.
	      if (!sessionWrapper.isDestroyed()) {
		      sessionWrapper.setAttribute(
		      		"BULK_EXPORT_PROCESS_INFO",
		          processInfo);
		
		      String state = null;
		      // The outcome sets the state other listeners check. For example, SUCCESS becomes
		      // COMPLETED, the only state in which the data and message downloads respond.
		      switch (processInfo.getResult().getOutcome()) {
		        case SUCCESS :
		        	state = "COMPLETED";
		          break;
		        case FAILURE :
		        	state = "ERROR";
		          break;
		        case ABORTED :
		        	state = "ABORTED";
		          break;
		      }
		      sessionWrapper.setAttribute(
		      		"BULK_EXPORT_STATE",
		          state);
		      BulkUtils.updateExportInstructions(sessionWrapper, ((WButton) ce
		          .getSource()).getAWPage());
	      }
      } catch (ITIMUIException e) {
        logger.log(Level.SEVERE, e.getMessageKey(), e);
        // store error and reflect on page
    		if (!sessionWrapper.isDestroyed()) {
	        // On failure the exception is kept in the session and the state becomes ERROR. That
	        // state lets the close listener close the task.
	        sessionWrapper.setAttribute("BULK_EXPORT_ERROR", e);
	        sessionWrapper.setAttribute("BULK_EXPORT_STATE",
	            "ERROR");
	        BulkUtils.updateExportInstructions(sessionWrapper, ((WButton) ce
	            .getSource()).getAWPage());
	        addMessageInfoForException(e, locale);
    		}
      }
    } catch (IllegalStateException e) {
    	// This catch wraps the whole handler, including the error handling above. Such an
    	// exception is only logged, and no message is added to the page.
    	logger.logp(Level.SEVERE, this.getClass().getName(), "handleEvent",
          "ERROR_INTERNAL", e);      
    }
  }

  /**
   * Returns DNs for selected entities.
   * 
   * @param type
   *          the type for the selected entities
   * @param selectedEntities
   *          the selected entities
   * @return set of DNs for selected entities
   */
  private Set<DistinguishedName> getDNs(BulkProcessDetails.EntityType type,
      List selectedEntities) {

    // LinkedHashSet keeps the selection order and drops repeats. For example, two selected entries
    // with the same DN export that DN once.
    Set<DistinguishedName> DNs = new LinkedHashSet<DistinguishedName>();
    Iterator entitiesIterator = selectedEntities.iterator();

    switch (type) {
    	case SERVICE :
        while (entitiesIterator.hasNext()) {
          Service service = (Service) entitiesIterator.next();
          // Null entries in the selected list are skipped rather than added.
          if (service != null) {
            DNs.add(service.getDN());
          }
        }
        break;
        
      case ROLE :
        while (entitiesIterator.hasNext()) {
          OrgRole role = (OrgRole) entitiesIterator.next();
          if (role != null) {
            DNs.add(role.getDistinguishedName());
          }
        }
        break;
        
      case GROUP :
        while (entitiesIterator.hasNext()) {
          Group group = (Group) entitiesIterator.next();
          if (group != null) {
            // Groups supply no DN object, so one is built from the group id.
            DNs.add(new DistinguishedName(group.getId()));
          }
        }
        break;
    }

    // An empty selection yields an empty set, not null.
    return DNs;
  }

}
