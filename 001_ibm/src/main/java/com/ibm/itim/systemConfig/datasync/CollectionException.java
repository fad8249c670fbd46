package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.exception.ITIMException;

/**
 * A CollectionException is thrown when an exception occurs in the generation
 * of collections.
 */
public class CollectionException extends ITIMException
{
   private static final long serialVersionUID = 2321945691442443330L;

   /*
    * The message on why the exception occurs.
    */
   public static final String EXCEPTION_MESSAGE_STRING = "Exception occurs while scanning for access objects: ";

   /**
    * Constructs an Exception object with the given detail message.
    */
   public CollectionException(String msg)
   {
      // No tokens, and null means no cause is recorded.
      super(msg, (Object[])null, (Exception)null);
   }

   /**
    * Constructs an Exception object with the given detail message and cause.
    */
   public CollectionException(String msg, Throwable cause)
   {
      // The empty token array means the message has no substitution tokens.
      super(msg, new Object[]
      {}, cause);
   }
}
