/*
 * Generic page that hosts a FilterResultsView together with a set of page command buttons.
 * Commands are described by CommandInfo arrays, and each command's listener is placed in this
 * page's own session objects map under an id built from the command name. Several setters build
 * common button sets (close, continue and close, OK and cancel) and pass them through
 * setPageCommandInfos. set() publishes the results view and then this page in the session wrapper,
 * and each instance gets a distinct page name from a static counter.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.HashMap;
import java.util.Locale;

public class FilterResultsPageView extends AbstractPageView {
    
    private static final String ID= "view.filter_results";
	
	private static final String PAGENAME = "pagename.filter_results";

    private static final String URL = "/jsp/common/filter_results.jsp";
    private CommandInfo[] _pageCommandInfos;
    protected String _url;
    protected FilterResultsView _resultsView;
    
    /**
     * Shared by all instances; each new page takes the current value, then increments it, so the
     * third page created is numbered 2.
     */
    private static int instanceCount = 0;
    private int instanceNum = instanceCount++;
  
    public FilterResultsPageView(SessionWrapper wrapper, Locale locale) {
        super(wrapper, locale);
        _resultsView = new FilterResultsView(wrapper,locale);
        // Replaces whatever map the base constructor supplied, so command listeners start from an
        // empty map.
        _sessionObjectsMap = new HashMap();
    }
    
    public FilterResultsPageView(SessionWrapper wrapper, Locale locale, String id) {
        super(wrapper, locale);
        _resultsView = new FilterResultsView(wrapper,locale,id);
        _sessionObjectsMap = new HashMap();
    }

    public String getPageCommandListenerId(CommandInfo commandInfo) {
        // The id is the fixed prefix followed by the command name, and setPageCommandInfos uses
        // the same id to register the listener.
        return "listener.page_command." + commandInfo.getCommandName();
    }
    public CommandInfo[] getPageCommandInfos() {
        return _pageCommandInfos;
    }
    /**
     * Listeners from earlier command sets stay in the map, and one with the same command name is
     * overwritten; a null array throws NullPointerException.
     */
    public void setPageCommandInfos(CommandInfo[] infos) {
        _pageCommandInfos = infos;        
        for(int i=0; i<infos.length; i++)
            _sessionObjectsMap.put(getPageCommandListenerId(infos[i]), infos[i].getCommandListener());
    }
    
    
    
    public void setCloseCommandInfo(ICommandListener closeListener) {
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = new CommandInfo("command.close", "CLOSE", closeListener, 0);
        setPageCommandInfos(commandInfos);
    }

    public void setContinueCommandInfos(ICommandListener continueListener, ICommandListener cancelListener) {
        CommandInfo[] commandInfos = new CommandInfo[2];
        commandInfos[0] = new CommandInfo("command.continue", "CONTINUE", continueListener, 1);
        commandInfos[1] = new CommandInfo("command.close", "CLOSE", cancelListener, 0);
        setPageCommandInfos(commandInfos);
    }
    
    public void setOkCommandInfos(ICommandListener okCommandListener, ICommandListener cancelCommandListener) {
        CommandInfo[] commandInfos = new CommandInfo[2];
        commandInfos[0] = new CommandInfo("command.continue", "OK", okCommandListener, 1);
        commandInfos[1] = new CommandInfo("command.close", "CANCEL", cancelCommandListener, 0);
        setPageCommandInfos(commandInfos);
    }

    /**
     * Same layout as the two-listener version, but the caller supplies both command ids.
     */
    public void setOkCommandInfos(String okCommadId, ICommandListener okCommandListener, String cancelCommandId,ICommandListener cancelCommandListener) {
        CommandInfo[] commandInfos = new CommandInfo[2];
        commandInfos[0] = new CommandInfo(okCommadId, "OK", okCommandListener, 1);
        commandInfos[1] = new CommandInfo(cancelCommandId, "CANCEL", cancelCommandListener, 0);
        setPageCommandInfos(commandInfos);
    }

    public FilterResultsView getResultsView() {
        return _resultsView;
    }


    public void setResultsView(FilterResultsView view) {
        _resultsView = view;
    }
    

	   public String getPageName() {
	        // The instance number keeps names unique per object, e.g. "pagename.filter_results0"
	        // for the first page.
	        return PAGENAME+instanceNum;            
	    }
	    
	    public String getUrl() {    	
	        // A URL given through setUrl overrides the default filter results page.
	        return (_url!=null) ? _url : URL; 
	    }    
	    
	    /**
	     * @param url The _url to set.
	     */
	    public void setUrl(String url) {
	        this._url = url;
	    }
    

    public void set() {
        super.set();
        // The results view is published before this page is stored under ID.
        _resultsView.set();
        _wrapper.setAttribute(ID, this);
    }
    
    public static FilterResultsPageView get(SessionWrapper wrapper)
    {
        return (FilterResultsPageView) wrapper.getAttribute(ID);
    }

    public String getCancelButtonId() {
        // Same id the close or cancel command gets in setCloseCommandInfo, setContinueCommandInfos
        // and the two-listener setOkCommandInfos.
        return  "command.close";
    }
    
    public String getResultsTableToolBarID() {
        return getResultsView().getResultsTableToolBarID();
    }
}
