/*
 * Shows a ProcessDefDoc as a diagram: each node is an absolutely placed JLabel, and each link is
 * painted on the panel beneath the labels. Every change to the document arrives through
 * stateChanged, which queues rebuild on the event thread; rebuild throws away all labels and makes
 * them again from the nodes' locations. initialize must run first, because it sets the applet that
 * drops and double clicks call back into and registers the view with its document. Dragging writes
 * node.location directly, and reLayout assigns every location before it asks for a rebuild.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.workflow.definition.ActivityDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Draws the diagram of the workflow: each activity node as a box with its name, each link as a
 * line with an arrow head. Nodes can be moved with the mouse, an activity dropped from the palette
 * is added, and a double click edits the activity's description.
 */
class ProcessDefView extends JPanel implements ChangeListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Pixel sizes shared by reLayout, rebuild and paintComponent, so boxes, label bounds and link
	 * ends stay in step; a node in column 2 sits at x = 20 + 2 * (110 + 50) = 340.
	 */
	private static final int NODE_WIDTH = 110, NODE_HEIGHT = 30, GAP_X = 50, GAP_Y = 30, MARGIN = 20;

	private WfDesignerApplet applet;
	private ProcessDefDoc doc = new ProcessDefDoc();
	/**
	 * Filled again on each rebuild, so it only knows the nodes present at the last rebuild.
	 */
	private final Map<ProcessDefDoc.ActivityDefNode, JLabel> labels = new HashMap<ProcessDefDoc.ActivityDefNode, JLabel>();
	private boolean highContrast;
	/**
	 * Made on the first double click and then reused until disposePropsDialog clears it.
	 */
	private EditorDialog propsDialog;

	void initialize(WfDesignerApplet applet) {
		this.applet = applet;
		// No layout manager, because rebuild places each label with setBounds from its node's
		// location.
		setLayout(null);
		setBackground(Color.WHITE);
		doc.addDocumentListener(this);
	}

	ProcessDefDoc getDoc() {
		return doc;
	}

	void setDocument(ProcessDefDoc document) {
		// Called on the old document before the switch, so the view stops listening to it.
		doc.removeDocumentListeners();
		doc = document;
		// The guard keeps the view from being registered twice with a document that already lists
		// it.
		if (!doc.containsDocumentListener(this)) {
			doc.addDocumentListener(this);
		}
		// No change event comes with a new document, so a rebuild is asked for here.
		stateChanged(null);
	}

	public void stateChanged(ChangeEvent e) {
		// Labels are Swing components, so rebuild runs on the event thread; each change queues its
		// own rebuild.
		SwingUtilities.invokeLater(this::rebuild);
	}

	/** Places the nodes in columns by their distance from the start, then redraws. */
	void reLayout() {
		List<ProcessDefDoc.ActivityDefNode> nodes = doc.getActivityDefNodes();
		Map<ProcessDefDoc.ActivityDefNode, Integer> column = new HashMap<ProcessDefDoc.ActivityDefNode, Integer>();
		for (ProcessDefDoc.ActivityDefNode n : nodes) {
			column.put(n, 0);
		}
		// longest path from a node without incoming links; at most nodes.size() passes, so loops end
		for (int pass = 0; pass < nodes.size(); pass++) {
			for (ProcessDefDoc.Link l : doc.getLinks()) {
				int c = column.get(l.from) + 1;
				// The bound below the node count keeps cycles finite: in A -> B -> A the columns
				// would grow on every pass without it.
				if (c > column.get(l.to) && c < nodes.size()) {
					column.put(l.to, c);
				}
			}
		}
		Map<Integer, Integer> rows = new HashMap<Integer, Integer>();
		for (ProcessDefDoc.ActivityDefNode n : nodes) {
			int c = column.get(n);
			// merge returns the new count in the column, so subtracting 1 gives a 0-based row; the
			// third node of a column gets r = 2, y = 20 + 2 * 60 = 140.
			int r = rows.merge(c, 1, Integer::sum) - 1;
			n.location = new Point(MARGIN + c * (NODE_WIDTH + GAP_X), MARGIN + r * (NODE_HEIGHT + GAP_Y));
		}
		stateChanged(null);
	}

	private void rebuild() {
		// Old labels go together with their mouse listeners, so nothing refers to stale nodes.
		removeAll();
		labels.clear();
		int w = 0, h = 0;
		for (ProcessDefDoc.ActivityDefNode n : doc.getActivityDefNodes()) {
			JLabel label = new JLabel(n.label, SwingConstants.CENTER);
			label.setOpaque(true);
			// A null background makes the label take its parent's background.
			label.setBackground(highContrast ? null : AppletUtil.IVORY);
			label.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
			label.setToolTipText(n.type + ": " + n.id);
			label.setBounds(n.location.x, n.location.y, NODE_WIDTH, NODE_HEIGHT);
			NodeMouse mouse = new NodeMouse(n, label);
			label.addMouseListener(mouse);
			label.addMouseMotionListener(mouse);
			add(label);
			labels.put(n, label);
			// The farthest box edge plus the margin, so a scroll pane can reach every node; with
			// no nodes the size is 0 x 0.
			w = Math.max(w, n.location.x + NODE_WIDTH + MARGIN);
			h = Math.max(h, n.location.y + NODE_HEIGHT + MARGIN);
		}
		setPreferredSize(new Dimension(w, h));
		// revalidate lets an enclosing container pick up the new preferred size.
		revalidate();
		repaint();
	}

	/** The label that shows the node, or null. */
	JLabel getNodeLabel(ProcessDefDoc.ActivityDefNode node) {
		return labels.get(node);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.BLACK);
		for (ProcessDefDoc.Link l : doc.getLinks()) {
			Rectangle a = new Rectangle(l.from.location.x, l.from.location.y, NODE_WIDTH, NODE_HEIGHT);
			Rectangle b = new Rectangle(l.to.location.x, l.to.location.y, NODE_WIDTH, NODE_HEIGHT);
			int x1 = (int) a.getCenterX(), y1 = (int) a.getCenterY();
			// Each line runs from the source box's centre to the middle of the target's left edge;
			// boxes at (20,20) and (180,20) give (75,35) to (180,35).
			int x2 = b.x, y2 = (int) b.getCenterY();
			g.drawLine(x1, y1, x2, y2);
			// A 6-pixel dot marks the end the link enters.
			g.fillOval(x2 - 3, y2 - 3, 6, 6);
			if (l.condition != null) {
				// The condition is drawn 2 pixels above the line's midpoint.
				g.drawString(l.condition, (x1 + x2) / 2, (y1 + y2) / 2 - 2);
			}
		}
	}

	/** Accepts activity types dragged from the palette: the tool adds the activity where it is dropped. */
	void initializeDragDropHandling() {
		setTransferHandler(new TransferHandler() {
			private static final long serialVersionUID = 1L;

			public boolean canImport(TransferSupport support) {
				// Drops are refused while the document can't be modified or when the data carry no
				// string.
				return doc.isModifiable() && support.isDataFlavorSupported(DataFlavor.stringFlavor);
			}

			public boolean importData(TransferSupport support) {
				try {
					String type = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
					// The dropped string is the activity type, and the drop point in this panel's
					// coordinates becomes the node's location; any exception makes the import
					// report failure.
					applet.getTool().addActivity(type, support.getDropLocation().getDropPoint());
					return true;
				} catch (Exception e) {
					return false;
				}
			}
		});
	}

	void setHighContrast(boolean highContrast) {
		this.highContrast = highContrast;
		setBackground(highContrast ? null : Color.WHITE);
		// Rebuilt at once so the labels take the new background.
		rebuild();
	}

	void disposePropsDialog() {
		if (propsDialog != null) {
			propsDialog.dispose();
			propsDialog = null;
		}
	}

	/** Moves a node by dragging; a double click edits its activity's description. */
	private class NodeMouse extends MouseAdapter {
		private final ProcessDefDoc.ActivityDefNode node;
		private final JLabel label;
		/**
		 * Where the press happened inside the label; null until the first press, which blocks
		 * dragging.
		 */
		private Point grab;

		NodeMouse(ProcessDefDoc.ActivityDefNode node, JLabel label) {
			this.node = node;
			this.label = label;
		}

		public void mousePressed(MouseEvent e) {
			grab = e.getPoint();
		}

		public void mouseDragged(MouseEvent e) {
			if (doc.isModifiable() && grab != null) {
				// Event points are relative to the label, so the grabbed point stays under the
				// pointer: a label at (100,50) grabbed at (10,5) and dragged to (30,15) moves to
				// (120,60).
				node.location = new Point(label.getX() + e.getX() - grab.x, label.getY() + e.getY() - grab.y);
				label.setLocation(node.location);
				// The panel is repainted so the links follow the moved box.
				repaint();
			}
		}

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2 && doc.isModifiable()) {
				// The activity is looked up by the node's id in the applet's current definition.
				ActivityDefinition activity = WfDesignerApplet.getPD().getActivity(node.id);
				if (propsDialog == null) {
					propsDialog = new EditorDialog(null);
				}
				propsDialog.setValue(activity.getDescription());
				propsDialog.showThisDialog();
				// A null value after the dialog closes leaves the activity, the node and the
				// modified flag unchanged.
				if (propsDialog.getValue() != null) {
					activity.setDescription(propsDialog.getValue());
					node.label = propsDialog.getValue();
					applet.getTool().setWfDefModified(true);
					// Listeners, this view among them, are told, so the label shows the new text
					// after the rebuild.
					doc.fireChanged();
				}
			}
		}
	}
}
