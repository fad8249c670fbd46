/*
 * Builds the menu bar and the split layout of the designer and routes each menu command to
 * EditPanel, FormTreePanel, the floating dialogs or the server. create must run before
 * getInstance, which never builds an instance, and init must run before the menu bar or layout are
 * used. Themes are chosen by name and turned into colours for EditPanel through ThemeSet. The
 * attribute list and property panel sit in holder panels, from which they can be moved into
 * dialogs and docked back.
 */
package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.applet.ThemeSet;
import com.ibm.itim.webclient.formdesigner.applet.FormDesigner;
import com.ibm.itim.webclient.formdesigner.applet.dialog.ControlPropertyDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.FormDesignerDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.ListControlDialog;
import com.ibm.itim.webclient.formdesigner.applet.dialog.ViewSourceDialog;
import com.ibm.itim.webclient.formdesigner.applet.util.ComponentLibrary;
import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * The designer's main panel: the form tree and the profile's attributes on the left, the form
 * being edited in the middle and the selected element's properties on the right, with the menu
 * bar whose items act on them.
 */
public class FormDesignerPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	private static FormDesignerPanel instance;

	/**
	 * Each row is one menu: the first key names the menu and the rest its items, all looked up in
	 * ComponentLibrary; actionPerformed compares action commands with these same item keys.
	 */
	private static final String[][] MENUS = {
			{ "form", "openForm", "saveForm", "exit" },
			{ "tab", "addTab", "renameTab", "shiftTabLeft", "shiftTabRight", "deleteTab" },
			{ "view", "floatAttributeList", "floatProperty", "viewSource" },
			{ "help", "about" } };

	private final FormDesigner applet;
	private final JMenuBar menuBar = new JMenuBar();
	/**
	 * The holders stay in the layout while their panel floats, so docking only has to add the
	 * panel back.
	 */
	private final JPanel propertyHolder = new JPanel(new BorderLayout());
	private final JPanel listHolder = new JPanel(new BorderLayout());

	public static void create(FormDesigner applet) {
		instance = new FormDesignerPanel(applet);
	}

	public static FormDesignerPanel getInstance() {
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private FormDesignerPanel(FormDesigner applet) {
		super(new BorderLayout());
		this.applet = applet;
	}

	public void init() {
		ComponentLibrary library = ComponentLibrary.getInstance();
		for (String[] m : MENUS) {
			JMenu menu = library.getMenu(m[0]);
			for (int i = 1; i < m.length; i++) {
				JMenuItem item = library.getMenuItem(m[i]);
				item.addActionListener(this);
				menu.add(item);
			}
			menuBar.add(menu);
		}
		// The theme items share one button group so only one is selected, and each listener
		// captures its own theme name.
		JMenu themes = library.getMenu("theme");
		ButtonGroup group = new ButtonGroup();
		for (String theme : new ThemeSet().getThemes().keySet()) {
			JRadioButtonMenuItem item = library.getRadioMenuItem(theme);
			item.addActionListener(e -> applyTheme(theme));
			group.add(item);
			themes.add(item);
		}
		menuBar.add(themes);

		JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, FormTreePanel.getInstance(), listHolder);
		JSplitPane right = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, EditPanel.getInstance(), propertyHolder);
		// A weight of 1.0 gives all extra width to the edit panel, leaving the property side at
		// its preferred size.
		right.setResizeWeight(1.0);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right), BorderLayout.CENTER);
	}

	public JMenuBar getMenuBar() {
		return menuBar;
	}

	public void dockPropertyPanel() {
		ControlPropertyDialog.getInstance().setVisible(false);
		// Adding the panel here takes it out of the dialog's content pane, since a component has
		// one parent.
		propertyHolder.add(ControlPropertyPanel.getInstance(), BorderLayout.CENTER);
		propertyHolder.revalidate();
	}

	public void dockListControlPanel() {
		ListControlDialog.getInstance().setVisible(false);
		listHolder.add(ListControlPanel.getInstance(), BorderLayout.CENTER);
		listHolder.revalidate();
	}

	public void setDefaultTheme() {
		// The first key of ThemeSet's map is the default, so at least one theme must exist; the
		// radio item is fetched by the same name init used.
		String first = new ThemeSet().getThemes().keySet().iterator().next();
		ComponentLibrary.getInstance().getRadioMenuItem(first).setSelected(true);
		applyTheme(first);
	}

	public void applyTheme(String themeName) {
		// An unknown name gives null and changes nothing; colour 0 becomes the background and
		// colour 1 the foreground.
		Color[] colors = new ThemeSet().getThemes().get(themeName);
		if (colors != null) {
			EditPanel.getInstance().applyTheme(colors[0], colors[1]);
		}
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		EditPanel edit = EditPanel.getInstance();
		if ("openForm".equals(command)) {
			FormTreePanel.getInstance().openSelectedForm();
		} else if ("saveForm".equals(command)) {
			// Nothing is sent before a form has been loaded; a null reply shows the error message
			// and any other reply, even an empty one, the success message.
			if (edit.getProfileName() != null) {
				String result = FDUtil.getCommunicator().saveForm(edit.getProfileName(), edit.getFormXml());
				JOptionPane.showMessageDialog(this, MessageLibrary.getMessage(result == null ? "SAVE_FORM_ERROR" : "SAVE_FORM_SUCCESS"));
			}
		} else if ("exit".equals(command)) {
			Window window = SwingUtilities.getWindowAncestor(this);
			if (window != null) {
				// Closing goes through a window-closing event, so the window's own close handling
				// and listeners run as if the user closed it.
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			}
		} else if ("addTab".equals(command)) {
			edit.createTab();
		} else if ("renameTab".equals(command)) {
			edit.renameTab();
		} else if ("shiftTabLeft".equals(command)) {
			edit.shiftTabLeft();
		} else if ("shiftTabRight".equals(command)) {
			edit.shiftTabRight();
		} else if ("deleteTab".equals(command)) {
			edit.deleteTab();
		} else if ("floatAttributeList".equals(command)) {
			// Floating moves the shared panel into the dialog, taking it out of its holder.
			ListControlDialog.getInstance().floatPanel(ListControlPanel.getInstance());
		} else if ("floatProperty".equals(command)) {
			ControlPropertyDialog.getInstance().floatPanel(ControlPropertyPanel.getInstance());
		} else if ("viewSource".equals(command)) {
			ViewSourceDialog.getInstance().showSource(edit.getFormXml());
		} else if ("about".equals(command)) {
			FormDesignerDialog.getInstance(applet).setVisible(true);
		}
	}
}
