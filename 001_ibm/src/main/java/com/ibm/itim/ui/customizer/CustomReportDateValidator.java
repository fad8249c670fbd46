/*
 * Validates a custom report form by comparing two date fields and checking that chosen directory
 * objects exist. isValid scans the same "CUSTOM_FORM_LAYOUT" children as its parent. It treats the
 * first enabled CustomDateEntry with a value as the start date and the next as the end date, and
 * it asks SystemSearch about each search-control value other than UserInputUtil.ANY. Messages go
 * into this class's own list, which isValid clears and getMessageInfo returns; the superclass
 * constraint checks are not run.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.adhocreport.util.UserInputUtil;
import com.ibm.itim.common.AttributeDateValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.customizer.widgets.CustomDateEntry;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.layout.AWLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Verifies the dates and directory object selections input within custom report forms.
 */
public class CustomReportDateValidator extends CustomFormValidator
{

	/* Class Constants*/
	private static final Logger log = Logger.getLogger(CustomReportDateValidator.class.getPackage().getName());

	// define the error message list to be returned
	private List errorMessages= new ArrayList();
		
	/*
	 * Verifies that the second date in the form is not earlier than the initial date in the form,
	 * and that the selected directory objects exist.
	 * Return True if no policy violations, false otherwise. 
	 */	 
	public boolean isValid( TriggerContext tc, WComponent comp, Object newValue )
	{
		// This list is separate from the superclass field of the same name, and getMessageInfo
		// below returns this one.
		errorMessages.clear();
		boolean isValid = true;

		if (comp instanceof WContainer)
		{
			List container = findComponentByIdPattern((WContainer)comp, "CUSTOM_FORM_LAYOUT");
			if (!container.isEmpty())
			{
				CustomDateEntry startDateEntry = null;
				CustomDateEntry endDateEntry = null;
				String startDateString = null;
				String endDateString = null;
				WContainer customFormLayout = (WContainer)container.get(0);
				int count= customFormLayout.getChildComponentCount();
				for( int i=0;i<count; i++ )
				{
					WComponent child = customFormLayout.getChildComponent(i); 
					if (((Object) child) instanceof AWLayout)
					{
						if (((AWLayout) (Object) (child)).getChildComponentCount()>0)
						{
							child = ((AWLayout) (Object) (child)).getChildComponent(0);
						}
					}
					if ((child instanceof CustomWidget) && (child.isEnabled()))
					{
						CustomWidget widget = (CustomWidget)child;
						if( child instanceof CustomDateEntry )
						{
							CustomDateEntry dateEntry = (CustomDateEntry)widget;
							// Date entries fill the start slot, then the end slot, in child order;
							// an entry with a null value leaves its slot empty for the next entry,
							// and entries after both slots are filled are ignored.
							if( startDateString == null )
							{
								startDateEntry = dateEntry;
								startDateString = dateEntry.getValue();
							}
							else if( endDateString == null )
							{
								endDateEntry = dateEntry;
								endDateString = dateEntry.getValue();
							}
						}
						if( child instanceof CustomSearchControl )
						{
							CustomSearchControl searchControl = (CustomSearchControl)child;
							// The current status is kept so that an existing object leaves it
							// unchanged.
							int searchControlStatus = searchControl.getStatus();
							
							String value = searchControl.getValue();
							// Empty values and the ANY choice need no lookup.
							if( value != null && value.length() > 0 )
							{
								if( !UserInputUtil.ANY.equals( value ) )
								{
									 // Check that the selected directory object exists
                                    SystemSearch search = (SystemSearch)AbstractITIMManagerFactory
                                                .getFactory().getSystemSearch(sessionWrapper
                                                .getSession());
                                   
                                    boolean objectExists = false;
                                                try
                                    {
                                                  // On an ITIMUIException objectExists stays false, so
                                                  // besides the cause message the control also gets
                                                  // status 2 below.
                                                  objectExists = search.isDirectoryObjectInLDAP( searchControl.getValue() );
                                                }
                                    catch (ITIMUIException e)
                                    {
                                        errorMessages.add(exceptionHelper.getCauseMessageInfo(e, customFormLayout.getID()));
                                        isValid=false;
                                    }
                                    if( objectExists )
                                        searchControl.setStatus( searchControlStatus );
                                    else
                                    {
                                        // A missing object gives the control status 2 and fails
                                        // validation but adds no message.
                                        searchControl.setStatus( 2 );
                                        isValid = false;
                                    }
								}
							}
						}
					}	
				}
				if( endDateString != null && endDateString != null )
				{
					// Both strings are parsed as AttributeDateValue, and end.compareTo(start)
					// decides the order, so equal dates are a valid range.
					AttributeDateValue startDate = new AttributeDateValue( startDateString );
					AttributeDateValue endDate = new AttributeDateValue( endDateString );
					if( 0 <= endDate.compareTo( startDate ) )
					{
						// For a valid range both entries' statuses are reset to 0, unless the
						// start entry already has status 2.
						if( startDateEntry.getStatus() != 2 )
						{
							startDateEntry.setStatus( 0 );
							endDateEntry.setStatus( 0 );
						}
					}
					else
					{
						isValid = false;
						// For example, an end date one day before the start date lands here, and
						// both entries are marked status 2.
						startDateEntry.setStatus( 2 );
						endDateEntry.setStatus( 2 );
						CustomMessageInfo messageInfo= new CustomMessageInfo(tc.getLocale(), "INVALID_TIME_RANGE", UIMessageResources.class.getName(), super.getTmsId("INVALID_TIME_RANGE"), 1, 0, null, false);
						errorMessages.add(messageInfo);		
						// Setting the ID after adding still works because the list holds this same
						// object.
						messageInfo.setId(customFormLayout.getID());
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Overrides the parent so callers get this class's list rather than the superclass one.
	 */
	public List getMessageInfo( TriggerContext tc, WComponent comp, Object newValue )
	{
		return errorMessages;	
	}
	
}
