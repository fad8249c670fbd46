/*
 * Opens the search page that matches the participant type chosen in a list, so the user can pick a
 * person, an organizational role or a group. The constructor fixes the calling page's title and
 * URL, the type list model, a session key for the chosen object and the id of the text entry that
 * will show its name. On a command, commandPerformed reads the selected type index, calls one of
 * three setup methods that build the filter and return its JSP path, then forwards there. Each
 * setup wires in a ParticipantSelectListener that writes the pick back, and a BackListener that
 * returns to the calling page URL.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ParticipantFindListener extends ITIMListener {

    private static final String copyright =
        "Example Vendor Confidential - OCO Source Materials " + 
        "(C) COPYRIGHT Example Vendor 2005, 2007 " +
        "The source code for this program is not published or otherwise " + 
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger(ParticipantFindListener.class.getPackage().getName());
    

    
    /**
     * Its lowest selected index picks the filter: 3 is person, 4 is organizational role and 5 is
     * group, the same numbering ParticipantTypeSelectListener uses.
     */
    private DefaultExtendedListModel _participantTypeListModel;
    private String _pageTitle;
    private String _pageUrl;
    /**
     * Session key under which ParticipantSelectListener stores the chosen person, role or group;
     * it is passed unchanged into every filter.
     */
    private String _resultSessionId;
    /**
     * Kept as an id, not a component, so the text entry is looked up in the form of each new
     * command event.
     */
    private String _resultTextEntryId;

    
    /**
     * create a listener to popup a find dialog appropriate for the selected
     * participant type
     */
    public ParticipantFindListener(
            String pageTitle,
            String pageUrl,
            DefaultExtendedListModel participantTypeListModel,
            String resultSessionId,
            String resultTextEntryId)
    {
        _pageTitle = pageTitle;
        _pageUrl = pageUrl;
        _participantTypeListModel = participantTypeListModel;
        _resultSessionId = resultSessionId;
        _resultTextEntryId = resultTextEntryId;
    }

    
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        
        // Find the components used in all cases
        WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
        // Found before the switch because every setup method hands this component to
        // ParticipantSelectListener, which later writes the chosen name into it.
        WTextEntry resultTextEntry = (WTextEntry) form.findComponentById( _resultTextEntryId );

        // Create the appropriate filter
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
        String filterUrl = null;
        try {
    		// Any index other than 3, 4 or 5 matches no case, so filterUrl stays null and no
    		// forward happens; for example index 1 leaves the current page as it is.
    		switch (_participantTypeListModel.getMinSelectionIndex()) {
    		case 3:
    			logger.finest("Setting up person filter.");
    			filterUrl = setupPersonFilter(request, resultTextEntry);
    			break;
    		case 4:
    			logger.finest("Setting up organizational role filter.");
                filterUrl = setupOrgRoleFilter(request, resultTextEntry);
    			break;
    		case 5:
    			logger.finest("Setting up group filter.");
                filterUrl = setupGroupFilter(request, resultTextEntry);
    			break;
    		}
        }
        catch (ITIMUIException e) {
    		// The exception is thrown before filterUrl is assigned, so it is still null here and
    		// the check below does not override the error-page forward.
    		forwardToErrorPage(ce, e);
        }
        // Display the filter
        if (filterUrl != null) setForward(ce, filterUrl);
    }

    
    private String setupPersonFilter(
            HttpServletRequest request,
            WTextEntry resultTextEntry)
        throws ITIMUIException
    {        
        // Joins the calling page title and the localized FIND_USER title through
        // JspUtils.getArrowed to form the filter heading.
        String title = JspUtils.getArrowed(request, _pageTitle,
                JspUtils.getTitle(request, "FIND_USER"));
        
        // Show-all is off, and the select listener carries the calling page URL, so choosing a
        // person returns there with the text entry filled in.
        FilterUtils.setupPersonSelectFilter(request, 
                /* Page Title */                title, 
                /* Select Command Key */        "PARTICIPANT_USER_FIND",	
                /* Results Title */             "PARTICIPANT_USER_RESULTS",			
                /* Show All Option */           false,
                /* Find User Listener */        new PersonFilterFindListener(),		
                /* Select User Or Group */      new ParticipantSelectListener(
                                                        _pageUrl,
                                                        _resultSessionId,
                                                        resultTextEntry),
                /* Back Listener */             new BackListener(_pageUrl));
        
        // Clear the filter page left over from earlier invocations of the person filter
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);
        sessionWrapper.removeAttribute("pagename.person.filter");
        
        // The returned path is used only by commandPerformed as the forward target.
        return "/jsp/person/person_filter.jsp";
    }

    
    private String setupOrgRoleFilter(
            HttpServletRequest request,
            WTextEntry resultTextEntry) 
        throws ITIMUIException
    {
        // Create the page title        
        String title = JspUtils.getArrowed(request, _pageTitle,
                JspUtils.getTitle(request, "SELECT_ORG_ROLE_PARTICIPANT"));

        // Create the role filter
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);
        // The locale comes from the browserLocale session attribute, not the request, and serves
        // both the view and the search-behavior instruction text.
        Locale locale = (Locale) sessionWrapper.getSession().getAttribute("browserLocale");
        OrgRoleFilterView view = new OrgRoleFilterView(sessionWrapper, locale);
        view.setTitle(title);
        view.setHelpKey("roleManageReadOnly");
        view.setInstructionKey("SELECT_ORG_ROLE_PARTICIPANT");
        view.setInstructionArgs(new String[]{ NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR")});
        view.setSelectCommandInfos(
                new ParticipantSelectListener(_pageUrl, 
                                              _resultSessionId, 
                                              resultTextEntry)
                , new BackListener(_pageUrl));
        view.setFindListener(new OrgRoleFilterFindListener(view));

        // Create the results view
        FilterResultsView resultsView = view.getResultsView();
        // Single selection matters because ParticipantSelectListener reads only the first selected
        // result.
        resultsView.setSelectionMode("single");
        
        // Only index 2 of the four cells is filled, so only that results column gets a hyperlink,
        // handled by OrgRoleContainerInfoListener with the table model and this view's URL; the
        // other entries stay null.
        HyperlinkTableCell cells[] = new HyperlinkTableCell[4];
        cells[2] = new HyperlinkTableCell(new OrgRoleContainerInfoListener(
                resultsView.getTableModel(), view.getUrl()));
        resultsView.setHyperlinkCells(cells);

        // Order here is clearPage, then doFinalSetup, then hiding the operator after final setup,
        // with set() last once all configuration is done.
        view.clearPage();
        view.doFinalSetup();
        // Hide the operator choice
        view.setOperatorVisible(false);
        
        // add the form to scope and session
        view.set();
        return "/jsp/role/orgrole_filter.jsp";
    }
    

    private String setupGroupFilter(
            HttpServletRequest request,
            WTextEntry resultTextEntry)
    {
        // Create the page title        
        String title = JspUtils.getArrowed(request, _pageTitle,
                JspUtils.getTitle(request, "FIND_GROUP"));

        // Set up the group filter
        FilterUtils.setupGroupSelectFilter(
                /*Filter Context Listener (null)*/ null,
                request,
                title,
                "PARTICIPANT_GROUP_FIND",	
                "PARTICIPANT_GROUP_RESULTS",			
                false,
                new GroupFilterFindListener(),		
                new ParticipantSelectListener(
                        _pageUrl,
                        _resultSessionId,
                        resultTextEntry),
                new BackListener(_pageUrl));
        
        // Clear the filter page and link cells left over from earlier invocations
        // of the group filter
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);
        sessionWrapper.removeAttribute("pagename.group_filter");
        sessionWrapper.removeAttribute("list.linkcells");
        
        // As with the other filters, this path is only the forward target; the session keys
        // removed above are cleared after setup.
        return "/jsp/group/group_filter.jsp";
    }
}
