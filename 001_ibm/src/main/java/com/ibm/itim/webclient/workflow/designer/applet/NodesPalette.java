/*
 * Builds a single column of labels, one for each activity type in TYPES, and makes each label a
 * drag source whose data is its type. init must run before initializeDragDropHandling, because the
 * handling is attached only to labels already in the panel. setHighContrast switches their ivory
 * background on or off.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;

/**
 * The activities that can be added to a workflow; each is dragged from here onto the view.
 */
class NodesPalette extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Each entry is both the bundle key for its label's text and the label's component name, and
	 * the name is what a drag carries.
	 */
	static final String[] TYPES = { "APPROVAL", "RFI", "WORKORDER", "MAIL", "PACKAGEDAPPROVAL" };

	private final WfDesignerApplet applet;
	/**
	 * One column with any number of rows and 5 pixels between rows.
	 */
	private final JPanel items = new JPanel(new GridLayout(0, 1, 0, 5));

	NodesPalette(WfDesignerApplet applet) {
		this.applet = applet;
		add(items);
	}

	void init() {
		// Clearing first lets init run again without duplicating labels. New labels have no drag
		// handling until initializeDragDropHandling runs again.
		items.removeAll();
		for (String type : TYPES) {
			JLabel label = new JLabel(AppletUtil.getI18NLabel(type), SwingConstants.CENTER);
			// The name holds the untranslated type, so what is dragged does not depend on the
			// locale.
			label.setName(type);
			label.setOpaque(true);
			label.setBackground(AppletUtil.IVORY);
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.DARK_GRAY),
					BorderFactory.createEmptyBorder(4, 8, 4, 8)));
			items.add(label);
		}
	}

	/** Lets each activity be dragged: what is dragged is the activity type. */
	void initializeDragDropHandling() {
		TransferHandler handler = new TransferHandler() {
			private static final long serialVersionUID = 1L;

			public int getSourceActions(JComponent c) {
				return COPY;
			}

			protected Transferable createTransferable(JComponent c) {
				// The transferred string is the label's name, for example "MAIL", not its
				// translated text.
				return new StringSelection(c.getName());
			}
		};
		MouseAdapter drag = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				JComponent c = (JComponent) e.getSource();
				// The drag starts on mouse press and offers only COPY, so the palette item stays
				// in place.
				c.getTransferHandler().exportAsDrag(c, e, TransferHandler.COPY);
			}
		};
		for (int i = 0; i < items.getComponentCount(); i++) {
			JComponent c = (JComponent) items.getComponent(i);
			c.setTransferHandler(handler);
			c.addMouseListener(drag);
		}
	}

	void setHighContrast(boolean highContrast) {
		for (int i = 0; i < items.getComponentCount(); i++) {
			// A null background makes each label inherit its parent's colour.
			items.getComponent(i).setBackground(highContrast ? null : AppletUtil.IVORY);
		}
	}
}
