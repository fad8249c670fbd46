package com.ibm.itim.ui.listener.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Through the console's pages, as a browser uses them: processes wait at an approval, a work
 * order and a request for information whose participant is the administrator's person; signed on as
 * admin, View To Do List shows each, its link opens its details (its row's link selects it for Lock and Unlock), and Approve completes a request,
 * Reject fails another, Success completes the work order, and the RFI's form is submitted. View
 * Requests and two system configuration pages run the same way; Delegate To Do Items' Search listener made with the
 * manager factory runs directly.
 */
class ApprovalTodoTest {

	private static final String TENANT = "ou=org,dc=com";
	private static final String ADMIN_PERSON = "erglobalid=00000000000000000007,ou=people,erglobalid=00000000000000000000," + TENANT;

	private static Server server;
	private static URI base;
	private static final Map<Long, String> RESULTS = new ConcurrentHashMap<Long, String>();
	private final java.net.CookieManager cookies = new java.net.CookieManager();
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies)
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	@BeforeAll
	static void start() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		base = server.getURI().resolve("/itim/console/");
		Dao dao = Dao.getInstance();
		define(dao, "4712", "APPROVAL", "Approve the request", "");
		define(dao, "4713", "WORKORDER", "Make the account", "");
		define(dao, "4715", "WORKORDER", "Check the request", "");
		define(dao, "4716", "APPROVAL", "Delegated approval", "");
		define(dao, "4717", "PACKAGEDAPPROVAL", "Recertify the user", "");
		define(dao, "4714", "RFI", "Tell the phone", "<OUTPUT_PARAMETERS><PARAMETER ID=\"phone\" TYPE=\"String\" DESCRIPTION=\"Phone\" RELEVANT_DATA=\"phone\"/></OUTPUT_PARAMETERS>");
		dao.close();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
		System.clearProperty("ITIM_DATA");
		PropertiesManager.clear();
	}

	private static void define(Dao dao, String id, String type, String name, String outputs) throws Exception {
		BasicAttributes def = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		oc.add("erWorkflowDefinition");
		def.put(oc);
		def.put("erglobalid", id);
		def.put("erxml", "<PROCESSDEFINITION ID=\"" + id + "\" NAME=\"request " + id + "\">"
				+ "<RELEVANTDATA ID=\"phone\" TYPE=\"String\"/>"
				+ "<ACTIVITY ID=\"start\" TYPE=\"START\"/>"
				+ "<ACTIVITY ID=\"act\" TYPE=\"" + type + "\" NAME=\"" + name + "\" LIMIT=\"86400000\">"
				+ "<PARTICIPANT ID=\"who\" TYPE=\"P\" NAME=\"" + ADMIN_PERSON + "\"/>" + outputs + "</ACTIVITY>"
				+ "<ACTIVITY ID=\"end\" TYPE=\"END\"/>"
				+ "<TRANSITION FROM=\"start\" TO=\"act\"/><TRANSITION FROM=\"act\" TO=\"end\"/></PROCESSDEFINITION>");
		dao.insert("erglobalid=" + id + ",ou=workflow,erglobalid=00000000000000000000," + TENANT, def);
	}

	/** Starts a process of the definition for the administrator; its result is kept in RESULTS. */
	private static long request(String definition) throws Exception {
		int before = WorkItemStore.getInstance().findByParticipant(new DistinguishedName(ADMIN_PERSON)).size();
		ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome", false)).create();
		long id = pm.createProcess(new WorkflowRequester("U", new DistinguishedName("eruid=admin,ou=systemUser,ou=itim," + TENANT)),
				new ProcessData(new DistinguishedName(TENANT), definition, "account for Bob", null, null, null),
				(pid, state, result, detail) -> RESULTS.put(pid, state + result));
		for (int i = 0; i < 200 && WorkItemStore.getInstance().findByParticipant(new DistinguishedName(ADMIN_PERSON)).size() == before; i++)
			Thread.sleep(50);
		return id;
	}

	private static String await(long process) throws Exception {
		for (int i = 0; i < 200 && !RESULTS.containsKey(process); i++)
			Thread.sleep(50);
		return RESULTS.get(process);
	}

	@Test
	void itemsOfTheToDoListAreApprovedRejectedCompletedAndAnswered() throws Exception {
		long approved = request("4712");
		long rejected = request("4712");
		long workOrder = request("4713");
		long secondOrder = request("4713");
		long rfi = request("4714");
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");

		String list = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher"));
		// a row selected (its link) enables Lock, which shows the item locked by the signed-on user; Unlock on it frees it
		String selected = get(select(list, "Make the account"));
		assertTrue(!selected.contains("disabled=\"disabled\" id=\"button.viewlist.lock\""), selected);
		String locked = press(selected, "button.viewlist.lock", "");
		assertTrue(locked.contains("alt=\"Locked by System Administrator\""), locked);
		// his own lock (a Manager as the signed-on person, the same entry): the group's rows show it as its image beside their box
		String lockedGroup = get(link(locked, "Make the account"));
		assertTrue(lockedGroup.contains("\u2610</a><div align=\"center\" class=\"cel1\"") && lockedGroup.contains("src=\"/itim/console/html/images/lock_16.gif\""), lockedGroup);
		locked = press(lockedGroup, "button.close", "");
		assertTrue(!press(get(select(locked, "Make the account")), "button.viewlist.unlock", "").contains("Locked by"));
		// two approvals of one activity are a group: its page lists them, each with a link to its details
		String group = get(link(list, "Approve the request"));
		// Close goes back to the list, where the group still waits
		group = get(link(press(group, "button.close", ""), "Approve the request"));
		String details = get(link(group, "None"));
		assertTrue(details.contains("request 4712"), details);
		String done = press(details, "button.approve", "&text.approval.comments=fine");
		assertTrue(done.contains("success"), done);

		list = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher"));
		details = get(link(list, "Approve the request"));
		// the request's type details, and Close back to the list
		String type = get(link(details, "View Request Type"));
		assertTrue(type.contains("request 4712"), type);
		press(type, "id_request_type_details_close", "");
		details = get(link(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher")), "Approve the request"));
		press(details, "button.reject", "");
		// the two approvals: one approved, the other rejected
		assertEquals(java.util.Set.of("CSS", "CAR"), java.util.Set.of(await(approved), await(rejected)));

		// two work orders of one activity are a group: Success on the row selected completes it, then the other's details
		list = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher"));
		String orders = get(link(list, "Make the account"));
		Matcher row = Pattern.compile("<tr class=\"cel1\"><td><a href=\"/itim/console/([^\"]*)\"").matcher(orders);
		assertTrue(row.find(), orders);
		String completed = press(get(base.resolve(row.group(1).replace("&amp;", "&"))), "button.workorder.success", "");
		// the message's line breaks are markup, not escaped with its arguments
		assertTrue(completed.contains("These work orders were completed:<br>"), completed);
		list = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher"));
		details = get(link(list, "Make the account"));
		press(details, "button.success", "");
		assertEquals("CSS", await(workOrder));
		assertEquals("CSS", await(secondOrder));

		list = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher"));
		details = get(link(list, "Tell the phone"));
		String form = press(details, "button.rfi.provide", "");
		String submitted = press(form, "button.rfi.submit", "&rfi.field.phone=555");
		// the success lists the request the information was given for (its subject, for whom)
		assertTrue(Pattern.compile("submitted for these requests:<br><br>[^<]+ for [^<]+</p>").matcher(submitted).find(), submitted);
		assertEquals("CSS", await(rfi));
		assertEquals("555", com.ibm.itim.workflow.model.type.RelevantDataStore.getInstance().getInfo(rfi, "phone").getValue());
	}

	/**
	 * An account request on a manual service whose governing entitlement names an account request
	 * workflow (made on Manage Account Request Workflows, its approval's participant the system
	 * administrator) waits at its approval in the administrator's to-do list: Approve lets it go on to
	 * the service's work order (the finished approval's owner who approved it), Reject fails the other request.
	 */
	@Test
	void accountRequestsRunTheEntitlementsWorkflow() throws Exception {
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String l = "action/load/com.ibm.itim.ui.tasklauncher.";
		Matcher types = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(get(base.resolve(l + "service.CreateServiceTaskLauncher")));
		assertTrue(types.find());
		press(post(base.resolve(types.group(1).replace("&amp;", "&")), "row.service_type=0&button.next=Continue"), "finish", "&data.erservicename=Books");
		String details = press(get(base.resolve(l + "workflow.ManageAccountRequestWorkflowsTaskLauncher")), "id_filter_button_create", "");
		String activity = press(details, "id_workflow_details_activities_simple_create", "&id_workflow_details_activities_simple_type=0");
		press(press(activity, "id_workflow_activity_ok", ""), "id_workflow_details_ok", "&id_workflow_details_general_name=BookApproval");
		// the policy's entitlement to Books names the workflow (as its entitlement page keeps it)
		Dao dao = Dao.getInstance();
		javax.naming.directory.SearchControls sc = new javax.naming.directory.SearchControls();
		sc.setSearchScope(javax.naming.directory.SearchControls.SUBTREE_SCOPE);
		Object books = dao.searchPK(TENANT, "(erservicename=Books)", sc).iterator().next();
		Object workflow = dao.searchPK(TENANT, "(ername=BookApproval)", sc).iterator().next();
		BasicAttributes policy = new BasicAttributes(true);
		policy.put("objectclass", "erProvisioningPolicy");
		policy.put("erglobalid", "4798");
		policy.put("erpolicyitemname", "Books policy");
		policy.put("erpolicymembership", "2;*");
		policy.put("erpolicytarget", "*");
		policy.put("erpolicyenabled", "true");
		policy.put("erscope", "2");
		policy.put("erentitlements", "<entitlement id=\"1\" type=\"0\" process=\"" + workflow + "\"><target>1;" + books + "</target></entitlement>");
		dao.insert("erglobalid=4798,ou=policies,erglobalid=00000000000000000000," + TENANT, policy);
		dao.close();
		for (String uid : new String[] { "book1", "book2" }) {
			String services = press(get(base.resolve(l + "account.RequestAccountTaskLauncher")), "button.find", "&textentry.service_info=Books");
			Matcher row = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*Books<").matcher(services);
			assertTrue(row.find(), services);
			press(press(get(base.resolve(row.group(1).replace("&amp;", "&"))), "nextStep", ""), "finish", "&data.eruid=" + uid + "&data.erpassword=Secret-123");
		}
		String list = "action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher";
		String group = get(link(get(base.resolve(list)), "APPROVAL\\d+"));
		assertTrue(group.contains("book1") && group.contains("book2"), group);
		String approve = get(link(group, "book\\d"));
		String approved = approve.contains("book1") ? "book1" : "book2";
		// approved first in a second session: Approve on the older page tells that the item, named, might have been completed
		ApprovalTodoTest other = new ApprovalTodoTest();
		other.get(base.resolve("main"));
		other.post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		other.press(other.get(link(other.get(link(other.get(base.resolve(list)), "APPROVAL\\d+")), approved)), "button.approve", "");
		String stale = press(approve, "button.approve", "");
		assertTrue(stale.contains("CTGIMU361I The item " + approved + " might have been completed"), stale);
		press(get(link(get(base.resolve(list)), "APPROVAL\\d+")), "button.reject", "");
		String order = "";
		for (int i = 0; i < 50 && !order.contains("Manual service work order"); i++, Thread.sleep(100))
			order = get(base.resolve(list));
		order = get(link(order, "Manual service work order"));
		assertTrue(order.contains(approved) && !order.contains(approved.equals("book1") ? "book2" : "book1"), order);
		// its request's type details name it by its type, its values by name (the account; no object strings)
		assertTrue(order.contains("<th>Request</th><td>Add Account</td>"), order);
		String type = get(link(order, "View Request Type"));
		assertTrue(type.contains("<th>Request</th><td>Add Account</td>") && type.contains("<td>Entity</td><td>" + approved + "</td>")
				&& type.contains("<td>workflow</td><td>BookApproval</td>") && !type.contains("@"), type);
		String requests = press(get(base.resolve(l + "requests.ViewAllTaskLauncher")), "id_request_filter_search", "");
		assertTrue(requests.matches("(?s).*Add Account: Pending.*") && requests.matches("(?s).*Add Account: Failed.*"), requests);
		// a request's process data names its account, its status the request's (the rejected one failed, the approved one waits)
		Matcher link = Pattern.compile("<a class=\"lnk1\" href=\"([^\"]*)\"[^>]*>Add Account</a>").matcher(requests);
		int shown = 0;
		while (link.find()) {
			String request = get(base.resolve(link.group(1).replace("&amp;", "&")));
			// the approved one's finished approval names who acted: its one owner's details (the list also holds the
			// requests of tests run before in this JVM, whose database lives on: an approval with no workflow has no owner)
			assertTrue(request.contains("Failed") || !request.contains("<td>name</td><td>book") || get(link(request, "approveAccountRequest")).contains("value=\"System Administrator\""), request);
			shown += request.matches("(?s).*<td>name</td><td>book[12]</td>.*<td>status</td><td>" + (request.contains("Failed") ? "SF" : "PE") + "</td>.*") ? 1 : 0;
		}
		assertEquals(2, shown, requests);
	}

	/** A manual service's Change page (Change Service from the menu) shows the participants Create Service kept; OK untouched keeps them. */
	@Test
	void aManualServicesChangePageShowsAndKeepsItsParticipants() throws Exception {
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String l = "action/load/com.ibm.itim.ui.tasklauncher.service.";
		Matcher types = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(get(base.resolve(l + "CreateServiceTaskLauncher")));
		assertTrue(types.find());
		String parts = press(press(post(base.resolve(types.group(1).replace("&amp;", "&")), "row.service_type=0&button.next=Continue"), "next",
				"&data.erservicename=Pens"), "next", "");
		String kept = "&combobox.participant_type=1&combobox.escalate_participant_type=2"; // Service owner, Supervisor
		press(parts, "finish", kept);
		for (int i = 0; i < 2; i++) {
			String services = press(get(base.resolve(l + "ChangeServiceTaskLauncher")), "button.find", "&textentry.service_info=Pens");
			Matcher row = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*Pens<").matcher(services);
			assertTrue(row.find(), services);
			String change = press(get(base.resolve(row.group(1).replace("&amp;", "&"))), "command.operate", "");
			assertTrue(change.matches("(?s).*name=\"combobox.participant_type\"[^>]*>(<option value[^<]*</option>)*<option selected=\"selected\" value=\"1\">.*")
					&& change.matches("(?s).*name=\"combobox.escalate_participant_type\"[^>]*>(<option value[^<]*</option>)*<option selected=\"selected\" value=\"2\">.*"), change);
			press(change, "button.ok", kept); // the options shown, as a browser sends them
		}
	}

	/** Two packaged approvals of one activity are a group; an item's subject opens it, Approve completes it. */
	@Test
	void aPackagedApprovalOfTheGroupIsApproved() throws Exception {
		long first = request("4717");
		long second = request("4717");
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String list = "action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher";
		String group = get(link(get(base.resolve(list)), "Recertify the user"));
		String details = get(link(group, "None"));
		press(details, "button.approve", "");
		details = get(link(get(base.resolve(list)), "Recertify the user"));
		press(details, "button.reject", "");
		assertEquals(java.util.Set.of("CSS", "CAR"), java.util.Set.of(await(first), await(second)));
	}

	/**
	 * Compliance alerts on an account (their process names the account and the attributes the
	 * policy wants): Correct on one of the group, then the other's details, Defer within the
	 * activity's limit, and Correct: the wanted value is written and the alerts are completed.
	 */
	@Test
	void aComplianceAlertIsDeferredAndCorrected() throws Exception {
		Dao dao = Dao.getInstance();
		String account = "eruid=carl,ou=accounts,erglobalid=00000000000000000000," + TENANT;
		BasicAttributes attrs = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "erAccountItem");
		oc.add("erManualAccount");
		attrs.put(oc);
		attrs.put("eruid", "carl");
		attrs.put("description", "wrong");
		dao.insert(account, attrs);
		BasicAttributes def = new BasicAttributes(true);
		def.put("objectclass", "erWorkflowDefinition");
		def.put("erglobalid", "4718");
		def.put("erxml", "<PROCESSDEFINITION ID=\"4718\" NAME=\"alert 4718\"><INPUT_PARAMETERS>"
				+ "<PARAMETER ID=\"Entity\" TYPE=\"String\" RELEVANT_DATA=\"Entity\"/>"
				+ "<PARAMETER ID=\"alertIssues\" TYPE=\"com.ibm.itim.common.AttributeChanges\" RELEVANT_DATA=\"alertIssues\"/></INPUT_PARAMETERS>"
				+ "<RELEVANTDATA ID=\"Entity\" TYPE=\"String\"/><RELEVANTDATA ID=\"alertIssues\" TYPE=\"com.ibm.itim.common.AttributeChanges\"/>"
				+ "<ACTIVITY ID=\"start\" TYPE=\"START\"/><ACTIVITY ID=\"act\" TYPE=\"WORKORDER\" NAME=\"Mend the account\" LIMIT=\"86400000\" DEFERRAL_LIMIT=\"5\">"
				+ "<PARTICIPANT ID=\"who\" TYPE=\"P\" NAME=\"" + ADMIN_PERSON + "\"/></ACTIVITY><ACTIVITY ID=\"end\" TYPE=\"END\"/>"
				+ "<TRANSITION FROM=\"start\" TO=\"act\"/><TRANSITION FROM=\"act\" TO=\"end\"/></PROCESSDEFINITION>");
		dao.insert("erglobalid=4718,ou=workflow,erglobalid=00000000000000000000," + TENANT, def);
		dao.close();
		com.ibm.itim.common.AttributeChangeOperation wanted = new com.ibm.itim.common.AttributeChangeOperation();
		wanted.setModificationAction(javax.naming.directory.DirContext.REPLACE_ATTRIBUTE);
		wanted.setChangeData(java.util.List.of(new com.ibm.itim.common.AttributeValue("description", "right")));
		com.ibm.itim.common.AttributeChanges issues = new com.ibm.itim.common.AttributeChanges();
		issues.add(wanted);
		ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome", false)).create();
		long[] alerts = new long[2];
		for (int i = 0; i < 2; i++)
			alerts[i] = pm.createProcess(new WorkflowRequester("S", null), new ProcessData(new DistinguishedName(TENANT), "4718",
					"alert for carl", null, null, java.util.List.of(account, issues)), (pid, state, result, detail) -> RESULTS.put(pid, state + result));
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String list = "action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher";
		// two alerts of one activity are a group: Correct on the row selected
		String group = get(link(get(base.resolve(list)), "Mend the account"));
		for (int i = 0; i < 100 && !group.contains("table.todo.compliance.alert"); i++, Thread.sleep(50))
			group = get(link(get(base.resolve(list)), "Mend the account"));
		Matcher row = Pattern.compile("<tr class=\"cel1\"><td><a href=\"/itim/console/([^\"]*)\"").matcher(group);
		assertTrue(row.find(), group);
		// a row's subject opens its details, whose non-compliant attributes list the value now and the one wanted
		String attributes = get(link(get(link(group, "")), "Non-compliant attributes"));
		assertTrue(attributes.matches("(?si).*>description</a></td><td>wrong</td><td>right<.*"), attributes);
		assertTrue(press(get(base.resolve(row.group(1).replace("&amp;", "&"))), "button.ca.correct", "&text.ca.comments=mended")
				.contains("were corrected"));
		String details = get(link(get(base.resolve(list)), "Mend the account"));
		String defer = press(details, "button.ca.defer", "");
		assertTrue(defer.contains("<option") && defer.contains(">5<"), defer);
		assertTrue(press(defer, "button.ca.defer.ok", "&text.ca.attribute.explanation=later").contains("deferred 1 days"));
		details = get(link(get(base.resolve(list)), "Mend the account"));
		assertTrue(press(details, "button.ca.correct", "&text.ca.comments=mended").contains("was corrected"));
		assertEquals("CSS", await(alerts[0]));
		assertEquals("CSS", await(alerts[1]));
		Dao check = Dao.getInstance();
		assertEquals("right", check.read(account).getAttribute("description").getString());
		check.close();
	}

	/**
	 * Delegating to Dana, who has no console account, is refused on the page; her console account is then requested on ITIM Service (Manage People › Request Account) and put, with admin's, in a
	 * new group whose view holds the to-do tasks; the
	 * administrator delegates to Dana (Delegate To Do Items), who signs on, finds the view's tasks and then sees the administrator's item; Manage My Delegate Schedules lists the schedule and deletes it, and the
	 * item leaves Dana's list.
	 */
	@Test
	void aDelegationIsSetListedAndDeletedAndTheDelegateSeesTheItem() throws Exception {
		Dao dao = Dao.getInstance();
		String dana = "erglobalid=4799,ou=people,erglobalid=00000000000000000000," + TENANT;
		BasicAttributes person = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "inetOrgPerson");
		oc.add("erPersonItem");
		person.put(oc);
		person.put("erglobalid", "4799");
		person.put("cn", "Dana Lee");
		person.put("sn", "Lee");
		person.put("erparent", "erglobalid=00000000000000000000," + TENANT);
		dao.insert(dana, person);
		dao.close();
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		// Dana has no console account yet: delegating to her is refused on the page (CTGIMU352E)
		String refused = delegateToDana();
		assertTrue(refused.contains("CTGIMU352E The named user, Dana Lee, has no system account."));
		// a date followed by more text is no date: refused as an empty one is (CTGIMU360E)
		String today = URLEncoder.encode(java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(new java.util.Date()), "UTF-8");
		String noDate = press(refused, "button.delegate.ok", "&date.delegate.start=" + today + "&date.delegate.end=" + today + "x");
		assertTrue(noDate.contains("CTGIMU360E"), noDate);
		// Dana's console account: Manage People › Dana's menu › Request Account › ITIM Service, its form, OK
		String l = "action/load/com.ibm.itim.ui.tasklauncher.";
		String found = press(get(base.resolve(l + "person.ManagePeopleTaskLauncher")), "button.find", "&id.textentry.person.info=Dana*");
		Matcher menu = Pattern.compile(">Dana Lee</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(found);
		assertTrue(menu.find(), found);
		get(base.resolve(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_PEOPLE-REQUEST_ACCOUNT"));
		String services = press(get(base.resolve(l + "ResourceListenerTaskLauncher")), "button.find", "&textentry.service_info=ITIM+Service");
		Matcher service = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*ITIM Service<").matcher(services);
		assertTrue(service.find(), services);
		String form = press(get(base.resolve(service.group(1).replace("&amp;", "&"))), "command.continue", "");
		String made = press(form, "OK_", "&data.eruid=dana&data.erpassword=secret2");
		assertTrue(made.contains("The request for an account for Dana Lee"), made);
		// a view of the to-do tasks (Manage View Filters, Create: Manage To Do Items and its three tasks ticked, OK) and
		// the group Clerks of ITIM Service with that view and two members, Dana and admin (Manage Groups, Create: Add, the
		// account search, both ticked, OK; Next, Next, OK), whose search shows its view
		String view = press(get(base.resolve(l + "security.ManageViewFilterTaskLauncher")), "id_manage_views_load_create", "");
		Matcher todo = Pattern.compile("name=\"id_change_view_task_(\\d+)\" type=\"checkbox\" value=\"on\"><label [^>]*>Manage To Do Items<").matcher(view);
		assertTrue(todo.find(), view);
		String tasks = "&id_change_view_name_change=Clerks";
		for (int i = 0; i < 4; i++)
			tasks += "&id_change_view_task_" + (Integer.parseInt(todo.group(1)) + i) + "=on";
		assertTrue(press(view, "id_change_view_ok", tasks).contains("The view was saved"));
		String wizard = press(itimGroups(), "CREATE", "");
		Matcher clerks = Pattern.compile("<option [^>]*value=\"(\\d+)\"[^>]*>Clerks<").matcher(wizard);
		assertTrue(clerks.find(), wizard);
		String fields = "&text_name=Clerks&idcreategroupviewcombobox=" + clerks.group(1);
		String accounts = press(press(wizard, "name_add_account", fields), "button.find", "&search.value=%2A");
		for (String name : new String[] { "Dana Lee", "System Administrator" }) {
			Matcher account = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + name + "<").matcher(accounts);
			assertTrue(account.find(), accounts);
			accounts = get(base.resolve(account.group(1).replace("&amp;", "&")));
		}
		wizard = press(accounts, "command.ok", "");
		assertTrue(wizard.contains("<td>dana</td>") && wizard.contains("<td>admin</td>"), wizard);
		assertTrue(press(press(press(wizard, "nextStep", fields), "nextStep", fields), "finish", fields).contains("The group Clerks was created."));
		String groups = press(itimGroups(), "button.find", "&group.filter.textentry=%2A");
		assertTrue(groups.matches("(?s).*>Clerks<.*?<td>Clerks</td>.*") && !groups.contains("CTGIMU156E"), groups);
		String set = delegateToDana();
		assertTrue(set.contains("Your activities are delegated to Dana Lee from"), set); // his own (the signed-on person, a Manager: the same entry)
		request("4716");

		// Dana signs on: her menu offers the tasks of the group's view only; View To Do List lists the delegated item
		cookies.getCookieStore().removeAll();
		get(base.resolve("main"));
		String console = post(base.resolve("j_security_check"), "j_username=dana&j_password=secret2");
		String entries = get(frame(get(frame(get(frame(console, "portfolio_canvas_area")), "portfolio_area")), "taskEntriesFrame"));
		for (Matcher expand = Pattern.compile("<a href=\"([^\"]*)\" title=\"Expand\">").matcher(entries); expand.find();
				expand = Pattern.compile("<a href=\"([^\"]*)\" title=\"Expand\">").matcher(entries))
			entries = get(base.resolve(expand.group(1).replace("&amp;", "&")));
		Matcher entry = Pattern.compile("<a class=\"lnk1\" href=\"([^\"]*)\"[^>]*taskid=\"ADMIN_CONSOLE_VIEW_TODO_LIST\"").matcher(entries);
		assertTrue(entry.find() && entries.contains("taskid=\"MANAGE_TODOS-DELEGATE_TODOS\"") && !entries.contains("taskid=\"MANAGE_PEOPLE\""), entries);
		get(base.resolve(entry.group(1).replace("&amp;", "&")));
		String list = "action/load/com.ibm.itim.ui.tasklauncher.todo.ViewListTaskLauncher";
		assertTrue(get(frame(get(frame(get(frame(get(base.resolve("main")), "portfolio_canvas_area")), "canvas_area")), "canvas_task_frame"))
				.contains("Delegated approval"));

		cookies.getCookieStore().removeAll();
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String schedules = "action/load/com.ibm.itim.ui.tasklauncher.todo.MultiDelegateMyActivitiesTaskLauncher";
		String listPage = get(base.resolve(schedules));
		// the schedule's row once (its box selects it), under the page's own title
		Matcher listed = Pattern.compile("<tr class=\"cel1\"><td><a href=\"/itim/console/([^\"]*)\">\u2610</a></td><td>[^\n]*?>dana</a>").matcher(listPage);
		assertTrue(listed.find() && listPage.split(">dana<").length == 2 && listPage.contains("Manage My Delegate Schedules</h2>"), listPage);
		// the schedule's dates as the console writes dates, not Date.toString
		assertTrue(Pattern.compile("<td>\\w+ \\d{1,2}, \\d{4} at ").matcher(listPage).find(), listPage);
		String confirm = press(get(base.resolve(listed.group(1).replace("&amp;", "&"))), "id_manage_delegate_schedules_delete", "");
		assertTrue(confirm.contains("dana (Dana Lee)") && confirm.contains("Manage My Delegate Schedules</title>"), confirm); // titled by its task
		String deleted = press(confirm, "DELETE", ""); // its success text names the schedule, its arguments all filled
		assertTrue(deleted.contains("no longer delegated to the following:") && deleted.contains("dana (Dana Lee)") && deleted.contains("Manage My Delegate Schedules</title>") && !deleted.matches("(?s).*\\{\\d\\}.*"), deleted);
		assertTrue(!get(base.resolve(schedules)).contains(">dana<"));

		cookies.getCookieStore().removeAll();
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=dana&j_password=secret2");
		assertTrue(!get(base.resolve(list)).contains("Delegated approval"));
	}

	/**
	 * Delegate To Do Items' Search through a listener made with the manager factory: it takes the
	 * page's view from the session and opens the person search.
	 */
	@Test
	void aDelegateSearchListenerOfTheManagerFactoryOpensThePersonSearch() throws Exception {
		Map<String, Object> sessionAttributes = new java.util.HashMap<String, Object>();
		HttpSession session = proxy(HttpSession.class, sessionAttributes, null);
		HttpServletRequest request = proxy(HttpServletRequest.class, new java.util.HashMap<String, Object>(), session);
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		DelegateView view = new DelegateView(wrapper, Locale.ENGLISH, factory.getSystemInstance(session).getCurrentPerson());
		view.setTitle("Manage To Do Items", "Delegate To Do Items");
		view.set();
		TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new java.util.HashMap(), null, null);
		new DelegateSearchListener(factory).commandPerformed(
				new CommandEvent(new WButton(new Id("button.delegate.search")), tc, "button.delegate.search"));
		assertEquals("/jsp/person/person_filter.jsp", tc.getForwardPath());
	}

	private static <T> T proxy(Class<T> type, Map<String, Object> attributes, Object session) {
		return type.cast(java.lang.reflect.Proxy.newProxyInstance(ApprovalTodoTest.class.getClassLoader(),
				new Class<?>[] { type }, (p, m, a) -> {
					switch (m.getName()) {
					case "getAttribute":
						return attributes.get(a[0]);
					case "setAttribute":
						return attributes.put((String) a[0], a[1]);
					case "removeAttribute":
						return attributes.remove(a[0]);
					case "getAttributeNames":
						return java.util.Collections.enumeration(attributes.keySet());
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
	 * View All Requests finds a pending request, and with a service chosen in its services' Search finds none; its
	 * details show its activities and process data, and Cancel aborts it.
	 */
	@Test
	void viewRequestsFindsShowsAndCancelsARequest() throws Exception {
		long pending = request("4715");
		// the process logs a datum and a justification (as a workflow script and a to-do item's completion do)
		com.ibm.itim.workflow.engine.WorkflowContext.run(pending, 0, ctx -> {
			ctx.auditActivityData("phone", "555-0100");
			ctx.auditJustificationFieldValueItem("checked by phone");
			return null;
		});
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String found = press(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.requests.ViewAllTaskLauncher")),
				"id_request_filter_search", "");
		// the request's name links to its details: its status and activities
		// a Request ID with spaces around it, which the page's check takes, finds that request only
		String byId = press(found, "id_request_filter_search", "&id_request_filter_request_id=+" + pending + "+");
		assertTrue(byId.contains(">request 4715<") && byId.contains(">1 requests found<"), byId);
		String details = get(link(byId, "request 4715"));
		assertTrue(details.contains("Pending") && details.contains("Check the request"), details);
		// its process data and other information, from the request's audit data
		assertTrue(details.contains("<td>phone</td><td>555-0100</td>") && details.contains("<td>justification</td><td>checked by phone</td>"), details);
		// the start activity's link shows its owners (none: it is done), Close goes back
		String owners = get(link(details, ""));
		assertTrue(owners.contains("Activity Owners") && owners.contains("of the request request 4715"), owners);
		details = press(owners, "id_owners_close", "");
		// View Others Pending Requests: the account whose requests are shown is searched and chosen, then Search finds it
		String users = press(press(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.requests.ViewOthersPendingTaskLauncher")),
				"id_request_filter_target_search", ""), "button.find", "&combobox.criteria=1&search.value=admin");
		Matcher admin = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*System Administrator<").matcher(users);
		assertTrue(admin.find(), users);
		String others = press(press(get(base.resolve(admin.group(1).replace("&amp;", "&"))), "command.ok", ""), "id_request_filter_search", "");
		assertTrue(others.contains(">request 4715<"), others);
		String confirm = press(get(link(others, "request 4715")), "id_request_details_cancel", "");
		assertTrue(confirm.contains("<li>request 4715</li>"), confirm);
		press(confirm, "CANCEL_REQUESTS", "");
		assertEquals("ASF", await(pending));
		// Service, chosen without a button, shows its Search (the service search, a row, OK names it), then Search finds only
		// that service's requests (not the one above, of no service); Clear empties it
		String services = press(press(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.requests.ViewAllTaskLauncher")), null, "&id_request_filter_services_type=1"), "id_request_filter_services_find", "&id_request_filter_services_type=1");
		services = press(services, "button.find", "&textentry.service_info=*");
		Matcher itim = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*ITIM Service<").matcher(services);
		assertTrue(itim.find(), services);
		String byService = press(press(get(base.resolve(itim.group(1).replace("&amp;", "&"))), "command.ok", ""), "id_request_filter_search", "&id_request_filter_services_type=1");
		assertTrue(byService.contains("value=\"ITIM Service\"") && byService.contains(">0 requests found<"), byService);
		assertTrue(press(byService, "id_request_filter_services_clear", "&id_request_filter_services_type=1").contains("name=\"id_request_filter_services\" readonly=\"readonly\" type=\"text\" value=\"\""));
	}

	/**
	 * Set System Properties and Configure Manual Notification Messages save what their pages
	 * show, and show it again; a number that is not one is refused.
	 */
	@Test
	void systemPropertiesAndManualMessagesAreSavedAndShownAgain() throws Exception {
		get(base.resolve("main"));
		post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");
		String props = "action/load/com.ibm.itim.ui.tasklauncher.system.SystemPropertiesTaskLauncher";
		// a number that is no number is refused on the page (the view's integer validator), nothing saved
		String refused = press(get(base.resolve(props)), "SUBMIT", "&id_sysprops_max_login_attempts=three");
		assertTrue(refused.contains("CTGIMU568E"), refused);
		String done = press(refused, "SUBMIT", "&id_sysprops_max_login_attempts=7");
		assertTrue(done.contains("Maximum number of logon attempts set to 7"), done);
		assertTrue(get(base.resolve(props)).matches("(?s).*id=\"id_sysprops_max_login_attempts\"[^>]*value=\"7\".*"));

		String messages = "action/load/com.ibm.itim.ui.tasklauncher.system.ManualNotificationMessagesTaskLauncher";
		String change = get(link(get(base.resolve(messages)), "Create"));
		assertTrue(change.contains("Create the account"), change);
		press(change, "id_msg_detail_button_submit", "&id_msg_detail_subject_field=Create+it+now");
		assertTrue(get(base.resolve(messages)).contains("Create it now"));
	}

	/** Delegate To Do Items: Search, Dana Lee chosen, OK; the dates from today for a week, OK (the page answered). */
	private String delegateToDana() throws Exception {
		String people = press(press(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.todo.DelegateTaskLauncher")),
				"button.delegate.search", ""), "button.find", "&id.textentry.person.info=Dana*");
		Matcher row = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*Dana Lee<").matcher(people);
		assertTrue(row.find(), people);
		// the columns of the delegate search's rows (DelegatePersonFilterFindListener)
		assertTrue(people.contains("<th>Name</th><th>Last name</th><th>Telephone number</th><th>E-mail</th><th>Status</th><th>Custom display</th>"), people);
		String delegate = press(get(base.resolve(row.group(1).replace("&amp;", "&"))), "command.ok", "");
		java.text.DateFormat day = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
		return press(delegate, "button.delegate.ok", "&date.delegate.start=" + URLEncoder.encode(day.format(new java.util.Date()), "UTF-8")
				+ "&date.delegate.end=" + URLEncoder.encode(day.format(new java.util.Date(System.currentTimeMillis() + 86400000L * 7)), "UTF-8"));
	}

	/** Manage Groups: ITIM Service found and chosen, its groups' search page. */
	private String itimGroups() throws Exception {
		String services = press(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.security.ManageGroupsTaskLauncher")), "button.find",
				"&textentry.service_info=ITIM%2A");
		Matcher service = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*ITIM Service<").matcher(services);
		assertTrue(service.find(), services);
		return press(get(base.resolve(service.group(1).replace("&amp;", "&"))), "command.continue", "");
	}

	/** The source of the frame of the name in the frameset. */
	private URI frame(String html, String name) {
		Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*src=\"([^\"]*)\"|<frame [^>]*src=\"([^\"]*)\"[^>]*name=\"" + name + "\"").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return base.resolve((m.group(1) != null ? m.group(1) : m.group(2)).replace("&amp;", "&"));
	}

	/** The link of the text (a pattern) in the page. */
	private URI link(String html, String text) {
		Matcher m = Pattern.compile("<a class=\"lnk1\" href=\"([^\"]*)\"[^>]*>" + text + "</a>").matcher(html);
		assertTrue(m.find(), text + " in " + html);
		return base.resolve(m.group(1).replace("&amp;", "&"));
	}

	/** The link that selects the row of the item in the to-do list's table. */
	private URI select(String html, String item) {
		Matcher m = Pattern.compile("<a href=\"([^\"]*)\">[\u2610\u2611]</a>(?:<div[^>]*><img[^>]*></div>)?</td><td>" + item + "<").matcher(html);
		assertTrue(m.find(), item + " in " + html);
		return base.resolve(m.group(1).replace("&amp;", "&"));
	}

	/**
	 * Posts the page's form as a browser does when its button is pressed: its text areas and
	 * fields, those given (url-encoded, each after "&amp;") in place of theirs.
	 */
	private String press(String html, String button, String fields) throws Exception {
		Matcher form = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(html);
		assertTrue(form.find(), html);
		StringBuilder data = new StringBuilder();
		if (button != null) { // none: the form sent without a button, as a list's choice sends it
			Matcher b = Pattern.compile("<input [^>]*name=\"(" + Pattern.quote(button) + "[^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(html);
			assertTrue(b.find(), button + " in " + html);
			data.append(URLEncoder.encode(b.group(1), "UTF-8") + "=" + URLEncoder.encode(b.group(2), "UTF-8"));
		}
		Matcher f = Pattern.compile("<textarea [^>]*name=\"([^\"]*)\"[^>]*>([^<]*)<|<input ([^>]*)>").matcher(html);
		while (f.find()) {
			String name = f.group(1), value = f.group(2);
			if (f.group(3) != null) {
				// a field, hidden field, or check box or radio button that is checked; no button
				String tag = f.group(3);
				Matcher type = Pattern.compile("type=\"([^\"]*)\"").matcher(tag);
				String kind = type.find() ? type.group(1) : "text";
				Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(tag);
				Matcher v = Pattern.compile("value=\"([^\"]*)\"").matcher(tag);
				if (kind.equals("submit") || !n.find() || ((kind.equals("checkbox") || kind.equals("radio")) && !tag.contains("checked")))
					continue;
				name = n.group(1);
				value = v.find() ? v.group(1) : "";
			}
			value = value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
			if (!fields.contains("&" + URLEncoder.encode(name, "UTF-8") + "="))
				data.append('&').append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// a list sends its option chosen, else its first
		Matcher select = Pattern.compile("<select [^>]*name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(html);
		while (select.find()) {
			Matcher option = Pattern.compile("<option [^>]*value=\"([^\"]*)\"[^>]*selected").matcher(select.group(2));
			Matcher first = Pattern.compile("<option [^>]*value=\"([^\"]*)\"").matcher(select.group(2));
			String value = option.find() ? option.group(1) : first.find() ? first.group(1) : null;
			if (value != null && !fields.contains("&" + URLEncoder.encode(select.group(1), "UTF-8") + "="))
				data.append('&').append(URLEncoder.encode(select.group(1), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		return post(base.resolve(form.group(1).replace("&amp;", "&")), data + fields);
	}

	private String get(URI uri) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	private String post(URI uri, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
