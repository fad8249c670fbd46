package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.dataservices.view.ViewStore;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The console's changes to views: the sets of tasks the members of groups see (the server's ViewStore). */
public class ViewManager {

	ViewManager() {
	}

	/** Writes the new view; gives its id. */
	public int createView(View view) throws ITIMUIException {
		try {
			return new ViewStore().insertView(view);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public void updateView(View view) throws ITIMUIException {
		try {
			new ViewStore().updateView(view);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public void deleteView(int viewId) throws ITIMUIException {
		try {
			new ViewStore().deleteView(viewId);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The name of the view of the id. */
	public String getViewName(int viewId) throws ITIMUIException {
		try {
			return new ViewStore().getViewName(viewId);
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			throw new ITIMUIException("ERROR_GET_VIEW", e);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The tasks the home page offers (enrole.ui.commonTasks), each by its id. */
	public Map getCommonTasks() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String id : new UIProperties().getCommonTasks()) {
			map.put(id, id);
		}
		return map;
	}

	/** The tasks the installation added to the consoles. */
	public List<CustomTask> getCustomTasks() throws ITIMUIException {
		try {
			List<CustomTask> list = new ArrayList<CustomTask>();
			for (com.ibm.itim.dataservices.view.CustomTask t : new com.ibm.itim.dataservices.view.CustomTaskStore()
					.getCustomTasks()) {
				list.add(new CustomTask(t));
			}
			return list;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
