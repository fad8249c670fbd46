package com.ibm.itim.ui.listener.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkItemStore;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

/**
 * C13: a process waits at an approval whose participant is a person; the person's console user
 * finds it in the to-do list, and approving it completes the process. A work order is completed
 * the same way through the console's work order group page (its success button's listener).
 */
class ApprovalTodoTest {

	@Test
	void approvalReachesApproverAndApprovingCompletesRequest() throws Exception {
		run("APPROVAL");
	}

	@Test
	void workOrderIsCompletedThroughTheWorkOrderGroupListener() throws Exception {
		run("WORKORDER");
	}

	private void run(String activityType) throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		StoresInitializer stores = new StoresInitializer();
		stores.start();
		try {
			String tenant = "ou=org,dc=com";
			Person approver = new Person("Person");
			approver.setAttribute(new AttributeValue("cn", "Ann Approver"));
			approver.setAttribute(new AttributeValue("sn", "Approver"));
			PersonEntity person = new PersonEntity(approver);
			person.add(new DistinguishedName("erglobalid=00000000000000000000," + tenant));
			String personDN = person.getDistinguishedName().getAsString();

			Dao dao = Dao.getInstance();
			BasicAttributes user = new BasicAttributes(true);
			BasicAttribute uoc = new BasicAttribute("objectclass", "top");
			uoc.add("erSystemUser");
			user.put(uoc);
			user.put("eruid", "ann");
			user.put("owner", personDN);
			user.put("erpassword", Base64.getEncoder().encodeToString(
					MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes("UTF-8"))));
			dao.insert("eruid=ann,ou=systemUser,ou=itim," + tenant, user);
			BasicAttributes def = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erWorkflowDefinition");
			def.put(oc);
			def.put("erglobalid", "4712");
			def.put("erxml", "<PROCESSDEFINITION ID=\"4712\" NAME=\"approve it\">"
					+ "<ACTIVITY ID=\"start\" TYPE=\"START\"/>"
					+ "<ACTIVITY ID=\"approve\" TYPE=\"" + activityType + "\" NAME=\"Approve the request\" LIMIT=\"86400000\">"
					+ "<PARTICIPANT ID=\"who\" TYPE=\"P\" NAME=\"" + personDN + "\"/></ACTIVITY>"
					+ "<ACTIVITY ID=\"end\" TYPE=\"END\"/>"
					+ "<TRANSITION FROM=\"start\" TO=\"approve\"/><TRANSITION FROM=\"approve\" TO=\"end\"/></PROCESSDEFINITION>");
			dao.insert("erglobalid=4712,ou=workflow,erglobalid=00000000000000000000," + tenant, def);
			dao.close();

			final String[] outcome = new String[2];
			final CountDownLatch done = new CountDownLatch(1);
			ProcessManager pm = ((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome",
					false)).create();
			pm.createProcess(new WorkflowRequester("U", new DistinguishedName("eruid=admin," + tenant)),
					new ProcessData(new DistinguishedName(tenant), "4712", "new account for Bob", null, null, null),
					(id, state, result, detail) -> {
						outcome[0] = state;
						outcome[1] = result;
						done.countDown();
					});
			for (int i = 0; i < 200 && WorkItemStore.getInstance().findByParticipant(person.getDistinguishedName()).isEmpty(); i++)
				Thread.sleep(50);

			Map<String, Object> attributes = new HashMap<String, Object>();
			HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpSession.class }, (p, m, a) -> m.getName().equals("setAttribute")
							? attributes.put((String) a[0], a[1]) : m.getName().equals("getAttribute") ? attributes.get(a[0])
							: m.getName().equals("removeAttribute") ? attributes.remove(a[0])
							: m.getName().equals("getId") ? "s1"
							: m.getName().equals("getAttributeNames") ? java.util.Collections.enumeration(attributes.keySet()) : null);
			AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
			assertTrue(factory.getLoginObject(session).login("ann", "s3cret"));

			List groups = factory.getTodoSearch(session).getGroupedTodos(Locale.ENGLISH, null);
			assertEquals(1, groups.size());
			TodoGroup group = (TodoGroup) groups.get(0);
			assertEquals("Approve the request", group.getName());
			if ("WORKORDER".equals(activityType)) {
				completeWorkOrder(session, group, done, outcome);
				return;
			}
			assertEquals(0, group.getType());
			ApprovalTodo approval = (ApprovalTodo) group.getTodos(null).get(0);
			assertEquals("approve it", approval.getRequest().getName());

			approval.approve("fine", "");

			assertTrue(done.await(20, TimeUnit.SECONDS));
			assertEquals("C", outcome[0]);
			assertEquals("SS", outcome[1]);
			assertEquals("AA", ActivityStore.getInstance().getInfo(true, approval.getId()).getResult());
			assertEquals(0, group.getCount());
		} finally {
			stores.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The group's work order chosen on the work order group page; its success button completes it. */
	private static void completeWorkOrder(HttpSession session, TodoGroup group, CountDownLatch done, String[] outcome)
			throws Exception {
		assertEquals(3, group.getType());
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(ApprovalTodoTest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getSession") ? session
						: m.getName().equals("getLocale") ? Locale.ENGLISH : m.getName().equals("getContextPath") ? "/itim"
						: m.getName().endsWith("Names") ? java.util.Collections.emptyEnumeration() : null);
		session.setAttribute("browserTimeZone", java.util.TimeZone.getDefault());
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		WorkOrderTodo workOrder = (WorkOrderTodo) group.getTodos(null).get(0);
		ItimExtendedTableModel list = new ItimExtendedTableModel(new Object[] { "ITEM" }, 0);
		list.addRow(new Object[] { group.getName() }, group);
		wrapper.setAttribute("table.todo.list", list);
		wrapper.setAttribute("current.todo.group", group);
		wrapper.setAttribute("num.todos", Integer.valueOf(1));
		ItimExtendedTableModel table = TodoListenerUtils.setupWorkOrderTable(request);
		TodoListenerUtils.addTodoToTable(wrapper, workOrder, table, Locale.ENGLISH);
		table.setSelectionInterval(0, 0, null);

		WPage page = new WPage(new Id("page.todo.workorder.group"));
		WForm form = new WForm();
		page.add(form);
		WTextArea comments = new WTextArea(new Id("text.approval.comments"));
		comments.setText("done");
		form.add(comments);
		WButton success = new WButton(new Id("button.workorder.success"));
		form.add(success);
		TriggerContext tc = new TriggerContext(request, Locale.ENGLISH, new HashMap(), null, null);
		new WorkOrderGroupSuccessListener().commandPerformed(new CommandEvent(success, tc, "SUCCESS"));

		assertTrue(done.await(20, TimeUnit.SECONDS));
		assertEquals("C", outcome[0]);
		assertEquals("SS", outcome[1]);
		assertEquals("SS", ActivityStore.getInstance().getInfo(true, workOrder.getId()).getResult());
		assertEquals("/jsp/common/success.jsp", tc.getForwardPath());
		assertEquals(0, group.getCount());
	}
}
