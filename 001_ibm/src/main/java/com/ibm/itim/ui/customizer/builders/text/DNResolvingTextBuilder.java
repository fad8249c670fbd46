package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSession;

/** Plain text of values where each distinguished name of an entry shows as the entry's name. */
public class DNResolvingTextBuilder extends SimpleTextBuilder {

	private HttpSession session;

	public DNResolvingTextBuilder(HttpSession session) {
		this.session = session;
	}

	public String build(List rawValue) {
		return rawValue == null ? "" : super.build(AbstractITIMManagerFactory.getFactory().resolveDNStrings(rawValue, session));
	}

	/** Each raw value to its (resolved) text. */
	public HashMap<String, String> buildRaw(List rawValue) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (rawValue != null) {
			List resolved = AbstractITIMManagerFactory.getFactory().resolveDNStrings(rawValue, session);
			for (int i = 0; i < rawValue.size(); i++) {
				map.put(rawValue.get(i).toString(), resolved.get(i).toString());
			}
		}
		return map;
	}
}
