/*
 * Holds the settings for one search results page: page name, title, selection mode, description
 * key and arguments, table feature string, OK and cancel command listeners, the results table
 * model, sort column, help key and message info. A caller fills it through the setters, and a page
 * later reads the values back through the getters. No method checks or transforms a value, and no
 * setter depends on another.
 */
package com.ibm.itim.ui.common;

import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.ICommandListener;

public class SearchResultsProfile
{
    public static final String copyright =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
        + "The source code for this program is not published or otherwise divested of its trade secrets, "
        + "irrespective of what has been deposited with the U.S. Copyright Office.";
    
    public static final String DESCRIPTION_ARGUMENT_SCOPE_ID = 
        "search.results.profile.description.argument.scope.id";
    
    private String pageName;
    private String title;
    private String selectionMode;
    private String descriptionKey;
    private String[] descriptionArguments;
    /**
     * Starts as the shared PSUtils default, so a profile whose setFeatures is never called still
     * gets that feature string.
     */
    private String features = PSUtils.DEFAULT_TABLE_FEATURES;
    private ICommandListener cancelListener;
    private ICommandListener okListener;
    private ItimExtendedTableModel resultsTableModel;    
    /**
     * Zero-based column index, so the default of 0 sorts by the first column until setSortColumn
     * is called.
     */
    private int sortColumn = 0;
    /**
     * Despite its upper-case name, this is an ordinary per-instance field that setHelpKey
     * replaces.
     */
    private String HELP_KEY = "";
    private MessageInfo messageInfo;
    
    public ICommandListener getCancelListener()
    {
        return cancelListener;
    }
    
    public void setCancelListener(ICommandListener cancelListener)
    {
        this.cancelListener = cancelListener;
    }
    
    public String getDescriptionKey()
    {
        return descriptionKey;
    }
    
    public void setDescriptionKey(String descriptionKey)
    {
        this.descriptionKey = descriptionKey;
    }
    
    public String[] getDescriptionArguments()
    {
        return descriptionArguments;
    }
    
    /**
     * The caller's array is kept by reference, not copied, so later edits to it show through
     * getDescriptionArguments.
     */
    public void setDescriptionArguments(String[] arguments)
    {
        descriptionArguments = arguments;
    }
    
    
    public String getFeatures()
    {
        return features;
    }

    public void setFeatures(String features)
    {
        this.features = features;
    }
    
    public ICommandListener getOkListener()
    {
        return okListener;
    }
    
    public void setOkListener(ICommandListener okListener)
    {
        this.okListener = okListener;
    }
    
    public String getPageName()
    {
        return pageName;
    }
    
    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }
    
    public ItimExtendedTableModel getResultsTableModel()
    {
        return resultsTableModel;
    }
    
    /**
     * Held by reference, so rows added to the model after this call are visible to every reader of
     * getResultsTableModel.
     */
    public void setResultsTableModel(ItimExtendedTableModel resultsTableModel)
    {
        this.resultsTableModel = resultsTableModel;
    }
    
    public String getSelectionMode()
    {
        return selectionMode;
    }
    
    /**
     * Any string, null included, is stored and returned unchanged, with nothing checking it
     * against a known set of modes.
     */
    public void setSelectionMode(String selectionModel)
    {
        this.selectionMode = selectionModel;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public int getSortColumn() 
    {
		return sortColumn;
	}
    
	public void setSortColumn(int sortColumn) 
	{
		this.sortColumn = sortColumn;
	}
	
	public String getHelpKey()
	{
		return(HELP_KEY);
	}
	
	public void setHelpKey(String help_key)
	{
		HELP_KEY = help_key;
	}

	public MessageInfo getMessageInfo()
    {
        return this.messageInfo;
    }
	
	public void setMessageInfo(MessageInfo messageBox)
	{
	    this.messageInfo = messageBox;
	}
}
