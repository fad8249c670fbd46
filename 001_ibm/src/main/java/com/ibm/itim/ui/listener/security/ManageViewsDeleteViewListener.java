package com.ibm.itim.ui.listener.security;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>This is the Logic class for Manage Views - Delete View that processes the
 * confirmation page and performs the work of deleting the view.</p>
 * 
 *
 */
public class ManageViewsDeleteViewListener extends ITIMListener {
	/**
	 * The list of views to delete
	 */
	private List views;	

	/** logging variable */
	private static Logger log = Logger.getLogger(ManageViewsListener.class.getPackage().getName());

	/** The URL page to return to */
	private String backURL = null;

	/** Constructor for creating the command listener */
	public ManageViewsDeleteViewListener(List viewList, String backURL) {
		// Every CANCEL and DELETE command on the confirmation page acts on this list, in its
		// iteration order.
		this.views = viewList;
		this.backURL = backURL;
	}

	/** @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent) */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);
		// An ITIMUIException from the delete flow is logged at SEVERE and shown as a page message
		// rather than propagated.
		try{
			safeCommandPerformed(ce);
		} catch(ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Handles the confirmation page: deletes the views on DELETE, otherwise
	 * returns to the previous page.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		super.commandPerformed(ce);
		String forwardUrl = null;
		String action;
		// A hyperlink source carries its action in the name of its parent HyperlinkTableCell; any
		// other source uses the command name.
		if(ce.getSource() instanceof WHyperlink){
			HyperlinkTableCell hltc = (HyperlinkTableCell) ((WHyperlink) ce.getSource()).getParent();
			action = hltc.getName();
		} else{
			action = ce.getCommandName();
		}
		//  Cancel or Delete
		if ("DELETE".equals(action)) {
			List nameList = new ArrayList();
			List exceptionList = new ArrayList();
			// Each view is deleted independently, so some may succeed while others fail.
			deleteViews(nameList, exceptionList);
			// With no deletion succeeding, which includes an empty view list, the error page is
			// shown with whatever exceptions were collected.
			if (!nameList.isEmpty()) {
				// at least one view was deleted successfully
				log.finest("At least one view was deleted; showing success page.");
				setupSuccessPage(nameList, exceptionList);
				setForward(ce, "/jsp/common/success.jsp");
				forwardUrl="/jsp/common/success.jsp";
			} else {
				// no views were deleted
				log.finest("All deletions of views failed; showing error page.");
				forwardToErrorPage(ce, exceptionList);
			}
		} else {
			// forwardUrl stays null on the error branch, so the target chosen by
			// forwardToErrorPage is not overwritten below.
			forwardUrl = backURL;
		} // fi cancel or delete
		
		// set the forward URL
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Delete the View, populating the nameList and the exceptionList if necessary.
	 * @param nameList the list of views that have been deleted are added to this list.
	 * @param exceptionList any exceptions encountered are added to this list.
	 */
	private void deleteViews(List nameList, List exceptionList) {
		ViewManager viewManager = modelFactory.getViewManager(sessionWrapper.getSession());
		String viewName = null;
		// Each deletion has its own try block, so one failure does not stop the remaining views.
		Iterator it = views.iterator();
		while(it.hasNext()){
			try {
				View view = (View)it.next();
				viewName = view.getName();
				viewManager.deleteView(view.getId());
				// A name is recorded only after deleteView returns without throwing.
				nameList.add(viewName);
			} catch (ITIMUIException e) {
				exceptionList.add(e);
				log.fine("Could not delete the view " + viewName);
			}
		}
	}

	/**
	 * Sets up the SuccessView and fill in the names of deleted views. 
	 * 
	 * @param nameList a list of names for successfully deleted views.
	 * @param exceptionList a list of ITIMUIExceptions occurred.
	 * 
	 * @return the url that this success view was set to.
	 */
	private String setupSuccessPage(List nameList, List exceptionList) {
		SuccessView successView = new SuccessView(sessionWrapper, locale, "SET_SYSTEM_SECURITY", "DEFINE_VIEWS");
		
		// These message keys match those on the confirmation page, so both pages list the views
		// the same way.
		successView.setListAsMessageArg(nameList, "DELETE_VIEW_ITEMS", "DELETE_VIEW_NUMBER");
		
		String taskInstance[][] = { { "SET_SYSTEM_SECURITY-DEFINE_VIEWS", "DEFINE_ADDITIONAL_VIEWS" } } ;
		successView.addOtherTasks(taskInstance);
		
		// On partial failure, this listener becomes the message producer so the per-view errors
		// appear on the success page.
		if (!exceptionList.isEmpty()) {
			successView.setMessageProducer(this);
			Iterator it = exceptionList.iterator();
			while (it.hasNext()) {
				ITIMUIException e = (ITIMUIException) it.next();
				addMessageInfoForException(e, locale);
			}
		}
		// The view must be set before getUrl is read.
		successView.set();
		return successView.getUrl();
	}
}
