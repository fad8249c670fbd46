package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.definition.Participant;

/**
 * Java representation of workflow participants made available to the ITIM
 * services for manipulation in implicit activities.
 */
public class ParticipantWrapper extends ObjectWrapperImpl {

    /*
     * 'Public' variables exposed to the script.
     */
    public String type;
    public String name;
    public String implementation;

    /**
     * Default constructor.
     */
    public ParticipantWrapper() {
        // This constructor skips initialize() and storeItem(), so the public fields stay null.
        super();
    }

    /**
     * Constructor that wraps an existing Participant.
     *
     * @param part  The Participant being wrapped.
     */
    public ParticipantWrapper(Participant part) {
        super(part);
        initialize();
        // In every wrapping constructor, the fields are filled from the participant before
        // storeItem() is called.
        storeItem();
    }

    /**
     * Constructor that creates a Participant with only a type value.
     *
     * @param type      The type of participant to be created.
     */
    public ParticipantWrapper(String type) {
        // Only the type is set. The other create arguments are null and both flags are false.
        super (Participant.create(null, null, null, null, type, false, false));
        initialize();
        storeItem();
    }

    /**
     * Constructor that creates a Participant with a type and name.
     *
     * @param type      The type of participant to be created.
     * @param name      The name of the participant to be created.
     */
    public ParticipantWrapper(String type, String name) {
        // Only the type and name are set. Both flags are false.
        super (Participant.create(null, name, null, null, type, false, false));
        initialize();
        storeItem();
    }

    /**
     * Constructor that creates a Participant with a type and additional
     * configuration options.
     *
     * @param type      The type of participant to be created.
     * @param allowSelfApproval     The allow self approval flag
     */
    public ParticipantWrapper(String type, boolean allowSelfApproval) {
        // Only the last flag takes allowSelfApproval. The other flag stays false.
        super (Participant.create(null, null, null, null, type, false, allowSelfApproval));
        initialize();
        storeItem();
    }

    /*
     * Initializes all public variables.
     * Called from all constructors that wrap a Participant.
     */
    private void initialize() {
        // Cast the local object instance to a Participant
        Participant participant = (Participant) javaObject;
        // Store participant information in the public fields.
        type = participant.getType();
        // Every constructor that reaches here wraps a Participant, so the cast above holds.
        name = participant.getName();
        implementation = participant.getImplementation();
    }
}
