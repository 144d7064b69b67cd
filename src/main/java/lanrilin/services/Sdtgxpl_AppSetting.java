/*
 * Holds one named application setting as two text fields, Name and Value, each read and written
 * through a plain getter and setter with no checks on the text.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A setting of the application by name.
 */
public final  class Sdtgxpl_AppSetting extends GxUserType
{
   /**
    * Both fields start as empty strings rather than null, so a fresh setting can be read at once;
    * the remote handle and context are not kept.
    */
   public Sdtgxpl_AppSetting( int remoteHandle ,
                              ModelContext context )
   {
      gxTv_Sdtgxpl_AppSetting_Name = "" ;
      gxTv_Sdtgxpl_AppSetting_Value = "" ;
   }

   public String getgxTv_Sdtgxpl_AppSetting_Name( )
   {
      return gxTv_Sdtgxpl_AppSetting_Name ;
   }

   public void setgxTv_Sdtgxpl_AppSetting_Name( String value )
   {
      gxTv_Sdtgxpl_AppSetting_Name = value ;
   }

   public String getgxTv_Sdtgxpl_AppSetting_Value( )
   {
      return gxTv_Sdtgxpl_AppSetting_Value ;
   }

   public void setgxTv_Sdtgxpl_AppSetting_Value( String value )
   {
      gxTv_Sdtgxpl_AppSetting_Value = value ;
   }

   protected String gxTv_Sdtgxpl_AppSetting_Name ;
   protected String gxTv_Sdtgxpl_AppSetting_Value ;
}
