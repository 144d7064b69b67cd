/*
 * Unit tests for recordset helpers: DBMS literal formatting, parsing of parameter JSON arrays,
 * sample recordsets, row equivalence through indexes, index re-sorting, record counts under a
 * filter and the static recordset cache. Small builders turn compact strings into recordsets and
 * indexes, with row numbers counted from 1. rows flattens a recordset back into a string for the
 * assertions. cacheInfo and cacheEntries are also used by GetRecordsetTest.
 */
package lanrilin.services.data.recordset;

import static lanrilin.services.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import com.genexus.GXSimpleCollection;
import java.util.ArrayList;
import java.util.List;
import lanrilin.services.*;
import org.junit.jupiter.api.Test;

class RecordsetTest
{
   /**
    * Builds an unnamed parameter and formats it as an SQL literal for the given DBMS; the second
    * argument is always empty here.
    */
   static String dbms( String dbms ,
                       String type ,
                       String value ,
                       boolean isCollection )
   {
      Sdtgxpl_Parameter parameter = new Sdtgxpl_Parameter(-1, context);
      parameter.setgxTv_Sdtgxpl_Parameter_Type(type);
      parameter.setgxTv_Sdtgxpl_Parameter_Value(value);
      parameter.setgxTv_Sdtgxpl_Parameter_Iscollection(isCollection);
      return new gxpl_getvaluefordbms(-1, context).executeUdp(dbms, "", parameter);
   }

   @Test
   void valueForDbmsLiterals( )
   {
      // Dates become each dialect's conversion call. PostgreSQL keeps the ISO text with a format
      // mask, while SQL Server style 112 and DB2 take the digits only, 20241231.
      assertEquals("TO_DATE('2024-12-31','YYYY-MM-DD')", dbms("PostgreSQL", "D", "2024-12-31", false));
      assertEquals("CONVERT(DATETIME, '20241231', 112)", dbms("SQLServer", "D", "2024-12-31", false));
      assertEquals("DATE(TIMESTAMP('20241231000000'))", dbms("DB2iSeries", "D", "2024-12-31", false));
      assertEquals("DATETIME(2024-12-31) YEAR TO DAY", dbms("Informix", "D", "2024-12-31", false));
      assertEquals("CONVERT(DATETIME, '2024-12-31 10:11:12', 120)", dbms("SQLServer", "T", "2024-12-31 10:11:12", false));
      assertEquals("TIMESTAMP('20241231101112')", dbms("DB2UDB", "T", "2024-12-31 10:11:12", false));
      assertEquals("TO_SECONDDATE('2024-12-31 10:11:12','YYYY-MM-DD HH24:MI:SS')", dbms("SAPHana", "T", "2024-12-31 10:11:12", false));
      // Booleans: PostgreSQL trims and ignores case, giving TRUE. Informix gives 'f' for yes, so
      // yes is not read as true. MySQL writes 1.
      assertEquals("TRUE", dbms("PostgreSQL", "B", " True ", false));
      assertEquals("'f'", dbms("Informix", "B", "yes", false));
      assertEquals("1", dbms("MySQL", "B", "true", false));
      // Character values double embedded quotes. A numeric type whose text is not a number is
      // written the same way, as a quoted string with its quotes doubled.
      assertEquals("'O''Neil'", dbms("MySQL", "C", "O'Neil", false));
      assertEquals("'1 or ''a''=''a'''", dbms("MySQL", "I", "1 or 'a'='a'", false));
      // Numbers accept a comma as the decimal separator and exponent notation: 3,5 gives 3.5 and
      // 1E3 gives 1000.
      assertEquals("3.5", dbms("MySQL", "R", "3,5", false));
      assertEquals("1000", dbms("MySQL", "I", "1E3", false));
      // Only the date is kept from text with trailing characters; the quote and what follows it
      // are not copied into the literal.
      assertEquals("TO_DATE('2024-12-31 ','YYYY-MM-DD')", dbms("Oracle", "D", "2024-12-31'; drop", false));
      // Collections give a parenthesized list. Reals keep their given digits, such as 2.50, and
      // strings are quoted and escaped one by one.
      assertEquals("(1, 2.50)", dbms("MySQL", "R", "[1,2.50]", true));
      assertEquals("('a', 'b''c')", dbms("MySQL", "C", "[\"a\",\"b'c\"]", true));
   }

   @Test
   void safeNullCollectionConditionMatchesNothing( )
   {
      // A typed placeholder keeps the list syntactically valid, and "and 1=2" makes the condition
      // false for every row.
      assertEquals("(0.00) and 1=2", new gxpl_getsafenullcollectioncond(-1, context).executeUdp("PostgreSQL", "", "R"));
      assertEquals("(TO_DATE('2000-01-01','YYYY-MM-DD')) and 1=2", new gxpl_getsafenullcollectioncond(-1, context).executeUdp("PostgreSQL", "", "D"));
   }

   static String fromJson( String json ,
                           String type )
   {
      GXSimpleCollection<String>[] values = new GXSimpleCollection[1];
      // The result is the returned flag followed by the parsed values as JSON, so one string
      // checks both.
      return new gxpl_safefromjson(-1, context).executeUdp(json, type, values) + values[0].toJSonString(false);
   }

   @Test
   void safeFromJsonAcceptsOnlyFlatSimpleArrays( )
   {
      assertEquals("true[\"1\",\"2\"]", fromJson("[1,2]", "I"));
      // Surrounding blanks are trimmed, and reals come out with two decimals: 1.5 becomes 1.50 and
      // 2 becomes 2.00.
      assertEquals("true[\"1.50\",\"2.00\"]", fromJson(" [1.5,2] ", "R"));
      assertEquals("true[\"true\",\"false\"]", fromJson("[true,false]", "B"));
      // ISO dates come out in the default context's month/day/year format.
      assertEquals("true[\"12/31/2024\"]", fromJson("[\"2024-12-31\"]", "D"));
      assertEquals("true[\"a, b\",\"c\\\"\"]", fromJson("[\"a, b\",\"c\\\"\"]", "C"));
      for ( String rejected : new String[] {"[1, 2]", "[-1]", "[[1]]", "[,1]", "[1,]", "[null]", "{\"a\":1}", "", "[\"a]", "[1\\a]"} )
      {
         assertEquals("false[]", fromJson(rejected, "I"), rejected);
      }
   }

   @Test
   void sampleRecordsetIsPivoted( )
   {
      Sdtgxpl_SpecialFieldsInfo[] specialFieldsInfo = {new Sdtgxpl_SpecialFieldsInfo(-1, context)};
      specialFieldsInfo[0].setgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield("F0");
      Sdtgxpl_Recordset recordset = new gxpl_getsamplerecordset(-1, context).executeUdp(specialFieldsInfo, fields(field("Flag", "B", "Rows", 1), field("Amount", "R", "Data", 1), field("F0", "I", "Data", 2)));
      // A Boolean Rows field gives a pivoted sample with one row per value, true and false. The
      // data values are 9 and 6, and the quantities are 3 and 2.
      assertEquals("true|9|3 false|6|2 ", rows(recordset));
      assertTrue(recordset.getgxTv_Sdtgxpl_Recordset_Pivoted());
      assertEquals("[\"Flag\",\"Amount\",\"F0\"]", recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().toJSonString(false));

      recordset = new gxpl_getsamplerecordset(-1, context).executeUdp(specialFieldsInfo, fields(field("Name", "C", "Rows", 1), field("Day", "D", "Rows", 2), field("Amount", "R", "Data", 1)));
      // With character and date Rows fields the sample has five rows. The third row holds Value_3
      // and a date ending in -03.
      assertEquals(5, recordset.getgxTv_Sdtgxpl_Recordset_Rows().size());
      assertEquals("Value_3", recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(2).getgxTv_Sdtgxpl_Row_Columns().elementAt(0).getgxTv_Sdtgxpl_Value_Value());
      assertTrue(recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(2).getgxTv_Sdtgxpl_Row_Columns().elementAt(1).getgxTv_Sdtgxpl_Value_Value().endsWith("-03"));
   }

   /** Each row as its values joined by "|" ("null" for a null value), rows separated by a blank. */
   static String rows( Sdtgxpl_Recordset recordset )
   {
      StringBuilder rows = new StringBuilder();
      for ( int rowIndex = 0; rowIndex < recordset.getgxTv_Sdtgxpl_Recordset_Rows().size(); rowIndex++ )
      {
         GXBaseCollection<Sdtgxpl_Value> columns = recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(rowIndex).getgxTv_Sdtgxpl_Row_Columns();
         for ( int column = 0; column < columns.size(); column++ )
         {
            rows.append(column == 0 ? "" : "|").append(columns.elementAt(column).getgxTv_Sdtgxpl_Value_Isnull() ? "null" : columns.elementAt(column).getgxTv_Sdtgxpl_Value_Value());
         }
         rows.append(' ');
      }
      return rows.toString();
   }

   /** A recordset with columns A and B, one row per pair of values. */
   static Sdtgxpl_Recordset recordset( String... values )
   {
      Sdtgxpl_Recordset recordset = new Sdtgxpl_Recordset();
      recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().add("A", 0);
      recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().add("B", 0);
      // values is read in pairs, so an odd count throws at values[index+1]. A null becomes an
      // empty value flagged Isnull.
      for ( int index = 0; index < values.length; index += 2 )
      {
         Sdtgxpl_Row row = new Sdtgxpl_Row(-1, context);
         for ( String value : new String[] {values[index], values[index+1]} )
         {
            Sdtgxpl_Value cell = new Sdtgxpl_Value(-1, context);
            cell.setgxTv_Sdtgxpl_Value_Value(value == null ? "" : value);
            cell.setgxTv_Sdtgxpl_Value_Isnull(value == null);
            row.getgxTv_Sdtgxpl_Row_Columns().add(cell, 0);
         }
         recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(row, 0);
      }
      return recordset;
   }

   /** An index on dataField: entries "value:row,row" and "null:row,row". */
   static Sdtgxpl_Index index( String dataField ,
                               String... entries )
   {
      Sdtgxpl_Index index = new Sdtgxpl_Index();
      index.getgxTv_Sdtgxpl_Index_Key().setgxTv_Sdtgxpl_Index_Key_Firstdatafield(dataField);
      for ( String entry : entries )
      {
         Sdtgxpl_Index_IndexEntry indexEntry = new Sdtgxpl_Index_IndexEntry(-1, context);
         // An entry without a colon fails at split(":")[1]. For a null: entry only the row numbers
         // are used; its value is not.
         indexEntry.setgxTv_Sdtgxpl_Index_IndexEntry_Value(entry.split(":")[0]);
         for ( String rowNumber : entry.split(":")[1].split(",") )
         {
            indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers().add(Integer.valueOf(rowNumber), 0);
         }
         if ( entry.startsWith("null:") )
         {
            index.setgxTv_Sdtgxpl_Index_Nullvaluerownumbers(indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers());
         }
         else
         {
            index.getgxTv_Sdtgxpl_Index_Notnullvalues().add(indexEntry, 0);
         }
      }
      return index;
   }

   @Test
   void equivalentRowsShareEveryIndexedValue( )
   {
      // Rows 1 to 9 as (A, B): z y, q w, x v, q w, x y, q w, q w, x y, null y.
      Sdtgxpl_Recordset recordset = recordset("z", "y", "q", "w", "x", "v", "q", "w", "x", "y", "q", "w", "q", "w", "x", "y", null, "y");
      recordset.getgxTv_Sdtgxpl_Recordset_Indexes().add(index("A", "x:3,5,8", "z:1", "null:9"), 0);
      recordset.getgxTv_Sdtgxpl_Recordset_Indexes().add(index("B", "y:1,5,8,9"), 0);
      Sdtgxpl_Dictionary positions = new Sdtgxpl_Dictionary(-1, context);
      for ( String dataField : new String[] {"A", "B"} )
      {
         Sdtgxpl_KeyValuePair position = new Sdtgxpl_KeyValuePair(-1, context);
         position.setgxTv_Sdtgxpl_KeyValuePair_Key(dataField);
         position.setgxTv_Sdtgxpl_KeyValuePair_Value(dataField.equals("A") ? "1" : "2");
         positions.getgxTv_Sdtgxpl_Dictionary_Entries().add(position, 0);
      }
      GXSimpleCollection<Integer>[] others = new GXSimpleCollection[1];
      // Trace for row 8: A is x, whose entry holds 3, 5 and 8; B is y, whose entry holds 1, 5, 8
      // and 9. The intersection is 5 and 8, so the call returns 5 and others holds 8.
      assertEquals(5, new gxpl_getequivalentrows(-1, context).executeUdp(recordset, 8, positions, others));
      assertEquals("[8]", others[0].toJSonString(false));
      // Row 1 is alone in its A entry: no equivalent rows.
      assertEquals(0, new gxpl_getequivalentrows(-1, context).executeUdp(recordset, 1, positions, others));
      assertEquals(0, others[0].size());
      // Row 9's null A value takes the null row numbers.
      assertEquals(0, new gxpl_getequivalentrows(-1, context).executeUdp(recordset, 9, positions, others));
      // Row 2's value "q" has no entry at all, so the intersection is empty.
      assertEquals(0, new gxpl_getequivalentrows(-1, context).executeUdp(recordset, 2, positions, others));
   }

   @Test
   void indexFromCompatibleIndexSortsACopy( )
   {
      // Rows 1 to 5 as (A, B): 10 b, 9 x, 10 a, 2 y, null c. The compatible index holds all five
      // rows under one B entry.
      Sdtgxpl_Recordset recordset = recordset("10", "b", "9", "x", "10", "a", "2", "y", null, "c");
      Sdtgxpl_Index compatible = index("B", "k:1,2,3,4,5");
      GXBaseCollection<Sdtgxpl_IndexOrder> orders = new GXBaseCollection<>(Sdtgxpl_IndexOrder.class, "gxpl_IndexOrder", "", -1);
      for ( String[] order : new String[][] {{"A", "Descending"}, {"B", "Ascending"}} )
      {
         Sdtgxpl_IndexOrder indexOrder = new Sdtgxpl_IndexOrder(-1, context);
         indexOrder.setgxTv_Sdtgxpl_IndexOrder_Datafield(order[0]);
         indexOrder.setgxTv_Sdtgxpl_IndexOrder_Order(order[1]);
         orders.add(indexOrder, 0);
      }
      Sdtgxpl_Index sorted = new gxpl_getindexfromcompatibleindex(-1, context).executeUdp(compatible, orders, fields(field("A", "I", "Rows", 1), field("B", "C", "Rows", 2)), recordset, new Sdtgxpl_SpecialFieldsInfo(-1, context));
      // A is numeric and descending: 10, 10, 9, 2, then the null row. The tie on 10 goes to B
      // ascending, a before b, so row 3 precedes row 1.
      assertEquals("[3,1,2,4,5]", sorted.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(0).getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers().toJSonString(false));
      assertEquals(2, sorted.getgxTv_Sdtgxpl_Index_Key().getgxTv_Sdtgxpl_Index_Key_Remainingorders().size());
      // The input index keeps its order, so the procedure sorted a copy.
      assertEquals("[1,2,3,4,5]", compatible.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(0).getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers().toJSonString(false));

      orders.elementAt(0).setgxTv_Sdtgxpl_IndexOrder_Order("Ascending");
      sorted = new gxpl_getindexfromcompatibleindex(-1, context).executeUdp(compatible, orders, fields(field("A", "C", "Rows", 1)), recordset, new Sdtgxpl_SpecialFieldsInfo(-1, context));
      // With A typed C and ascending, values compare as text, 10 < 2 < 9, and the null row comes
      // first. The order is 5, then 3 and 1 tied on 10, then 4, then 2.
      assertEquals("[5,3,1,4,2]", sorted.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(0).getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers().toJSonString(false));
   }

   @Test
   void totalRecordsFromIndexCountsAcceptedValues( )
   {
      Sdtgxpl_Index index = index("A", "a:1,2,3", "b:4", "null:5,6");
      Sdtgxpl_Filter filter = new Sdtgxpl_Filter(-1, context);
      filter.setgxTv_Sdtgxpl_Filter_Datafield("A");
      // An empty filter accepts every value: 3 + 1 + 2 null rows gives 6.
      assertEquals(6, new gxpl_gettotrecordsfromindex(-1, context).executeUdp(index, filter));
      filter.getgxTv_Sdtgxpl_Filter_Values().add("a", 0);
      assertEquals(3, new gxpl_gettotrecordsfromindex(-1, context).executeUdp(index, filter));
      filter.getgxTv_Sdtgxpl_Filter_Values().add("", 0);
      // The empty string selects the null rows: a gives 3, plus rows 5 and 6, for 5.
      assertEquals(5, new gxpl_gettotrecordsfromindex(-1, context).executeUdp(index, filter));
      filter.setgxTv_Sdtgxpl_Filter_Datafield("B");
      // A filter on a data field other than the index key counts nothing.
      assertEquals(0, new gxpl_gettotrecordsfromindex(-1, context).executeUdp(index, filter));
   }

   static Sdtgxpl_RecordsetCacheInfo cacheInfo( int minutesToKeep )
   {
      Sdtgxpl_RecordsetCacheInfo cacheInfo = new Sdtgxpl_RecordsetCacheInfo(-1, context);
      cacheInfo.setgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep(minutesToKeep);
      // The large maximum size keeps the size limit out of tests that only care about age.
      cacheInfo.setgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize(100000);
      return cacheInfo;
   }

   static GXBaseCollection<Sdtgxpl_RecordsetCacheEntry> cacheEntries( )
   {
      // A new instance still reaches the same shared entries, so tests read and clear the cache
      // through it.
      return new Sdtgxpl_StaticRecordsetCache(-1, context).getgxTv_Sdtgxpl_StaticRecordsetCache_Recordsetcache().getgxTv_Sdtgxpl_RecordsetCache_Entries();
   }

   @Test
   void cacheAddStoresOnlyWhenEnabled( ) throws Exception
   {
      Sdtgxpl_Recordset recordset = recordset("a", "b");
      Sdtgxpl_Recordset[] found = new Sdtgxpl_Recordset[1];
      boolean[] isFound = new boolean[1];
      new gxpl_staticrecordsetcacheadd(-1, context).execute(cacheInfo(5), "add", recordset);
      new gxpl_staticrecordsetcachegetrecordset(-1, context).execute(cacheInfo(5), "add", found, isFound);
      assertTrue(isFound[0]);
      assertSame(recordset, found[0]);
      // Zero minutes to keep stores nothing, so disabled is not found afterwards.
      new gxpl_staticrecordsetcacheadd(-1, context).execute(cacheInfo(0), "disabled", recordset);
      new gxpl_staticrecordsetcacheadd(-1, context).execute(cacheInfo(5), "", recordset);
      new gxpl_staticrecordsetcachegetrecordset(-1, context).execute(cacheInfo(5), "disabled", found, isFound);
      assertFalse(isFound[0]);

      // Concurrent adds all land.
      int before = cacheEntries().size();
      List<Thread> threads = new ArrayList<>();
      for ( int thread = 0; thread < 4; thread++ )
      {
         threads.add(new Thread(() -> {
            for ( int add = 0; add < 3000; add++ )
            {
               new gxpl_staticrecordsetcacheadd(-1, context).execute(cacheInfo(5), "concurrent", recordset);
            }
         }));
      }
      for ( Thread thread : threads )
      {
         thread.start();
      }
      for ( Thread thread : threads )
      {
         thread.join();
      }
      // Every add of the same key appends an entry, so 4 threads times 3000 adds must grow the
      // cache by exactly 12000; a lost add would leave it short.
      assertEquals(before + 12000, cacheEntries().size());
      new gxpl_staticrecordsetcachecleanup(-1, context).execute(5, 0);
      // The cleanup call with 5 and 0 leaves no entry behind.
      assertEquals(0, cacheEntries().size());
   }
}
