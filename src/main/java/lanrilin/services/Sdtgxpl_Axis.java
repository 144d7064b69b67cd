/*
 * Records where a field is placed in a layout as an axis type name and a numeric position, with
 * plain getters and setters and no validation.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * Where a field stands: its axis type (Rows, Columns, Pages, Hidden, Data) and position.
 */
public final  class Sdtgxpl_Axis extends GxUserType
{
   /**
    * A new axis has an empty Type, which is none of the named axes, and Position 0; the setters
    * accept any string and any int, negative included.
    */
   public Sdtgxpl_Axis( int remoteHandle ,
                        ModelContext context )
   {
      gxTv_Sdtgxpl_Axis_Type = "" ;
      gxTv_Sdtgxpl_Axis_Position = 0 ;
   }

   public String getgxTv_Sdtgxpl_Axis_Type( )
   {
      return gxTv_Sdtgxpl_Axis_Type ;
   }

   public void setgxTv_Sdtgxpl_Axis_Type( String value )
   {
      gxTv_Sdtgxpl_Axis_Type = value ;
   }

   public int getgxTv_Sdtgxpl_Axis_Position( )
   {
      return gxTv_Sdtgxpl_Axis_Position ;
   }

   public void setgxTv_Sdtgxpl_Axis_Position( int value )
   {
      gxTv_Sdtgxpl_Axis_Position = value ;
   }

   protected String gxTv_Sdtgxpl_Axis_Type ;
   protected int gxTv_Sdtgxpl_Axis_Position ;
}
