package com.ibm.itim.webclient.workflow.designer.applet;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The diagram of a workflow: a node for each activity, where it is drawn, and the links between
 * the nodes. Listeners (the view) hear of every change.
 */
class ProcessDefDoc implements Serializable {
	private static final long serialVersionUID = 1L;

	/** An activity in the diagram. */
	static class ActivityDefNode implements Serializable {
		private static final long serialVersionUID = 1L;
		final String id;
		final String type;
		String label;
		Point location = new Point();

		ActivityDefNode(String id, String type, String label) {
			this.id = id;
			this.type = type;
			this.label = label;
		}
	}

	/** A transition from one activity to another. */
	static class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		final ActivityDefNode from;
		final ActivityDefNode to;
		final String condition;

		Link(ActivityDefNode from, ActivityDefNode to, String condition) {
			this.from = from;
			this.to = to;
			this.condition = condition;
		}
	}

	private final List<ActivityDefNode> nodes = new ArrayList<ActivityDefNode>();
	private final List<Link> links = new ArrayList<Link>();
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
	private boolean modifiable = true;
	private boolean modified;

	List<ActivityDefNode> getActivityDefNodes() {
		return nodes;
	}

	List<Link> getLinks() {
		return links;
	}

	ActivityDefNode getNode(String id) {
		for (ActivityDefNode n : nodes) {
			if (n.id.equals(id)) {
				return n;
			}
		}
		return null;
	}

	void clear() {
		nodes.clear();
		links.clear();
		fireChanged();
	}

	void addNode(ActivityDefNode node) {
		nodes.add(node);
		modified = true;
		fireChanged();
	}

	void addLink(ActivityDefNode from, ActivityDefNode to, String condition) {
		links.add(new Link(from, to, condition));
		modified = true;
		fireChanged();
	}

	boolean isModifiable() {
		return modifiable;
	}

	void setModifiable(boolean modifiable) {
		this.modifiable = modifiable;
	}

	boolean isModified() {
		return modified;
	}

	void setModified(boolean modified) {
		this.modified = modified;
	}

	void addDocumentListener(ChangeListener l) {
		listeners.add(l);
	}

	void removeDocumentListeners() {
		listeners.clear();
	}

	boolean containsDocumentListener(ChangeListener l) {
		return listeners.contains(l);
	}

	void fireChanged() {
		for (ChangeListener l : new ArrayList<ChangeListener>(listeners)) {
			l.stateChanged(new ChangeEvent(this));
		}
	}

	/**
	 * A diagram is valid when it has one START and one END node, every node but START is reached
	 * by a link and every node but END leads on by one.
	 */
	boolean checkValidity() {
		int starts = 0, ends = 0;
		for (ActivityDefNode n : nodes) {
			boolean in = false, out = false;
			for (Link l : links) {
				in |= l.to == n;
				out |= l.from == n;
			}
			if (n.type.equals("START")) {
				starts++;
				in = true;
			}
			if (n.type.equals("END")) {
				ends++;
				out = true;
			}
			if (!in || !out) {
				return false;
			}
		}
		return starts == 1 && ends == 1;
	}
}
