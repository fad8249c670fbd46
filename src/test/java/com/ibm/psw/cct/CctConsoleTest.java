/*
 * Builds a console configuration from inline XML holding four tasks and a portfolio tree, then
 * drives the console much as a browser would. Each test renders the frameset HTML, follows each
 * frame's src trigger id back to its page through the shared TriggerManager, and fires link
 * triggers. The role validator accepts only "user" and "admin", so the AUDIT task, which needs
 * "auditor", must stay hidden. The last test reloads a portfolio model and waits for the model's
 * own threads before counting its tasks.
 */
package com.ibm.psw.cct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.psw.cct.config.CctConsoleConfigImpl;
import com.ibm.psw.cct.config.ICctRoleValidator;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.console.CctPortfolioModel;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import java.io.StringReader;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** A console built from a console configuration renders its taskbar, portfolio and canvas, and launches the task chosen in the portfolio. */
class CctConsoleTest
{
	/**
	 * HOME is the welcome task, USERS has no taskURL and groups PEOPLE under it in the navigation,
	 * and AUDIT is authorised only for the auditor role.
	 */
	private static final String CONFIG = "<config ID='console' version='1' bundleName='com.ibm.psw.cct.nls.CctConsoleResources'>"
			+ "<task ID='HOME' textKey='Home' taskURL='/task/home.jsp' welcomeTask='true'><authorizedRoleName>user</authorizedRoleName></task>"
			+ "<task ID='USERS' textKey='Manage Users'><authorizedRoleName>admin</authorizedRoleName></task>"
			+ "<task ID='PEOPLE' textKey='Manage People' taskURL='/task/people.jsp'><authorizedRoleName>admin</authorizedRoleName></task>"
			+ "<task ID='AUDIT' textKey='Audit' taskURL='/task/audit.jsp'><authorizedRoleName>auditor</authorizedRoleName></task>"
			+ "<portfolioNavigation><node task='HOME'/><node task='USERS'><node task='PEOPLE'/></node><node task='AUDIT'/></portfolioNavigation>"
			+ "</config>";

	/**
	 * Trigger ids written into rendered HTML are resolved later by number, so every render and
	 * lookup in a test must go through this one manager.
	 */
	private final TriggerManager triggers = new TriggerManager("/console");

	private String render(WComponent page, RenderingContext rc) throws Exception
	{
		return page.getOutput(rc).toString();
	}

	/** The page of the frame with the name, by the trigger in its source URL. */
	private WComponent frame(String html, String name)
	{
		// The name is placed into the regex unescaped, so the frame names passed in must not
		// contain regex metacharacters; the pattern matches the whole opening frame tag whose name
		// attribute equals it.
		Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*>").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		// The wt parameter must be the last one in src, with only digits before the closing quote.
		Matcher src = Pattern.compile("src=\"[^\"]*wt=(\\d+)\"").matcher(m.group());
		assertTrue(src.find(), m.group());
		// Resolves the id to its target component without firing the trigger; the context carries
		// only the wt parameter and no skin.
		return triggers.getTargetComponent(new TriggerContext(Locale.ENGLISH, Map.of("wt", src.group(1)), null, triggers));
	}

	@Test
	void rendersAndLaunchesChosenTask() throws Exception
	{
		CctConsoleConfigImpl config = new CctConsoleConfigImpl();
		config.addConsoleXML(new StringReader(CONFIG));
		ICctRoleValidator admin = role -> role.equals("user") || role.equals("admin");
		Skin skin = new Skin("base");
		RenderingContext rc = new RenderingContext(Locale.ENGLISH, null, skin, triggers, null);
		CctConsole console = new CctConsole(null, rc, config, admin, true, false, false);

		// The frames nest: portfolio_area and canvas_area live inside the page of
		// portfolio_canvas_area, so that page is rendered before either of them is looked up.
		String html = render(console, rc);
		String canvasArea = render(frame(html, "portfolio_canvas_area"), rc);
		String taskbar = render(frame(html, "taskbar_area"), rc);
		String portfolio = render(frame(canvasArea, "portfolio_area"), rc);
		// The canvas frame is rendered even though its HTML is not checked; the canvas state is
		// queried only after this.
		render(frame(canvasArea, "canvas_area"), rc);
		// the welcome task is launched and has its button; the auditor's task is not offered
		assertEquals("/task/home.jsp", console.getConsoleCanvas().getTaskURL());
		// At start only the launched welcome task, HOME, has a taskbar button.
		assertEquals(1, console.getConsoleTaskbar().getTaskbarButtonCount());
		assertTrue(taskbar.contains("WccTaskButtonRow"), taskbar);
		String entries = render(frame(portfolio, "taskEntriesFrame"), rc);
		// USERS is listed because admin passes its role check; AUDIT is not listed because the
		// validator refuses "auditor".
		assertTrue(entries.contains(">Manage Users</a>") && !entries.contains(">Audit</a>"), entries);

		// choosing "Manage People" in the portfolio launches it in the canvas, with a taskbar button
		console.getConsolePortfolio().expandAllPaths(false);
		// The entries frame is rendered again after the expansion, and the assertion below
		// requires the nested PEOPLE link to appear in it.
		entries = render(frame(portfolio, "taskEntriesFrame"), rc);
		Matcher link = Pattern.compile("href=\"[^\"]*wt=(\\d+)\"[^>]*>Manage People</a>").matcher(entries);
		assertTrue(link.find(), entries);
		// handleTrigger returns true when the id maps to a registered callback; firing it stands
		// in for the user's click on the link.
		assertTrue(triggers.handleTrigger(new TriggerContext(Locale.ENGLISH, Map.of("wt", link.group(1)), skin, triggers)));
		assertEquals("/task/people.jsp", console.getConsoleCanvas().getTaskURL());
		// Two buttons are expected: HOME from the start and PEOPLE from this launch.
		assertEquals(2, console.getConsoleTaskbar().getTaskbarButtonCount());
	}

	@Test
	void toolbarConsoleSignsOffAfterTaskbarIsAskedFor() throws Exception
	{
		CctConsoleConfigImpl config = new CctConsoleConfigImpl();
		config.addConsoleXML(new StringReader(CONFIG));
		ICctRoleValidator admin = role -> role.equals("user") || role.equals("admin");
		RenderingContext rc = new RenderingContext(Locale.ENGLISH, null, new Skin("base"), triggers, null);
		// The fifth constructor argument is false here, whereas the first test passes true.
		CctConsole console = new CctConsole(null, rc, config, admin, false, false, false);

		// the console was built with the toolbar, so the sign-off button goes there
		console.setUseTaskbar(true);
		// The listener does nothing; the test checks that registering it after setUseTaskbar still
		// yields a "Sign Off" button in the taskbar_area frame.
		console.addSignOffListener(event -> { });
		String toolbar = render(frame(render(console, rc), "taskbar_area"), rc);
		assertTrue(toolbar.contains("title=\"Sign Off\""), toolbar);
	}

	@Test
	void reloadedPortfolioKeepsValidatorAndTasks() throws Exception
	{
		CctConsoleConfigImpl config = new CctConsoleConfigImpl();
		config.addConsoleXML(new StringReader(CONFIG));
		ICctRoleValidator admin = role -> role.equals("user") || role.equals("admin");
		CctPortfolioModel model = new CctPortfolioModel(config, admin, Locale.ENGLISH);
		ICctTaskInfo people = null;
		for (ICctTaskInfo task : config.getAllTasks())
			if (task.getID().equals("PEOPLE"))
				people = task;

		// the same configuration again, keeping the validator already set
		model.loadPortfolio(config, null);
		// Waits for the live threads whose class is nested in CctPortfolioModel (name prefix
		// "CctPortfolioModel$") so the assertions below see a finished load; only threads alive at
		// the time of the snapshot are joined.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().startsWith(CctPortfolioModel.class.getName() + "$"))
				t.join();
		assertEquals(2, model.getTaskCount());
		// PEOPLE, a task nested under USERS, must still have a portfolio node after the reload.
		assertNotNull(model.getPortfolioNode(people));
	}
}
