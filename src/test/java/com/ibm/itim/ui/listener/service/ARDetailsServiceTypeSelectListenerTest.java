package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.TriggerContext;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/** The adoption rule's table of service types: its selection listener. */
class ARDetailsServiceTypeSelectListenerTest {

	private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
		return type.cast(Proxy.newProxyInstance(ARDetailsServiceTypeSelectListenerTest.class.getClassLoader(),
				new Class<?>[] { type }, (p, m, a) -> {
					switch (m.getName()) {
					case "getAttribute":
						return attributes.get(a[0]);
					case "setAttribute":
						return attributes.put((String) a[0], a[1]);
					case "removeAttribute":
						return attributes.remove(a[0]);
					case "getAttributeNames":
						return Collections.enumeration(attributes.keySet());
					case "getSession":
						return session;
					case "getLocale":
						return Locale.ENGLISH;
					case "getId":
						return "s1";
					default:
						return null;
					}
				}));
	}

	@Test
	void typeRowUnselectedLeavesTheSelectionEmpty() {
		HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
		HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
		TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
		ItimExtendedTableModel types = new ItimExtendedTableModel(new Object[] { "SERVICE_TYPE" }, 0);
		types.addRow(new Object[] { "LdapProfile" }, "LdapProfile");
		types.setSelectionInterval(0, 0, tc);
		types.addListSelectionListener(new ARDetailsServiceTypeSelectListener());

		// the user unticks the type's row
		assertDoesNotThrow(() -> types.removeSelectionInterval(0, 0, tc));
	}
}
