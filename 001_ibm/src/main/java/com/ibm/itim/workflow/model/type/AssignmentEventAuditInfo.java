package com.ibm.itim.workflow.model.type;

/**
 * This class represents the event data associated with an activity assignment.
 *
 */
public class AssignmentEventAuditInfo extends EventAuditInfo
{		
       private static final long serialVersionUID = 8186668606965489912L;

	   /**
	    * The assignment source. participant is the destination. Both are null until set.
	    */
	   private RuntimeParticipant oldParticipant;
	   
       private  RuntimeParticipant participant;

	   private  long rootProcessID;

	   /**
        * Constructor
         */
      public AssignmentEventAuditInfo(){
    	  // The event type is always "AA" for this class. rootProcessID stays 0 until
    	  // setRootProcessID is called.
    	  this.setEventType("AA") ;
    	  this.rootProcessID = 0L;
        }

       /**
        * @return  Returns reference to a RuntimeParticipant that reflects Assignment-Source
        */
      public RuntimeParticipant getOldParticipant (){
    	  return this.oldParticipant;
      }

      /**
       * @param aSource Modifies the assignment-source 
       */
      public void setOldParticipant ( RuntimeParticipant  aSource){
    	  this.oldParticipant = aSource;
      }

       /*
        *  (non-Javadoc)
        * @see com.ibm.itim.workflow.model.type.EventAuditInfo#getParticipant()
        */
      @Override
      public RuntimeParticipant getParticipant()
      {
    	  return this.participant;
      }

      /**
       * @param  aDestination Modifies the assignment-destination
       */
      public void setParticipant ( RuntimeParticipant aDestination){
    	  this.participant = aDestination;
      }

      /**
       * @return  Returns the rootProcessID of the assignment related.
       */
      public long getRootProcessID (){
    	  return this.rootProcessID;
      }

      /**
       * @param  aProcessID Modifies the rootProcessID related to the assignment.
       */
      public void setRootProcessID( long aProcessID ){
    	  this.rootProcessID = aProcessID;
      }

}
