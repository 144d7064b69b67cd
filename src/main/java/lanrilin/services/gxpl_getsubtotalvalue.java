/*
 * Turns a subtotal record into the number shown for a chosen aggregation. execute_int stores the
 * subtotal, the aggregation name and the result holder, initialize sets the result to zero, and
 * privateExecute picks the formula before cleanup writes the value out.
 */
package lanrilin.services;

import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getsubtotalvalue extends GXProcedure
{
   public gxpl_getsubtotalvalue( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getsubtotalvalue.class), "");
   }

   public gxpl_getsubtotalvalue( int remoteHandle ,
                                 ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public java.math.BigDecimal executeUdp( Sdtgxpl_Subtotal aP0_Subtotal ,
                                           String aP1_Aggregation )
   {
      // The array passed here is only a placeholder; the returned value is the field that
      // privateExecute set.
      execute_int(aP0_Subtotal, aP1_Aggregation, new java.math.BigDecimal[] {DecimalUtil.ZERO});
      return AV10Value ;
   }

   public void execute( Sdtgxpl_Subtotal aP0_Subtotal ,
                        String aP1_Aggregation ,
                        java.math.BigDecimal[] aP2_Value )
   {
      execute_int(aP0_Subtotal, aP1_Aggregation, aP2_Value);
   }

   private void execute_int( Sdtgxpl_Subtotal aP0_Subtotal ,
                             String aP1_Aggregation ,
                             java.math.BigDecimal[] aP2_Value )
   {
      gxpl_getsubtotalvalue.this.AV8Subtotal = aP0_Subtotal;
      gxpl_getsubtotalvalue.this.AV9Aggregation = aP1_Aggregation;
      gxpl_getsubtotalvalue.this.aP2_Value = aP2_Value;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // For "Average", the stored value is divided by the item count to 18 decimals, truncating
      // toward zero. A value of 10 over 3 items gives 3.333333333333333333. A zero count gives 0
      // instead of dividing by zero.
      if ( GXutil.strcmp(AV9Aggregation, "Average") == 0 )
      {
         AV10Value = (AV8Subtotal.getgxTv_Sdtgxpl_Subtotal_Totitems()!=0) ? AV8Subtotal.getgxTv_Sdtgxpl_Subtotal_Value().divide(DecimalUtil.doubleToDec(AV8Subtotal.getgxTv_Sdtgxpl_Subtotal_Totitems()), 18, java.math.BigDecimal.ROUND_DOWN) : DecimalUtil.doubleToDec(0L) ;
      }
      else if ( GXutil.strcmp(AV9Aggregation, "Count") == 0 )
      {
         // For "Count", the result is the item count itself, whatever the stored value is.
         AV10Value = DecimalUtil.doubleToDec(AV8Subtotal.getgxTv_Sdtgxpl_Subtotal_Totitems()) ;
      }
      else
      {
         // Every other aggregation name, including unknown ones, returns the stored value
         // unchanged.
         AV10Value = AV8Subtotal.getgxTv_Sdtgxpl_Subtotal_Value() ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The result is published to the caller before the procedure exits.
      aP2_Value[0] = AV10Value;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV10Value = DecimalUtil.ZERO ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private java.math.BigDecimal AV10Value ;
   private String AV9Aggregation ;
   private java.math.BigDecimal[] aP2_Value ;
   private Sdtgxpl_Subtotal AV8Subtotal ;
}
