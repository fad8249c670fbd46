package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.logging.Logger;

/**
 * Safe Action Listener which catches Exceptions which may occur in safeCommandPerformed.
 */
public abstract class AbstractSafeActionListener extends AbstractSafeListener implements ICommandListener {

	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(AbstractSafeActionListener.class.getPackage().getName());

	/**
	 * The -1 initializer is always replaced by the constructor argument. safeCommandPerformed is
	 * declared again here; AbstractSafeListener.commandPerformed calls it and reports any
	 * ITIMUIException as a message.
	 */
	protected int action = -1;

	/**
	 * Constructor.
	 * 
	 * @param action
	 *            the entity action
	 */
	public AbstractSafeActionListener(int action) {
		this.action = action;
	}

	// safeCommandPerformed overridden by subclass
	public abstract void safeCommandPerformed() throws ITIMUIException;
}
