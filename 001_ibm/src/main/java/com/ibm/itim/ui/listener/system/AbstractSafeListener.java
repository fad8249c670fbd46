/*
 * Records the context of each command event in protected fields, then calls the subclass's
 * safeCommandPerformed, which reads those fields instead of taking parameters. An ITIMUIException
 * from it is logged and shown as a message rather than propagated.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.logging.Logger;

/**
 * Safe Action Listener which catches Exceptions which may occur in safeCommandPerformed.
 */
public abstract class AbstractSafeListener extends ITIMListener implements ICommandListener {

	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(AbstractSafeActionListener.class.getPackage().getName());

	/**
	 * These six fields start as null and are overwritten at the start of every commandPerformed,
	 * so they hold only the latest event.
	 */
	protected CommandEvent ce = null;
	protected TriggerContext tc = null;
	protected AWPage sourcePage = null;
	protected String sourcePageId = null;
	protected WComponent sourceComponent = null;
	protected String sourceComponentId = null;

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		this.ce = ce;
		tc = (TriggerContext) ce.getTriggerContext();
		sourceComponent = (WComponent) ce.getSource();
		sourceComponentId = sourceComponent.getID();
		// The source component must sit inside a page, since sourcePage is dereferenced without a
		// check on the next line.
		sourcePage = AWInputComponent.findAWPage((WComponent) ce.getSource());
		sourcePageId = sourcePage.getID();

		// The fields are all set first so the subclass can rely on them; only ITIMUIException is
		// caught, so other exceptions still propagate.
		try {
			// call subclass implementation
			safeCommandPerformed();
		} catch (ITIMUIException e) {
			logger.fine(e.getMessage());
			
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Performs the listener's work; exceptions thrown are reported as messages.
	 * @throws ITIMUIException 
	 */
	public abstract void safeCommandPerformed() throws ITIMUIException;
	
}
