/*
 * Runs gxpl_getrecordset against an in-memory H2 database seeded once per class. The tests cover
 * query parameters, data providers, the static recordset cache and saving to disk. Each test gets
 * fresh instance fields, but the database and the static cache outlive single tests, so setUp
 * clears the cache first. fetch sets the cache key and wraps the special-fields info and the
 * fields in one-element arrays that the procedure may replace.
 */
package lanrilin.services.data.recordset;

import static lanrilin.services.Fixtures.*;
import static lanrilin.services.data.recordset.RecordsetTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import lanrilin.services.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GetRecordsetTest
{
   /**
    * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection closes, so
    * the procedure's own connections still see the table.
    */
   static final String URL = "jdbc:h2:mem:sales;DB_CLOSE_DELAY=-1" ;

   @TempDir
   static Path folder ;

   Sdtgxpl_RecordsetCacheInfo cacheInfo = RecordsetTest.cacheInfo(5);
   Sdtgxpl_SpecialFieldsInfo specialFieldsInfo = new Sdtgxpl_SpecialFieldsInfo(-1, context);
   Sdtgxpl_QueryInfo query = new Sdtgxpl_QueryInfo();
   Sdtgxpl_DataproviderInfo dataProvider = new Sdtgxpl_DataproviderInfo(-1, context);
   GXBaseCollection<Sdtgxpl_Parameter> parameters = new GXBaseCollection<>(Sdtgxpl_Parameter.class, "gxpl_Parameter", "", -1);
   GXBaseCollection<Sdtgxpl_AppSetting> settings = new GXBaseCollection<>(Sdtgxpl_AppSetting.class, "gxpl_AppSetting", "", -1);
   GXBaseCollection<Sdtgxpl_Field> fields = fields(field("Product", "C", "Rows", 1), field("Amount", "R", "Data", 1));

   @BeforeAll
   static void database( ) throws Exception
   {
      try ( Connection connection = DriverManager.getConnection(URL, "sa", "") )
      {
         // The rows cover both regions, a year before 2020, a null Amount and a product name
         // containing a quote.
         connection.createStatement().execute("create table Sales (Product varchar(20), SaleYear int, Amount decimal(10,2), Region varchar(10));"
               + "insert into Sales values ('Tea', 2019, 1.50, 'North'), ('Tea', 2021, 2.25, 'North'), ('Rice', 2022, 4.00, 'North'), ('Rice', 2022, 9.00, 'South'), ('Salt''s', 2023, null, 'North')");
      }
   }

   @BeforeEach
   void setUp( )
   {
      // The cache is static and shared by all tests, so entries from earlier tests would otherwise
      // be returned for the same key.
      cacheEntries().clear();
      specialFieldsInfo.setgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield("F0");
      // These settings give the procedure its connection and the DBMS dialect used to format
      // literals.
      for ( String[] setting : new String[][] {{"JDBC_URL", URL}, {"JDBC_USER", "sa"}, {"JDBC_PASSWORD", ""}, {"DBMS", "PostgreSQL"}} )
      {
         Sdtgxpl_AppSetting appSetting = new Sdtgxpl_AppSetting(-1, context);
         appSetting.setgxTv_Sdtgxpl_AppSetting_Name(setting[0]);
         appSetting.setgxTv_Sdtgxpl_AppSetting_Value(setting[1]);
         settings.add(appSetting, 0);
      }
   }

   void parameter( String name ,
                   String type ,
                   String value ,
                   boolean isCollection )
   {
      Sdtgxpl_Parameter parameter = new Sdtgxpl_Parameter(-1, context);
      parameter.setgxTv_Sdtgxpl_Parameter_Name(name);
      parameter.setgxTv_Sdtgxpl_Parameter_Type(type);
      parameter.setgxTv_Sdtgxpl_Parameter_Value(value);
      parameter.setgxTv_Sdtgxpl_Parameter_Iscollection(isCollection);
      parameters.add(parameter, 0);
   }

   Sdtgxpl_Recordset fetch( String key ,
                            String objectType ,
                            boolean sample ,
                            boolean readFromDisk ,
                            boolean saveToDisk )
   {
      cacheInfo.setgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey(key);
      Sdtgxpl_SpecialFieldsInfo[] special = {specialFieldsInfo};
      GXBaseCollection<Sdtgxpl_Field>[] fieldsHolder = new GXBaseCollection[] {fields};
      return new gxpl_getrecordset(-1, context).executeUdp(folder + "/", cacheInfo, special, objectType, query, dataProvider, parameters, settings, sample, readFromDisk, saveToDisk, fieldsHolder);
   }

   @Test
   void queryBindsScalarAndCollectionParameters( ) throws Exception
   {
      query.setgxTv_Sdtgxpl_QueryInfo_Path(Path.of("src/test/resources/lanrilin/services/Sales.xml").toString());
      parameter("FromYear", "I", "2020", false);
      parameter("Region", "C", "North", false);
      // The expected rows are the North sales from 2020 on: Tea 2021 at 2.25, Rice 2022 at 4.00,
      // and Salt's with only a null amount. Tea 2019 and Rice South are left out.
      assertEquals("Tea|2.25 Rice|4.00 Salt's|null ", rows(fetch("scalar", "Query", false, false, false)));

      // &amp; in the XML text becomes &, so the SQL refers to the parameters as &Years and
      // &Product.
      query.setgxTv_Sdtgxpl_QueryInfo_Path(Files.writeString(folder.resolve("Years.xml"), "<Query><Sql>select * from Sales where SaleYear in &amp;Years or Product = &amp;Product</Sql></Query>").toString());
      parameters.clear();
      parameter("Years", "I", "[2019,2022]", true);
      parameter("Product", "C", "x' or '1'='1", false);
      // The product value is bound as a quoted literal and matches nothing, so only the year list
      // selects rows. Tea 2019 gives 1.50, and Rice's two 2022 rows sum to 4.00 + 9.00 = 13.00.
      assertEquals("Tea|1.50 Rice|13.00 ", rows(fetch("collection", "Query", false, false, false)));
      // An empty list still gives SQL that runs and selects no rows.
      parameters.elementAt(0).setgxTv_Sdtgxpl_Parameter_Value("[]");
      assertEquals("", rows(fetch("empty", "Query", false, false, false)));
   }

   @Test
   void dataProviderRowsByDottedDatafield( )
   {
      dataProvider.setgxTv_Sdtgxpl_DataproviderInfo_Name(SalesProvider.class.getName());
      parameter("Count", "I", "5", false);
      parameter("Subtotals", "B", "true", false);
      fields = fields(field("Datafield", "C", "Rows", 1), field("Subtotals", "B", "Rows", 2), field("Axis.Position", "I", "Data", 1), field("F0", "I", "Data", 2), field("Axis.Nothing", "C", "Data", 3));
      // The expected columns follow the fields' dotted data fields as property paths, and
      // Axis.Nothing comes back null.
      assertEquals("P0|true|9|3|null P1|true|6|2|null ", rows(fetch("provider", "DataProvider", false, false, false)));
   }

   @Test
   void cacheServesSameKeyUntilSpecialFieldsChange( )
   {
      // With sample true the result is a sample recordset, which has five rows for these fields.
      Sdtgxpl_Recordset first = fetch("sample", "Query", true, false, false);
      assertEquals(5, first.getgxTv_Sdtgxpl_Recordset_Rows().size());
      assertSame(first, fetch("sample", "Query", true, false, false));
      // A new SpecialFieldsInfo with a different quantity data field makes the next fetch rebuild,
      // even though the key is unchanged.
      specialFieldsInfo = new Sdtgxpl_SpecialFieldsInfo(-1, context);
      specialFieldsInfo.setgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield("Other");
      Sdtgxpl_Recordset rebuilt = fetch("sample", "Query", true, false, false);
      assertNotSame(first, rebuilt);
      assertEquals("Other", rebuilt.getgxTv_Sdtgxpl_Recordset_Specialfieldsinfo().getgxTv_Sdtgxpl_SpecialFieldsInfo_Quantitydatafield());
      assertSame(rebuilt, fetch("sample", "Query", true, false, false));
   }

   @Test
   void savedRecordsetReadsBackFromDisk( )
   {
      query.setgxTv_Sdtgxpl_QueryInfo_Name("Sales");
      Sdtgxpl_Recordset saved = fetch("save", "Query", true, false, true);
      assertTrue(Files.exists(folder.resolve("Sales_Recordset.xml")));
      cacheInfo.setgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey("read");
      Sdtgxpl_SpecialFieldsInfo[] special = {specialFieldsInfo};
      // A new key rules out the cache, so readFromDisk with the prefix folder + "/Sales_" must
      // give back the saved content.
      Sdtgxpl_Recordset read = new gxpl_getrecordset(-1, context).executeUdp(folder + "/Sales_", cacheInfo, special, "Query", query, dataProvider, parameters, settings, false, true, false, new GXBaseCollection[] {fields});
      assertEquals(saved.toJSonString(false), read.toJSonString(false));
   }

   static java.util.Date minutesAgo( int minutes )
   {
      return new java.util.Date(System.currentTimeMillis() - 60000L * minutes);
   }

   /**
    * Polls up to 100 times, 50 ms apart, for the cache to shrink to the given size, then lists the
    * remaining keys in cache order. If the cache never shrinks, the listing is taken anyway and
    * the assertion reports it.
    */
   static String keysOnceCleanedUpTo( int size ) throws Exception
   {
      for ( int wait = 0; wait < 100 && cacheEntries().size() > size; wait++ )
      {
         Thread.sleep(50);
      }
      StringBuilder keys = new StringBuilder();
      for ( int index = 0; index < cacheEntries().size(); index++ )
      {
         keys.append(cacheEntries().elementAt(index).getgxTv_Sdtgxpl_RecordsetCacheEntry_Key()).append(' ');
      }
      return keys.toString();
   }

   @Test
   void cleanupDropsLeastRecentPastMaximumSizeThenStaleEntries( ) throws Exception
   {
      // Trace: one was last accessed 2 minutes ago, two 3 minutes ago and three now. Adding three
      // exceeds the maximum of 2, so the least recently accessed entry, two, is dropped.
      cacheInfo.setgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize(2);
      fetch("one", "Query", true, false, false).setgxTv_Sdtgxpl_Recordset_Lastaccessed(minutesAgo(2));
      fetch("two", "Query", true, false, false).setgxTv_Sdtgxpl_Recordset_Lastaccessed(minutesAgo(3));
      fetch("three", "Query", true, false, false);
      assertEquals("one three ", keysOnceCleanedUpTo(2));
      // Entry 0 is one. Setting it 6 minutes back puts it past the 5 minutes cacheInfo keeps, so
      // the next fetch leaves only three.
      cacheEntries().elementAt(0).getgxTv_Sdtgxpl_RecordsetCacheEntry_Recordset().setgxTv_Sdtgxpl_Recordset_Lastaccessed(minutesAgo(6));
      fetch("three", "Query", true, false, false);
      assertEquals("three ", keysOnceCleanedUpTo(1));
   }
}
