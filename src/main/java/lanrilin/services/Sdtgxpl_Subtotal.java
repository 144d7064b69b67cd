/*
 * Pairs an exact BigDecimal value with an int item count, and the setters store what they are
 * given without checking it.
 */
package lanrilin.services;

import com.genexus.DecimalUtil;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A subtotal: the aggregated value and the number of items in it.
 */
public final  class Sdtgxpl_Subtotal extends GxUserType
{
   public Sdtgxpl_Subtotal( int remoteHandle ,
                            ModelContext context )
   {
      // Both start at zero rather than null, so a getter called before any setter returns 0 for
      // the value and 0 for the count.
      gxTv_Sdtgxpl_Subtotal_Value = DecimalUtil.ZERO ;
      gxTv_Sdtgxpl_Subtotal_Totitems = 0 ;
   }

   public java.math.BigDecimal getgxTv_Sdtgxpl_Subtotal_Value( )
   {
      return gxTv_Sdtgxpl_Subtotal_Value ;
   }

   public void setgxTv_Sdtgxpl_Subtotal_Value( java.math.BigDecimal value )
   {
      gxTv_Sdtgxpl_Subtotal_Value = value ;
   }

   public int getgxTv_Sdtgxpl_Subtotal_Totitems( )
   {
      return gxTv_Sdtgxpl_Subtotal_Totitems ;
   }

   public void setgxTv_Sdtgxpl_Subtotal_Totitems( int value )
   {
      gxTv_Sdtgxpl_Subtotal_Totitems = value ;
   }

   protected java.math.BigDecimal gxTv_Sdtgxpl_Subtotal_Value ;
   protected int gxTv_Sdtgxpl_Subtotal_Totitems ;
}
