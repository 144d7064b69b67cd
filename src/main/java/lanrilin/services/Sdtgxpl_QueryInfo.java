/*
 * Identifies a query by its name and the path of its definition, both plain text set through
 * setters.
 */
package lanrilin.services;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * A query: its name and the path of its definition file.
 */
public final  class Sdtgxpl_QueryInfo extends GxUserType
{
   public Sdtgxpl_QueryInfo( )
   {
      // The no-argument form passes -1 as the remote handle and a null context; both fields start
      // empty, and this class does not check that the path exists.
      this(-1, null);
   }

   public Sdtgxpl_QueryInfo( int remoteHandle ,
                             ModelContext context )
   {
      gxTv_Sdtgxpl_QueryInfo_Name = "" ;
      gxTv_Sdtgxpl_QueryInfo_Path = "" ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Name( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Name ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Name( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Name = value ;
   }

   public String getgxTv_Sdtgxpl_QueryInfo_Path( )
   {
      return gxTv_Sdtgxpl_QueryInfo_Path ;
   }

   public void setgxTv_Sdtgxpl_QueryInfo_Path( String value )
   {
      gxTv_Sdtgxpl_QueryInfo_Path = value ;
   }

   protected String gxTv_Sdtgxpl_QueryInfo_Name ;
   protected String gxTv_Sdtgxpl_QueryInfo_Path ;
}
