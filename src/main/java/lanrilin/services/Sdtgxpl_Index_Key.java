/*
 * Describes an index's sort key as a first data field name, which carries no direction, followed
 * by a collection of Sdtgxpl_IndexOrder items for the further fields.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The key of an index: its first data field and the orders after it.
 */
public final  class Sdtgxpl_Index_Key extends GxUserType
{
   public Sdtgxpl_Index_Key( int remoteHandle ,
                             ModelContext context )
   {
      gxTv_Sdtgxpl_Index_Key_Firstdatafield = "" ;
      // A fresh key has an empty first field and no further orders, so a key on a single field
      // needs only Firstdatafield set.
      gxTv_Sdtgxpl_Index_Key_Remainingorders = new GXBaseCollection<Sdtgxpl_IndexOrder>(Sdtgxpl_IndexOrder.class, "gxpl_IndexOrder", "QueryViewerServices", remoteHandle) ;
   }

   public String getgxTv_Sdtgxpl_Index_Key_Firstdatafield( )
   {
      return gxTv_Sdtgxpl_Index_Key_Firstdatafield ;
   }

   public void setgxTv_Sdtgxpl_Index_Key_Firstdatafield( String value )
   {
      gxTv_Sdtgxpl_Index_Key_Firstdatafield = value ;
   }

   public GXBaseCollection<Sdtgxpl_IndexOrder> getgxTv_Sdtgxpl_Index_Key_Remainingorders( )
   {
      return gxTv_Sdtgxpl_Index_Key_Remainingorders ;
   }

   /**
    * Replacing the collection stores the caller's object itself, so later changes the caller makes
    * to it show up in this key.
    */
   public void setgxTv_Sdtgxpl_Index_Key_Remainingorders( GXBaseCollection<Sdtgxpl_IndexOrder> value )
   {
      gxTv_Sdtgxpl_Index_Key_Remainingorders = value ;
   }

   protected String gxTv_Sdtgxpl_Index_Key_Firstdatafield ;
   protected GXBaseCollection<Sdtgxpl_IndexOrder> gxTv_Sdtgxpl_Index_Key_Remainingorders ;
}
