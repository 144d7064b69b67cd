// Stand-in for the runtime's base of procedures: the handle, the context and its HttpContext, and
// the submit of an action on a thread of its own.
package com.genexus;

public abstract class GXProcedure
{
   protected int remoteHandle ;
   protected ModelContext context ;
   protected HttpContext httpContext ;
   protected LocalUtil localUtil = new LocalUtil();

   public GXProcedure( int remoteHandle ,
                       ModelContext context ,
                       String location )
   {
      this.remoteHandle = remoteHandle;
      this.context = context;
      this.httpContext = context.httpContext;
   }

   /** Ends a procedure's run; the stand-in holds nothing per run to release. */
   protected void exitApplication( )
   {
   }

   protected void callSubmit( int action ,
                              Object[] parms )
   {
      new Thread(() -> submit(action, parms, context)).start();
   }

   public void submit( int action ,
                       Object[] parms ,
                       ModelContext context )
   {
   }
}
