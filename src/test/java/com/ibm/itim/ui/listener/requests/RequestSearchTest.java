/*
 * Boots the stores in a fresh temporary home and writes a workflow definition into the directory.
 * The definition has one approval activity, whose participant is a newly built person. It then
 * starts a process from that definition and waits until a work item for that person exists. Next
 * it drives the View All Requests search and its name link through proxy-backed servlet session
 * and request objects. It checks the found request, the details view the link opens, and the
 * approval activity's owner. The home property and the cleared properties must be in place before
 * the keystore is made and the stores start, and the finally block undoes them in reverse.
 */
package com.ibm.itim.ui.listener.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.DisplayPerson;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.requests.RFAllView;
import com.ibm.itim.ui.view.requests.RequestDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/**
 * The View All Requests search finds the request the engine runs; its name link opens its details, which
 * show the activity's owner.
 */
class RequestSearchTest {

	@Test
	void findsRunningRequestAndItsActivityOwner() throws Exception {
		// Each run gets its own home; the keystore directory has to exist before createKeystore
		// writes into it.
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// The data directory is set and the properties cache cleared before any properties are
		// read, so the keystore and stores below use this home; the finally block clears both
		// again for later tests in the same JVM.
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		StoresInitializer stores = new StoresInitializer();
		// Started before any directory or workflow call below and stopped in the finally block
		// even when an assertion fails.
		stores.start();
		try {
			String tenant = "ou=org,dc=com";
			// The cn given here is the name the owner assertion at the end expects.
			Person approver = new Person("Person");
			approver.setAttribute(new AttributeValue("cn", "Ann Approver"));
			approver.setAttribute(new AttributeValue("sn", "Approver"));
			PersonEntity person = new PersonEntity(approver);
			// This DN's string becomes the PARTICIPANT NAME in the definition, so the approval
			// activity is assigned to this person.
			person.add(new DistinguishedName("erglobalid=00000000000000000000," + tenant));
			String personDN = person.getDistinguishedName().getAsString();
			// Passing true makes attribute IDs case-insensitive, as directory attribute names are.
			BasicAttributes def = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erWorkflowDefinition");
			def.put(oc);
			// The same id, 4713, appears as the definition's ID, in the entry's DN and in the
			// ProcessData below, and they must agree for the process to find its definition.
			def.put("erglobalid", "4713");
			// The process runs start, then approve, then end; its NAME is what the row search
			// matches, and the approval activity's NAME is what the owner lookup matches.
			def.put("erxml", "<PROCESSDEFINITION ID=\"4713\" NAME=\"approve it\">"
					+ "<ACTIVITY ID=\"start\" TYPE=\"START\"/>"
					+ "<ACTIVITY ID=\"approve\" TYPE=\"APPROVAL\" NAME=\"Approve the request\" LIMIT=\"86400000\">"
					+ "<PARTICIPANT ID=\"who\" TYPE=\"P\" NAME=\"" + personDN + "\"/></ACTIVITY>"
					+ "<ACTIVITY ID=\"end\" TYPE=\"END\"/>"
					+ "<TRANSITION FROM=\"start\" TO=\"approve\"/><TRANSITION FROM=\"approve\" TO=\"end\"/></PROCESSDEFINITION>");
			// The definition is written under ou=workflow of the person's entry and the connection
			// closed before the process is created.
			Dao dao = Dao.getInstance();
			dao.insert("erglobalid=4713,ou=workflow,erglobalid=00000000000000000000," + tenant, def);
			dao.close();
			((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome", false)).create()
					.createProcess(new WorkflowRequester("U", new DistinguishedName("eruid=admin," + tenant)),
							new ProcessData(new DistinguishedName(tenant), "4713", "new account for Bob", null, null, null),
							(id, state, result, detail) -> {
							});
			// Polls at most 200 times with 50 ms sleeps, about 10 seconds, until the person has a
			// work item; the loop ends quietly after the last try either way.
			for (int i = 0; i < 200 && WorkItemStore.getInstance().findByParticipant(person.getDistinguishedName()).isEmpty(); i++)
				Thread.sleep(50);

			// Backing store for the session proxy; browserLocale is seeded so the views render in
			// English.
			Map<String, Object> attributes = new HashMap<String, Object>();
			attributes.put("browserLocale", Locale.ENGLISH);
			// The session proxy maps setAttribute, getAttribute and removeAttribute onto the map
			// and answers getId with a fixed id; every other method returns null.
			HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpSession.class }, (p, m, a) -> m.getName().equals("setAttribute")
							? attributes.put((String) a[0], a[1]) : m.getName().equals("getAttribute") ? attributes.get(a[0])
							: m.getName().equals("removeAttribute") ? attributes.remove(a[0])
							: m.getName().equals("getId") ? "s1" : null);
			// Every getSession call returns the same session proxy, so all attributes land in one
			// map.
			HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getSession") ? session
							: m.getName().equals("getLocale") ? Locale.ENGLISH : null);
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);

			// the View All Requests page, searched as its task launcher does on opening
			RFAllView view = new RFAllView(wrapper);
			// set() runs before the find listener, as the page does on opening.
			view.set();
			((RFRequestFindListener) view.getRequestFindListener()).findRequests(wrapper, Locale.ENGLISH, session, null);
			// The search leaves its results as a table model stored in the wrapper under the
			// view's own id.
			ItimExtendedTableModel results = (ItimExtendedTableModel) wrapper.getAttribute(view.getFilterResultsTableModelId());
			// the request among those of other tests in this JVM (e.g. manual services' work orders)
			int row = 0;
			// The row index is found by name and kept, because the name link below identifies its
			// request by this index.
			while (!"approve it".equals(((Request) results.get(row)).getName()))
				row++;
			Request found = (Request) results.get(row);
			assertEquals(2, found.getStatus());

			// its name link (a hyperlink whose description is its row) opens its details
			wrapper.setAttribute("view_requests_session_id", view);
			WHyperlink name = new WHyperlink(new RFActionsListener(), found.getName());
			name.setDescription(String.valueOf(row));
			// The link is placed on a page with this id before the command fires.
			new WPage(new Id("page.requests")).add(name);
			TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
			// A VIEW command from the link; it is checked through the forward path it sets and the
			// details view it stores.
			new RFActionsListener().commandPerformed(new CommandEvent(name, tc, "VIEW"));
			assertEquals("/jsp/requests/request_details.jsp", tc.getForwardPath());
			RequestDetailsView details = (RequestDetailsView) wrapper.getAttribute("view_request_details_session_id");
			assertEquals(found.getID(), details.getRequest().getID());
			// Takes the last activity with this name; if none matches, approve stays null and
			// getOwners throws.
			Activity approve = null;
			for (Object o : found.getActivities())
				if ("Approve the request".equals(((Activity) o).getName()))
					approve = (Activity) o;
			List owners = approve.getOwners();
			// Exactly one owner: the person named as the activity's participant.
			assertEquals(1, owners.size());
			assertEquals("Ann Approver", ((DisplayPerson) owners.get(0)).getName());
			assertFalse(found.getActivities().isEmpty());
		} finally {
			// Stores stop first, then the property and properties cache are reset, whether or not
			// the test passed.
			stores.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}
}
