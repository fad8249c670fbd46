package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An adoption rule (the server's adoption policy, erAdoptionPolicy): the script (erjavascript) that
 * finds the owner of an orphan account, for its targets (erpolicytarget): "*" every service, a
 * service profile's name or services' DNs. A simple rule matches account attributes to person
 * attributes, pair by pair; it is kept as the script that searches for such a person.
 */
public class AdoptionRule extends DirectoryObject {

	/** One pair of a simple rule in its script. */
	private static final Pattern PAIR = Pattern.compile("\\((\\w+)=\" \\+ subject\\.get\\(\"(\\w+)\"\\)\\.getValueString\\(\\) \\+ \"\\)");

	private List accountAttributes = new ArrayList();
	private List personAttributes = new ArrayList();
	private boolean advanced = true;

	AdoptionRule(DirectoryObjectEntity entity) {
		super(entity);
	}

	public String getName() {
		return getAttributeValue("erpolicyitemname");
	}

	public void setName(String name) {
		setAttribute("erpolicyitemname", name);
	}

	public void setDescription(String description) {
		setAttribute("description", description);
	}

	private List<String> targets() {
		List<String> list = new ArrayList<String>();
		AttributeValue av = (AttributeValue) getAttribute("erpolicytarget");
		if (av != null) {
			for (Object v : av.getValues()) {
				list.add(String.valueOf(v));
			}
		}
		return list;
	}

	/** Whether the rule is the default one, for every service. */
	public boolean isGlobal() {
		return targets().contains("*");
	}

	/** Whether the rule is for a type of service (else for services). */
	public boolean isServiceTypeTarget() {
		List<String> t = targets();
		return t.size() == 1 && !"*".equals(t.get(0)) && !t.get(0).contains("=");
	}

	/** The type the rule is for; null when it is for services or everything, or the type cannot be read. */
	public ServiceType getServiceType() {
		if (!isServiceTypeTarget()) {
			return null;
		}
		try {
			return new ServiceType(new ObjectProfileSearch().lookup(ItimSystem.tenant().first(), targets().get(0)));
		} catch (Exception e) {
			return null;
		}
	}

	public void setServiceType(ServiceType type) throws ITIMUIException {
		setAttribute("erpolicytarget", type.getName());
	}

	/** The services the rule is for (IllegalStateException when one cannot be read). */
	public List getServices() {
		List<Service> list = new ArrayList<Service>();
		for (String t : targets()) {
			if (t.contains("=")) {
				try {
					list.add(new Service(lookup(t)));
				} catch (ITIMUIException e) {
					throw new IllegalStateException(e.getMessageKey(), e);
				}
			}
		}
		return list;
	}

	public void setServices(List services) {
		List<String> dns = new ArrayList<String>();
		for (Object s : services) {
			dns.add(((Service) s).getId());
		}
		setAttribute("erpolicytarget", dns);
	}

	public void setScriptText(String script) {
		setAttribute("erjavascript", script);
	}

	/** Reads the attribute pairs of a simple rule from its script. */
	public void loadRule(String script) {
		accountAttributes = new ArrayList();
		personAttributes = new ArrayList();
		for (Matcher m = PAIR.matcher(script); m.find();) {
			personAttributes.add(m.group(1));
			accountAttributes.add(m.group(2));
		}
	}

	/** Whether the rule is written as a script (else made from attribute pairs). */
	public void setSimpleAdvView(boolean advanced) {
		this.advanced = advanced;
	}

	public List getSelectedAcctAttribute() {
		return accountAttributes;
	}

	public List getSelectedPersonAttribute() {
		return personAttributes;
	}

	/** The rule's script (erjavascript); without one, the script of its attribute pairs ("{}" when it has none). */
	public String getAdoptionRuleScript() throws ITIMUIException {
		String script = getAttributeValue("erjavascript");
		return script != null ? script : accountAttributes.isEmpty() ? "{}" : pairsScript();
	}

	/** The script that finds the person whose attributes equal the account's, pair by pair (the subject maps each account attribute to its value). */
	private String pairsScript() {
		StringBuilder f = new StringBuilder("PersonSearch.searchByFilter(\"Person\", \"(&");
		for (int i = 0; i < accountAttributes.size(); i++) {
			f.append('(').append(personAttributes.get(i)).append("=\" + subject.get(\"")
					.append(accountAttributes.get(i)).append("\").getValueString() + \")");
		}
		return f.append(")\", 2);").toString();
	}

	/** Whether the rule is for a service the signed-in caller may not change (or whose rights cannot be read). */
	public boolean containsUnauthorizedService() {
		try {
			for (Object service : getServices()) {
				if (!((Service) service).isOperationAllowed("modify")) {
					return true;
				}
			}
			return false;
		} catch (ITIMUIException e) {
			return true;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	public void setSelectedAcctAttribute(List attributes) {
		accountAttributes = attributes;
	}

	public void setSelectedPersonAttribute(List attributes) {
		personAttributes = attributes;
	}

	/** Writes the rule (a new one into the default organization's policies); a simple rule as its script. */
	public void save() throws ITIMUIException {
		if (!advanced) {
			setScriptText(pairsScript());
		}
		if (getDN() == null) {
			create(container("adoptionpolicy"));
		} else {
			update();
		}
	}

	public void delete() throws ITIMUIException {
		remove();
	}
}
