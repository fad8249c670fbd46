package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class listens to access type tree selection actions.
 * 
 * @see com.ibm.itim.ui.view.service.ServiceAccessFormPopulator
 *
 */
public class AccessTypeTreeSelectionListener 
	extends 
		ITIMListener
	implements 
		IExtendedTreeSelectionListener {
	/**
	 * Serialization identifier
	 */
	private static final long serialVersionUID = 1298883044938464051L;

	/**
	 * The producer for creating and populating the fields of the access
	 * type form.
	 * 
	 * @see com.ibm.itim.ui.view.service.ServiceAccessFormPopulator
	 */
	private ServiceAccessFormPopulator formPopulator = null;

	/**
	 * the logger
	 */
	private static Logger log = Logger.getLogger(AccessTypeTreeSelectionListener.class.getPackage().getName());
		
	/**
	 * The sole public constructor
	 * 
	 * @param accessForm the access form to use
	 */
	public AccessTypeTreeSelectionListener(final ServiceAccessFormPopulator accessForm) {
		formPopulator = accessForm;
	}

	/**
	 * This method is called when an event occurs.
	 * 
	 * @param se
	 *            extended tree selection event.
	 */
	public void valueChanged(ExtendedTreeSelectionEvent se) {
		try {
		    // Each missing piece (populator, tree or page) ends the handler silently without
		    // adding a message.
		    if (formPopulator == null) {
		        return;
		    }
		    
		    // This runs first so that getCategoryIconURI below returns the URI it prepares.
		    formPopulator.setupCategoryIconURI();

			final WTree categoryTree = formPopulator.getTree();
			if (categoryTree == null) {
				return;
			}
			
			final AWPage page = categoryTree.getAWPage();
			if (page == null) {
				return;
			}
			
			// The WTextEntry which stores the access category icon. The icon is loaded dynamically.
			final WTextEntry accessCategoryIconTextEntry = 
				(WTextEntry) page.findComponentById("id_service_access_category_icon_field");
			// If the page has no icon field, nothing is updated.
			if (accessCategoryIconTextEntry != null) {
			    accessCategoryIconTextEntry.setText(formPopulator.getCategoryIconURI());
			}
		} catch (ITIMUIException e) {
		    // The error is logged with its message key and also shown on the page.
		    log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
}
