/*
 * Builds the person filter page for the continue-and-close navigation mode and returns the JSP
 * path that shows it. setup accepts only NAV_CONTINUE_CLOSE and passes the work to setupContinue.
 * setupContinue needs exactly two navigation listeners. It builds a localized title from the task
 * group key and task key given at construction and the title given at call time. It then hands the
 * panel settings, with the session wrapper held since construction, to FilterUtils.
 */
package com.ibm.itim.ui.pageconfig.person;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.pageconfig.FilterConfiguration;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class PersonFilterConfig extends FilterConfiguration
{

	/**
	 * Passed on to FilterUtils each time the filter panel is set up.
	 */
	private SessionWrapper wrapper   = null;
	/**
	 * Both keys stay null unless the three-argument constructor is used. With both null, the page
	 * title is just the localized title.
	 */
	private String taskGroupKey 	 = null;
	private String taskKey			 = null; 
	private Logger logger            = Logger.getLogger(PersonFilterConfig.class.getPackage().getName());
    
	
    public PersonFilterConfig(SessionWrapper  wrapper){
		this.wrapper = wrapper;
	}
	
	public PersonFilterConfig(SessionWrapper  wrapper, String taskGroupKey, String taskKey){
		this(wrapper);
		this.taskGroupKey = taskGroupKey;
		this.taskKey = taskKey;
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.ui.pageconfig.FilterConfiguration#setup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Locale, boolean, com.ibm.itim.ui.listener.AbstractFilterFindListener, int, java.util.List, java.util.List)
	 */
	public String setup(String title,
			            String instructions,
			            String resultsTitle,
			            String resultsTitleDesc,
			            Locale locale,
			            boolean bMultiSelect,
			            AbstractFilterFindListener findListener,
			            int    navigationMode,
			            List   navigationListeners,
			            List registeredCmds
			            ) throws ITIMUIFatalException{
		
        String jsp = null;
        
        // Only NAV_CONTINUE_CLOSE is handled. NAV_CLOSE_ONLY, NAV_OK_CANCEL or any other value
        // logs ERROR_INTERNAL and throws ITIMUIFatalException, so a returned jsp is never null.
        switch(navigationMode){
        case NAV_CONTINUE_CLOSE:
        	jsp =  setupContinue( title, instructions, resultsTitle, resultsTitleDesc,
        		  	 	 		  locale, bMultiSelect, navigationListeners);

        	break;
        default:
			logger.severe("ERROR_INTERNAL");
		    logger.fine("Navigation mode " + String.valueOf(navigationMode) + " is not implemented in this class");
		    
		    throw new ITIMUIFatalException("ERROR_INTERNAL");
            
        }// end switch
        
        return jsp;
	}

	
	/*
	 * Sets up the person filter panel with its own find listener; expects exactly
	 * two navigation listeners.
	 */
	public String setupContinue(String title, String instructions,
	                            String resultsTitle, String resultsTitleDesc,
	                            Locale locale, boolean bMultiSelect,
	                            List  navigationListeners
	                            ) throws ITIMUIFatalException{
		
		
		// The size check guards the two next() calls below. A null list, or one of any other size,
		// logs the count (0 for null) and throws ITIMUIFatalException.
		if(navigationListeners !=null && navigationListeners.size()== 2){
		
			PersonFilterFindListener findListener  = new PersonFilterFindListener();
			
			Iterator navIterator = navigationListeners.iterator();
			
			String titleText = null;			
			
			//taskGroupKey has precedence to input text key
			
			if((taskGroupKey != null) && ((title != null) || (taskKey == null))){
					// A non-null taskGroupKey wins unless title is null and taskKey is set. Example:
					// group title, then an arrow, then the title for title.
					titleText = NLSUtils.getArrowed(locale, NLSUtils.getTitle(locale, taskGroupKey),
		            								NLSUtils.getTitle(locale, title)); 
			}
			else if((title == null) &&(taskKey != null) && (taskGroupKey != null)){
				// Reached when title is null but both keys are set. The result is the group title,
				// an arrow, then the task title.
				titleText = NLSUtils.getArrowed(locale, NLSUtils.getTitle(locale, taskGroupKey), 
											    NLSUtils.getTitle(locale, taskKey));
			}
			else if((title != null) &&(taskKey != null) && (taskGroupKey == null)){
				// There is no group key here, so the task key leads: task title, an arrow, then
				// the given title.
				titleText = NLSUtils.getArrowed(locale, NLSUtils.getTitle(locale, taskKey), NLSUtils.getTitle(locale, title));
			}
			else {
				// The remaining case is no group key with title or taskKey missing, so only the
				// title itself is localized.
				titleText = NLSUtils.getTitle(locale, title); 
			}
			
			try{
				// The two navigation listeners are passed in list order, so callers must order
				// them as setupPersonContinueFilter expects. The find listener is always a freshly
				// created PersonFilterFindListener.
				FilterUtils.setupPersonContinueFilter(locale, wrapper, titleText, instructions, resultsTitleDesc, bMultiSelect, 
			                						  findListener,(ICommandListener)navIterator.next(),(ICommandListener)navIterator.next());
			
				return "/jsp/person/person_filter.jsp";
			}catch(ITIMUIException ue){
				// A recoverable ITIMUIException is rethrown as fatal, keeping its message key and
				// cause.
				throw new ITIMUIFatalException(ue.getMessageKey(), ue.getCause());
			}
			
			
		}else{
			logger.fine("Wrong number of navigation listeners provided: " + (navigationListeners==null?"0":String.valueOf(navigationListeners.size())));
			logger.severe("ERROR_INTERNAL");
			throw new ITIMUIFatalException("ERROR_INTERNAL");
		}
	}


}
