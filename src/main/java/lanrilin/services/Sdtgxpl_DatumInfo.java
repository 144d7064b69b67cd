/*
 * Pairs a data field name with its own Sdtgxpl_Axis, the same shape as Sdtgxpl_AxisInfo but
 * without a subtotals flag.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The saved placement of a field on the Data axis.
 */
public final  class Sdtgxpl_DatumInfo extends GxUserType
{
   public Sdtgxpl_DatumInfo( int remoteHandle ,
                             ModelContext context )
   {
      gxTv_Sdtgxpl_DatumInfo_Datafield = "" ;
      // Every datum gets a fresh axis with empty Type and Position 0; the getter returns that same
      // object, so edits through it change this datum.
      gxTv_Sdtgxpl_DatumInfo_Axis = new Sdtgxpl_Axis(remoteHandle, context) ;
   }

   public String getgxTv_Sdtgxpl_DatumInfo_Datafield( )
   {
      return gxTv_Sdtgxpl_DatumInfo_Datafield ;
   }

   public void setgxTv_Sdtgxpl_DatumInfo_Datafield( String value )
   {
      gxTv_Sdtgxpl_DatumInfo_Datafield = value ;
   }

   public Sdtgxpl_Axis getgxTv_Sdtgxpl_DatumInfo_Axis( )
   {
      return gxTv_Sdtgxpl_DatumInfo_Axis ;
   }

   public void setgxTv_Sdtgxpl_DatumInfo_Axis( Sdtgxpl_Axis value )
   {
      gxTv_Sdtgxpl_DatumInfo_Axis = value ;
   }

   protected String gxTv_Sdtgxpl_DatumInfo_Datafield ;
   protected Sdtgxpl_Axis gxTv_Sdtgxpl_DatumInfo_Axis ;
}
