package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Shared operations for the service task launchers. The three createServiceTypesListModelAndMap
 * overloads differ only in how the default entry and ordering are given: a boolean addDefault, a
 * default text with a boolean sort, or a default text with an int sortType. The two
 * createServiceTypesThatHaveAcctProfilesModelAndMap overloads differ only by addNone. Only the
 * longer prepareServiceFilter takes a find listener and an extra command listener. No method
 * returns a value, and every one reports failure as ITIMUIException.
 */
public interface IServiceLaunchUtils {
	/**
	 * Fixed string key for this utility. Any code that refers to it by name must use exactly this
	 * value.
	 */
	String NAME = "serviceLaunchUtils"; //$NON-NLS-1$
    
	/**
	 * Create the service types list model and map
	 * 
	 * @param wrapper current session
     * @param locale current locale
     * @param addAll true to add all option to the model list
     * @param addNone true to add none option
     * @param addDefault true to add default option
	 * @throws ITIMUIException if it fails to create model
	 */
	void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale, boolean addAll, boolean addNone, boolean addDefault) throws ITIMUIException;
	
	/**
	 * Create the service types list model and map
	 * 
	 * @param wrapper current session
     * @param locale current locale
     * @param addAll true to add all option to the model list
     * @param addNone true to add none option
     * @param defaultLastText text of the default option
     * @param sort true to sort to list
	 * @throws ITIMUIException if it fails to create model
	 */
	void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale, boolean addAll, boolean addNone, String defaultLastText, boolean sort) throws ITIMUIException;

	/**
	 * Create the service types list model and map
	 * 
	 * @param wrapper current session
     * @param locale current locale
     * @param addAll true to add all option to the model list
     * @param addNone true to add none option
     * @param defaultLastText text of the default option
     * @param sortType how the list is sorted
	 * @throws ITIMUIException if it fails to create model
	 */
	void createServiceTypesListModelAndMap(SessionWrapper wrapper, Locale locale, boolean addAll, boolean addNone, String defaultLastText, int sortType) throws ITIMUIException;
    
	/**
	 * Create the model and map of the service types that have account profiles
	 * 
	 * @param wrapper current session
     * @param locale current locale
     * @param addAll true to add all option to the model list
     *            
	 * @throws ITIMUIException if it fails to create model
	 */
	void createServiceTypesThatHaveAcctProfilesModelAndMap(SessionWrapper wrapper, Locale locale, boolean addAll) throws ITIMUIException;
    
	/**
	 * Create the model and map of the service types that have account profiles
	 * 
	 * @param wrapper current session
     * @param locale current locale
     * @param addAll true to add all option to the model list
     * @param addNone true to add none option
     *            
	 * @throws ITIMUIException if it fails to create model
	 */
	void createServiceTypesThatHaveAcctProfilesModelAndMap(SessionWrapper wrapper, Locale locale, boolean addAll, boolean addNone) throws ITIMUIException;
    
	/**
	 * Set up the services filter
	 * @param request HttpServletRequest
	 * @param title the page title
	 * @param findInstructionKey the find instruction key
	 * @param resultsParameter the results parameter
	 * @param operateOnKey the operate command key
	 * @param operateListener the operate listener
	 * @param showDefault Boolean if we want to keep the default type in view
	 * 
	 * @throws ITIMUIException if the setup fails
	 */
	void prepareServiceFilter(HttpServletRequest request, String title, String findInstructionKey, String resultsParameter, String operateOnKey, ICommandListener operateListener, boolean showDefault) throws ITIMUIException;
	
	/**
	 * Set up the services filter
	 * @param request HttpServletRequest
	 * @param title the page title
	 * @param findInstructionKey the find instruction key
	 * @param resultsParameter the results parameter
	 * @param operateOnKey the operate command key
	 * @param findListener the find listener
	 * @param operateListener the operate listener
	 * @param extraCommandListener an additional command listener
	 * @param showDefault Boolean if we want to keep the default type in view
	 * 
	 * @throws ITIMUIException if the setup fails
	 */
	void prepareServiceFilter(HttpServletRequest request, 
			String title, String findInstructionKey, String resultsParameter, String operateOnKey, 
			ServiceFilterFindListener findListener, ICommandListener operateListener, 
			ICommandListener extraCommandListener, boolean showDefault) throws ITIMUIException;
	
	/**
	 * Create a password rules table view model
	 * 
	 * @param req the current request
	 * @param policy the password policy
	 * @param horizontal - Is this the selected service's rules, or a single selected rule table?
	 * @throws ITIMUIException if an error occurs
	 */
	void createPasswordRulesTableModel(HttpServletRequest req, 
			PasswordPolicy policy, boolean horizontal) throws ITIMUIException;
	
	/**
	 * Prepare the searching for participants page to set up new participants
	 * 
	 * @param wrapper the current session
	 * @param service the service to add participants for
	 * @param titleBundle the outer title bundle
	 * @param cancelCommand the cancel command bundle key
	 * @param locale for getting the strings
	 * 
	 * @throws ITIMUIException on error
	 */
	void setupParticipantsPage(SessionWrapper wrapper, ManualService service, String titleBundle, String cancelCommand, Locale locale) throws ITIMUIException;
	
}
