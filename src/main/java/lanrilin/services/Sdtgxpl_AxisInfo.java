/*
 * Ties a data field name to a nested Sdtgxpl_Axis and a subtotals flag, so the saved placement of
 * one field is kept and restored as a single object.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The saved placement of a field that is not on the Data axis.
 */
public final  class Sdtgxpl_AxisInfo extends GxUserType
{
   public Sdtgxpl_AxisInfo( int remoteHandle ,
                            ModelContext context )
   {
      gxTv_Sdtgxpl_AxisInfo_Datafield = "" ;
      // Each info builds its own fresh Sdtgxpl_Axis with the same handle and context, so two infos
      // never share an axis unless the setter later hands one in.
      gxTv_Sdtgxpl_AxisInfo_Axis = new Sdtgxpl_Axis(remoteHandle, context) ;
      gxTv_Sdtgxpl_AxisInfo_Subtotals = false ;
   }

   public String getgxTv_Sdtgxpl_AxisInfo_Datafield( )
   {
      return gxTv_Sdtgxpl_AxisInfo_Datafield ;
   }

   public void setgxTv_Sdtgxpl_AxisInfo_Datafield( String value )
   {
      gxTv_Sdtgxpl_AxisInfo_Datafield = value ;
   }

   /**
    * Returns the held axis itself, so changing its Type or Position through the result changes
    * this info directly.
    */
   public Sdtgxpl_Axis getgxTv_Sdtgxpl_AxisInfo_Axis( )
   {
      return gxTv_Sdtgxpl_AxisInfo_Axis ;
   }

   public void setgxTv_Sdtgxpl_AxisInfo_Axis( Sdtgxpl_Axis value )
   {
      gxTv_Sdtgxpl_AxisInfo_Axis = value ;
   }

   public boolean getgxTv_Sdtgxpl_AxisInfo_Subtotals( )
   {
      return gxTv_Sdtgxpl_AxisInfo_Subtotals ;
   }

   /**
    * Subtotals here is a plain boolean, unlike the text Subtotals of Sdtgxpl_Field.
    */
   public void setgxTv_Sdtgxpl_AxisInfo_Subtotals( boolean value )
   {
      gxTv_Sdtgxpl_AxisInfo_Subtotals = value ;
   }

   protected String gxTv_Sdtgxpl_AxisInfo_Datafield ;
   protected Sdtgxpl_Axis gxTv_Sdtgxpl_AxisInfo_Axis ;
   protected boolean gxTv_Sdtgxpl_AxisInfo_Subtotals ;
}
