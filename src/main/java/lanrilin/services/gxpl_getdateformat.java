/*
 * Reads the date_fmt property of the current language from the HTTP context and returns it through
 * the one-element String array.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

/**
 * Returns the current language's date format: "MDY", "DMY" or "YMD".
 */
public final  class gxpl_getdateformat extends GXProcedure
{
   public gxpl_getdateformat( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getdateformat.class), "");
   }

   public gxpl_getdateformat( int remoteHandle ,
                              ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( String[] aP0_DateFmt )
   {
      execute_int(aP0_DateFmt);
   }

   private void execute_int( String[] aP0_DateFmt )
   {
      gxpl_getdateformat.this.aP0_DateFmt = aP0_DateFmt;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The value comes from the language settings in the HTTP context, not from this procedure,
      // so it changes with the language.
      dateFmt = httpContext.getLanguageProperty("date_fmt") ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP0_DateFmt[0] = dateFmt;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Set to empty first; privateExecute then overwrites it with the property.
      dateFmt = "" ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private String dateFmt ;
   private String[] aP0_DateFmt ;
}
