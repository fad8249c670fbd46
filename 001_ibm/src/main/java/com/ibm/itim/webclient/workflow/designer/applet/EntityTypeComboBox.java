/*
 * Lists entity types as localized labels, while callers read and write bare type names. The table
 * fetched at construction maps prefixed keys to labels. setEntityType looks up the label for a
 * name by its prefixed key, and getEntityType maps the selected label back to its key and drops
 * everything up to the first dot. If the fetch fails, raw category names are listed instead and
 * the table stays null, so names pass through both methods unchanged.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.dataservices.model.ObjectProfileCategoryConstant;
import com.ibm.itim.webclient.applet.I18NHashTable;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

class EntityTypeComboBox extends JComboBox
{

	private static final long serialVersionUID = 3777010195699329419L;
	
	/**
	 * Null when the fetch threw or returned null; in that case no label translation happens.
	 */
	private I18NHashTable m_entityTypesHT;

	EntityTypeComboBox() {
		this(false, false, false);
	}
	
	EntityTypeComboBox(boolean enableAccessApproval, boolean enableOrgRoleApproval, 
			boolean enableSharedAccess)
	{
		super();
		
		this.setRenderer(new BasicComboBoxRenderer()
		{
			private static final long serialVersionUID = 8718110340332129880L;

			public Component getListCellRendererComponent(JList list, 
				Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				Component comp = super.getListCellRendererComponent(
					list, value, index, isSelected, cellHasFocus);
				// Each cell copies the list's orientation, so entries lay out right-to-left in
				// such locales.
				comp.setComponentOrientation(list.getComponentOrientation());

				return comp;
			}
		});
		
		// The placeholder at index 0 stands for "no type" in both setEntityType and getEntityType.
		this.insertItemAt(AppletUtil.getI18NLabel("pleaseSelectEntityType"), 0);
		
		try
		{
			m_entityTypesHT = WfDesignerCommunicator.getInstance().getAvailableEntityTypes(
				enableAccessApproval, enableOrgRoleApproval, enableSharedAccess);
			if(m_entityTypesHT != null) {
				Collection values = m_entityTypesHT.getSortedValues();
				Iterator i = values.iterator();
				while(i.hasNext()) {
					this.addItem(i.next());
				}
			}
		}
		catch (WfAppletException e) {
			// Fallback list: the life-cycle categories, then "OrgRole", then "UserAccess" only
			// when access approval is enabled.
			for (int i=0; i<ObjectProfileCategoryConstant.CATEGORIES_FOR_LIFE_CYCLE_MGT.length; i++)
			{
				this.addItem(ObjectProfileCategoryConstant.CATEGORIES_FOR_LIFE_CYCLE_MGT[i]);
			}
		
			this.addItem("OrgRole");
		
			if (enableAccessApproval)
			{
				this.addItem("UserAccess");				
			}
		}

		this.setLightWeightPopupEnabled(false);
		this.setMaximumRowCount(5);
	}
	
	void setEntityType(String entityType)
	{
		if (entityType == null)
		{
			this.setSelectedIndex(0);
		}
		else
		{
			if(m_entityTypesHT != null) {
				entityType = (String)m_entityTypesHT.get(
						WfDesignerCommunicator.CATEGORY_PREFIX + entityType);
			}
			this.setSelectedItem(entityType);	
		}
	}
	
	String getEntityType()
	{
		String entityType;
		if (this.getSelectedIndex() == 0)
		{
			return null;
		}
		
		entityType = (String)this.getSelectedItem();
		if (entityType == null)
		{
			return null;
		}
		
		if(m_entityTypesHT != null) {
			// For a label whose key is "p.Name", indexOf returns 1 and "Name" is returned. A key
			// with no dot gives -1, so substring(0) returns the whole key.
			entityType = m_entityTypesHT.getKey(entityType);
			int i = entityType.indexOf(".");
			entityType = entityType.substring(i+1);
		}
		return entityType;
	}
}
