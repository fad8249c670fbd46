package com.ibm.psw.wcc.skins;

/** These constants are base skin style ids and other values shared over the capabilities of the Client Controller.
 */
public interface IWccSkinConstants 
{
	public final static String COPYRIGHT = "Licensed Materials-Property of Sample Vendor\nPS for the Web\n(C)Copyright Sample Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Sample Vendor";
	
	////////////// Canvas stuff
	// ID of the titlebar div
	public final static String ID_CANVAS_TITLEBAR_AREA = "cav1";
	
	////////////// Portfolio stuff
	// ID of the portfolio tasks area div
	public final static String ID_PORTFOLIO_TASKS_AREA = "por1";
	// ID of the portfolio taskgroup td
    public final static String ID_PORTFOLIO_TASKGROUP = "por2";
	// ID of the portfolio task td
    public final static String ID_PORTFOLIO_TASK = "por3";
    
	//////////// Taskbar stuff
	// ID of the icon items of a taskbar button
	public final static String ID_TASKBUTTON_ICON = "tbu1";
	// ID of the task button label text
	public final static String ID_TASKBUTTON_LABEL = "tbu2";
	////////// selected
	// ID of selected center left to right
	public final static String ID_TASKBUTTON_CENTERTD_SELECTED = "tbu3";
	// ID of selected center right to left
	public final static String ID_TASKBUTTON_CENTERTD_SELECTED_RTL = "tbu4";
	////////// unselected
	// ID of unselected center left to right
	public final static String ID_TASKBUTTON_CENTERTD_UNSELECTED = "tbu5";
	// ID of unselected center right to left
	public final static String ID_TASKBUTTON_CENTERTD_UNSELECTED_RTL = "tbu6";

	///////////////////////// Selected Task State
	// ID of the taskbar left td selected, left to right
	public final static String ID_TASKBUTTON_LEFTTD_SELECTED = "tbu7";
	// css style for left td on selected taskbar button, left to right
	public final static String ID_TASKBUTTON_LEFTIMG_SELECTED = "tbu8";
	// ID of the taskbar left td unselected, left to right
	public final static String ID_TASKBUTTON_LEFTTD_UNSELECTED = "tbu9";
	// css style for left td on unselected taskbar button, left to right
	public final static String ID_TASKBUTTON_LEFTIMG_UNSELECTED = "tbu10";
	// ID of the taskbar right td selected
	public final static String ID_TASKBUTTON_RIGHTTD_SELECTED = "tbu11";
	// css style for right td on selected taskbar button, left to right
	public final static String ID_TASKBUTTON_RIGHTIMG_SELECTED = "tbu12";
	// ID of the taskbar right td unselected
	public final static String ID_TASKBUTTON_RIGHTTD_UNSELECTED = "tbu13";
	// css style for right td on unselected taskbar button, left to right
	public final static String ID_TASKBUTTON_RIGHTIMG_UNSELECTED = "tbu14";

	// ID of the taskbar style
	public final static String ID_TASKBAR = "tsk1";
	// ID of the top of the taskbar 
	public final static String ID_TASKBAR_TOP = "tsk2";
	// ID of the bot of the taskbar
	public final static String ID_TASKBAR_BOTTOM = "tsk3";
	// ID of the left side of the taskbar
	public final static String ID_TASKBAR_LEFT = "tsk4";
	// ID of the right side of the taskbar
	public final static String ID_TASKBAR_RIGHT = "tsk5";
	// ID of the style on the tr holding the taskbuttons
	public final static String ID_TASK_BUTTON_ROW = "tsk6";
	// ID of the taskbar button row div
	public final static String ID_TASKBUTTONROW_DIV = "tsk7";
	// ID of the taskbar button row table
	public final static String ID_TASKBUTTONROW_TABLE = "tsk8";
	// ID of the anchor style in the task button
	public final static String ID_TASKBUTTON_ANCHOR = "tsk9";

	////////////// Titlebar 
	// ID of the titlebar left td
	public final static String ID_TITLEBAR_LEFT = "tlt1";
	// ID of the titlebar center td (LTR)
	public final static String ID_TITLEBAR_CENTER = "tlt2";
	// ID of the titlebar center td (RTL)
	public final static String ID_TITLEBAR_CENTER_RTL = "tlt3";
	// ID of the titlebar right td
	public final static String ID_TITLEBAR_RIGHT = "tlt4";
	// ID of the titlebar div overall
	public final static String ID_TITLEBAR_ELEMENT= "tlt5";

	////////////// Subtitlebar 
	// ID of the subtitlebar left td
	public final static String ID_SUBTITLEBAR_LEFT = "tlt6";
	// ID of the subtitlebar center td (LTR)
	public final static String ID_SUBTITLEBAR_CENTER = "tlt7";
	// ID of the subtitlebar center td (RTL)
	public final static String ID_SUBTITLEBAR_CENTER_RTL = "tlt8";
	// ID of the subtitlebar right td
	public final static String ID_SUBTITLEBAR_RIGHT = "tlt9";
	// ID of the subtitlebar div overall
	public final static String ID_SUBTITLEBAR_ELEMENT= "tlt10";
	
}
