package com.ibm.itim.ui.pageconfig;

import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Base for filter page setups. An implementation turns the arguments into session state and
 * returns the JSP path to forward to.
 */
public abstract class FilterConfiguration
{

	/**
	 * Navigation modes for setup(). Each mode expects its own number of navigation listeners in
	 * navigationListeners.
	 */
	public static final int NAV_CLOSE_ONLY 		= 0;
	public static final int NAV_CONTINUE_CLOSE 	= 1;
	public static final int NAV_OK_CANCEL 		= 2;
    
    abstract public String setup(String title,
            					 String instructions, 
            					 String resultsTitle, 
            					 String resultsInstructions,
            					 Locale  locale,
            					 boolean bMultiSelect,
            					 AbstractFilterFindListener findListener,
            					 int navigationMode,
            					 List   navigationListeners,  /* must be of the correct number based on mode */
            					 List   tableCommandListeners /* can be empty when there is no custom command in the filter result table*/ 
            					 ) throws ITIMUIFatalException;
    
    /*
     * set up the filter panel, to continue when the results are acquired.
     * 
     * @param title The page title.
     * @param instructions The filter panel instructions.
     * @param resultsTitle The title for the filter result table.
     * @param resultsTitleDesc The instruction for the filter result table.
     * @param locale Locale of the operation
     * @param bMultiSelect determine whether multi-select will be permitted in the filter result table.
     * @param findListener the listener handling Find or Show all presses. 
     * @param navigationListeners the listeners handling the navigation buttons.
     * @return DESTINATION the destination JSP
     */
    public String setupContinue(String title,
            			 String instructions, 
            			 String resultsTitle, 
            			 String resultsTitleDesc,
            			 Locale  locale,
            			 boolean bMultiSelect,
            			 AbstractFilterFindListener findListener,
            			 List navigationListeners
            			 ) throws ITIMUIFatalException{
    	
    	// Fixes the mode to NAV_CONTINUE_CLOSE and passes a new empty list, since a continue
    	// filter has no custom result-table commands. Implementations may reject this mode by
    	// throwing.
    	return setup( title, instructions, 
    				  resultsTitle, resultsTitleDesc,
    				  locale, bMultiSelect, findListener, NAV_CONTINUE_CLOSE, 
    				  navigationListeners, new LinkedList());
    	
    }

}
