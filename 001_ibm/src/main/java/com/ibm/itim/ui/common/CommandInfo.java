package com.ibm.itim.ui.common;

import com.ibm.psw.wcl.core.ICommandListener;

/**
 * Describes a command: its name, label key, listener and enablement mode.
 */
public class CommandInfo {

	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 " +
	"The source code for this program is not published or otherwise divested of " + 
	"its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Enable a command always.
	 */
	public static final int MODE_ENABLE_ALWAYS = 0;
	/**
	 * Enable a command when at least one item is checked in the list.
	 */
	public static final int MODE_ENABLE_SELECTION = 1;
	/**
	 * Enable a command if exactly one box is checked.
	 */
	public static final int MODE_ENABLE_SINGLE_SELECT = 2;

	/**
	 * Single selection mode for paged tables, excluding the first row.
	 */
	public static final int MODE_ENABLE_SINGLE_SELECT_MULTIROW_NOFIRST = 3;

	/**
	 * Single selection mode for paged tables, excluding the last row.
	 */
	public static final int MODE_ENABLE_SINGLE_SELECT_MULTIROW_NOLAST = 4;

	/**
	 * Disable a command always.
	 */
	public static final int MODE_DISABLE_ALWAYS = 5;
	
	/**
	 * Command enablement is handled manually.
	 */
	public static final int MODE_MANUAL = 6;
	
	/* 
	 * Name of the command class. 
	 */
	private String commandName_;

	/* 
	 * Symbol for the label resource property. 
	 */	
	private String labelKey_;

	/* 
	 * An instance of the command class. 
	 */		
	private ICommandListener commandListener_;

	/* 
	 * Identifier of the command listener. 
	 */		
	private String commandListenerId_;
		
	/* 
	 * The integer pointer to the static mode field.  For example, to enable only when another row is selected, specify MODE_ENABLE_SELECTION.    
	 * To always enable, specify MODE_ENABLE_ALWAYS.
	 */
	private int enableMode_;

	/* 
	 * Whether the command is enabled by default. 
	 */		
	boolean isEnabledByDefault = false;
	
	/* 
	 * Flag indicating whether this action is an Ajax action. 
	 */		
	private boolean isAjaxEnabled_ = false;
	

	/**
	 * Parameterized constructor
	 * 
	 * @param commandName
	 * @param labelKey
	 * @param commandListener
	 * @param enableMode
	 */
	public CommandInfo(String commandName, String labelKey, ICommandListener commandListener, int enableMode) {
		// The Ajax flag stays false and the listener id stays null unless another constructor or a
		// setter sets them.
		commandName_ = commandName;
		labelKey_ = labelKey;
		commandListener_ = commandListener;
		// The mode is stored as given, with no check that it is one of the MODE_ constants 0 to 6.
		enableMode_ = enableMode;
	}
	
	/**
	 * Parameterized constructor with the Ajax flag.
	 * 
	 * @param commandName
	 * @param labelKey
	 * @param commandListener
	 * @param enableMode
	 * @param isAjaxEnabled
	 */
	public CommandInfo(String commandName, String labelKey, ICommandListener commandListener, int enableMode, boolean isAjaxEnabled) {
		commandName_ = commandName;
		labelKey_ = labelKey;
		commandListener_ = commandListener;
		enableMode_ = enableMode;
		isAjaxEnabled_ = isAjaxEnabled;
	}	
	/**
	 * Parameterized constructor
	 * 
	 * @param commandName
	 * @param labelKey
	 * @param commandListenerId
	 * @param commandListener
	 * @param enableMode
	 */
	public CommandInfo(String commandName, String labelKey, String commandListenerId, ICommandListener commandListener, int enableMode) {
		// Delegates first, so the listener id is the only extra field this constructor sets.
		this(commandName, labelKey, commandListener, enableMode);
		commandListenerId_ = commandListenerId;
	}	
	
	/**
	 * Parameterized constructor
	 * 
	 * @param commandName
	 * @param labelKey
	 * @param enableMode
	 */
	public CommandInfo(String commandName, String labelKey, String commandListenerId, ICommandListener commandListener, int enableMode, boolean ajaxEnabled) {
		// Same as the constructor above, plus the Ajax flag.
		this(commandName, labelKey, commandListener, enableMode, ajaxEnabled);
		commandListenerId_ = commandListenerId;
	}	
	
	/**
	 * @return
	 */
	public ICommandListener getCommandListener() {
		return commandListener_;
	}

	public String getCommandListenerId() {
		return commandListenerId_;
	}	
	
	/**
	 * @return
	 */
	public String getCommandName() {
		return commandName_;
	}

	/**
	 * @return
	 */
	public int getEnableMode() {
		return enableMode_;
	}

	/**
	 * @return
	 */
	public String getLabelKey() {
		return labelKey_;
	}


	/**
	 * @param listener
	 */
	public void setCommandListener(ICommandListener listener) {
		commandListener_ = listener;
	}

	public void setCommandListenerId(String listenerId) {
		commandListenerId_ = listenerId;
	}
	
	/**
	 * @param string
	 */
	public void setCommandName(String string) {
		commandName_ = string;
	}


	/**
	 * @param enableMode
	 */
	public void setEnabledMode(int enableMode) {
		// Changing the mode also changes what isEnabledByDefault reports.
		enableMode_ = enableMode;
	}

	/**
	 * @param string
	 */
	public void setLabelKey(String string) {
		labelKey_ = string;
	}

	/**
	 * @return
	 */
	public boolean isAjaxEnabled() {
		return isAjaxEnabled_;
	}

	/**
	 * @param isEnabled
	 */
	public void setIsAjaxEnabled(boolean isEnabled) {
		isAjaxEnabled_ = isEnabled;
	}	


	public boolean isEnabledByDefault() {
		boolean returnVal = isEnabledByDefault;
		// MODE_ENABLE_ALWAYS forces true whatever the flag says. Every other mode, including
		// MODE_DISABLE_ALWAYS, reports the stored flag, which defaults to false.
		if ( enableMode_ == MODE_ENABLE_ALWAYS  ) {
			returnVal = true;
		}
		
		return returnVal;
	}


	/**
	 * This has no visible effect while the mode is MODE_ENABLE_ALWAYS.
	 */
	public void setEnabledByDefault(boolean isEnabledByDefault) {
		this.isEnabledByDefault = isEnabledByDefault;
	}	
	
	
	
}
