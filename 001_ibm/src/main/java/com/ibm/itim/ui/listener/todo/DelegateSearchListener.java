package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ForwardListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**  
 * The listener for the search button in DelegateView
 * 
 * Action pages:    delegate.jsp
 * Next failure:    delegate.jsp
 * Next Success:    person_filter.jsp 
 * 
 */

public class DelegateSearchListener extends ITIMListener
{
    /**
     * The view of the search; with the manager-factory constructor, the one the session keeps.
     */
    DelegateView view = null;
    
    public DelegateSearchListener(DelegateView v)
    {
        this.view = v;          
    }
    public DelegateSearchListener(AbstractITIMManagerFactory managerFactory) {
        super(managerFactory);
    }

    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        if (view == null)
        {
            view = (DelegateView) sessionWrapper.getAttribute("todo_delegate");
        }
    
        WComponent source = (WComponent)ce.getSource();
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        HttpServletRequest request = (HttpServletRequest) tc.getRequest();
    
        //Store user input
        saveStartAndEndDates(source, locale, sessionWrapper);
        String title = NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "PERSON_FILTER"));
        
        try
        {                    
            //set up the person filter to select the delegate
            FilterUtils.setupPersonSelectFilter(request, title, "DELEGATE_SEARCH", 
                    "DELEGATE_SEARCH_RESULTS",
                    false, new DelegatePersonFilterFindListener(view.getDelegator()), 
                    new DelegateSearchOkListener(),
                    new ForwardListener("/jsp/todo/delegate.jsp"));
        }
        catch(ITIMUIException e)
        {
            // Returning here skips the forward to person_filter.jsp, so the error page stays the
            // destination.
            forwardToErrorPage(ce,e);
            return;
        }
        
        //Remove the person filter page name from the session
        sessionWrapper.removeAttribute("pagename.person.filter");
        
        super.setForward(ce, "/jsp/person/person_filter.jsp");
    }

   /**
    * Copies the current chooser dates into the view's stored start and end dates before the page
    * changes; the source, locale and session arguments are not read.
    */
   private void saveStartAndEndDates(WComponent source, Locale locale, SessionWrapper session)
   {      
         view.setStartDate(view.getStartDateChooserDate());         
         view.setEndDate(view.getEndDateChooserDate());
   }
}
