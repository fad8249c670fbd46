/*
 * Sets up a temporary data directory, keystore and stores, writes one mail template entry into the
 * directory, then drives the workflow details listeners through proxy request and session objects.
 * The test selects row 0 of the simple activities table and opens its change page. It stores a
 * page holding subject and body fields, opens the template picker, selects the row whose subject
 * matches the stored entry, and confirms. It then checks the form's subject and the MAIL1 activity
 * parsed back from the refreshed workflow's erxml. Each step finds its views, table models and
 * listeners in the session wrapper by id.
 */
package com.ibm.itim.ui.listener.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.workflow.helper.WDetailsListenerHelper;
import com.ibm.itim.ui.view.workflow.ActivityView;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.definition.ActivityDefinitionManual;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A mail activity of a workflow's simple activities gets its mail from a stored mail template. */
class MailActivityTemplateTest {

	/**
	 * One stores initializer is shared by start and stop, so the instance that started the stores
	 * is the one stopped after all tests.
	 */
	private static final StoresInitializer STORES = new StoresInitializer();

	@BeforeAll
	static void start() throws Exception {
		// ITIM_DATA points at a fresh temporary data directory, and its keystore folder is created
		// before createKeystore writes into the home directory. PropertiesManager is cleared
		// before the enrole properties are read.
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		STORES.start();
		// The true argument makes the attribute set case-insensitive. The subject is the value
		// later searched for among the template rows, and the XHTML body is what the parsed MAIL1
		// activity must carry.
		BasicAttributes attrs = new BasicAttributes(true);
		attrs.put(new BasicAttribute("objectclass", "erTemplate"));
		attrs.put("ername", "Welcome");
		attrs.put("ersubject", "Welcome aboard");
		attrs.put("ertextbody", "Your account is ready.");
		attrs.put("erxhtmlbody", "<p>Your account is ready.</p>");
		// The connection is built from the enrole.ldapconnection properties. The new subcontext
		// and the context are both closed right away.
		InitialDirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
				PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
		ctx.createSubcontext("ername=Welcome,ou=workflowconfig,ou=itim,ou=org,dc=com", attrs).close();
		ctx.close();
	}

	@AfterAll
	static void stop() throws Exception {
		// Stops the stores started in start, then undoes the ITIM_DATA setting and clears the
		// properties again.
		STORES.stop();
		System.clearProperty("ITIM_DATA");
		PropertiesManager.clear();
	}

	/**
	 * Builds a dynamic proxy whose attribute calls read and write the given map. getAttributeNames
	 * enumerates a copy of the keys, getSession returns the passed session, getLocale is English,
	 * getId is "s1", and every other method returns null.
	 */
	private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
		return type.cast(Proxy.newProxyInstance(MailActivityTemplateTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getAttribute":
						return attributes.get(a[0]);
					case "setAttribute":
						return attributes.put((String) a[0], a[1]);
					case "removeAttribute":
						return attributes.remove(a[0]);
					case "getAttributeNames":
						return Collections.enumeration(new java.util.ArrayList<String>(attributes.keySet()));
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

	/**
	 * Looks up the listener stored in the wrapper under the given id and fires the command at it,
	 * with a fresh TriggerContext over the request. The returned context carries the forward path
	 * the listener chose.
	 */
	private static TriggerContext run(HttpServletRequest request, SessionWrapper wrapper, String listener,
			Object source, String command) {
		TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
		((ICommandListener) wrapper.getAttribute(listener)).commandPerformed(new CommandEvent(source, tc, command));
		return tc;
	}

	@Test
	void templateLoadedIntoMailActivityOfProcess() throws Exception {
		// The session proxy has no session of its own (null). The request returns that session
		// from getSession, which lets SessionWrapperUtils reach it through the request.
		HttpSession session = proxy(HttpSession.class, new HashMap<String, Object>(), null);
		HttpServletRequest request = proxy(HttpServletRequest.class, new HashMap<String, Object>(), session);
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		AccountRequestWorkflowDefinition workflow = AbstractITIMManagerFactory.getFactory()
				.createAccountRequestWorkflowDefinition(session);
		workflow.setAttribute("ername", "notify");
		// The process has exactly one MAIL activity, MAIL1, between START and END, so row 0 of the
		// simple activities table is taken to be that activity.
		workflow.setAttribute("erxml", "<PROCESSDEFINITION NAME=\"notify\"><ACTIVITY ID=\"START\" TYPE=\"START\"/>"
				+ "<ACTIVITY ID=\"MAIL1\" TYPE=\"MAIL\"/><ACTIVITY ID=\"END\" TYPE=\"END\"/>"
				+ "<TRANSITION FROM=\"START\" TO=\"MAIL1\"/><TRANSITION FROM=\"MAIL1\" TO=\"END\"/></PROCESSDEFINITION>");
		EntitlementWorkflowDetailsView details = new EntitlementWorkflowDetailsView(wrapper, Locale.ENGLISH, workflow);
		details.set();

		// Change on the mail activity chosen in the simple activities table
		((ItimExtendedTableModel) wrapper.getAttribute(details.getNotebookActivitiesSimpleTableModelId()))
				.setSelectionInterval(0, 0, null);
		// The button's name is the source id the simple activities listener receives along with
		// the "change" command.
		WButton change = new WButton();
		change.setName("id_workflow_details_activities_simple_change");
		assertEquals("/jsp/workflow/activity.jsp", run(request, wrapper, "id_workflow_details_activities_simple_listener",
				change, "change").getForwardPath());
		ActivityView activity = (ActivityView) wrapper.getAttribute("view_workflow_activity_session_id");
		// The page is stored under the activity view's page name and holds entries with the view's
		// subject, body and HTML body ids. The subject entry is kept so the test can later check
		// what the template wrote into it.
		WPage page = new WPage(new Id(activity.getPageName()));
		WTextEntry subject = new WTextEntry(new Id(activity.getSubjectId()));
		page.add(subject);
		page.add(new WTextArea(new Id(activity.getBodyId())));
		page.add(new WTextArea(new Id(activity.getHtmlBodyId())));
		wrapper.setAttribute(activity.getPageName(), page);

		// Load from template, then OK on the test's template
		assertEquals("/jsp/workflow/mail_activity_template.jsp", run(request, wrapper,
				"id_workflow_activity_load_from_template_listener", new Object(), "id_workflow_activity_load_from_template")
				.getForwardPath());
		// the test's template among the shipped ones
		ItimExtendedTableModel templates = ((com.ibm.itim.ui.view.workflow.MailActivityTemplateView) wrapper
				.getAttribute("view_workflow_mail_activity_temp_session_id")).getTableModel();
		// Scans every template row and selects only the one whose subject matches the entry made
		// in start. Clearing first leaves a single selected row; if no row matches, none is
		// selected.
		for (int r = 0; r < templates.getRowCount(); r++)
			if ("Welcome aboard".equals(((com.ibm.itim.ui.api.MailTemplate) templates.get(r)).getSubject())) {
				templates.clearSelection(null);
				templates.setSelectionInterval(r, r, null);
			}
		// OK returns to activity.jsp, after which the stored subject entry must hold the
		// template's subject.
		assertEquals("/jsp/workflow/activity.jsp", run(request, wrapper, "id_workflow_activity_mail_template_actions_listener",
				new Object(), "id_workflow_activity_mail_template_ok").getForwardPath());
		assertEquals("Welcome aboard", subject.getText());

		// the process the workflow is saved with mails the template
		ActivityDefinitionManual mail = (ActivityDefinitionManual) ProcessDefinitionParser.parse(
				new WDetailsListenerHelper(wrapper).getRefreshedWorkflowDefinition(details).getAttributeValue("erxml"))
				.getActivity("MAIL1");
		// The refreshed definition's erxml is parsed and MAIL1 is read back as a manual activity.
		// Its subject and HTML body show the template reached the process definition, not only the
		// form fields.
		assertEquals("Welcome aboard", mail.getSubject());
		assertEquals("<p>Your account is ready.</p>", mail.getMessageHTML());
	}
}
