/*
 * Checks through executeUdp whether a field's Gxtype is one of the two types that allow date-part
 * grouping. It returns the flag, which cleanup also stores in the throwaway array.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Tells whether a field can be grouped by date parts: true for date and datetime fields.
 */
public final  class gxpl_hasgroupingoptions extends GXProcedure
{
   public gxpl_hasgroupingoptions( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_hasgroupingoptions.class), "");
   }

   public gxpl_hasgroupingoptions( int remoteHandle ,
                                   ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public boolean executeUdp( Sdtgxpl_Field aP0_Field )
   {
      execute_int(aP0_Field, new boolean[1]);
      return hasGroupingOptions ;
   }

   private void execute_int( Sdtgxpl_Field aP0_Field ,
                             boolean[] aP1_HasGroupingOptions )
   {
      gxpl_hasgroupingoptions.this.field = aP0_Field;
      gxpl_hasgroupingoptions.this.aP1_HasGroupingOptions = aP1_HasGroupingOptions;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Only "D" and "T" count: a Gxtype of "N" or "C" gives false, and so does an empty Gxtype.
      // Unlike gxpl_anygroupingfield, this ignores the field's Grouping flags.
      hasGroupingOptions = ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "D") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "T") == 0 ) ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP1_HasGroupingOptions[0] = hasGroupingOptions;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private boolean hasGroupingOptions ;
   private Sdtgxpl_Field field ;
   private boolean[] aP1_HasGroupingOptions ;
}
