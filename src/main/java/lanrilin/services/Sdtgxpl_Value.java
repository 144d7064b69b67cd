/*
 * A text cell plus a separate null flag. The recordset builders below store "" for both absent
 * values and empty text, so only Isnull tells a null apart from an empty string.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * One value of a row, as text.
 */
public final  class Sdtgxpl_Value extends GxUserType
{
   public Sdtgxpl_Value( int remoteHandle ,
                         ModelContext context )
   {
      // A fresh value is an empty, present string: not null, and not flagged as null.
      gxTv_Sdtgxpl_Value_Value = "" ;
      gxTv_Sdtgxpl_Value_Isnull = false ;
   }

   public String getgxTv_Sdtgxpl_Value_Value( )
   {
      return gxTv_Sdtgxpl_Value_Value ;
   }

   public void setgxTv_Sdtgxpl_Value_Value( String value )
   {
      gxTv_Sdtgxpl_Value_Value = value ;
   }

   public boolean getgxTv_Sdtgxpl_Value_Isnull( )
   {
      return gxTv_Sdtgxpl_Value_Isnull ;
   }

   public void setgxTv_Sdtgxpl_Value_Isnull( boolean value )
   {
      gxTv_Sdtgxpl_Value_Isnull = value ;
   }

   protected String gxTv_Sdtgxpl_Value_Value ;
   protected boolean gxTv_Sdtgxpl_Value_Isnull ;
}
