package com.ibm.itim.webclient.formdesigner.applet.panel;

import com.ibm.itim.webclient.formdesigner.applet.tree.FormTreeParser;
import com.ibm.itim.webclient.formdesigner.applet.util.Widget;
import com.ibm.itim.webclient.formdesigner.applet.util.WidgetSet;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.w3c.dom.Element;

/**
 * The attributes of the open form's profile. A double click puts the attribute on the current tab,
 * shown with the first widget of the widget set.
 */
public class ListControlPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static ListControlPanel instance;

	private final DefaultListModel<String> model = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(model);

	public static ListControlPanel getInstance() {
		if (instance == null) {
			instance = new ListControlPanel();
		}
		return instance;
	}

	public static void destroy() {
		instance = null;
	}

	private ListControlPanel() {
		super(new BorderLayout());
		add(new JScrollPane(list), BorderLayout.CENTER);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
					Iterator it = WidgetSet.getInstance().getOriginalWidgets().iterator();
					String widget = it.hasNext() ? ((Widget) it.next()).getName() : "textField";
					EditPanel.getInstance().addElement(list.getSelectedValue(), widget);
				}
			}
		});
	}

	/** Lists the attributes of the profile whose form is open. */
	public void reload() {
		model.clear();
		for (Element a : FormTreeParser.getInstance().getAttributes()) {
			model.addElement(a.getAttribute("name"));
		}
	}
}
