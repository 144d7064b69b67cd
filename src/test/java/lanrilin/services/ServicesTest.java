/*
 * Unit tests for small service procedures, each called through executeUdp with the shared test
 * context. Fields come from Fixtures.field, so they match the fields the program builds. Some
 * tests chain procedures, such as making a quantity field before checking its visibility.
 */
package lanrilin.services;

import static lanrilin.services.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.genexus.GXBaseCollection;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class ServicesTest
{
   @Test
   void intdivTruncatesTowardZeroAndRejectsZero( )
   {
      assertEquals(3, new gxpl_intdiv(-1, context).executeUdp(new BigDecimal(7), new BigDecimal(2)));
      // -7 / 2 is -3.5, which truncates to -3 rather than flooring to -4.
      assertEquals(-3, new gxpl_intdiv(-1, context).executeUdp(new BigDecimal(-7), new BigDecimal(2)));
      assertThrows(ArithmeticException.class, () -> new gxpl_intdiv(-1, context).executeUdp(BigDecimal.ONE, BigDecimal.ZERO));
   }

   @Test
   void subtotalValueByAggregation( )
   {
      Sdtgxpl_Subtotal subtotal = new Sdtgxpl_Subtotal(-1, context);
      subtotal.setgxTv_Sdtgxpl_Subtotal_Value(new BigDecimal(10));
      subtotal.setgxTv_Sdtgxpl_Subtotal_Totitems(4);
      // compareTo ignores a scale that may differ from that of 2.5. Average is Value / Totitems,
      // 10 / 4 = 2.5, and Count returns Totitems.
      assertEquals(0, new BigDecimal("2.5").compareTo(new gxpl_getsubtotalvalue(-1, context).executeUdp(subtotal, "Average")));
      assertEquals(0, new BigDecimal(4).compareTo(new gxpl_getsubtotalvalue(-1, context).executeUdp(subtotal, "Count")));
      assertEquals(new BigDecimal(10), new gxpl_getsubtotalvalue(-1, context).executeUdp(subtotal, "Sum"));
      subtotal.setgxTv_Sdtgxpl_Subtotal_Totitems(0);
      // With no items, Average yields 0 instead of a division error.
      assertEquals(0, BigDecimal.ZERO.compareTo(new gxpl_getsubtotalvalue(-1, context).executeUdp(subtotal, "Average")));
   }

   @Test
   void sortablePositionIsAxisLetterAndPaddedPosition( )
   {
      // Columns maps to the letter B followed by the position padded to ten digits, so 3 becomes
      // 0000000003. An axis type with no letter, such as Other, gives just the padded number.
      assertEquals("B0000000003", new gxpl_getsortableposition(-1, context).executeUdp(field("A", "C", "Columns", 3).getgxTv_Sdtgxpl_Field_Axis()));
      assertEquals("0000000012", new gxpl_getsortableposition(-1, context).executeUdp(field("A", "C", "Other", 12).getgxTv_Sdtgxpl_Field_Axis()));
   }

   @Test
   void typeDescriptions( )
   {
      assertEquals("datetime", new gxpl_gxtypedescription(-1, context).executeUdp("T"));
      assertEquals("real", new gxpl_gxtypedescription(-1, context).executeUdp("R"));
      assertEquals("character", new gxpl_gxtypedescription(-1, context).executeUdp("IR"));
   }

   @Test
   void visibilityFollowsGroupingAndSpecialFields( )
   {
      Sdtgxpl_Field date = field("Day", "D", "Rows", 1);
      assertTrue(new gxpl_isvisiblefield(-1, context).executeUdp(date));
      date.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Groupbyyear(true);
      assertTrue(new gxpl_isvisiblefield(-1, context).executeUdp(date));
      // Hidevalue hides a date field only together with a grouping such as Groupbyyear. A Grouping
      // special field stays visible, and so does a character field with Hidevalue.
      date.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Hidevalue(true);
      assertFalse(new gxpl_isvisiblefield(-1, context).executeUdp(date));
      date.setgxTv_Sdtgxpl_Field_Isspecialfield(true);
      date.setgxTv_Sdtgxpl_Field_Specialfieldtype("Grouping");
      assertTrue(new gxpl_isvisiblefield(-1, context).executeUdp(date));
      Sdtgxpl_Field text = field("Name", "C", "Rows", 2);
      text.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Hidevalue(true);
      assertTrue(new gxpl_isvisiblefield(-1, context).executeUdp(text));

      GXBaseCollection<Sdtgxpl_Field> quantity = fields(field("Sales", "R", "Data", 1));
      new gxpl_makequantityfield(-1, context).executeUdp(new GXBaseCollection[] {quantity});
      Sdtgxpl_Field quantityField = quantity.elementAt(0);
      // The quantity field is made to look like a hidden month-grouped date, yet the assertion
      // expects it to stay visible.
      quantityField.setgxTv_Sdtgxpl_Field_Gxtype("D");
      quantityField.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Groupbymonth(true);
      quantityField.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Hidevalue(true);
      assertTrue(new gxpl_isvisiblefield(-1, context).executeUdp(quantityField));
   }

   @Test
   void visibleDataFieldsSkipHiddenOnes( )
   {
      Sdtgxpl_Field hidden = field("Day", "D", "Rows", 1);
      hidden.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Groupbyyear(true);
      hidden.getgxTv_Sdtgxpl_Field_Grouping().setgxTv_Sdtgxpl_Field_Grouping_Hidevalue(true);
      // The result lists the data fields of the visible fields in their input order, so the hidden
      // date field Day is skipped.
      String visible = new gxpl_getvisibledatafields(-1, context).executeUdp(fields(field("Name", "C", "Rows", 1), hidden, field("Sales", "R", "Data", 1))).toJSonString(false);
      assertEquals("[\"Name\",\"Sales\"]", visible);
   }

   @Test
   void quantityFieldGoesFirst( )
   {
      GXBaseCollection<Sdtgxpl_Field>[] fields = new GXBaseCollection[] {fields(field("Name", "C", "Rows", 1))};
      // The return value lists the data field of the added field. The collection is changed in
      // place through the array, with F0 placed ahead of Name.
      assertEquals("[\"F0\"]", new gxpl_makequantityfield(-1, context).executeUdp(fields).toJSonString(false));
      Sdtgxpl_Field quantity = fields[0].elementAt(0);
      assertEquals(2, fields[0].size());
      assertEquals("F0", quantity.getgxTv_Sdtgxpl_Field_Datafield());
      assertEquals("Quantity", quantity.getgxTv_Sdtgxpl_Field_Title());
      assertEquals("Data", quantity.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type());
      assertEquals("Count", quantity.getgxTv_Sdtgxpl_Field_Aggregation());
   }

   @Test
   void quantityFieldNeededOnlyWithoutDataField( )
   {
      GXBaseCollection<Sdtgxpl_DatumInfo> dataInfo = new GXBaseCollection<>(Sdtgxpl_DatumInfo.class, "gxpl_DatumInfo", "", -1);
      GXBaseCollection<Sdtgxpl_Field> withData = fields(field("Name", "C", "Rows", 1), field("Sales", "R", "Data", 1));
      // The quantity field is needed only when the first argument is true and no field ends up on
      // the Data axis; an empty list does not need it when the first argument is false.
      assertTrue(new gxpl_quantityfieldneeded(-1, context).executeUdp(true, fields(field("Name", "C", "Rows", 1)), dataInfo));
      assertFalse(new gxpl_quantityfieldneeded(-1, context).executeUdp(true, withData, dataInfo));
      assertFalse(new gxpl_quantityfieldneeded(-1, context).executeUdp(false, fields(), dataInfo));
      Sdtgxpl_DatumInfo movedOff = new Sdtgxpl_DatumInfo(-1, context);
      movedOff.setgxTv_Sdtgxpl_DatumInfo_Datafield("Sales");
      movedOff.getgxTv_Sdtgxpl_DatumInfo_Axis().setgxTv_Sdtgxpl_Axis_Type("Rows");
      dataInfo.add(movedOff, 0);
      // A DatumInfo that places Sales on Rows overrides that field's Data axis, leaving no data
      // field.
      assertTrue(new gxpl_quantityfieldneeded(-1, context).executeUdp(true, withData, dataInfo));
   }

   @Test
   void axesInfoSortedByTypeThenPositionAndRenumbered( )
   {
      GXBaseCollection<Sdtgxpl_AxisInfo> axesInfo = new GXBaseCollection<>(Sdtgxpl_AxisInfo.class, "gxpl_AxisInfo", "", -1);
      String[][] placements = {{"c", "Columns", "3"}, {"r12", "Rows", "12"}, {"r2", "Rows", "2"}, {"p", "Pages", "7"}};
      for ( String[] placement : placements )
      {
         Sdtgxpl_AxisInfo axisInfo = new Sdtgxpl_AxisInfo(-1, context);
         axisInfo.setgxTv_Sdtgxpl_AxisInfo_Datafield(placement[0]);
         axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Type(placement[1]);
         axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(Integer.parseInt(placement[2]));
         axesInfo.add(axisInfo, 0);
      }
      // Trace: Rows sort before Columns and Pages, and positions compare as numbers, so r2 (2)
      // precedes r12 (12). Positions are then renumbered from 1 within each axis, giving r2 1, r12
      // 2, c 1 and p 1.
      GXBaseCollection<Sdtgxpl_AxisInfo> sorted = new gxpl_sortaxesinfo(-1, context).executeUdp(axesInfo);
      StringBuilder order = new StringBuilder();
      for ( int index = 0; index < sorted.size(); index++ )
      {
         order.append(sorted.elementAt(index).getgxTv_Sdtgxpl_AxisInfo_Datafield()).append(sorted.elementAt(index).getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Position()).append(' ');
      }
      assertEquals("r21 r122 c1 p1 ", order.toString());
   }

   @Test
   void parseDateByLanguageFormat( )
   {
      String[] dateOut = new String[1];
      // Spanish reads day/month/year with a two-digit year, and the default context reads
      // month/day/year; both give ISO output.
      assertTrue(new gxpl_parsedate(-1, contextIn("Spanish")).executeUdp("31/12/24", dateOut));
      assertEquals("2024-12-31", dateOut[0]);
      assertTrue(new gxpl_parsedate(-1, context).executeUdp("12/31/2024", dateOut));
      assertEquals("2024-12-31", dateOut[0]);
   }

   @Test
   void parseDateRules( )
   {
      String[] dateOut = new String[1];
      // 39 maps to 2039 but 40 maps to 1940, so the century switch lies between them.
      assertTrue(new gxpl_parsedate(-1, context).executeUdp("01/02/39", dateOut));
      assertEquals("2039-01-02", dateOut[0]);
      assertTrue(new gxpl_parsedate(-1, context).executeUdp("01/02/40", dateOut));
      assertEquals("1940-01-02", dateOut[0]);
      // Blank input counts as valid and gives an empty date.
      assertTrue(new gxpl_parsedate(-1, context).executeUdp("  ", dateOut));
      assertEquals("", dateOut[0]);
      // An invalid day makes ctod give the null date: the output is empty and still valid.
      assertTrue(new gxpl_parsedate(-1, contextIn("Spanish")).executeUdp("32/12/24", dateOut));
      assertEquals("", dateOut[0]);
      // A date ctod accepts but of another length is invalid.
      assertFalse(new gxpl_parsedate(-1, context).executeUdp("1/2/2024", dateOut));
   }
}
