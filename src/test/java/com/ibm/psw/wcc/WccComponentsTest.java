/*
 * Renders the canvas, portfolio and taskbar components to HTML through one shared TriggerManager.
 * It follows frames by their wt trigger ids to the pages a browser would load, and fires link
 * triggers to stand in for clicks. The parameterized test repeats this for three skins in English
 * and German. It checks frame titles from the resource bundles, item labels, a skin CSS rule, and
 * that clicks select a button or a portfolio task. The other tests cover portfolio frame layout,
 * task button columns under a mismatched size parameter, vetoes during removal, head markup per
 * renderer kind, tree will-expand listeners and form reset.
 */
package com.ibm.psw.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.psw.wcc.canvas.IWccCanvasProperties;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.WccContext;
import com.ibm.psw.wcc.portfolio.IWccPortfolioProperties;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.portfolio.WccPortfolioNode;
import com.ibm.psw.wcc.taskbar.IWccTaskbarProperties;
import com.ibm.psw.wcc.taskbar.WccTaskButtonRow;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import java.beans.PropertyVetoException;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Canvas, portfolio and taskbar render to HTML with each skin, with the labels of their bundles in two locales. */
class WccComponentsTest
{
	/**
	 * Every render and every lookup in a test shares this manager, since frames and links refer to
	 * triggers registered during rendering.
	 */
	private final TriggerManager triggers = new TriggerManager("/itim/console/wcc");

	private String render(WComponent page, Skin skin, Locale locale) throws Exception
	{
		// No parameters are passed here; the button-row test builds its own context with a
		// parameter map instead.
		return page.getOutput(new RenderingContext(locale, null, skin, triggers, null)).toString();
	}

	/** The page the browser would request for the frame with the attribute (name="..." or title="..."). */
	private WComponent frame(String html, String attribute)
	{
		// Scans the opening frame tags in order and returns the page of the first tag that
		// contains the attribute text and has a src ending in a numeric wt id.
		Matcher m = Pattern.compile("<frame [^>]*>").matcher(html);
		while (m.find())
		{
			Matcher src = Pattern.compile("src=\"[^\"]*wt=(\\d+)\"").matcher(m.group());
			// A plain substring test, so the attribute is passed with its closing quote;
			// `name="x"` then cannot match `name="xy"`.
			if (m.group().contains(attribute) && src.find())
				return triggers.getTargetComponent(new TriggerContext(Locale.ENGLISH, Map.of("wt", src.group(1)), null, triggers));
		}
		// Fails the test with the HTML it searched.
		throw new AssertionError("no frame " + attribute + " in " + html);
	}

	private static WccContext context(String key, String label)
	{
		WccContext c = new WccContext();
		c.put(key, label);
		return c;
	}

	@ParameterizedTest
	@ValueSource(strings = { "base", "sage", "tungsten" })
	void rendersWithSkinAndLocale(String skinName) throws Exception
	{
		Skin skin = new Skin(skinName);
		// Keeps each locale's TASK_SEL_AREA text so the end of the test can show the English and
		// German bundles were really both used.
		String[] rowTitles = new String[2];
		Locale[] locales = { Locale.ENGLISH, Locale.GERMAN };
		for (int i = 0; i < locales.length; i++)
		{
			Locale locale = locales[i];
			ResourceBundle taskbarTexts = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", locale);
			ResourceBundle portfolioTexts = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccPortfolioResources", locale);
			rowTitles[i] = taskbarTexts.getString("TASK_SEL_AREA");

			// taskbar: its frames are titled from its bundle, its buttons carry their labels
			WccTaskbar taskbar = new WccTaskbar();
			WccTaskbarButton people = new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "People"));
			WccTaskbarButton accounts = new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "Accounts"));
			taskbar.addTaskbarButton(people, false);
			taskbar.addTaskbarButton(accounts, false);
			String html = render(taskbar, skin, locale);
			assertTrue(html.contains("title=\"" + taskbarTexts.getString("TASK_BAR") + "\""), html);
			assertTrue(html.contains("title=\"" + rowTitles[i] + "\""), html);
			// The taskbar nests: the row of buttons is its own frame, and each button is a frame
			// inside that row, found by its title.
			String row = render(frame(html, "name=\"WccTaskButtonRow\""), skin, locale);
			String button = render(frame(row, "title=\"Accounts\""), skin, locale);
			assertTrue(button.contains(">Accounts</span>"), button);
			// The expected body of the tsk8 rule is built from the current skin's style for the
			// button class, so each skin must put its own rule into the button page.
			String tsk8 = Skin.toCss(skin.getStyleInfo(WccTaskbarButton.class).getStyleDescriptor("tsk8"), null);
			assertTrue(button.contains(".tsk8 {" + tsk8 + "}"), button);

			// following the button's link selects it, through the callback it registered
			Matcher link = Pattern.compile("<a class=\"tsk9\" href=\"[^\"]*wt=(\\d+)\"").matcher(button);
			assertTrue(link.find(), button);
			// handleTrigger returns true only when the id reaches a registered callback, here the
			// button's select action.
			assertTrue(triggers.handleTrigger(new TriggerContext(locale, Map.of("wt", link.group(1)), skin, triggers)));
			assertTrue(accounts.isSelected());

			// portfolio: titled from its bundle, its nodes carry their labels
			WccPortfolioNode root = new WccPortfolioNode(new WccContext());
			WccPortfolioNode group = new WccPortfolioNode(context(IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL, "Manage Users"));
			group.insert(new WccPortfolioNode(context(IWccPortfolioProperties.PORTFOLIO_ITEM_LABEL, "Manage People")), 0);
			// The tree is root, then "Manage Users", then "Manage People"; the root has an empty
			// context and is not asserted as an entry.
			root.insert(group, 0);
			WccPortfolio portfolio = new WccPortfolio(new DefaultExtendedTreeModel(root, false));
			// All paths are expanded before rendering, and the entries frame is expected to list
			// both the group and its nested child.
			portfolio.expandAllPaths(false);
			html = render(portfolio, skin, locale);
			String entriesTitle = portfolioTexts.getString("TASK_ENTRIES_FRAME_TITLE");
			assertTrue(html.contains("title=\"" + entriesTitle + "\""), html);
			String entries = render(frame(html, "name=\"taskEntriesFrame\""), skin, locale);
			assertTrue(entries.contains(">Manage Users</a>") && entries.contains(">Manage People</a>"), entries);
			// each click on an entry selects its task, a second click as the first
			java.util.List<Object> selected = new java.util.ArrayList<Object>();
			// Records only SELECTION_PROPERTY changes, so other property events do not affect the
			// count.
			portfolio.addPropertyChangeListener(e -> {
				if (WccPortfolio.SELECTION_PROPERTY.equals(e.getPropertyName()))
					selected.add(e.getNewValue());
			});
			Matcher entry = Pattern.compile("href=\"[^\"]*wt=(\\d+)\"[^>]*>Manage People</a>").matcher(entries);
			assertTrue(entry.find(), entries);
			// The same entry is clicked twice, and two selection events are expected, so a
			// repeated selection of the same task must still be announced.
			for (int click = 0; click < 2; click++)
				triggers.handleTrigger(new TriggerContext(locale, Map.of("wt", entry.group(1)), skin, triggers));
			assertEquals(2, selected.size());

			// canvas: its title bar and the frame of its task
			WccCanvas canvas = new WccCanvas();
			WccContext task = context(IWccCanvasProperties.CANVAS_TITLE, "Change Person");
			task.put(IWccCanvasProperties.CANVAS_TASK_URL, "/itim/task/change.jsp");
			canvas.setContext(task);
			html = render(canvas, skin, locale);
			// The task URL must appear verbatim as a frame src.
			assertTrue(html.contains("src=\"/itim/task/change.jsp\""), html);
			// Two nested frames lead to the title text: first canvas_titlebar_areas_frame, then
			// canvas_titlebar_frame inside its page.
			String titlebar = render(frame(render(frame(html, "name=\"canvas_titlebar_areas_frame\""), skin, locale), "name=\"canvas_titlebar_frame\""), skin, locale);
			assertTrue(titlebar.contains("Change Person"), titlebar);
		}
		// Runs only after both locales, when both titles are filled in.
		assertNotEquals(rowTitles[0], rowTitles[1]);
	}

	private static String attributes(String html, String tag, String attribute)
	{
		// Collects the value of the attribute from every opening tag of the given kind, in
		// document order, joined by "|". For example, two frames named a and b give "a|b", and no
		// match gives "".
		Matcher m = Pattern.compile("<" + tag + " [^>]*" + attribute + "=\"([^\"]*)\"").matcher(html);
		StringBuilder found = new StringBuilder();
		while (m.find())
			found.append(found.length() > 0 ? "|" : "").append(m.group(1));
		return found.toString();
	}

	/** Without its titlebar, a portfolio's top area stands above the task entries, each frame with its own row, until it is removed. */
	@Test
	void portfolioTopAreaWithoutTitlebar() throws Exception
	{
		WccPortfolio portfolio = new WccPortfolio(new DefaultExtendedTreeModel(new WccPortfolioNode(new WccContext()), false));
		// The titlebar is hidden and the top area is given a size of 40 before a page is placed
		// there.
		portfolio.setTitlebarShown(false);
		portfolio.setConstraintSize(WccPortfolio.TOP, "40");
		WPage top = new WPage();
		portfolio.add(top, WccPortfolio.TOP);
		portfolio.setAuxiliaryEntriesAreaShown(true);
		String html = render(portfolio, new Skin("base"), Locale.ENGLISH);
		assertEquals("topAreaFrame|taskEntriesFrame|auxiliaryTitlebarFrame|auxiliaryTaskEntriesFrame", attributes(html, "frame", "name"), html);
		// The rows read "40,*,x,y": 40 for the top area, the rest for the task entries, and one
		// row each for the two auxiliary frames.
		assertTrue(attributes(html, "frameset", "rows").matches("40,\\*,[^,]+,[^,]+"), html);
		// Removing the top page must drop both its frame and its row.
		portfolio.remove(top);
		html = render(portfolio, new Skin("base"), Locale.ENGLISH);
		assertEquals("taskEntriesFrame|auxiliaryTitlebarFrame|auxiliaryTaskEntriesFrame", attributes(html, "frame", "name"), html);
		assertTrue(attributes(html, "frameset", "rows").matches("\\*,[^,]+,[^,]+"), html);
	}

	/** A size parameter that does not fit the buttons (a stale one) leaves a column for each frame of the task button row. */
	@Test
	void taskButtonRowIgnoresSizeOfOtherButtonCount() throws Exception
	{
		WccTaskbar taskbar = new WccTaskbar();
		taskbar.addTaskbarButton(new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "People")), false);
		taskbar.addTaskbarButton(new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "Accounts")), false);
		Skin skin = new Skin("base");
		WComponent row = frame(render(taskbar, skin, Locale.ENGLISH), "name=\"WccTaskButtonRow\"");
		// The row gets the size parameter tbrr=80x*, which is not sized for two buttons; the frame
		// count must still equal the column count.
		String html = row.getOutput(new RenderingContext(Locale.ENGLISH, Map.of("tbrr", "80x*"), skin, triggers, null)).toString();
		// Compares the number of frame names with the number of entries in the frameset's cols.
		assertEquals(attributes(html, "frame", "name").split("\\|").length, attributes(html, "frameset", "cols").split(",").length, html);
	}

	/** Removing all buttons ends when a listener vetoes one: the vetoed button stays, the others go. */
	@Test
	void removeAllButtonsPassesVetoedButton()
	{
		WccTaskButtonRow row = new WccTaskButtonRow();
		WccTaskbarButton kept = new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "Home"));
		row.addButton(kept);
		row.addButton(new WccTaskbarButton(context(IWccTaskbarProperties.TASKBAR_ITEM_LABEL, "People")));
		// Vetoes only the removal of the kept button, recognised by identity from the event's new
		// value.
		row.addVetoableChangeListener(IWccTaskbarProperties.TASKBAR_ITEM_REMOVE, e -> {
			if (e.getNewValue() == kept)
				throw new PropertyVetoException("kept", e);
		});
		// The preemptive timeout turns a removal loop that never ends after a veto into a failure
		// after 10 seconds, instead of a hung build.
		assertTimeoutPreemptively(Duration.ofSeconds(10), row::removeAllButtons);
		assertEquals(1, row.getButtonCount());
		// People is removed, and the vetoed Home button stays at index 0.
		assertSame(kept, row.getButton(0));
	}

	/** Head markup set for HTML and then for another kind of renderer: the page's head has the HTML one. */
	@Test
	void headMarkupKeptForEachRendererKind() throws Exception
	{
		WPage page = new WPage();
		WHeadMarkup markup = new WHeadMarkup();
		markup.setMarkup("<script>var html;</script>", RendererInfo.HTML_ALL);
		// The markup for the second renderer kind is set after the HTML one; the HTML page must
		// still show the HTML script and never the WML one.
		markup.setMarkup("<script>var wml;</script>", new RendererInfo("wml", "all"));
		page.add(markup);
		String html = render(page, new Skin("base"), Locale.ENGLISH);
		assertTrue(html.contains("var html;") && !html.contains("var wml;"), html);
	}

	/** A will-expand listener of a tree model hears the expand and the collapse of a path. */
	@Test
	void treeModelTellsWillExpandListeners()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		root.add(new DefaultMutableTreeNode("child"));
		DefaultExtendedTreeModel model = new DefaultExtendedTreeModel(root);
		java.util.List<String> heard = new java.util.ArrayList<String>();
		model.addTreeWillExpandListener(new IExtendedTreeWillExpandListener() {
			public void treeWillExpand(ExtendedTreeExpansionEvent event) { heard.add("expand"); }
			public void treeWillCollapse(ExtendedTreeExpansionEvent event) { heard.add("collapse"); }
		});
		// Expands and then collapses the root path, so the listener must hear both, in that order.
		model.expandPath(new TreePath(root), null);
		model.collapsePath(new TreePath(root), null);
		assertEquals(java.util.List.of("expand", "collapse"), heard);
	}

	/** Resetting a form takes the item chosen in its combo box back to none. */
	@Test
	void formResetClearsListChoice()
	{
		WForm form = new WForm();
		WComboBox box = new WComboBox("type", new Object[] { "Person", "BPPerson" });
		form.add(box);
		// Index 1 chooses "BPPerson"; after the reset no object may be chosen, so
		// getSelectedObject returns null.
		box.setSelectedIndex(1);
		form.reset();
		assertNull(box.getSelectedObject());
	}
}
