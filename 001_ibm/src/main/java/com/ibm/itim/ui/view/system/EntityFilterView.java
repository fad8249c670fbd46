package com.ibm.itim.ui.view.system;

import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Locale;
import java.util.TreeSet;

/**
 * A page that shows what is defined at one level: the system (0), an entity type (1, a category of
 * the object profiles) or an entity (2, one profile of the chosen type). Its filter offers the levels,
 * the entity types and the chosen type's entities; the filter's listener sets the choice and refreshes
 * the page.
 */
public abstract class EntityFilterView extends AbstractPageView {

	public static final String ID_LEVEL = "id_filter_level";
	public static final String ID_ENTITY_TYPE = "id_filter_entity_type";
	public static final String ID_ENTITY = "id_filter_entity";
	public static final String BUTTON_FILTER = "button_filter";

	private int selectedLevel = 0;
	private String selectedEntityType = null;
	private String selectedEntity = null;

	private final DefaultExtendedListModel levelModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel entityTypeModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel entityModel = new DefaultExtendedListModel();

	public EntityFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		String[] levels = { "GLOBAL_LEVEL", "ENTITY_TYPE_LEVEL", "ENTITY_LEVEL" };
		for (int i = 0; i < levels.length; i++) {
			levelModel.addElement(NLSUtils.getText(locale, levels[i]));
		}
		Collection<String> types = new TreeSet<String>();
		for (Object o : ProfileLocator.getProfiles(null)) {
			types.add(((ObjectProfile) o).getCategory());
		}
		for (String type : types) {
			entityTypeModel.addElement(type);
		}
		setSelection(0, types.isEmpty() ? null : types.iterator().next(), null);
	}

	/** Reloads what the page shows for the chosen level, entity type and entity. */
	public abstract void refresh() throws ITIMUIException;

	/** Sets the choice, and offers the entities of the entity type. */
	public void setSelection(int level, String entityType, String entity) {
		selectedLevel = level;
		if (entityType != null && !entityType.equals(selectedEntityType) || entityModel.isEmpty()) {
			entityModel.clear();
			for (Object o : ProfileLocator.getProfileByCategory(null, entityType)) {
				entityModel.addElement(((ObjectProfile) o).getName());
			}
		}
		selectedEntityType = entityType;
		selectedEntity = entity != null && entityModel.contains(entity) ? entity
				: entityModel.isEmpty() ? null : (String) entityModel.firstElement();
		levelModel.setSelectionInterval(level, level, null);
		select(entityTypeModel, selectedEntityType);
		select(entityModel, selectedEntity);
	}

	private static void select(DefaultExtendedListModel model, Object item) {
		int i = model.indexOf(item);
		if (i >= 0) {
			model.setSelectionInterval(i, i, null);
		}
	}

	public int getSelectedLevel() {
		return selectedLevel;
	}

	public String getSelectedEntityType() {
		return selectedEntityType;
	}

	/** The entity chosen, at the entity level (else none: the level names no entity). */
	public String getSelectedEntity() {
		return selectedLevel == 2 ? selectedEntity : null;
	}

	/** Whether the level's choice names what it needs: an entity type (level 1), an entity (level 2). */
	public boolean isSelectedEntityValid() {
		switch (selectedLevel) {
			case 0:
				return true;
			case 1:
				return selectedEntityType != null && selectedEntityType.length() > 0;
			default:
				return getSelectedEntity() != null && selectedEntity.length() > 0;
		}
	}

	public DefaultExtendedListModel getLevelModel() {
		return levelModel;
	}

	public DefaultExtendedListModel getEntityTypeModel() {
		return entityTypeModel;
	}

	public DefaultExtendedListModel getEntityModel() {
		return entityModel;
	}
}
