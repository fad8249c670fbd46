package com.ibm.psw.wcl.components.wizard;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A step of a wizard: the components shown while it is the current one. */
public class WWizardStep extends WContainer
{
	private String title_;

	public WWizardStep(String title)
	{
		super(Id.NONE);
		title_ = title;
	}

	public String getTitle() { return title_; }

	private final java.util.List subSteps_ = new java.util.ArrayList();
	private WWizardStep parentStep_;
	private String tabText_;
	private boolean complete_;

	public void setTitle(String title) { title_ = title; setDirty(true); }

	/** The text of the step's tab. */
	public void setTabText(String text) { tabText_ = text; setDirty(true); }

	public void setComplete(boolean complete) { complete_ = complete; }

	/** Adds a step shown after this one, as part of it (among its components). */
	public void addSubStep(WWizardStep step)
	{
		subSteps_.add(step);
		add(step);
		step.parentStep_ = this;
		setDirty(true);
	}

	public boolean hasSubSteps() { return !subSteps_.isEmpty(); }

	public WWizardStep getSubStepAt(int index) { return (WWizardStep) subSteps_.get(index); }

	public void removeSubStepAt(int index)
	{
		WWizardStep step = (WWizardStep) subSteps_.remove(index);
		remove(step);
		step.parentStep_ = null;
		setDirty(true);
	}

	/** The step this one is a sub-step of, or null. */
	public WWizardStep getParentStep() { return parentStep_; }
}
