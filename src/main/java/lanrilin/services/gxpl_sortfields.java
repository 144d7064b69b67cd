/*
 * Orders fields by axis, using the key/value sort in gxpl_bubblesort. For each field it builds a
 * pair whose key comes from gxpl_getsortableposition for the field's Axis and whose value records
 * the field's index. It sorts the pairs ascending as text, then reads each sorted value back as an
 * index and copies that field into a new collection. The input collection itself is never
 * reordered.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

/**
 * Returns the fields in a new collection, ordered by axis type (Rows, Columns, Pages, Hidden,
 * Data), then by position; fields that tie keep their order.
 */
public final  class gxpl_sortfields extends GXProcedure
{
   public gxpl_sortfields( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_sortfields.class), "");
   }

   public gxpl_sortfields( int remoteHandle ,
                           ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                        GXBaseCollection<Sdtgxpl_Field>[] aP1_SortedFields )
   {
      execute_int(aP0_Fields, aP1_SortedFields);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                             GXBaseCollection<Sdtgxpl_Field>[] aP1_SortedFields )
   {
      gxpl_sortfields.this.fields = aP0_Fields;
      gxpl_sortfields.this.aP1_SortedFields = aP1_SortedFields;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Key: the axis's sortable position; value: the padded 1-based index in Fields.
      index = 1 ;
      while ( index <= fields.size() )
      {
         keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
         keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Key( new gxpl_getsortableposition(remoteHandle, context).executeUdp( fields.elementAt(-1+index).getgxTv_Sdtgxpl_Field_Axis()));
         // The value only carries the index, formatted with GXutil.str and padded on the left with
         // zeros. Ordering depends on the key alone, and ties keep Fields order because the sort
         // swaps only on a strictly greater key.
         keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Value( GXutil.padl( GXutil.str( index, 8, 0), 10, "0"));
         keyValuePairList.add(keyValuePair, 0);
         index = index+1 ;
      }
      // gxpl_bubblesort takes its list through a one-element array, so the list goes into the slot
      // before the call and is read back from it afterwards.
      keyValuePairListArray[0] = keyValuePairList;
      new gxpl_bubblesort(remoteHandle, context).execute( true, "C", keyValuePairListArray) ;
      keyValuePairList = keyValuePairListArray[0];
      index = 1 ;
      while ( index <= keyValuePairList.size() )
      {
         // GXutil.val turns the stored value back into the 1-based index, and -1+ converts it for
         // elementAt; every field is added exactly once.
         sortedFields.add(fields.elementAt(-1+(int)GXutil.val( keyValuePairList.elementAt(-1+index).getgxTv_Sdtgxpl_KeyValuePair_Value(), ".")), 0);
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP1_SortedFields[0] = sortedFields;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      sortedFields = new GXBaseCollection<Sdtgxpl_Field>(Sdtgxpl_Field.class, "gxpl_Field", "QueryViewerServices", remoteHandle);
      keyValuePairList = new GXBaseCollection<Sdtgxpl_KeyValuePair>(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "QueryViewerServices", remoteHandle);
      keyValuePairListArray = new GXBaseCollection[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int index ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private GXBaseCollection<Sdtgxpl_Field> sortedFields ;
   private GXBaseCollection<Sdtgxpl_Field>[] aP1_SortedFields ;
   private GXBaseCollection<Sdtgxpl_KeyValuePair> keyValuePairList ;
   private GXBaseCollection<Sdtgxpl_KeyValuePair>[] keyValuePairListArray ;
   private Sdtgxpl_KeyValuePair keyValuePair ;
}
