/*
 * Exception for the PKI wrapper code; its constructors pass a message, a cause, or both straight
 * to NestedException.
 */
package com.zentafen.security.provider.pki;

import com.zentafen.security.util.NestedException;

public class PKIException
   extends NestedException
{
   public PKIException(String msg)
   {
      super(msg);
   }

   public PKIException(String msg, Exception e)
   {
      super(msg, e);
   }

   public PKIException(Exception e)
   {
      super(e);
   }

   /**
    * Calls NestedException's no-argument constructor, so there is no message or cause.
    */
   public PKIException() {}
}
