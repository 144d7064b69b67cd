/*
 * Describes one runtime parameter by name, type name and value, all held as text, plus a flag
 * telling whether the value is a collection.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A runtime parameter of a query or data provider; a collection's Value is a JSON array.
 */
public final  class Sdtgxpl_Parameter extends GxUserType
{
   public Sdtgxpl_Parameter( int remoteHandle ,
                             ModelContext context )
   {
      // A fresh parameter has empty Name, Type and Value and is not a collection, so it reads as a
      // single value until the flag is set.
      gxTv_Sdtgxpl_Parameter_Name = "" ;
      gxTv_Sdtgxpl_Parameter_Type = "" ;
      gxTv_Sdtgxpl_Parameter_Value = "" ;
      gxTv_Sdtgxpl_Parameter_Iscollection = false ;
   }

   public String getgxTv_Sdtgxpl_Parameter_Name( )
   {
      return gxTv_Sdtgxpl_Parameter_Name ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Name( String value )
   {
      gxTv_Sdtgxpl_Parameter_Name = value ;
   }

   public String getgxTv_Sdtgxpl_Parameter_Type( )
   {
      return gxTv_Sdtgxpl_Parameter_Type ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Type( String value )
   {
      gxTv_Sdtgxpl_Parameter_Type = value ;
   }

   public String getgxTv_Sdtgxpl_Parameter_Value( )
   {
      return gxTv_Sdtgxpl_Parameter_Value ;
   }

   /**
    * Value is stored as given; this class neither parses the JSON nor checks that it matches Type
    * or Iscollection.
    */
   public void setgxTv_Sdtgxpl_Parameter_Value( String value )
   {
      gxTv_Sdtgxpl_Parameter_Value = value ;
   }

   public boolean getgxTv_Sdtgxpl_Parameter_Iscollection( )
   {
      return gxTv_Sdtgxpl_Parameter_Iscollection ;
   }

   public void setgxTv_Sdtgxpl_Parameter_Iscollection( boolean value )
   {
      gxTv_Sdtgxpl_Parameter_Iscollection = value ;
   }

   protected String gxTv_Sdtgxpl_Parameter_Name ;
   protected String gxTv_Sdtgxpl_Parameter_Type ;
   protected String gxTv_Sdtgxpl_Parameter_Value ;
   protected boolean gxTv_Sdtgxpl_Parameter_Iscollection ;
}
