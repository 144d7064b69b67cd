/*
 * Groups a recordset's rows and collapses each group into one row in place; the one-element arrays
 * serve as both input and output. A pass over the fields sorts their columns into key and Data
 * columns. A pass over the rows finds each row's group by its key cells and accumulates per-group
 * totals, and a last pass writes those totals into each group's first row. The recordset then gets
 * the merged rows, the fields, the special fields info and its Pivoted flag, and cleanup puts the
 * three objects back in the arrays.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_Row;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;
import lanrilin.services.Sdtgxpl_Value;

/**
 * Merges the rows that agree on every field off the Data axis into one row, in order of first
 * appearance. Each Data column then holds the count of its non-null values when its Aggregation is
 * "Count", else their sum (null when there is none); the quantity column holds the number of rows
 * merged. The last argument is reserved.
 */
public final  class gxpl_pivotrecordset extends GXProcedure
{
   public gxpl_pivotrecordset( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_pivotrecordset.class), "");
   }

   public gxpl_pivotrecordset( int remoteHandle ,
                               ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( Sdtgxpl_Recordset[] aP0_Recordset ,
                        GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ,
                        Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                        String aP3_Reserved )
   {
      execute_int(aP0_Recordset, aP1_Fields, aP2_SpecialFieldsInfo);
   }

   private void execute_int( Sdtgxpl_Recordset[] aP0_Recordset ,
                             GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ,
                             Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo )
   {
      gxpl_pivotrecordset.this.recordset = aP0_Recordset[0];
      gxpl_pivotrecordset.this.aP0_Recordset = aP0_Recordset;
      gxpl_pivotrecordset.this.fields = aP1_Fields[0];
      gxpl_pivotrecordset.this.aP1_Fields = aP1_Fields;
      gxpl_pivotrecordset.this.specialFieldsInfo = aP2_SpecialFieldsInfo[0];
      gxpl_pivotrecordset.this.aP2_SpecialFieldsInfo = aP2_SpecialFieldsInfo;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      allFieldNames = recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames() ;
      // indexof returns a 1-based position, or 0 when the name is absent; a quantityColumn of 0
      // means no quantity cell is written later.
      quantityColumn = allFieldNames.indexof(specialFieldsInfo.getgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield()) ;
      // 1-based columns of the fields off and on the Data axis; the quantity column is written apart.
      fieldIndex = 1 ;
      while ( fieldIndex <= fields.size() )
      {
         field = fields.elementAt(-1+fieldIndex);
         column = allFieldNames.indexof(field.getgxTv_Sdtgxpl_Field_Datafield()) ;
         // Keeps the quantity field out of both lists, so it is neither part of the key nor
         // summed. A field whose Datafield is missing from AllFieldNames also gets 0, which equals
         // quantityColumn when the quantity field is absent too, so such a field is skipped as
         // well.
         if ( column != quantityColumn )
         {
            if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 )
            {
               // dataColumns and dataColumnCounts are parallel: position dataIndex in both, and in
               // every group's sums and counts arrays, refers to the same Data field.
               dataColumns.add(column);
               dataColumnCounts.add(GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Aggregation(), "Count") == 0);
            }
            else
            {
               keyColumns.add(column);
            }
         }
         fieldIndex = fieldIndex+1 ;
      }
      // The first row of each group becomes the merged row; its Data cells are rewritten below.
      rowIndex = 1 ;
      while ( rowIndex <= recordset.getgxTv_Sdtgxpl_Recordset_Rows().size() )
      {
         row = recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+rowIndex);
         // Null cells go into the key as Java null rather than as their text, so a null and a
         // non-null "" never share a group. ArrayList equality and hashing work element by
         // element, which lets these lists serve as HashMap keys. With no key columns every key is
         // the empty list, and all rows form one group.
         key = new ArrayList<String>();
         for ( int keyColumn : keyColumns )
         {
            value = row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+keyColumn);
            key.add(value.getgxTv_Sdtgxpl_Value_Isnull() ? null : value.getgxTv_Sdtgxpl_Value_Value());
         }
         group = groupOfKey.get(key) ;
         if ( group == null )
         {
            // Groups are numbered 0, 1, 2… in order of first appearance. The new row goes at
            // position group, which keeps pivotedRows, groupSums, groupNonNullCounts and
            // groupRowCounts aligned by group.
            group = pivotedRows.size() ;
            groupOfKey.put(key, group);
            pivotedRows.add(row, 0);
            groupSums.add(new BigDecimal[dataColumns.size()]);
            groupNonNullCounts.add(new int[dataColumns.size()]);
            groupRowCounts.add(0);
         }
         // Counts every row of the group, null Data cells included; this number is what the
         // quantity column receives.
         groupRowCounts.set(group, groupRowCounts.get(group)+1);
         dataIndex = 0 ;
         while ( dataIndex < dataColumns.size() )
         {
            value = row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+dataColumns.get(dataIndex));
            if ( ! value.getgxTv_Sdtgxpl_Value_Isnull() )
            {
               groupNonNullCounts.get(group)[dataIndex]++;
               if ( ! dataColumnCounts.get(dataIndex) )
               {
                  // Values may come padded, e.g. "       3".
                  rowValue = new BigDecimal(GXutil.trim( value.getgxTv_Sdtgxpl_Value_Value())) ;
                  // The sum slot starts null and takes the first value as is, with later values
                  // added to it. A cell that is not a plain decimal makes new BigDecimal throw;
                  // since no row has been changed before the last pass, the recordset is then left
                  // as it was. Example: cells "3", null and " 4" give a sum of 7 and a non-null
                  // count of 2.
                  sum = groupSums.get(group)[dataIndex] ;
                  groupSums.get(group)[dataIndex] = ( sum == null ) ? rowValue : sum.add(rowValue) ;
               }
            }
            dataIndex = dataIndex+1 ;
         }
         rowIndex = rowIndex+1 ;
      }
      group = 0 ;
      while ( group < pivotedRows.size() )
      {
         row = pivotedRows.elementAt(group);
         dataIndex = 0 ;
         while ( dataIndex < dataColumns.size() )
         {
            value = row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+dataColumns.get(dataIndex));
            nonNullCount = groupNonNullCounts.get(group)[dataIndex] ;
            // A Data cell with no non-null value in its group becomes null with text "", whether
            // it counts or sums. Otherwise a Count column gets the non-null count, e.g. "2" in the
            // example above, and other columns get the sum; toPlainString keeps the sum out of
            // exponent form, so 1E+3 is written "1000".
            value.setgxTv_Sdtgxpl_Value_Isnull( nonNullCount == 0 );
            value.setgxTv_Sdtgxpl_Value_Value( ( nonNullCount == 0 ) ? "" : ( dataColumnCounts.get(dataIndex) ? String.valueOf(nonNullCount) : groupSums.get(group)[dataIndex].toPlainString() ));
            dataIndex = dataIndex+1 ;
         }
         // The first row keeps its key cells, which all rows of its group share, and the cells of
         // columns no field names; only Data cells and the quantity cell are rewritten.
         if ( quantityColumn > 0 )
         {
            value = row.getgxTv_Sdtgxpl_Row_Columns().elementAt(-1+quantityColumn);
            value.setgxTv_Sdtgxpl_Value_Isnull( false);
            value.setgxTv_Sdtgxpl_Value_Value( String.valueOf(groupRowCounts.get(group)));
         }
         group = group+1 ;
      }
      recordset.setgxTv_Sdtgxpl_Recordset_Rows(pivotedRows);
      recordset.setgxTv_Sdtgxpl_Recordset_Specialfieldsinfo(specialFieldsInfo);
      recordset.setgxTv_Sdtgxpl_Recordset_Fieldsafterpivoting(fields);
      recordset.setgxTv_Sdtgxpl_Recordset_Pivoted(true);
      cleanup();
   }

   protected void cleanup( )
   {
      aP0_Recordset[0] = recordset;
      aP1_Fields[0] = fields;
      aP2_SpecialFieldsInfo[0] = specialFieldsInfo;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      keyColumns = new ArrayList<Integer>();
      dataColumns = new ArrayList<Integer>();
      dataColumnCounts = new ArrayList<Boolean>();
      pivotedRows = new GXBaseCollection<Sdtgxpl_Row>(Sdtgxpl_Row.class, "gxpl_Row", "QueryViewerServices", remoteHandle);
      groupOfKey = new HashMap<ArrayList<String>, Integer>();
      groupSums = new ArrayList<BigDecimal[]>();
      groupNonNullCounts = new ArrayList<int[]>();
      groupRowCounts = new ArrayList<Integer>();
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int quantityColumn ;
   private int fieldIndex ;
   private int column ;
   private int rowIndex ;
   private int dataIndex ;
   private int nonNullCount ;
   private Integer group ;
   private BigDecimal rowValue ;
   private BigDecimal sum ;
   private ArrayList<Integer> keyColumns ;
   private ArrayList<Integer> dataColumns ;
   private ArrayList<Boolean> dataColumnCounts ;
   private ArrayList<String> key ;
   private HashMap<ArrayList<String>, Integer> groupOfKey ;
   private ArrayList<BigDecimal[]> groupSums ;
   private ArrayList<int[]> groupNonNullCounts ;
   private ArrayList<Integer> groupRowCounts ;
   private GXSimpleCollection<String> allFieldNames ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private GXBaseCollection<Sdtgxpl_Field>[] aP1_Fields ;
   private GXBaseCollection<Sdtgxpl_Row> pivotedRows ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] aP0_Recordset ;
   private Sdtgxpl_Row row ;
   private Sdtgxpl_SpecialFieldsInfo specialFieldsInfo ;
   private Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ;
   private Sdtgxpl_Value value ;
}
