package com.ibm.psw.wcl.components.wizard;

import com.ibm.psw.wcl.core.Id;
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
}
