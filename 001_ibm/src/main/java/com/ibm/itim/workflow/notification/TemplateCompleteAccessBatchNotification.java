package com.ibm.itim.workflow.notification;

/**
 * Template-based system notification that is fired when an access batch is completed.
 */
public class TemplateCompleteAccessBatchNotification extends TemplateAccessBatchNotification
{
   /**
    * Creates a new instance.
    */
   public TemplateCompleteAccessBatchNotification() {
      super();
      // The template is looked up under this name in the process tenant.
      templateName = "AccessBatchProcessingCompleted";
   }
}
