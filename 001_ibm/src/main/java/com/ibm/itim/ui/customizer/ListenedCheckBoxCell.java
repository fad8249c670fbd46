package com.ibm.itim.ui.customizer;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.logging.Logger;

/**
 * This is the class for adding a check box in table cell with a command listener attached.
 */
public class ListenedCheckBoxCell extends CheckBoxCell 
{
	private static final String copyright = "IBM Confidential - " +
			"OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2005 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	public static final String CLASSNAME = ListenedCheckBoxCell.class.getName();
	
	private static final Logger LOGGER = Logger.getLogger(CLASSNAME);
	
	/**
	 * Constructor of this class
	 */
	public ListenedCheckBoxCell()
	{
		// Defaults to Id.NONE and a new WCheckBox.
		this(Id.NONE);
	}
	
	/**
	 * Construcor of this class
	 * @param id - Id
	 */
	public ListenedCheckBoxCell(Id id)
	{
		this(id, new WCheckBox());
	}
	
	/**
	 * Construcor of this class
	 * @param _oCheckBox - WCHeckBox
	 */
	public ListenedCheckBoxCell(WCheckBox _oCheckBox)
	{
		this(Id.NONE, _oCheckBox);
	}
	
	/**
	 * Construcor of this class
	 * @param id - Id
	 * @param _oCheckBox - WCHeckBox
	 */
	public ListenedCheckBoxCell(Id id, WCheckBox _oCheckBox)
	{
		super(id, _oCheckBox);
		
		// The listener does nothing beyond logging entry and exit at FINER level under CLASSNAME.
		ICommandListener oCommandListener_ = new ICommandListener()
        {
			public void commandPerformed(CommandEvent _oCommandEvent_)
			{
                String sMethodName_ = "commandPerformed";
                LOGGER.entering(CLASSNAME, sMethodName_);
                
                LOGGER.exiting(CLASSNAME, sMethodName_);
            }
        };
        
        // The listener is registered on the given checkbox itself, so passing one checkbox to two
        // cells attaches two listeners.
        _oCheckBox.addCommandListener(oCommandListener_);		
	}
}
