/*
 * Handles the commands raised on the ownership types list page and on the pages it opens: close,
 * open the create page, delete, commit a create, commit a delete, continue and cancel.
 * safeCommandPerformed picks a handler by command name, and each handler returns the JSP path to
 * forward to; a null path means no forward is set. Deleting takes two requests. First, doSearch
 * looks for accounts tied to each selected item. If none are found, the selection is stored in the
 * view and a confirmation page is shown; its DELETE button sends the command back to this
 * listener, which reads the stored selection. Creating reads the key and description from the
 * details view kept in the session under a fixed attribute id, adds a table row and posts a
 * success message on the list page.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AccountCategory;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.system.ManageOwnershipTypesView;
import com.ibm.itim.ui.view.system.OwnershipTypeDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Action listener for Manage Ownership Types View.
 */
public class ManageOwnershipTypesActionListener extends ITIMListener {
	private static final long serialVersionUID = 1824803879917277026L;
	
	private static Logger log = Logger
	    .getLogger(ManageOwnershipTypesActionListener.class.getPackage().getName());
	/**
	 * List page view. It supplies the table model, the message box ids and the system properties,
	 * and it holds the pending delete selection between the confirmation request and the commit
	 * request.
	 */
	private ManageOwnershipTypesView view;
	private boolean _initialized;
	
	/**
	 * @param sessionWrapper
	 * @param locale
	 * @param view
	 */
	public ManageOwnershipTypesActionListener(SessionWrapper sessionWrapper,
	    Locale locale, ManageOwnershipTypesView view) {
		// sessionWrapper and locale are fields inherited from ITIMListener; the handlers below
		// read them.
		this.sessionWrapper = sessionWrapper;
		this.locale = locale;
		this.view = view;
	}
	
	/**
	 * Delegates the command event handling to a method that throws a ITIMUIException. 
	 * If an exception occurs the exception handling will be performed.   
	 * 
	 * @param ce 
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		// The base class handling runs before the command name is dispatched.
		super.commandPerformed(ce);
		try {
			// If an ITIMUIException escapes, it is logged and shown as a message, and setForward
			// is never reached for that command.
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale); 						
		}
	}

	/**
	 * Handles command events that occur on the Manage Ownership Types Page.
	 * 
	 * @param ce 
	 */
	@SuppressWarnings("unchecked")
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// Stays null for close and for unknown commands, so the check at the end sets no forward
		// for them.
		String forwardUrl = null;
		String action = ce.getCommandName();
		if ("id_page_system_manage_ownership_types_close".equals(action)) {
			view.clearPage();
			closeTask(ce);

		} else if ("id_page_system_manage_ownership_types_create".equals(action)) {

			// This listener is passed to the new details view, and the OK and cancel branches
			// below handle that page's commands.
			OwnershipTypeDetailsView nextPageView = new OwnershipTypeDetailsView(
			    sessionWrapper, locale, this);
			nextPageView.clearPage();
			nextPageView.set();
			forwardUrl = "/jsp/system/ownership_type_details.jsp";
																				
		} else if ("id_page_system_manage_ownership_types_delete".equals(action)) { 
			// Selected rows can be OwnershipType or AccountCategory objects, so every loop below
			// branches on instanceof.
			ItimExtendedTableModel tableModel = view.getTableModelOwnershipTypesTable();
			Collection selectedItems = tableModel.getSelectedObjects();
			
			List targets = new ArrayList();
			
			// Returns true only when at least one selected item has accounts. In that case targets
			// holds exactly those items and nothing is deleted.
			if (doSearch(selectedItems, targets)) {
				
				AWPage listPage = view.getThisViewAWPage();
				// msgBox and msgBoxTop below are looked up with the same id, getMessageBoxId.
				WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());
				msgBox.removeAllMessages();
				
				String msgBoxId = view.getMessageBoxId();                  	 
				WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
 			
				String errorKey = "ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF";
				StringBuffer buf = new StringBuffer();
				for (Iterator it = targets.iterator(); it.hasNext();) {
					Object obj = it.next();
					// Uses the item's own name even when an OwnershipType has a category, unlike
					// convertToStrings, which appends the category.
					String name = (obj instanceof OwnershipType) ? ((OwnershipType) obj).getName()
					    : ((AccountCategory) obj).getName();
					// Each name is escaped before it is wrapped in HTML list tags, because the
					// message argument is rendered as markup.
					name = NLSUtils.escapeCharacters(name);
					buf.append("<li> " + name + "</li>");
				}
				buf.append("</br>");
				// The error text comes from UIMessageResources, while the success messages in this
				// listener use UISuccessResources.
				CustomMessageInfo messageInfo = new CustomMessageInfo(ce
				    .getTriggerContext().getLocale(), errorKey,
		        UIMessageResources.class.getName(), null,
		        1, 0, new String[] { buf.toString() },
		        false);

				messageInfo.setId(msgBoxId);             
				msgBoxTop.addMessage(messageInfo);
			
				// Stays on the list page with the error listed and the selection untouched.
				forwardUrl = "/jsp/system/manage_ownership_types.jsp";
			} else {
				AWPage listPage = view.getThisViewAWPage();
				WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());
				msgBox.removeAllMessages();
				// No selected item has accounts, so the user is asked to confirm the delete.
				forwardUrl = setupDeleteConfirmation(selectedItems);
			}
                                				

		} else if ("DELETE".equals(action)) {

			try {
				// DELETE is the command mapped to this listener in setupDeleteConfirmation's
				// button map.
				forwardUrl = processDeleteOwnershipTypesCommitRequest(ce);
			} catch (ITIMUIException e) {
				addMessageInfoForException(e, locale);
				forwardUrl = "/jsp/system/manage_ownership_types.jsp";
			}

		} else if ("CONTINUE".equals(action)) {

			forwardUrl = "/jsp/system/manage_ownership_types.jsp";

		} else if ("OK_id_page_system_manage_ownership_types_ownership_type_details_ok_create".equals(action)) {

			try {
				// Failures inside the create are already turned into messages on the details page
				// by the method called here.
				forwardUrl = processOwnershipTypeCreateCommitRequest(ce);
			} catch (ITIMUIException e) {
				this.addMessageInfoForException(e, this.locale);
				forwardUrl = "/jsp/system/ownership_type_details.jsp";
			}

		} else if ("id_page_system_manage_ownership_types_ownership_type_details_cancel".equals(action)) {

			OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView) sessionWrapper
			    .getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
			// The details view may not be in the session, so the page is cleared only when it
			// exists.
			if (detailsView != null)
				detailsView.clearPage();
			forwardUrl = "/jsp/system/manage_ownership_types.jsp";

		}

		if (forwardUrl != null)
			super.setForward(ce, forwardUrl);
	}

	/*
	 * Called to create the new ownership type. Deal with exceptions and return
	 * with appropriate settings for the exception
	 */
	private String processOwnershipTypeCreateCommitRequest(CommandEvent ce)
	    throws ITIMUIException {
		String newOwnershipType = null;
		try {
			// On failure the messages go to the details page's own message box and the user
			// returns to that page to correct the input. The exception is not rethrown.
			newOwnershipType = createNewOwnershipType();
		} catch (ITIMUIException e) {
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper.getMessageInfo(e);
			// The cause message is added only when the helper returns one.
			MessageInfo causeMessageInfo = helper.getCauseMessageInfo(e);
			OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView) sessionWrapper
			    .getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
			
			// Needs the details view to be present in the session attribute.
			AWPage detailsPage = detailsView.getThisViewAWPage();
			WMessageBox msgBox = (WMessageBox) detailsPage.findComponentById(detailsView.getMessageBoxId());
			msgBox.addMessage(messageInfo);			
			if (causeMessageInfo != null) {
				msgBox.addMessage(causeMessageInfo);
			}

			return "/jsp/system/ownership_type_details.jsp";
		}

		// On success, earlier messages on the list page are cleared before the new message is
		// added.
		AWPage listPage = view.getThisViewAWPage();
		WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getMessageBoxId());
		msgBox.removeAllMessages();
		
		String msgBoxId = view.getMessageBoxId();                        	
		WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
      
		OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView) sessionWrapper
		    .getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
		String OTorAC = "";
		// Shadows the locale field with the locale of the request that triggered the command.
		Locale locale = ce.getTriggerContext().getLocale();
		// The same checkbox that picked the key field in createNewOwnershipType picks the message
		// here. For example, a checked box gives CREATE_ACCOUNT_CATEGORY with the escaped new
		// name.
		if (detailsView.isAccountCategoryChecked()) {

			CustomMessageInfo messageInfo = new CustomMessageInfo(
					locale,
					"CREATE_ACCOUNT_CATEGORY",
					UISuccessResources.class.getName(),
					null,
					3,
					0,
					new String[] { NLSUtils.escapeCharacters(newOwnershipType) }, false);
			messageInfo.setId(msgBoxId);
			msgBoxTop.addMessage(messageInfo);
		} else {
			CustomMessageInfo messageInfo = new CustomMessageInfo(
		        locale,
		        "CREATE_OWNERSHIP_TYPE",
		        UISuccessResources.class.getName(),
		        null,
		        3,
		        0, 
		        new String[] { NLSUtils
		            .escapeCharacters(newOwnershipType) }, false);
			messageInfo.setId(msgBoxId);
			msgBoxTop.addMessage(messageInfo);
		}
		// The selection is cleared first and then the multi-selection listeners run, so they see
		// an empty selection after the new row is added.
		view.getTableModelOwnershipTypesTable().clearSelection(
		    ce.getTriggerContext());
		view.getTableModelOwnershipTypesTable().invokeMultiSelectionListeners(
		    ce.getTriggerContext());
		return "/jsp/system/manage_ownership_types.jsp";
	}

	/* Actually does the create */
	private String createNewOwnershipType() throws ITIMUIException {
		OwnershipTypeDetailsView detailsView = (OwnershipTypeDetailsView) sessionWrapper
		    .getAttribute("id_page_system_manage_ownership_types_ownership_type_details_session_id");
		AWPage page = detailsView.getThisViewAWPage();

		WTextEntry keyField = null;

		// A checked account category box reads the key from the second key field; otherwise the
		// key comes from the ownership type key field.
		if (detailsView.isAccountCategoryChecked()) {
			keyField = (WTextEntry) page.findComponentById(detailsView
		        .getKeyFieldId2());
		} else {
			keyField = (WTextEntry) page.findComponentById(detailsView.getKeyFieldId());					
		}

		String key = keyField.getText();

		WTextArea descriptionField = (WTextArea) page
		    .findComponentById(detailsView.getDescriptionFieldId());
		String description = descriptionField.getText();

		SystemProperties systemProperties = view.getSystemProperties();

		// The result is treated as an OwnershipType if it is one; any other result is cast to
		// AccountCategory.
		Object returnedType = systemProperties.addSystemOwnershipType(key,
		    description, detailsView.isAccountCategoryChecked());

		ItimExtendedTableModel modelTable = view
		    .getTableModelOwnershipTypesTable();
		if (returnedType instanceof OwnershipType) {
			OwnershipType ownershipType = (OwnershipType) returnedType;

			// The row columns are a selection flag, the name, the localized label, the description
			// and the category column, which is "n/a" for a plain ownership type.
			Object[] rowData = { true, ownershipType.getName(),
			    ownershipType.getLabel(locale), ownershipType.getDescription(),
			    "n/a" };
			modelTable.addRow(rowData, ownershipType);
			return ownershipType.getName();
		} else {
			String individual = NLSUtils.getLocalizedString(locale,
			    UITextResources.class.getName(), "OWNERSHIP_TYPE_PERSONAL");
			AccountCategory ownershipType = (AccountCategory) returnedType;

			// An account category row shows the fixed name "Individual" with its localized
			// personal label, and puts the category's own name in the last column.
			Object[] rowData = { true, "Individual", individual,
			    ownershipType.getDescription(), ownershipType.getName() };
			modelTable.addRow(rowData, ownershipType);

			return ownershipType.getName();

		}
	}

	/**
	 * Remove selected ownership types.
	 * 
	 * @param ce
	 */
	public String processDeleteOwnershipTypesCommitRequest(CommandEvent ce) throws ITIMUIException {        
		ItimExtendedTableModel tableModel = view
		    .getTableModelOwnershipTypesTable();       

		// This is the selection stored by setupDeleteConfirmation during the earlier request.
		Collection selectedTypes = view.getOwnershipTypesToDelete();
		SystemProperties systemProperties = view.getSystemProperties();         
		 
		// Returns the items that were not removed. An empty list means every selected item was
		// removed.
		List notAllowedTypes = systemProperties
		    .removeSystemOwnershipTypes(selectedTypes);
		List<String> deletedNames = new ArrayList<String>(selectedTypes.size());

		// When everything was removed, each row leaves the table. An OwnershipType that has a
		// category is reported by its category name.
		if (notAllowedTypes.isEmpty()) {
			for (Iterator iter = selectedTypes.iterator(); iter.hasNext();) {
				Object obj = iter.next();
				if (obj instanceof OwnershipType) {
					OwnershipType type = (OwnershipType) obj;

					tableModel.remove(type);
					
					if (type.getCategory() != null)
						deletedNames.add(type.getCategory().getName());
					else 
						deletedNames.add(type.getName());

				} else {
					AccountCategory type = (AccountCategory) obj;

					tableModel.remove(type);

					deletedNames.add(type.getName());
				}
			}
		} else {
			// Otherwise each selected item gets a key: the category name for a categorized
			// OwnershipType, or its own name in every other case. The item is removed only if no
			// not-allowed entry has that name. For example, type "x" with category "c" stays when
			// a not-allowed entry is named "c".
			for (Iterator it1 = selectedTypes.iterator(); it1.hasNext();) {
				Object type = it1.next();
				String key = (type instanceof OwnershipType) ? ((OwnershipType) type).getName()
				    : ((AccountCategory) type).getName();
		
				if (type instanceof OwnershipType && ((OwnershipType) type).getCategory() != null)
					key = ((OwnershipType) type).getCategory().getName();
				
				boolean deleted = true;
				for (Iterator it2 = notAllowedTypes.iterator(); it2.hasNext();) {
					Object notAllowed = it2.next();
					String notAllowedKey = (notAllowed instanceof OwnershipType) ? ((OwnershipType) notAllowed).getName()
					    : ((AccountCategory) notAllowed).getName();
					if (notAllowedKey.equals(key)) {
						deleted = false;
						break;
					}
				}
				if (deleted) {
					deletedNames.add(key);
					tableModel.remove(type);
				}
			}
		}

		// Both the removed names and the not-allowed items are reported on the list page.
		return setupInlineSuccess(ce, deletedNames, notAllowedTypes);
	}

	private String setupInlineSuccess(CommandEvent ce, List targetNames,
	    List notAllowedTargets) {
		AWPage listPage = view.getThisViewAWPage();
		// Clears the inline message box, but the messages below go to the box with the main
		// message box id.
		WMessageBox msgBox = (WMessageBox) listPage.findComponentById(view.getInlineMessageBoxId());
		msgBox.removeAllMessages();
		
		String msgBoxId = view.getMessageBoxId();                        	
		WMessageBox msgBoxTop = (WMessageBox) listPage.findComponentById(msgBoxId);
								
		if (!targetNames.isEmpty()) {
			// allowedDeletes information
			String msgKey = null;
			StringBuffer buf = new StringBuffer();
			// More than 10 names shows only the count: for example, 12 names give the argument
			// "12" with the NUMBER key. Ten or fewer names are listed as escaped list items.
			if (targetNames.size() > 10) {
				// if list is larger than 10, use localized message for "number of"
				msgKey = "DELETE_OWNERSHIP_TYPE_NUMBER";
				buf.append(String.valueOf(targetNames.size()));
			} else {
				msgKey = "DELETE_OWNERSHIP_TYPE_ITEMS";
				for (Iterator it = targetNames.iterator(); it.hasNext();) {
					String name = (String) it.next();
					name = NLSUtils.escapeCharacters(name);
					buf.append("<li> " + name + "</li>");
				}
			}

			CustomMessageInfo messageInfo = new CustomMessageInfo(ce
			    .getTriggerContext().getLocale(), msgKey,
			    UISuccessResources.class.getName(), null,
			    3,
			    0,
			    new String[] { buf.toString() }, false);

			messageInfo.setId(msgBoxId);// add message in Success-section.						
			msgBoxTop.addMessage(messageInfo);
		}

		if (!notAllowedTargets.isEmpty()) {
			// deletion failure add information
			List notAllowedTargetNames = convertToStrings(notAllowedTargets);
			String errorKey = "ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF";
			StringBuffer buf = new StringBuffer();
			for (Iterator it = notAllowedTargetNames.iterator(); it.hasNext();) {
				String name = (String) it.next();
				name = NLSUtils.escapeCharacters(name);
				buf.append("<li> " + name + "</li>");
			}
			buf.append("</br>");
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce
			    .getTriggerContext().getLocale(), errorKey,
			    UIMessageResources.class.getName(), null,
			    1, 0, new String[] { buf.toString() },
			    false);

			messageInfo.setId(msgBoxId);// add message in Error-section.
			msgBoxTop.addMessage(messageInfo);
		}
		// Clears the selection and notifies the listeners, as after a create.
		view.getTableModelOwnershipTypesTable().clearSelection(
		    ce.getTriggerContext());
		view.getTableModelOwnershipTypesTable().invokeMultiSelectionListeners(
		    ce.getTriggerContext());
		
		return "/jsp/system/manage_ownership_types.jsp";
	}

	private String setupDeleteConfirmation(Collection targets)
	    throws ITIMUIException {
		// LinkedHashMap keeps DELETE before CANCEL. DELETE routes back to this listener, and
		// CANCEL returns to the list page.
		LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
		buttonMap.put("DELETE", this);
		buttonMap.put("CANCEL", new BackListener(
		    "/jsp/system/manage_ownership_types.jsp"));

		ConfirmationView confirmationView = new ConfirmationView(sessionWrapper,
		    locale, "CONFIGURE_SYSTEM",
		    "MANAGE_OWNERSHIP_TYPES", buttonMap);

		List targetNames = convertToStrings(targets);

		// Both an item-list message key and a count message key are given for the confirmation
		// text.
		confirmationView.setListAsMessageArg(targetNames,
		    "DELETE_OWNERSHIP_TYPES_ITEMS",
		    "DELETE_OWNERSHIP_TYPES_NUMBER");

		confirmationView.clearPage();
		confirmationView.set();

		// save off the ownership types in the view
		view.setOwnershipTypesToDelete(targets);

		return confirmationView.getUrl();
	}

	private List<String> convertToStrings(Collection objects) {
		// An OwnershipType with a category becomes "name/category", for example "owner/acct". Any
		// other OwnershipType or AccountCategory gives just its name.
		ArrayList<String> names = new ArrayList<String>(objects.size());
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			if (obj instanceof OwnershipType) {
				String name = ((OwnershipType) obj).getName();
					if (((OwnershipType) obj).getCategory() != null)
						name = name + "/" +
						((OwnershipType) obj).getCategory().getName();
				
				names.add(name);
			} else {
				String name = ((AccountCategory) obj).getName();
				names.add(name);
			}
		}
		return names;
	}
	
	/* 
	 * Search for any accounts associated with the selected ownership types
	 * 
	 * @param ownershipTypes
	 * 		Collection of selected types
	 * @param targets
	 * 		list to add selected types to if they have associated accounts.
	 */
	List accountList = null;
	
	/**
	 * For each selected item, searches accounts by ownership type name when the type has no
	 * category, otherwise by category name; an AccountCategory is searched by its own name. Each
	 * item with a non-empty result is added to targets. The result is true only if targets is
	 * non-empty. An ITIMUIException ends the search and returns false, so the delete goes on to
	 * confirmation. The accountList field is overwritten on every pass.
	 */
	@SuppressWarnings("unchecked")
	private Boolean doSearch(Collection ownershipTypes, List targets) {
		try {
			
			// modelFactory is inherited, and the search runs under the current session.
			AccountSearch search = modelFactory.getAccountSearch(sessionWrapper.getSession());
			for (Iterator iter = ownershipTypes.iterator(); iter.hasNext();) {
				Object target = iter.next();
				if (target instanceof OwnershipType) {
					AccountCategory cat = ((OwnershipType) target).getCategory();	
					if (cat == null)
				 		accountList = search.searchAccountsByOwnershipType(((OwnershipType) target).getName());
					else
						accountList = search.searchAccountsByCategory(cat.getName());
					
				} else {
					accountList = search.searchAccountsByCategory(((AccountCategory) target).getName());
				}
				
				// process accountList
				if (accountList != null && accountList.size() > 0) 
					targets.add(target);
			}
			
			// if any matches then return true
		 	if (targets.size() > 0)
		 		return true;
		} catch (ITIMUIException e) {
			// just return false if have exception
		}
		return false;
	}

}
