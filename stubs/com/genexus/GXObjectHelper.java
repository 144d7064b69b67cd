// Stand-in for the runtime's user information: each call hands out a fresh handle.
package com.genexus;

import java.util.concurrent.atomic.AtomicInteger;

public final class GXObjectHelper
{
   private static final AtomicInteger lastHandle = new AtomicInteger();

   public static UserInformation getUserInformation( ModelContext context ,
                                                     int remoteHandle )
   {
      return new UserInformation(lastHandle.incrementAndGet());
   }

   public static final class UserInformation
   {
      private final int handle ;

      UserInformation( int handle )
      {
         this.handle = handle;
      }

      public int getHandle( )
      {
         return handle;
      }
   }
}
