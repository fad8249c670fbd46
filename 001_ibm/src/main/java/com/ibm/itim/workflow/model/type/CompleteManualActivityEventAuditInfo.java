package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.model.ActivityParticipant;

/**
 * Event data for completing or force-completing a manual activity.
 */
public class CompleteManualActivityEventAuditInfo extends EventAuditInfo{

	
	 private static final long serialVersionUID = -4181374466677118576L;

	 /**
	  * The requester who completed the activity. Null until setSource is called.
	  */
	 private WorkflowRequester source;

	 private  long     rootProcessID;

	 private  ProcessResult result;
	 
 	 private ActivityParticipant activityParticipant = null;

    /**
     * Constructor
      */
   public CompleteManualActivityEventAuditInfo(){
	 // The event type is always "CM". rootProcessID is 0, and result and activityParticipant are
	 // null until their setters run.
	 this.setEventType("CM");
	 this.rootProcessID = 0L;
	 this.result = null;
    }

    /**
     * @return  Returns reference to a WorkflowRequester that reflects completing/force completing manual activity.
     */
    public WorkflowRequester getSource(){
    	return this.source;
    }

   /**
    * @param aSource Modifies the requester repsonsible for completing/force completing 
    * the referrenced activity.
    */
   public void setSource ( WorkflowRequester  aSource){
	 this.source = aSource;
   }

   /**
    * @return  Returns the rootProcessID of the referenced activity.
    */
   public long getRootProcessID (){
 	  return this.rootProcessID;
   }

   /**
    * @param  aProcessID Modifies the rootProcessID of the referenced activity.
    */
   public void setRootProcessID( long aProcessID ){
	  this.rootProcessID = aProcessID;
   }

   /**
    * @param result ProcessResult which reflects manual completion result.  
    */
   public void setResult ( ProcessResult result ){
	 this.result = result;
   }

   /**
    * @return Returns ProcessResult which reflects manual completion result.
    */
   public ProcessResult getResult (){
	 return this.result;
   }
   /**
    * Sets the participant of the manual activity 
    * 
    * @param ap the activityParticipant 
    */
   public void setActivityParticipant(ActivityParticipant ap) {
	   this.activityParticipant = ap;
   }

   /**
    * Returns the participant of the manual activity 
    * 
    * @return the ActivityParticipant 
    */
   public ActivityParticipant getActivityParticipant() {
	   return activityParticipant;
   }

}
