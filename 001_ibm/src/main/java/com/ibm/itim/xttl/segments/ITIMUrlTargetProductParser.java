package com.ibm.itim.xttl.segments;

import com.ibm.dom.wrappers.ParserException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class ITIMUrlTargetProductParser
{
	private static ITIMUrlTargetProductParser theInstance = null;
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ITIMUrlTargetProductParser.class.getSimpleName());
	  
	// the set of ITIMUrlTargetProduct entries
	// which is dedicated to servicecenter url generation routing
	static Set<ITIMUrlTargetProduct> SERVICECENTER_TODO_ROUTING_SET = null;
			
	
	// the set of ITIMUrlTargetProduct entries
	// which is dedicated to console url generation routing
	static Set<ITIMUrlTargetProduct> CONSOLE_TODO_ROUTING_SET = null;
			
	
	// the set of ITIMUrlTargetProduct entries
	// which is dedicated to enduser url generation routing
	static Set<ITIMUrlTargetProduct> ENDUSER_TODO_ROUTING_SET = null;
	
	 /* Initialise the sets of URL routing information. */
	    static
	    {
	       SERVICECENTER_TODO_ROUTING_SET = new HashSet<ITIMUrlTargetProduct>();
	       CONSOLE_TODO_ROUTING_SET = new HashSet<ITIMUrlTargetProduct>();       
	       ENDUSER_TODO_ROUTING_SET = new HashSet<ITIMUrlTargetProduct>();       
	    }
		
	
	private ITIMUrlTargetProductParser()
	{		
	}
	
	/**
	 * The parser keeps no state of its own; all parsed data lives in the static sets.
	 */
	public static ITIMUrlTargetProductParser getInstance(){		
		if(theInstance==null){
			theInstance= new ITIMUrlTargetProductParser();
		}		
		return theInstance;
	}
	
    /**
     * Generate a Map of the URL routing sets, filled from the ITIMUrlFactory
     * NOTIFY_XXX configuration.
     * @return a Map from each target product to its set of routing entries.
     */
	public Map<ITIMUrlFactory.TargetProduct, Set<ITIMUrlTargetProduct>> parse()
	{
		Map<ITIMUrlFactory.TargetProduct, Set<ITIMUrlTargetProduct>> parsedTargetProductData =
			new HashMap<ITIMUrlFactory.TargetProduct, Set<ITIMUrlTargetProduct>>();
									
		// default/fall back
		parsedTargetProductData.put(ITIMUrlFactory.TargetProduct.SERVICECENTER, SERVICECENTER_TODO_ROUTING_SET);	
		// The map holds the static sets themselves, not copies. Entries added below, and by any
		// later parse call, show through in every map returned.
		parsedTargetProductData.put(ITIMUrlFactory.TargetProduct.ENDUSER, ENDUSER_TODO_ROUTING_SET);
		parsedTargetProductData.put(ITIMUrlFactory.TargetProduct.CONSOLE, CONSOLE_TODO_ROUTING_SET);
		
		
		// servicecenter
		if (ITIMUrlFactory.NOTIFY_SERVICECENTER != null)
		{
			// The order servicecenter, enduser, console matters. When an enduser or console entry
			// is added, the sets of the higher-priority products are already filled, so the
			// duplicate checks in addEntryToEmailRoutingMap see them.
			processTargetProduct(ITIMUrlFactory.NOTIFY_SERVICECENTER, ITIMUrlFactory.TargetProduct.SERVICECENTER);  
		}
		
		// enduser
		if (ITIMUrlFactory.NOTIFY_ENDUSER != null)
		{
			processTargetProduct(ITIMUrlFactory.NOTIFY_ENDUSER, ITIMUrlFactory.TargetProduct.ENDUSER);				  
		}
		
		// console
		if (ITIMUrlFactory.NOTIFY_CONSOLE != null)
		{
			processTargetProduct(ITIMUrlFactory.NOTIFY_CONSOLE, ITIMUrlFactory.TargetProduct.CONSOLE);
		}	
		// --- special case --- // default/fall back
		if (ITIMUrlFactory.NOTIFY_ENDUSER == null && ITIMUrlFactory.NOTIFY_CONSOLE == null) {
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personAddProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personModifyProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personDeleteProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personSuspendProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personRestoreProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personTransferProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "personSelfRegProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "accountAddProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));				
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "accountDeleteProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));				
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalAccountModifyProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));				
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalAccessRequestBatchName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));			
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalRequestAccessProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));	
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalRemoveAccessProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "processMultipleAccountsAccessRequestsName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalProvisionProcessName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));
        		SERVICECENTER_TODO_ROUTING_SET.add(new ITIMUrlTargetProduct(ITIMUrlFactory.ActivityType.APPROVAL, "globalAccessRequestBatchName", ITIMUrlFactory.TargetProduct.SERVICECENTER ));				
		}
		return parsedTargetProductData;
	}
	
	/**
	 * Process a single display of notification in properties value including the following situations:
	 * For examples,
     *     
	 * 1. Single entry: notification.install.generateSubmitReviewUrlType= APPROVAL:personTransferProcessName,personSelfRegProcessName
	 * 2. Multiple entries: notification.install.generateSubmitReviewUrlType=APPROVAL:personTransferProcessName,personSelfRegProcessName;APPROVAL:accountDeleteProcessName
	 */
	private void processTargetProduct(String readinEntry, ITIMUrlFactory.TargetProduct targetProduct) 
	{
		try {	
				// Entries are split on ';' first, and each piece must contain ':'. A value with
				// neither ';' nor ':' is logged here and adds nothing. Names are not trimmed, so
				// spaces around ';', ':' or ',' stay part of the activity or process name.
				if(readinEntry.contains(";")){		
					String[] activities=readinEntry.split(";");		// separate entries by ;
					for(int i=0;i<activities.length;i++) {
						
						String activity=activities[i];							
						processActivity(activity, targetProduct); // activity			
					}						
				}
				else if(readinEntry.contains(":")){   // specially for one pair entry
						processActivity(readinEntry, targetProduct); // activity		// APPROVAL:personTransferProcessName,personSelfRegProcessName
				}
				else {
					// otherwise, log the exception and ignore this entry
						throw new ParserException("the string"+ readinEntry + " is not the right format.");					 
				}
		}catch (ParserException e) {
			
			e.printStackTrace();
			traceLogger.exception(Level.DEBUG_MIN, this, "" , e, "the string " + readinEntry +" is not the right format."); 
		}
	}
	
	
	/** 
	 * Process a single activity which may be followed by multiple attribute for APPROVAL or one attribute for RFI
	 * @param activity is a single activity, which may be followed by multiple attribute for APPROVAL or one attribute for RFI
	 * e.g.  activity= APPROVAL:personTransferProcessName,personSelfRegProcessName				
     *       activity= RFI:accountDeleteProcessName
     *
	 */
	private void processActivity(String activity, ITIMUrlFactory.TargetProduct targetProduct) {
		
		int indexOfColon=activity.indexOf(":");
		if(indexOfColon<0) {
			return; // a piece without ':' adds nothing
		}
		// Here the activity contains ':'. For "RFI:accountDeleteProcessName" the index is
		// 3, giving "RFI" here and "accountDeleteProcessName" below.
		String activityName=activity.substring(0,indexOfColon);
		// unsupported activities are logged and fall back to APPROVAL
		ITIMUrlFactory.ActivityType activityEnum=ITIMUrlFactory.ActivityType.APPROVAL;			 
		try {			
				if(activityName.equalsIgnoreCase("APPROVAL")) {
					activityEnum=ITIMUrlFactory.ActivityType.APPROVAL;	
				}
				else if(activityName.equalsIgnoreCase("RFI")) {
					activityEnum=ITIMUrlFactory.ActivityType.RFI;				
				}
				else {
					// otherwise, currently not supported, throw exception
					throw new ParserException("the activity " + activityName +" is currently not supported."); 
				}
		}catch(ParserException e){
			e.printStackTrace();
			traceLogger.exception(Level.DEBUG_MIN, this, "" , e, "the activity " + activityName +" is currently not supported."); 
		}
			
		
		// the part after the colon holds the process names
		String processNamesInOneString=activity.substring(indexOfColon+1, activity.length());
		
		// divide the processNamesInOneString into process and push each one to the set
				  
				String [] processNames=null;
				String processName=null;
				if(processNamesInOneString.contains(",")) {
						
					// split drops trailing empty strings, so "APPROVAL:a,b," yields only a and b.
					processNames=processNamesInOneString.split(",");
						
					for (int i=0; i<processNames.length; i++){ 
							
							// for each process respectively
							processName=processNames[i];
							addEntryToEmailRoutingMap( targetProduct, activityEnum, processName );
					}
						
				}
				else {												
					// only one single process name e.g.
					// APPROVAL:personTransferProcessName						
					processName=processNamesInOneString;
							addEntryToEmailRoutingMap( targetProduct, activityEnum, processName );																			    
					}
	}
	
	
    /**
     * Add an entry to the routing set of the given target product.
     * The service Center routing takes priority over the endUser routing,
     * and both take priority over the console routing.
     */
	private void addEntryToEmailRoutingMap(ITIMUrlFactory.TargetProduct targetProduct, ITIMUrlFactory.ActivityType activityEnum, String processName) {
		
		ITIMUrlTargetProduct newEntry=new ITIMUrlTargetProduct(activityEnum, processName, targetProduct);
		
	    if ( targetProduct == ITIMUrlFactory.TargetProduct.CONSOLE )
	    {	    	  
	  	  // With neither servicecenter nor enduser configured, nothing can take priority, so
	  	  // console entries go in unchecked.
	  	  if ( ITIMUrlFactory.NOTIFY_SERVICECENTER == null && ITIMUrlFactory.NOTIFY_ENDUSER == null )
	  	  {
	  		CONSOLE_TODO_ROUTING_SET.add(newEntry);
	  	  }
	  	  else 
	  	  {	  	
	  		 // add only if there is no previously added similar entry [given the same activity type and same process pair] in the set of the servicecenter
	  	      // which means servicecenter has higher priority than console 
	  	     if(! SERVICECENTER_TODO_ROUTING_SET.contains(new ITIMUrlTargetProduct(activityEnum, processName, ITIMUrlFactory.TargetProduct.SERVICECENTER)) 
	  	    		   // and there is no previously added similar entry [given the same activity type and same process pair] in the set of the enduser
	  	    		  && ! ENDUSER_TODO_ROUTING_SET.contains(new ITIMUrlTargetProduct(activityEnum, processName, ITIMUrlFactory.TargetProduct.ENDUSER)) ) {  			
	  	    	 CONSOLE_TODO_ROUTING_SET.add(newEntry);	    	    		
	  		  
	  	     }   	  	     
	  	  }
	      }
	  // Add the following entry to the enduser set based
	  // on the if/then/else conditions described below. 
	      if ( targetProduct == ITIMUrlFactory.TargetProduct.ENDUSER )
	      {
	        // There is no servicecenter notification url. Therefore add the
	        // current enduser info to the set.
	        if ( ITIMUrlFactory.NOTIFY_SERVICECENTER == null )
	        {
	    	
	    		ENDUSER_TODO_ROUTING_SET.add(newEntry);
	        }
	        else
	        {
	          // service center url notification settings property does exist
	          // Check to see whether or not the enduser entry produced 
	          // a duplicate process entry from the servicecenter set.
	          if( ! SERVICECENTER_TODO_ROUTING_SET.contains(new ITIMUrlTargetProduct(activityEnum, processName, ITIMUrlFactory.TargetProduct.SERVICECENTER)))
	          {
	    	  
	    		  ENDUSER_TODO_ROUTING_SET.add(newEntry);
	          }
	        }
	      }
	      
	      if ( targetProduct == ITIMUrlFactory.TargetProduct.SERVICECENTER )
	      {
	          {
	    	
	    		  // Servicecenter has top priority and is never filtered.
	    		  SERVICECENTER_TODO_ROUTING_SET.add(newEntry);
	          }
	                    
	      }
  	
		}
}
