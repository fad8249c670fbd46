/*
 * On each category tree selection, recomputes the category icon URI in the group access form and
 * copies it into the icon text field on the same page. A missing form, tree, page or field ends
 * the handler without any change. An ITIMUIException is logged and shown as a page message rather
 * than rethrown.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.group.GroupAccessFormPopulator;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ExtendedTree Selection listener that is called when a tree node
 * is selected.
 * 
 */
public class AccessTypeTreeSelectionListener extends ITIMListener implements IExtendedTreeSelectionListener {

	private static final long serialVersionUID = 1298883044938464051L;
	private GroupAccessFormPopulator formPopulator = null;
	private static Logger log = Logger.getLogger(AccessTypeTreeSelectionListener.class.getPackage().getName());

	public AccessTypeTreeSelectionListener(GroupAccessFormPopulator accessForm) {
		formPopulator = accessForm;
	}

	@Override
	public void valueChanged(ExtendedTreeSelectionEvent se) {

		try {
			if (formPopulator == null) {
				return;
			}

			// Must run before the URI is read below; it is also the step whose ITIMUIException
			// lands in the catch block.
			formPopulator.setupCategoryIconURI();

			WTree categoryTree = formPopulator.getTree();
			if (categoryTree == null) {
				return;
			}

			AWPage page = categoryTree.getAWPage();
			if(page == null) return;

			WTextEntry accessCategoryIconTextEntry = (WTextEntry) 
				page.findComponentById("id_group_access_category_icon_field");
			if(accessCategoryIconTextEntry != null) {
				accessCategoryIconTextEntry.setText(formPopulator.getCategoryIconURI());
			}

		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
}
