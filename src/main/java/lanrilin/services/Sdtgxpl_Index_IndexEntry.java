/*
 * Stores one indexed value as text together with the collection of row numbers where that value
 * occurs.
 */
package lanrilin.services;

import com.genexus.GXSimpleCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * One value of an index and the rows that hold it.
 */
public final  class Sdtgxpl_Index_IndexEntry extends GxUserType
{
   public Sdtgxpl_Index_IndexEntry( int remoteHandle ,
                                    ModelContext context )
   {
      gxTv_Sdtgxpl_Index_IndexEntry_Value = "" ;
      // The row list starts empty and has no setter, so rows are appended to the collection
      // returned by the getter; nothing here sorts it or drops repeated row numbers.
      gxTv_Sdtgxpl_Index_IndexEntry_Rownumbers = new GXSimpleCollection<Integer>(Integer.class, "internal", "") ;
   }

   public String getgxTv_Sdtgxpl_Index_IndexEntry_Value( )
   {
      return gxTv_Sdtgxpl_Index_IndexEntry_Value ;
   }

   public void setgxTv_Sdtgxpl_Index_IndexEntry_Value( String value )
   {
      gxTv_Sdtgxpl_Index_IndexEntry_Value = value ;
   }

   public GXSimpleCollection<Integer> getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers( )
   {
      return gxTv_Sdtgxpl_Index_IndexEntry_Rownumbers ;
   }

   protected String gxTv_Sdtgxpl_Index_IndexEntry_Value ;
   protected GXSimpleCollection<Integer> gxTv_Sdtgxpl_Index_IndexEntry_Rownumbers ;
}
