package com.ibm.itim.sdo.store;

/**
 * A store's progress: the number of objects processed so far.
 */
public class StoreProgressEvent extends StoreEvent {

    private int currentStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }
}
