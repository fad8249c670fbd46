package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;

import commonj.sdo.DataGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data graph of a chosen-contents export: a root whose export list holds, for each chosen
 * object, its name, type, container, helper flag and dependents (what the server's export
 * criteria match the directory's objects with).
 */
public class GraphSelectiveExport {

	private final List<ExportItem> items;

	public GraphSelectiveExport(List<ExportItem> items) {
		this.items = items;
	}

	public DataGraph getGraph() {
		Map root = new HashMap();
		root.put(SubmitExportListener.EXPORT_LIST, toMaps(items));
		return new BasicDataGraph(new BasicDataObject(root));
	}

	private static List toMaps(List<ExportItem> items) {
		List result = new ArrayList();
		for (ExportItem item : items) {
			Map map = new HashMap();
			map.put(SubmitExportListener.NAME, item.getName());
			map.put(SubmitExportListener.TYPE, item.getType());
			if (item.getContainer() != null) {
				map.put(SubmitExportListener.CONTAINER, item.getContainer());
			}
			map.put(SubmitExportListener.IS_HELPER, String.valueOf(item.isHelper()));
			map.put(SubmitExportListener.DEPENDENTS, toMaps(item.getDependents()));
			result.add(map);
		}
		return result;
	}
}
