/*
 * Loads the class named in DataproviderInfo, builds it with (remoteHandle, context) and calls its
 * public executeUdp method with arguments converted from the runtime parameters' text. The
 * returned object is serialised with its own toJSonString and parsed back with Jackson. Each JSON
 * item then becomes a row holding one cell per field, in field order. The recordset then passes
 * through gxpl_updaterecordsetfieldnames and gxpl_pivotrecordset by way of one-element holders.
 */
package lanrilin.services.data.recordset;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lanrilin.services.Sdtgxpl_DataproviderInfo;
import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Parameter;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_Row;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;
import lanrilin.services.Sdtgxpl_Value;

/**
 * Runs the data provider class named in DataproviderInfo with the runtime parameters and turns
 * the JSON of its result into a recordset, named and pivoted the same way as any recordset.
 */
public final  class gxpl_getrecordsetdataprovider extends GXProcedure
{
   public gxpl_getrecordsetdataprovider( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getrecordsetdataprovider.class), "");
   }

   public gxpl_getrecordsetdataprovider( int remoteHandle ,
                                         ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   /**
    * SpecialFieldsInfo is both input and output: element 0 is read on entry and overwritten in
    * cleanup with whatever the pivot step leaves. Fields is never written back to the caller.
    */
   public void execute( Sdtgxpl_DataproviderInfo aP0_DataproviderInfo ,
                        GXBaseCollection<Sdtgxpl_Parameter> aP1_RuntimeParameters ,
                        Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                        GXBaseCollection<Sdtgxpl_Field> aP3_Fields ,
                        Sdtgxpl_Recordset[] aP4_Recordset )
   {
      execute_int(aP0_DataproviderInfo, aP1_RuntimeParameters, aP2_SpecialFieldsInfo, aP3_Fields, aP4_Recordset);
   }

   private void execute_int( Sdtgxpl_DataproviderInfo aP0_DataproviderInfo ,
                             GXBaseCollection<Sdtgxpl_Parameter> aP1_RuntimeParameters ,
                             Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                             GXBaseCollection<Sdtgxpl_Field> aP3_Fields ,
                             Sdtgxpl_Recordset[] aP4_Recordset )
   {
      gxpl_getrecordsetdataprovider.this.dataproviderInfo = aP0_DataproviderInfo;
      gxpl_getrecordsetdataprovider.this.runtimeParameters = aP1_RuntimeParameters;
      gxpl_getrecordsetdataprovider.this.specialFieldsInfo = aP2_SpecialFieldsInfo[0];
      gxpl_getrecordsetdataprovider.this.aP2_SpecialFieldsInfo = aP2_SpecialFieldsInfo;
      gxpl_getrecordsetdataprovider.this.fields = aP3_Fields;
      gxpl_getrecordsetdataprovider.this.aP4_Recordset = aP4_Recordset;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      JsonNode result;
      try
      {
         // The name must be a fully qualified class name with a public (int, ModelContext)
         // constructor; a missing class or constructor ends up wrapped in a RuntimeException
         // below.
         Object dataProvider = Class.forName(dataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Name()).getConstructor(int.class, ModelContext.class).newInstance(remoteHandle, context);
         Method executeUdp = null;
         for ( Method method : dataProvider.getClass().getMethods() )
         {
            if ( method.getName().equals("executeUdp") )
            {
               executeUdp = method;
            }
         }
         Class<?>[] parameterTypes = executeUdp.getParameterTypes();
         Object[] arguments = new Object[parameterTypes.length];
         // Arguments are matched by position: runtime parameter i feeds parameter i of executeUdp,
         // so the runtime parameters must follow the provider's signature order.
         for ( int index = 0; index < parameterTypes.length; index++ )
         {
            arguments[index] = argument(runtimeParameters.elementAt(index).getgxTv_Sdtgxpl_Parameter_Value(), parameterTypes[index]);
         }
         Object output = executeUdp.invoke(dataProvider, arguments);
         // Both data classes and collections have toJSonString(boolean).
         result = jsonMapper.readTree((String) output.getClass().getMethod("toJSonString", boolean.class).invoke(output, false));
      }
      catch ( ReflectiveOperationException | IOException | ParseException e )
      {
         // Exceptions thrown inside the provider arrive as InvocationTargetException, a
         // ReflectiveOperationException, and are rethrown wrapped here; a NumberFormatException
         // from argument is unchecked and passes through unwrapped.
         throw new RuntimeException(e);
      }
      // An array gives a row per element, an object a single row.
      for ( JsonNode item : result.isArray() ? result : jsonMapper.createArrayNode().add(result) )
      {
         // Example: an array of three objects gives three rows, a single object gives one, and an
         // empty array gives none, yet the naming and pivot steps still run.
         row = new Sdtgxpl_Row(remoteHandle, context);
         fieldIndex = 1;
         while ( fieldIndex <= fields.size() )
         {
            field = fields.elementAt(-1+fieldIndex);
            // A dotted Datafield walks nested objects: "Customer.Name".
            JsonNode node = item;
            // path never throws: a missing name gives a missing node, and path on a missing node
            // stays missing, so "A.B" with no A ends up as a null cell.
            for ( String name : field.getgxTv_Sdtgxpl_Field_Datafield().split("\\.") )
            {
               node = node.path(name);
            }
            cellValue = new Sdtgxpl_Value(remoteHandle, context);
            cellValue.setgxTv_Sdtgxpl_Value_Isnull( node.isMissingNode() || node.isNull() );
            // Numbers go through decimalValue().toPlainString(), so JSON 1E3 becomes "1000" and
            // not "1E+3". Other scalars use asText, so true becomes "true", while an object or
            // array node gives "".
            cellValue.setgxTv_Sdtgxpl_Value_Value( cellValue.getgxTv_Sdtgxpl_Value_Isnull() ? "" : node.isNumber() ? node.decimalValue().toPlainString() : node.asText() );
            // Cells are appended in field order, so column i of every row belongs to field i.
            row.getgxTv_Sdtgxpl_Row_Columns().add(cellValue, 0);
            fieldIndex = fieldIndex+1;
         }
         recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(row, 0);
      }
      // Each holder is filled before its helper runs and read back afterwards, because the helper
      // may leave a different object in it.
      recordsetHolder[0] = recordset;
      new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( fields, recordsetHolder) ;
      recordset = recordsetHolder[0];
      fieldsHolder[0] = fields;
      specialFieldsInfoHolder[0] = specialFieldsInfo;
      new gxpl_pivotrecordset(remoteHandle, context).execute( recordsetHolder, fieldsHolder, specialFieldsInfoHolder, "") ;
      recordset = recordsetHolder[0];
      fields = fieldsHolder[0];
      specialFieldsInfo = specialFieldsInfoHolder[0];
      cleanup();
   }

   /**
    * The parameter's text as the data provider's parameter type; dates are yyyy-MM-dd or
    * yyyy-MM-dd HH:mm:ss (or with T).
    */
   private Object argument( String value ,
                            Class<?> type ) throws ParseException
   {
      // Only int also accepts its wrapper type; long, short, double and boolean match only the
      // primitive, so a Long or Double parameter falls through and receives the raw String.
      if ( type == int.class || type == Integer.class )
      {
         // The text is trimmed first, so "12 " gives 12, while "12.5" for an int throws
         // NumberFormatException.
         return Integer.valueOf(GXutil.trim(value));
      }
      if ( type == long.class )
      {
         return Long.valueOf(GXutil.trim(value));
      }
      if ( type == short.class )
      {
         return Short.valueOf(GXutil.trim(value));
      }
      if ( type == double.class )
      {
         return Double.valueOf(GXutil.trim(value));
      }
      if ( type == BigDecimal.class )
      {
         return new BigDecimal(GXutil.trim(value));
      }
      if ( type == boolean.class )
      {
         return GXutil.boolval(value);
      }
      if ( type == Date.class )
      {
         String dateText = GXutil.trim(value).replace('T', ' ');
         // The length picks the pattern: once T becomes a space, a 19-character date-time is
         // longer than 10 and uses the time pattern, while a 10-character date uses the date-only
         // pattern. SimpleDateFormat parses in the default time zone.
         return new SimpleDateFormat(dateText.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(dateText);
      }
      // Any other type, String included, receives the text unchanged and untrimmed.
      return value;
   }

   protected void cleanup( )
   {
      aP2_SpecialFieldsInfo[0] = specialFieldsInfo;
      aP4_Recordset[0] = recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   @SuppressWarnings("unchecked")
   public void initialize( )
   {
      // Decimals read exactly, not through double.
      jsonMapper = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      recordsetHolder = new Sdtgxpl_Recordset[1] ;
      fieldsHolder = new GXBaseCollection[1] ;
      specialFieldsInfoHolder = new Sdtgxpl_SpecialFieldsInfo[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int fieldIndex ;
   private ObjectMapper jsonMapper ;
   private Sdtgxpl_DataproviderInfo dataproviderInfo ;
   private GXBaseCollection<Sdtgxpl_Parameter> runtimeParameters ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private GXBaseCollection<Sdtgxpl_Field>[] fieldsHolder ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
   private Sdtgxpl_Recordset[] aP4_Recordset ;
   private Sdtgxpl_Row row ;
   private Sdtgxpl_Value cellValue ;
   private Sdtgxpl_SpecialFieldsInfo specialFieldsInfo ;
   private Sdtgxpl_SpecialFieldsInfo[] specialFieldsInfoHolder ;
   private Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ;
}
