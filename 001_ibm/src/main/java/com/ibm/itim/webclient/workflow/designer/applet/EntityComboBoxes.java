/*
 * Links an entity-type combo box to an entity combo box, so that picking a type reloads the entity
 * names from the server. Selections in the type box reach itemStateChanged, which calls
 * populateEntityComboBox. That method refills the entity box with a placeholder at index 0,
 * followed by the names fetched for the type. Index 0 therefore means "no entity" in both
 * getEntity and setEntity.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.webclient.applet.util.UIUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;

class EntityComboBoxes implements ItemListener
{
	private EntityTypeComboBox m_entityTypeComboB;
	private EntityComboBox m_entityComboB;
	
	EntityComboBoxes(boolean enableAccessApproval, boolean enableOrgRoleApproval, 
			boolean enableSharedAccess)
	{
		m_entityTypeComboB = new EntityTypeComboBox(enableAccessApproval, enableOrgRoleApproval, 
			enableSharedAccess);
		m_entityComboB = new EntityComboBox();
		m_entityTypeComboB.addItemListener(this);
		// Filling once here means the entity box holds at least the placeholder before any type is
		// chosen.
		populateEntityComboBox();
	}
	
	EntityComboBoxes()
	{
		// Access and org-role approval are off, and shared access follows the applet's setting.
		this(false, false, AppletUtil.getApplet().isSharedAccessEnabled());
	}
	
	void setEnabled(boolean enable)
	{
		m_entityTypeComboB.setEnabled(enable);
		m_entityComboB.setEnabled(enable);
	}
	
	JComboBox getEntityTypeCB()
	{
		return m_entityTypeComboB;
	}
	
	JComboBox getEntityCB()
	{
		return m_entityComboB;
	}
	
	String getEntityType()
	{
		return m_entityTypeComboB.getEntityType();
	}
	
	void setEntityType(String entityType)
	{
		m_entityTypeComboB.setEntityType(entityType);
	}
	
	String getEntity()
	{
		int selectedIndex = m_entityComboB.getSelectedIndex();
		// The placeholder at index 0 maps to null.
		if (selectedIndex == 0)
		{
			return null;
		}
		else
		{
			return (String)m_entityComboB.getSelectedItem();
		}
	}
	
	void setEntity(String entity)
	{
		if (entity == null)
		{
			m_entityComboB.setSelectedIndex(0);
		}
		else
		{
			// A name that is not in the list leaves the current selection as it was.
			m_entityComboB.setSelectedItem(entity);
		}
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		// Each change also fires a DESELECTED event for the old item. Skipping those events means
		// the list reloads only once per change.
		if (e.getStateChange() != ItemEvent.SELECTED)			
		{
			return;		
		}
		
		Object src = e.getSource();
		if (src == m_entityTypeComboB)
		{
			populateEntityComboBox();
		}	
		else
		{
			throw new RuntimeException("ActionEvent from invalid src: " + src);
		}
	}
	
	private void populateEntityComboBox()
	{
		String entityType = m_entityTypeComboB.getEntityType();
		// No type selected, so the list is reset to the placeholder alone.
		if (entityType == null)
		{
			m_entityComboB.removeAllItems();
			m_entityComboB.addItem(AppletUtil.getI18NLabel("pleaseSelectEntity"));
			return; 
		}
		
		ArrayList entityList = null;
		try
		{
			entityList = WfDesignerCommunicator.getInstance()
				.getEntityNamesByEntityType(AppletUtil.getTenantDN(), entityType);
		}
		catch (WfAppletException e)
		{
			// If the fetch fails, the error is shown and the entity box keeps its previous items.
			AppletUtil.takeCareWfAppletException(UIUtil.getParentDialog(m_entityTypeComboB), e);
			return;
		}
	
		synchronized(m_entityComboB)
		{
			m_entityComboB.removeAllItems();
			m_entityComboB.addItem(AppletUtil.getI18NLabel("pleaseSelectEntity"));
			Iterator i = entityList.iterator();
			while (i.hasNext())
			{
				Object item = i.next();
				m_entityComboB.addItem(item);
			}
			// For example, a fetched list ["X"] gives the items placeholder and X, and X at index
			// 1 is selected without user action.
			if(entityList.size() == 1) {
				m_entityComboB.setSelectedIndex(1);
			}
		}
	}
}
