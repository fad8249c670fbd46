package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.view.HomePageView;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * Handles commands from the home page service status area. A refresh command rebuilds the status;
 * a command from any other source toggles a table.
 */
public class HomeServiceStatusListener extends ITIMListener
{
    public static final String COPYRIGHT =
        "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private Logger logger = Logger.getLogger(HomeServiceStatusListener.class.getPackage().getName());

    public HomeServiceStatusListener()
    {
        super();
    }

    public void commandPerformed(CommandEvent ce)
    {          
        // The base call has to run first. It sets sessionWrapper, which is read on the next lines,
        // and the locale that the message helpers use.
        super.commandPerformed(ce);
        
        Locale locale = ce.getTriggerContext().getLocale();
        WComponent source = (WComponent)ce.getSource();
        try
        {
          HomePageView view 
            = (HomePageView)super.sessionWrapper.getAttribute("homepageview.sessionid");
          
          // Two IDs count as refresh: the view's refresh button ID and the fixed table model
          // refresh ID. Every other source is passed on as a table toggle.
          if (source.getID().equals(view.getRefreshButtonId()) || source.getID().equals("id_service_table_model_refresh"))
          {
              // The refresh button, service table and twistie are taken off the page before the
              // status is refreshed.
              clearViewPage(view);
              view.refreshServiceStatus();
          }
          else
          {
              view.toggleTable(locale, source);
          }
        }
        catch (ITIMUIRecoverableException re)
        {
          // A recoverable error only adds a message, and no forward is set.
          super.addMessageInfoForException(re, locale);
        }
        catch (ITIMUIFatalException fe)
        {
          super.addMessageInfoForException(fe, locale);
          // A fatal error adds the message and also forwards to the common error page.
          super.setForward(ce, "/jsp/common/error.jsp");
        }
    }
    
    /**
     * Clears the service status components of the page when the user
     * presses the refresh button.
     * 
     * @param view HomepageView
     */
    private void clearViewPage(HomePageView view)
    {
        // Get the jsp page
        WJspPage page = (WJspPage)
            super.sessionWrapper.getAttribute(view.getPageName());
        // If no page is stored under the view's page name, there is nothing to clear.
        if (page == null)
        {
            return;
        }
        
        // remove the page's refresh button from its parent
        WButton refreshButton = (WButton)page.findComponentById(view.getRefreshButtonId());
        if (refreshButton != null)
        {
            WContainer parent = (WContainer)refreshButton.getParent();
            removeComponent(page, refreshButton, parent);
        }
        
        // remove the page's service status table from its parent
        WTable serviceTable = (WTable)page.findComponentById(view.getServiceTableModelId());
        if (serviceTable != null)
        {
            WContainer parent = (WContainer)serviceTable.getParent();
            removeComponent(page, serviceTable, parent);
        }
        
        // remove the page's service status table twistie from its parent
        WContainer twistieContainer = (WContainer)page.findComponentById("serviceStatusTwistie");
        if (twistieContainer != null)
        {
            WContainer parent = (WContainer)twistieContainer.getParent();
            removeComponent(page, twistieContainer, parent);
        }
    }
    
    /**
     * Removes a component from its parent and removes the component from session
     * 
     * @param page JSPPage
     * @param childComponent WComponent the child component inside the parent
     * @param parentComponent WComponent the parent component of the child component
     */
    private void removeComponent(WJspPage page, WComponent childComponent, WComponent parentComponent)
    {
        // A child with no parent is not detached. It is still dropped from the page attributes
        // below.
        if (parentComponent != null)
        {
            ((WContainer)parentComponent).remove(childComponent);
        }
        
        // The page attribute keyed by the child's ID is always removed, whether or not a parent
        // existed.
        page.removeAttribute(childComponent.getID());
    }
  
    /**
     * Handles commands by command name; the refresh command currently
     * needs no handling here.
     */
    protected void handleEvent(CommandEvent ce)
    {
        String commandName = ce.getCommandName();
        
        // handle commands by command name
        if (commandName.equals("refresh"))
        {
            
        }
        
    }

}
