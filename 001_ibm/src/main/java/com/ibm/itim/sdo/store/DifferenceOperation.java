package com.ibm.itim.sdo.store;

import com.ibm.itim.migration.ImportConflict;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.impl.MutableChangeSummary;
import com.ibm.itim.sdo.reflect.StaticIntrospectedType;
import com.ibm.itim.sdo.util.TypeMapper;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Compares the objects of an imported data graph with the directory's: an object the directory
 * has already (same name and type) is a conflict and goes to the summary's deleted list (it would
 * replace the existing one); any other is created. The root container of either graph is not
 * compared.
 */
public class DifferenceOperation {

	private final StoreEventListener listener;

	public DifferenceOperation(StoreEventListener listener) {
		this.listener = listener;
	}

	public MutableChangeSummary difference(DataGraph imported, DataGraph existing, long serviceId) throws SDOException {
		MutableChangeSummary summary = new MutableChangeSummary(serviceId);
		Map have = new LinkedHashMap();
		collect(existing.getRootObject(), have, new boolean[] { true });
		Map incoming = new LinkedHashMap();
		collect(imported.getRootObject(), incoming, new boolean[] { true });
		StoreProgressEvent event = new StoreProgressEvent();
		for (Iterator it = incoming.values().iterator(); it.hasNext();) {
			DataObject obj = (DataObject) it.next();
			String name = obj.getString("name");
			String type = obj.getString("type");
			DataObject old = (DataObject) have.get(name + '\u0000' + type);
			if (old != null) {
				summary.getDeleted().add(obj);
				summary.getConflicts().put(getDataObjectIdentifier(obj, name, type),
						new ImportConflict(name, type, globalId(obj), obj));
			} else {
				summary.getCreated().add(obj);
			}
			event.setCurrentStep(event.getCurrentStep() + 1);
			StoreEventAction action = listener != null ? listener.handleEvent(event) : null;
			if (action == StoreEventAction.ABORT_SILENT) {
				break;
			}
			if (action == StoreEventAction.ABORT_EXCEPTION) {
				throw event.getException();
			}
		}
		return summary;
	}

	/** Gathers the named, typed objects below obj (not through "container"), the first one found (the root) left out. */
	private static void collect(DataObject obj, Map into, boolean[] root) {
		if (obj == null) {
			return;
		}
		if (obj.getString("name") != null && obj.getString("type") != null) {
			if (root[0]) {
				root[0] = false;
			} else {
				into.put(obj.getString("name") + '\u0000' + obj.getString("type"), obj);
			}
		}
		for (Iterator it = obj.getType().getProperties().iterator(); it.hasNext();) {
			Property p = (Property) it.next();
			if (p.getName().equals("container") || p.getName().equals("name") || p.getName().equals("type")
					|| p.getName().equals("description") || p.getName().equals("attributes")) {
				continue;
			}
			Object value = obj.get(p.getName());
			if (value instanceof List || value instanceof Object[]) {
				for (Iterator items = obj.getList(p.getName()).iterator(); items.hasNext();) {
					Object item = items.next();
					if (item instanceof DataObject) {
						collect((DataObject) item, into, root);
					}
				}
			} else if (value != null && !TypeMapper.isPrimitive(new StaticIntrospectedType(value.getClass()))) {
				collect(obj.getDataObject(p.getName()), into, root);
			}
		}
	}

	private static String globalId(DataObject obj) {
		DataObject attributes = obj.getDataObject("attributes");
		return attributes == null ? null : attributes.getString("erglobalid");
	}

	/** The key of an object in a change summary: its global id (when it has one), name and type. */
	public static String getDataObjectIdentifier(DataObject obj, String name, String type) {
		StringBuffer key = new StringBuffer();
		String gid = globalId(obj);
		if (gid != null && !gid.equals("null")) {
			key.append(gid);
		}
		return key.append(name).append(type).toString();
	}
}
