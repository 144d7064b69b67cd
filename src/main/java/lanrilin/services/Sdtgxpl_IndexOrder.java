/*
 * Pairs a data field name with a sort direction, both as text; Sdtgxpl_Index_Key holds these for
 * the fields after its first.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A data field and its order, "Ascending" or "Descending".
 */
public final  class Sdtgxpl_IndexOrder extends GxUserType
{
   public Sdtgxpl_IndexOrder( int remoteHandle ,
                              ModelContext context )
   {
      gxTv_Sdtgxpl_IndexOrder_Datafield = "" ;
      gxTv_Sdtgxpl_IndexOrder_Order = "" ;
   }

   public String getgxTv_Sdtgxpl_IndexOrder_Datafield( )
   {
      return gxTv_Sdtgxpl_IndexOrder_Datafield ;
   }

   public void setgxTv_Sdtgxpl_IndexOrder_Datafield( String value )
   {
      gxTv_Sdtgxpl_IndexOrder_Datafield = value ;
   }

   public String getgxTv_Sdtgxpl_IndexOrder_Order( )
   {
      return gxTv_Sdtgxpl_IndexOrder_Order ;
   }

   /**
    * The setter takes any string, so nothing here limits Order to the two directions, and a new
    * order starts with an empty Order.
    */
   public void setgxTv_Sdtgxpl_IndexOrder_Order( String value )
   {
      gxTv_Sdtgxpl_IndexOrder_Order = value ;
   }

   protected String gxTv_Sdtgxpl_IndexOrder_Datafield ;
   protected String gxTv_Sdtgxpl_IndexOrder_Order ;
}
