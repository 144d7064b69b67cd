/*
 * Exercises the logic-interface procedures end to end, using the Sales.xml query definition and
 * small query files written to a temporary folder. Results come back as JSON strings and through
 * one-element arrays used as output parameters. Each test also runs the procedure's main with
 * string arguments.
 */
package lanrilin.services;

import static lanrilin.services.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogicInterfaceTest
{
   static final String SALES = Path.of("src/test/resources/lanrilin/services/Sales.xml").toAbsolutePath().toString();

   @TempDir
   static Path folder ;

   static Sdtgxpl_QueryInfo query( String path )
   {
      Sdtgxpl_QueryInfo query = new Sdtgxpl_QueryInfo();
      query.setgxTv_Sdtgxpl_QueryInfo_Path(path);
      return query;
   }

   @Test
   void queryParametersWithTypesAndDefaults( ) throws Exception
   {
      GXBaseCollection<Sdtgxpl_Parameter>[] parameters = new GXBaseCollection[] {new GXBaseCollection()};
      int[] totalItems = new int[1];
      // The query object's path is empty and the Sales.xml path goes in the fourth argument. The
      // returned JSON must equal the serialized output collection.
      String json = new gxpl_getqueryparameters_logicinterface(-1, context).executeUdp("", query(""), "", SALES, parameters, totalItems);
      assertEquals(2, totalItems[0]);
      assertEquals("[{\"Name\":\"FromYear\",\"Type\":\"I\",\"Value\":\"2020\",\"Iscollection\":false},"
            + "{\"Name\":\"Region\",\"Type\":\"C\",\"Value\":\"North\",\"Iscollection\":false}]", json);
      assertEquals(json, parameters[0].toJSonString(false));

      Path collection = Files.writeString(folder.resolve("Ids.xml"), "<Query><Parameter name=\"A\"><Field name=\"A\" type=\"I\"/></Parameter>"
            + "<Parameter name=\"Ids\" collection=\"true\"><Field name=\"Ids\" type=\"I\"/></Parameter></Query>");
      // A collection parameter makes the whole call fail. It returns a message instead of JSON,
      // and the output collection filled by the previous call comes back empty with a total of
      // zero.
      json = new gxpl_getqueryparameters_logicinterface(-1, context).executeUdp("", query(collection.toString()), "", "", parameters, totalItems);
      assertEquals("Collection parameter \"Ids\" not supported", json);
      assertEquals(0, totalItems[0]);
      assertEquals(0, parameters[0].size());

      // Only checks that main runs without throwing.
      gxpl_getqueryparameters_logicinterface.main(new String[] {"Role", "", "English", SALES, "", "0", ""});
   }

   @Test
   void metadataFieldsQuantityAndPreviousPlacement( )
   {
      String jsCore = new gxpl_getmetadata_logicinterface(-1, context).executeUdp("", query(SALES), "English", false, false, "", "", "", new String[] {""}, new int[1]);
      GXBaseCollection<Sdtgxpl_Field> fields = new GXBaseCollection<>(Sdtgxpl_Field.class, "gxpl_Field", "", -1);
      fields.fromJSonString(jsCore, null);
      assertEquals(3, fields.size());
      assertEquals("Rows", fields.elementAt(1).getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type());
      assertEquals("Data", fields.elementAt(2).getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type());

      fields.elementAt(2).getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Type("Columns");
      // The earlier fields are fed back with the Data field at index 2 moved to Columns. This
      // yields four fields: a quantity field F0 is added first, and Amount keeps its Columns
      // placement.
      jsCore = new gxpl_getmetadata_logicinterface(-1, context).executeUdp("", query(SALES), "", false, true, "", "", fields.toJSonString(false), new String[] {""}, new int[1]);
      fields.fromJSonString(jsCore, null);
      assertEquals(4, fields.size());
      assertEquals("F0", fields.elementAt(0).getgxTv_Sdtgxpl_Field_Datafield());
      assertEquals("Amount", fields.elementAt(3).getgxTv_Sdtgxpl_Field_Datafield());
      assertEquals("Columns", fields.elementAt(3).getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type());

      gxpl_getmetadata_logicinterface.main(new String[] {"Role", "", "English", "false", "true", "", "", "", "1", "1", ""});
   }
}
