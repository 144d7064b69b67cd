/*
 * Holds one text property, Quantitydatafield, with a plain getter and setter; the recordset
 * procedures read it from element 0 of a one-element array and write it back there after pivoting.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The data fields that special fields use.
 */
public final  class Sdtgxpl_SpecialFieldsInfo extends GxUserType
{
   public Sdtgxpl_SpecialFieldsInfo( int remoteHandle ,
                                     ModelContext context )
   {
      // Starts as an empty string, not null; the setter stores whatever it is given, null
      // included.
      gxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield = "" ;
   }

   public String getgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield( )
   {
      return gxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield ;
   }

   public void setgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield( String value )
   {
      gxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield = value ;
   }

   protected String gxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield ;
}
