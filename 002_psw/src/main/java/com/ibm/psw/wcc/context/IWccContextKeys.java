package com.ibm.psw.wcc.context;

import com.ibm.psw.wcc.canvas.IWccCanvasProperties;
import com.ibm.psw.wcc.portfolio.IWccPortfolioProperties;
import com.ibm.psw.wcc.taskbar.IWccTaskbarProperties;

/**
 * This interface should contain only context keys.  All the context keys are
 * put in here, instead of being in different classes.  When a class implements
 * this interface, the class can access all the context keys through
 * inheritance.
 * 
 */
public interface IWccContextKeys extends IWccCanvasProperties, IWccPortfolioProperties, IWccTaskbarProperties {
	/**
	 * Constants from the three parent interfaces are inherited here as well. If two of them
	 * declare the same name, an unqualified reference to it is ambiguous and will not compile.
	 * Keys match by exact, case-sensitive string equality, so the literal text of each value
	 * matters, not the constant name.
	 */
	public final static String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2006\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

	/**
	 * <code>LAUNCH_ID</code> is the key associated with the launch ID of
	 * this task.
	 */
	public final static String LAUNCH_ID = "IWccContextKeys.LAUNCH_ID";
	
    /**
     * <code>PORTFOLIO_TASK_CONTEXT</code> is the Portfolio task context key associated 
     * with each task instance (a launch).
     */
    public final static String PORTFOLIO_TASK_CONTEXT = "IWccContextKeys.PORTFOLIO_TASK_CONTEXT";
    
	//Key for the context property of each task instance
	public final static String CONTEXT_PROPERTY = "IWccContextKeys.CONTEXT_PROPERTY";
    
    //Key for the serviceability setting
    public final static String CONTEXT_SERVICEABILITY = "IWccContextKeys.CONTEXT_SERVICEABILITY";
}
