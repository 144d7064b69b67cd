/*
 * Holds the values of one recordset row as a collection of Sdtgxpl_Value, created empty and with
 * no setter, so values are appended in place through the getter; the row keeps no field names and
 * its values are reached by position.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GxUserType;
import com.genexus.ModelContext;

/**
 * One row of a recordset: a value per column.
 */
public final  class Sdtgxpl_Row extends GxUserType
{
   public Sdtgxpl_Row( int remoteHandle ,
                       ModelContext context )
   {
      gxTv_Sdtgxpl_Row_Columns = new GXBaseCollection<Sdtgxpl_Value>(Sdtgxpl_Value.class, "gxpl_Value", "QueryViewerServices", remoteHandle) ;
   }

   public GXBaseCollection<Sdtgxpl_Value> getgxTv_Sdtgxpl_Row_Columns( )
   {
      return gxTv_Sdtgxpl_Row_Columns ;
   }

   protected GXBaseCollection<Sdtgxpl_Value> gxTv_Sdtgxpl_Row_Columns ;
}
