/*
 * Reports through executeUdp whether any of the five date-part grouping flags on a field's
 * Grouping is set. execute_int stores the field, privateExecute evaluates the flags, and cleanup
 * copies the result into the throwaway array that executeUdp passed.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

/**
 * Tells whether a field is grouped by any date part (year, semester, quarter, month or day of week).
 */
public final  class gxpl_anygroupingfield extends GXProcedure
{
   public gxpl_anygroupingfield( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_anygroupingfield.class), "");
   }

   public gxpl_anygroupingfield( int remoteHandle ,
                                 ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public boolean executeUdp( Sdtgxpl_Field aP0_Field )
   {
      execute_int(aP0_Field, new boolean[1]);
      return anyGroupingField ;
   }

   private void execute_int( Sdtgxpl_Field aP0_Field ,
                             boolean[] aP1_AnyGroupingField )
   {
      gxpl_anygroupingfield.this.field = aP0_Field;
      gxpl_anygroupingfield.this.aP1_AnyGroupingField = aP1_AnyGroupingField;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      grouping = field.getgxTv_Sdtgxpl_Field_Grouping() ;
      // The flags are ORed with short-circuit, so evaluation stops at the first true one. A
      // Grouping with only Groupbymonth set gives true, and one with all five false gives false.
      // No other Grouping property is read.
      anyGroupingField = grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyyear() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbysemester() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbyquarter() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbymonth() || grouping.getgxTv_Sdtgxpl_Field_Grouping_Groupbydayofweek() ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP1_AnyGroupingField[0] = anyGroupingField;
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
   private boolean anyGroupingField ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Field_Grouping grouping ;
   private boolean[] aP1_AnyGroupingField ;
}
