/*
 * Wraps one text Name for a data provider, starting empty; the name is stored as given and is not
 * checked against any class here.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A data provider: Name is the class name of the procedure that returns its data.
 */
public final  class Sdtgxpl_DataproviderInfo extends GxUserType
{
   public Sdtgxpl_DataproviderInfo( int remoteHandle ,
                                    ModelContext context )
   {
      gxTv_Sdtgxpl_DataproviderInfo_Name = "" ;
   }

   public String getgxTv_Sdtgxpl_DataproviderInfo_Name( )
   {
      return gxTv_Sdtgxpl_DataproviderInfo_Name ;
   }

   public void setgxTv_Sdtgxpl_DataproviderInfo_Name( String value )
   {
      gxTv_Sdtgxpl_DataproviderInfo_Name = value ;
   }

   protected String gxTv_Sdtgxpl_DataproviderInfo_Name ;
}
