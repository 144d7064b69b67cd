/*
 * Orders the row numbers held in an index by the index orders, changing the index's own
 * collections. privateExecute first turns each order into three parallel arrays (column, numeric
 * flag, descending flag). It then calls sortRowNumbers once for the null value list and once for
 * each entry; sortRowNumbers copies a list, sorts the copy with compareRows and writes the result
 * back. compareRows looks up both rows in the recordset by their 1-based numbers and compares them
 * order by order until one differs. Nothing is written back through the arguments; the result
 * lives only in the index.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.util.ArrayList;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Index;
import lanrilin.services.Sdtgxpl_IndexOrder;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;
import lanrilin.services.Sdtgxpl_Value;

/**
 * Sorts, in place, the null value row numbers and every entry's row numbers of an index by the
 * rows' values of the orders' data fields in turn. Nulls come first; I and R fields (and the
 * quantity field) compare as numbers, others as text; Descending reverses.
 */
public final  class gxpl_sortallindexentryrownumbers extends GXProcedure
{
   public gxpl_sortallindexentryrownumbers( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_sortallindexentryrownumbers.class), "");
   }

   public gxpl_sortallindexentryrownumbers( int remoteHandle ,
                                            ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_Index aP0_Index ,
                        GXBaseCollection<Sdtgxpl_IndexOrder> aP1_Orders ,
                        Sdtgxpl_Recordset aP2_Recordset ,
                        GXBaseCollection<Sdtgxpl_Field> aP3_Fields ,
                        Sdtgxpl_SpecialFieldsInfo aP4_SpecialFieldsInfo )
   {
      execute_int(aP0_Index, aP1_Orders, aP2_Recordset, aP3_Fields, aP4_SpecialFieldsInfo);
   }

   private void execute_int( Sdtgxpl_Index aP0_Index ,
                             GXBaseCollection<Sdtgxpl_IndexOrder> aP1_Orders ,
                             Sdtgxpl_Recordset aP2_Recordset ,
                             GXBaseCollection<Sdtgxpl_Field> aP3_Fields ,
                             Sdtgxpl_SpecialFieldsInfo aP4_SpecialFieldsInfo )
   {
      gxpl_sortallindexentryrownumbers.this.index = aP0_Index;
      gxpl_sortallindexentryrownumbers.this.orders = aP1_Orders;
      gxpl_sortallindexentryrownumbers.this.recordset = aP2_Recordset;
      gxpl_sortallindexentryrownumbers.this.fields = aP3_Fields;
      gxpl_sortallindexentryrownumbers.this.specialFieldsInfo = aP4_SpecialFieldsInfo;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Per order: its 1-based column, whether it compares as numbers, whether it is descending.
      orderColumns = new int[orders.size()] ;
      orderIsNumeric = new boolean[orders.size()] ;
      orderIsDescending = new boolean[orders.size()] ;
      orderIndex = 1 ;
      while ( orderIndex <= orders.size() )
      {
         order = orders.elementAt(-1+orderIndex);
         dataField = order.getgxTv_Sdtgxpl_IndexOrder_Datafield() ;
         // The 1-based position of the order's field among AllFieldNames, which picks the same
         // cell in every row.
         orderColumns[-1+orderIndex] = recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().indexof(dataField) ;
         // The quantity field compares as a number even when no field describes it.
         orderIsNumeric[-1+orderIndex] = ( GXutil.strcmp(dataField, specialFieldsInfo.getgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield()) == 0 ) ;
         fieldIndex = 1 ;
         while ( fieldIndex <= fields.size() )
         {
            field = fields.elementAt(-1+fieldIndex);
            if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Datafield(), dataField) == 0 )
            {
               orderIsNumeric[-1+orderIndex] |= ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "I") == 0 ) || ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(), "R") == 0 ) ;
            }
            fieldIndex = fieldIndex+1 ;
         }
         orderIsDescending[-1+orderIndex] = ( GXutil.strcmp(order.getgxTv_Sdtgxpl_IndexOrder_Order(), "Descending") == 0 ) ;
         orderIndex = orderIndex+1 ;
      }
      // Each list is sorted on its own; row numbers never move between the null value list and the
      // entries.
      sortRowNumbers(index.getgxTv_Sdtgxpl_Index_Nullvaluerownumbers());
      entryIndex = 1 ;
      while ( entryIndex <= index.getgxTv_Sdtgxpl_Index_Notnullvalues().size() )
      {
         sortRowNumbers(index.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(-1+entryIndex).getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers());
         entryIndex = entryIndex+1 ;
      }
      cleanup();
   }

   private void sortRowNumbers( GXSimpleCollection<Integer> rowNumbers )
   {
      sortedRowNumbers = new ArrayList<Integer>();
      rowNumberIndex = 1 ;
      while ( rowNumberIndex <= rowNumbers.size() )
      {
         sortedRowNumbers.add(rowNumbers.elementAt(-1+rowNumberIndex));
         rowNumberIndex = rowNumberIndex+1 ;
      }
      // A stable sort: rows equal on every order keep their order.
      sortedRowNumbers.sort(this::compareRows);
      // Clearing and re-adding keeps the same collection object, so the index sees the sorted
      // order without its list being replaced.
      rowNumbers.clear();
      for ( Integer rowNumber : sortedRowNumbers )
      {
         rowNumbers.add(rowNumber, 0);
      }
   }

   private int compareRows( int rowNumber1 ,
                            int rowNumber2 )
   {
      int comparison = 0 ;
      int position = 0 ;
      // Stops at the first order that tells the two rows apart. With no orders the result is 0,
      // and because the sort is stable every list keeps its order.
      while ( ( comparison == 0 ) && ( position < orderColumns.length ) )
      {
         Sdtgxpl_Value value1 = recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+rowNumber1).getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+orderColumns[position]);
         Sdtgxpl_Value value2 = recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+rowNumber2).getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+orderColumns[position]);
         if ( value1.getgxTv_Sdtgxpl_Value_Isnull() || value2.getgxTv_Sdtgxpl_Value_Isnull() )
         {
            // Boolean.compare puts false before true, and a null cell gives false, so a null sorts
            // before a non-null and two nulls tie and pass to the next order. The negation below
            // flips this too, so under Descending nulls come last: ascending [5, null, 2] gives
            // [null, 2, 5], and descending gives [5, 2, null].
            comparison = Boolean.compare( ! value1.getgxTv_Sdtgxpl_Value_Isnull(), ! value2.getgxTv_Sdtgxpl_Value_Isnull()) ;
         }
         else if ( orderIsNumeric[position] )
         {
            // The texts are parsed with "." as the decimal separator and compared as doubles, so
            // "10" follows "9" numerically.
            comparison = Double.compare(GXutil.val( value1.getgxTv_Sdtgxpl_Value_Value(), "."), GXutil.val( value2.getgxTv_Sdtgxpl_Value_Value(), ".")) ;
         }
         else
         {
            // signum keeps the result in -1..1, so negating it for Descending always flips its
            // sign, which would not hold for Integer.MIN_VALUE.
            comparison = Integer.signum(GXutil.strcmp(value1.getgxTv_Sdtgxpl_Value_Value(), value2.getgxTv_Sdtgxpl_Value_Value())) ;
         }
         if ( orderIsDescending[position] )
         {
            comparison = -comparison ;
         }
         position = position+1 ;
      }
      return comparison ;
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      dataField = "" ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int orderIndex ;
   private int fieldIndex ;
   private int entryIndex ;
   private int rowNumberIndex ;
   private int[] orderColumns ;
   private boolean[] orderIsNumeric ;
   private boolean[] orderIsDescending ;
   private String dataField ;
   private ArrayList<Integer> sortedRowNumbers ;
   private GXBaseCollection<Sdtgxpl_IndexOrder> orders ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Index index ;
   private Sdtgxpl_IndexOrder order ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_SpecialFieldsInfo specialFieldsInfo ;
}
