/*
 * Checks three metadata procedures against small XML definitions and hand-built fields. It reads
 * an output structure into placed fields, reads a parameter and refuses collection and structure
 * parameters, and merges saved axis and data placements into a field list. Each XML text goes to a
 * fresh file in one class-wide temporary folder and is read back through an XMLReader. The
 * placements helper renders a field collection as one string, so a single assertion checks names,
 * axes, positions and order together. The context and the fields and field helpers come from the
 * static import of Fixtures.
 */
package lanrilin.services.metadata;

import static lanrilin.services.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import com.genexus.xml.XMLReader;
import java.nio.file.Files;
import java.nio.file.Path;
import lanrilin.services.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MetadataTest
{
   /**
    * Because the field is static, JUnit creates one folder for the whole class, every reader file
    * of every test lands in it, and JUnit deletes it after the class has run.
    */
   @TempDir
   static Path folder ;

   /** A reader standing at the start of a file holding xml. */
   static XMLReader reader( String xml ) throws Exception
   {
      // createTempFile gives each call a unique name, so the several readers in one test, as in
      // the parameter test, never overwrite each other's file.
      Path file = Files.writeString(Files.createTempFile(folder, "definition", ".xml"), xml);
      XMLReader reader = new XMLReader();
      // The reader is returned just opened; the parameter test then moves it with readType before
      // each procedure call.
      reader.open(file.toString());
      return reader;
   }

   /**
    * Renders each field, in collection order, as its data field, a colon, its axis type and
    * position, then a blank. That trailing blank is why every expected string ends in one; for
    * example, Year on Rows at 2 gives "Year:Rows2 ".
    */
   static String placements( GXBaseCollection<Sdtgxpl_Field> fields )
   {
      StringBuilder placements = new StringBuilder();
      for ( int index = 0; index < fields.size(); index++ )
      {
         Sdtgxpl_Axis axis = fields.elementAt(index).getgxTv_Sdtgxpl_Field_Axis();
         placements.append(fields.elementAt(index).getgxTv_Sdtgxpl_Field_Datafield()).append(':').append(axis.getgxTv_Sdtgxpl_Axis_Type()).append(axis.getgxTv_Sdtgxpl_Axis_Position()).append(' ');
      }
      return placements.toString();
   }

   @Test
   void outputStructurePlacesRealsOnData( ) throws Exception
   {
      // The input is a collection structure S holding A (N), B (R), a nested structure C with D,
      // and E (R). Per the assertion below, reals go to Data and the rest to Rows, positions count
      // separately per axis, and the nested field is named by its path C.D.
      XMLReader reader = reader("<Output><Field name=\"S\" collection=\"true\"><Field name=\"A\" type=\"N\"/><Field name=\"B\" type=\"R\"/>"
            + "<Field name=\"C\" description=\"Cust\" type=\"C\"><Field name=\"D\" type=\"C\"/></Field><Field name=\"E\" type=\"R\"/></Field></Output>");
      // This one-slot array serves as an out parameter: the procedure leaves the field collection
      // in fields[0].
      GXBaseCollection<Sdtgxpl_Field>[] fields = new GXBaseCollection[1];
      Sdtgxpl_SDTItem item = new gxpl_readoutputsdt(-1, context).executeUdp(reader, fields);
      assertEquals("A:Rows1 B:Data1 C.D:Rows2 E:Data2 ", placements(fields[0]));
      // S was declared collection="true", so the returned item is expected to be marked as a
      // collection.
      assertTrue(item.getgxTv_Sdtgxpl_SDTItem_Iscollection());
      // elementAt is 0-based, so index 2 is the third child after A and B, the structure C.
      assertEquals("C", item.getgxTv_Sdtgxpl_SDTItem_Items().elementAt(2).getgxTv_Sdtgxpl_SDTItem_Name());
   }

   @Test
   void parameterScalarCollectionAndStructure( ) throws Exception
   {
      // Sales.xml is read from the test classpath and copied into a temp file, because the reader
      // opens a file path.
      XMLReader reader = reader(Files.readString(Path.of(MetadataTest.class.getResource("/lanrilin/services/Sales.xml").toURI())));
      Sdtgxpl_Parameter[] parameter = new Sdtgxpl_Parameter[1];
      // The procedure is handed a reader that readType has already moved to the Parameter element.
      reader.readType(reader.getElementType(), "Parameter");
      // An empty message means the parameter was accepted; the JSON then pins the name, type,
      // value and collection flag read from Sales.xml.
      assertEquals("", new gxpl_readparameter(-1, context).executeUdp(reader, parameter));
      assertEquals("{\"Name\":\"FromYear\",\"Type\":\"I\",\"Value\":\"2020\",\"Iscollection\":false}", parameter[0].toJSonString(false));

      reader = reader("<Parameter name=\"Ids\" collection=\"true\"><Field name=\"Ids\" type=\"I\"/></Parameter>");
      reader.readType(reader.getElementType(), "Parameter");
      // A parameter marked collection="true" is refused, and the assertion checks the exact
      // message, which quotes the parameter's name.
      assertEquals("Collection parameter \"Ids\" not supported", new gxpl_readparameter(-1, context).executeUdp(reader, parameter));

      reader = reader("<Parameter name=\"Range\"><Field name=\"Range\"><Field name=\"From\" type=\"I\"/><Field name=\"To\" type=\"I\"/></Field></Parameter>");
      reader.readType(reader.getElementType(), "Parameter");
      // A parameter whose field holds child fields is a structure, and it is refused the same way
      // with its own message.
      assertEquals("SDT parameter \"Range\" not supported", new gxpl_readparameter(-1, context).executeUdp(reader, parameter));
   }

   @Test
   void savedPlacementMovesFieldsAndResorts( )
   {
      // The starting layout puts Product and Year on Rows 1 and 2, and Amount on Data 1.
      GXBaseCollection<Sdtgxpl_Field> fields = fields(field("Product", "C", "Rows", 1), field("Year", "I", "Rows", 2), field("Amount", "R", "Data", 1));
      GXBaseCollection<Sdtgxpl_AxisInfo> axesInfo = new GXBaseCollection<>(Sdtgxpl_AxisInfo.class, "gxpl_AxisInfo", "", -1);
      Sdtgxpl_AxisInfo toColumns = new Sdtgxpl_AxisInfo(-1, context);
      toColumns.setgxTv_Sdtgxpl_AxisInfo_Datafield("Product");
      toColumns.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Type("Columns");
      toColumns.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(1);
      // The saved axis info moves Product to Columns 1. Year has no entry and keeps its Rows 2
      // placement.
      axesInfo.add(toColumns, 0);
      GXBaseCollection<Sdtgxpl_DatumInfo> dataInfo = new GXBaseCollection<>(Sdtgxpl_DatumInfo.class, "gxpl_DatumInfo", "", -1);
      Sdtgxpl_DatumInfo amount = new Sdtgxpl_DatumInfo(-1, context);
      amount.setgxTv_Sdtgxpl_DatumInfo_Datafield("Amount");
      amount.getgxTv_Sdtgxpl_DatumInfo_Axis().setgxTv_Sdtgxpl_Axis_Type("Data");
      // Position 3 survives into the result even though only one data field exists, so saved
      // positions are not renumbered.
      amount.getgxTv_Sdtgxpl_DatumInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(3);
      dataInfo.add(amount, 0);
      // merged[0] starts as the field list and is also where the merged result is read from
      // afterwards.
      GXBaseCollection<Sdtgxpl_Field>[] merged = new GXBaseCollection[] {fields};
      new gxpl_mergeuiandmetadatainfo(-1, context).execute(axesInfo, dataInfo, merged);
      // The expected order is Rows, then Columns, then Data, regardless of input order, which is
      // why Year (Rows 2) now comes before Product (Columns 1).
      assertEquals("Year:Rows2 Product:Columns1 Amount:Data3 ", placements(merged[0]));
      // After the re-sort, index 1 holds Product, the field that was moved to Columns.
      assertEquals("Hidden", merged[0].elementAt(1).getgxTv_Sdtgxpl_Field_Subtotals());

      // Data info alone changes the placement and re-sorts too.
      merged[0] = fields(field("Amount", "R", "Data", 1), field("Product", "C", "Rows", 1));
      // With an empty axis info collection only dataInfo applies: Amount moves from Data 1 to Data
      // 3 and, being on Data, sorts after Product on Rows.
      new gxpl_mergeuiandmetadatainfo(-1, context).execute(new GXBaseCollection<>(Sdtgxpl_AxisInfo.class, "", "", -1), dataInfo, merged);
      assertEquals("Product:Rows1 Amount:Data3 ", placements(merged[0]));
   }
}
