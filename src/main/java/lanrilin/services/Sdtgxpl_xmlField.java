/*
 * Five text properties, each with a plain getter and setter and no checking or parsing: Type,
 * Picture and Defvalue stay raw text and are never turned into typed values here.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A field of a definition file, flattened to its full name.
 */
public final  class Sdtgxpl_xmlField extends GxUserType
{
   /**
    * The constructor does not use remoteHandle or context, and no property depends on them.
    */
   public Sdtgxpl_xmlField( int remoteHandle ,
                            ModelContext context )
   {
      // Every property starts as an empty string, so the getters return non-null text until a
      // setter stores null, which the setters accept unchanged.
      gxTv_Sdtgxpl_xmlField_Name = "" ;
      gxTv_Sdtgxpl_xmlField_Description = "" ;
      gxTv_Sdtgxpl_xmlField_Type = "" ;
      gxTv_Sdtgxpl_xmlField_Picture = "" ;
      gxTv_Sdtgxpl_xmlField_Defvalue = "" ;
   }

   public String getgxTv_Sdtgxpl_xmlField_Name( )
   {
      return gxTv_Sdtgxpl_xmlField_Name ;
   }

   public void setgxTv_Sdtgxpl_xmlField_Name( String value )
   {
      gxTv_Sdtgxpl_xmlField_Name = value ;
   }

   public String getgxTv_Sdtgxpl_xmlField_Description( )
   {
      return gxTv_Sdtgxpl_xmlField_Description ;
   }

   public void setgxTv_Sdtgxpl_xmlField_Description( String value )
   {
      gxTv_Sdtgxpl_xmlField_Description = value ;
   }

   public String getgxTv_Sdtgxpl_xmlField_Type( )
   {
      return gxTv_Sdtgxpl_xmlField_Type ;
   }

   public void setgxTv_Sdtgxpl_xmlField_Type( String value )
   {
      gxTv_Sdtgxpl_xmlField_Type = value ;
   }

   public String getgxTv_Sdtgxpl_xmlField_Picture( )
   {
      return gxTv_Sdtgxpl_xmlField_Picture ;
   }

   public void setgxTv_Sdtgxpl_xmlField_Picture( String value )
   {
      gxTv_Sdtgxpl_xmlField_Picture = value ;
   }

   public String getgxTv_Sdtgxpl_xmlField_Defvalue( )
   {
      // Defvalue comes back exactly as it was set, so a numeric or date default is still text and
      // whoever reads it must convert it.
      return gxTv_Sdtgxpl_xmlField_Defvalue ;
   }

   public void setgxTv_Sdtgxpl_xmlField_Defvalue( String value )
   {
      gxTv_Sdtgxpl_xmlField_Defvalue = value ;
   }

   protected String gxTv_Sdtgxpl_xmlField_Name ;
   protected String gxTv_Sdtgxpl_xmlField_Description ;
   protected String gxTv_Sdtgxpl_xmlField_Type ;
   protected String gxTv_Sdtgxpl_xmlField_Picture ;
   protected String gxTv_Sdtgxpl_xmlField_Defvalue ;
}
