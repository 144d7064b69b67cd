/*
 * Names one data field and holds the text values allowed for it.
 */
package lanrilin.services;

import com.genexus.GXSimpleCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * The values accepted for a data field; none means all.
 */
public final  class Sdtgxpl_Filter extends GxUserType
{
   public Sdtgxpl_Filter( int remoteHandle ,
                          ModelContext context )
   {
      gxTv_Sdtgxpl_Filter_Datafield = "" ;
      // Values is a simple string collection created empty with no setter, so filter values are
      // added to the collection returned by the getter.
      gxTv_Sdtgxpl_Filter_Values = new GXSimpleCollection<String>(String.class, "internal", "") ;
   }

   public String getgxTv_Sdtgxpl_Filter_Datafield( )
   {
      return gxTv_Sdtgxpl_Filter_Datafield ;
   }

   public void setgxTv_Sdtgxpl_Filter_Datafield( String value )
   {
      gxTv_Sdtgxpl_Filter_Datafield = value ;
   }

   public GXSimpleCollection<String> getgxTv_Sdtgxpl_Filter_Values( )
   {
      return gxTv_Sdtgxpl_Filter_Values ;
   }

   protected String gxTv_Sdtgxpl_Filter_Datafield ;
   protected GXSimpleCollection<String> gxTv_Sdtgxpl_Filter_Values ;
}
