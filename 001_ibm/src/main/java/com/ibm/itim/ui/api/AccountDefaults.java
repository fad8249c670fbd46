package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The defaults of the accounts of one service or of every service of a type: an account template
 * (erAccountTemplate) targeting the service's DN or the type's name (erpolicytarget); each literal
 * default is an erattributename value "name=value", each script default an erjavascript value
 * "name=script".
 */
public class AccountDefaults extends DirectoryObject {

	private final String target;
	private final String accountClass;

	AccountDefaults(DirectoryObjectEntity entity, String target, String accountClass) {
		super(entity);
		this.target = target;
		this.accountClass = accountClass;
	}

	/** The id of the stored defaults; null while they are not stored (new, or shown from the type). */
	public String getId() {
		return getDN() == null ? null : super.getId();
	}

	/** Whether the caller may not change the stored defaults. */
	public boolean isReadOnly() throws ITIMUIException {
		return getId() != null && !isOperationAllowed("modify");
	}

	/** The attributes of the accounts that can have a default. */
	public String[] getSupportedAttributeNames() throws ITIMUIException {
		return new SystemSearch().getSearchableAttributeNames(accountClass);
	}

	private Map<String, List<String>> read(String attr) {
		Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();
		Object av = getAttribute(attr);
		if (av != null) {
			for (Object v : ((AttributeValue) av).getValues()) {
				String s = String.valueOf(v);
				int eq = s.indexOf('=');
				List<String> list = map.get(s.substring(0, eq));
				if (list == null) {
					map.put(s.substring(0, eq), list = new ArrayList<String>());
				}
				list.add(s.substring(eq + 1));
			}
		}
		return map;
	}

	private void write(String attr, Map<String, ? extends Collection<String>> map) {
		List<String> values = new ArrayList<String>();
		for (Map.Entry<String, ? extends Collection<String>> e : map.entrySet()) {
			for (String v : e.getValue()) {
				values.add(e.getKey() + "=" + v);
			}
		}
		setAttribute(attr, values);
	}

	/** The literal defaults: the values of each attribute. */
	public Map<String, Collection<String>> getLiteralDefaults() {
		return new LinkedHashMap<String, Collection<String>>(read("erattributename"));
	}

	/** The script defaults: the script of each attribute. */
	public Map<String, String> getScriptDefaults() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Map.Entry<String, List<String>> e : read("erjavascript").entrySet()) {
			map.put(e.getKey(), e.getValue().get(0));
		}
		return map;
	}

	public boolean isDefaultDefined(String name) {
		return read("erattributename").containsKey(name) || read("erjavascript").containsKey(name);
	}

	/** Sets the literal default of the attribute (its script default goes). */
	public void setLiteralDefault(String name, Collection values) {
		Map<String, List<String>> map = read("erattributename");
		List<String> list = new ArrayList<String>();
		for (Object v : values) {
			list.add(String.valueOf(v));
		}
		map.put(name, list);
		write("erattributename", map);
		removeScriptDefault(name);
	}

	/** Sets the script default of the attribute (its literal default goes). */
	public void setScriptDefault(String name, String script) {
		Map<String, List<String>> map = read("erjavascript");
		List<String> list = new ArrayList<String>();
		list.add(script);
		map.put(name, list);
		write("erjavascript", map);
		removeLiteralDefault(name);
	}

	public void removeLiteralDefault(String name) {
		Map<String, List<String>> map = read("erattributename");
		if (map.remove(name) != null) {
			write("erattributename", map);
		}
	}

	public void removeScriptDefault(String name) {
		Map<String, List<String>> map = read("erjavascript");
		if (map.remove(name) != null) {
			write("erjavascript", map);
		}
	}

	/** Stores new defaults among the policies of the default organization. */
	public void create() throws ITIMUIException {
		setAttribute("erpolicytarget", target);
		for (String attr : new String[] { "erattributename", "erjavascript" }) {
			if (read(attr).isEmpty()) {
				removeAttribute(attr); // a new entry takes no attribute without values
			}
		}
		create(container("globalaccounttemplate"));
	}

	/** The stored defaults of the target (DN of a service or name of a type), or null. */
	static DirectoryObjectEntity lookupByTarget(String target) throws ITIMUIException {
		List<DirectoryObjectEntity> found = find(ItimSystem.tenant().first(), "(&(objectclass=erAccountTemplate)"
				+ com.ibm.itim.dataservices.util.FilterFactory.create("erpolicytarget", target) + ")", e -> e);
		return found.isEmpty() ? null : found.get(0);
	}

	/** New defaults for the target holding a copy of the given ones' defaults. */
	static AccountDefaults copyOf(AccountDefaults from, String target, String accountClass) {
		AccountDefaults d = new AccountDefaults(newEntry("top", "erAccountTemplate"), target, accountClass);
		if (from != null) {
			d.write("erattributename", from.read("erattributename"));
			d.write("erjavascript", from.read("erjavascript"));
		}
		return d;
	}
}
