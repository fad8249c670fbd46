package com.ibm.itim.ui.help;

/**
 * Shows the task assistant (the help pane beside a task) and keeps its content in step with the
 * page shown.
 */
public interface HelpDisplay {

	public void show();

	public void hide();

	/** Shows the help of the current page. */
	public void update();

	/** Shows the help of the message or field with this id. */
	public void update(String id);
}
