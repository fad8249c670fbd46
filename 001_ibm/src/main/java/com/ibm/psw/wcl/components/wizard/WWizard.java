package com.ibm.psw.wcl.components.wizard;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

/** A wizard: steps shown one after another. */
public class WWizard extends WContainer
{
	private int currentStepIndex_ = 0;

	public WWizard()
	{
		this(Id.NONE);
	}

	public WWizard(Id id)
	{
		super(id);
	}

	/** The number of steps (the WWizardStep children). */
	public int getStepCount()
	{
		int n = 0;
		for (int i = 0; i < getChildComponentCount(); i++)
			if (getChildComponent(i) instanceof WWizardStep)
				n++;
		return n;
	}

	/** The steps, in order. */
	public java.util.Enumeration getSteps()
	{
		java.util.Vector steps = new java.util.Vector();
		for (int i = 0; i < getChildComponentCount(); i++)
			if (getChildComponent(i) instanceof WWizardStep)
				steps.add(getChildComponent(i));
		return steps.elements();
	}

	/** The step at the index among the steps, or null. */
	public WWizardStep getStepAt(int index)
	{
		int n = 0;
		for (java.util.Enumeration e = getSteps(); e.hasMoreElements(); n++)
		{
			Object step = e.nextElement();
			if (n == index)
				return (WWizardStep) step;
		}
		return null;
	}

	/** The step with the ID, or null. */
	public WWizardStep findStepById(String id)
	{
		for (java.util.Enumeration e = getSteps(); e.hasMoreElements();)
		{
			WWizardStep step = (WWizardStep) e.nextElement();
			if (step.getID().equals(id))
				return step;
		}
		return null;
	}

	public WWizardStep getCurrentStep()
	{
		return getStepAt(currentStepIndex_);
	}

	/** Shows the step (one of the wizard's). */
	public void setCurrentStep(WWizardStep step)
	{
		int n = 0;
		for (java.util.Enumeration e = getSteps(); e.hasMoreElements(); n++)
		{
			if (e.nextElement() == step)
				setCurrentStepIndex(n);
		}
	}

	/** The input component with the ID in any step, or null. */
	public com.ibm.psw.wcl.core.form.AWInputComponent getInputComponent(String id)
	{
		WComponent c = findComponentById(id);
		return (c instanceof com.ibm.psw.wcl.core.form.AWInputComponent) ? (com.ibm.psw.wcl.core.form.AWInputComponent) c : null;
	}

	public int getCurrentStepIndex()
	{
		return currentStepIndex_;
	}

	public void setCurrentStepIndex(int index)
	{
		int old = currentStepIndex_;
		currentStepIndex_ = index;
		firePropertyChange("currentStepIndex", Integer.valueOf(old), Integer.valueOf(index), true);
	}

	/** Enables the Finish button (the input component "finish"), when the wizard has one. */
	public void setFinishEnabled(boolean enabled)
	{
		com.ibm.psw.wcl.core.form.AWInputComponent finish = getInputComponent("finish");
		if (finish != null)
			finish.setEnabled(enabled);
	}

	/** Puts the step at the index among the steps (after the last one when the index is the step count). */
	public void insertStep(WWizardStep step, int index)
	{
		WWizardStep at = getStepAt(index);
		if (at == null)
			add(step);
		else
			add(step, indexOf(at));
	}

	/** Takes out the step at the index among the steps. */
	public void removeStepAt(int index)
	{
		WWizardStep step = getStepAt(index);
		if (step != null)
		{
			remove(step);
			if (index < currentStepIndex_ || (currentStepIndex_ >= getStepCount() && currentStepIndex_ > 0))
				setCurrentStepIndex(currentStepIndex_ - 1);
		}
	}
}
