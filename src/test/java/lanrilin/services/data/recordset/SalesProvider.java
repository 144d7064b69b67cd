/*
 * Builds a test collection of count axis infos at positions 1 to count, appended in position
 * order. Each item carries the given subtotals flag, and every item reuses the remote handle and
 * context passed to the constructor.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import lanrilin.services.Sdtgxpl_AxisInfo;

/** A data provider for the tests: count axis infos "P0", "P1", "P0", … at positions 1 to count. */
public final class SalesProvider extends GXProcedure
{
   public SalesProvider( int remoteHandle ,
                         ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public GXBaseCollection<Sdtgxpl_AxisInfo> executeUdp( int count ,
                                                         boolean subtotals )
   {
      GXBaseCollection<Sdtgxpl_AxisInfo> items = new GXBaseCollection<>(Sdtgxpl_AxisInfo.class, "gxpl_AxisInfo", "", remoteHandle);
      for ( int position = 1; position <= count; position++ )
      {
         Sdtgxpl_AxisInfo item = new Sdtgxpl_AxisInfo(remoteHandle, context);
         // % binds before the string +, so the suffix is (position + 1) % 2; for example, position
         // 4 gives 5 % 2 = 1 and the field "P1".
         item.setgxTv_Sdtgxpl_AxisInfo_Datafield("P" + (position + 1) % 2);
         item.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(position);
         item.setgxTv_Sdtgxpl_AxisInfo_Subtotals(subtotals);
         // Index 0 appends, so collection order follows position. With a count of 0 or less the
         // loop never runs and the collection comes back empty.
         items.add(item, 0);
      }
      return items;
   }
}
