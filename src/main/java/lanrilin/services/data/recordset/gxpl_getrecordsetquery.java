/*
 * Reads the Sql element of the definition file and rewrites each &Name that matches a runtime
 * parameter into JDBC markers, collecting the bind types and values in the same order. It then
 * connects using the JDBC_URL, JDBC_USER and JDBC_PASSWORD app settings, binds the values and runs
 * the query. Columns are matched to fields by label, ignoring case, and each result row becomes a
 * row holding one cell per field, in field order. The recordset then goes through
 * gxpl_updaterecordsetfieldnames and gxpl_pivotrecordset by way of one-element holders.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanrilin.services.Sdtgxpl_AppSetting;
import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Parameter;
import lanrilin.services.Sdtgxpl_QueryInfo;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_Row;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;
import lanrilin.services.Sdtgxpl_Value;

/**
 * Runs the Sql of a query's definition file over JDBC, with the runtime parameters bound, and
 * returns its rows named and pivoted the same way as any recordset.
 */
public final  class gxpl_getrecordsetquery extends GXProcedure
{
   public gxpl_getrecordsetquery( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getrecordsetquery.class), "");
   }

   public gxpl_getrecordsetquery( int remoteHandle ,
                                  ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   /**
    * SpecialFieldsInfo and Recordset come back at index 0, while Fields is read and never written
    * back to the caller.
    */
   public void execute( Sdtgxpl_QueryInfo aP0_QueryInfo ,
                        GXBaseCollection<Sdtgxpl_Parameter> aP1_RuntimeParameters ,
                        GXBaseCollection<Sdtgxpl_AppSetting> aP2_AppSettings ,
                        Sdtgxpl_SpecialFieldsInfo[] aP3_SpecialFieldsInfo ,
                        GXBaseCollection<Sdtgxpl_Field> aP4_Fields ,
                        Sdtgxpl_Recordset[] aP5_Recordset )
   {
      execute_int(aP0_QueryInfo, aP1_RuntimeParameters, aP2_AppSettings, aP3_SpecialFieldsInfo, aP4_Fields, aP5_Recordset);
   }

   private void execute_int( Sdtgxpl_QueryInfo aP0_QueryInfo ,
                             GXBaseCollection<Sdtgxpl_Parameter> aP1_RuntimeParameters ,
                             GXBaseCollection<Sdtgxpl_AppSetting> aP2_AppSettings ,
                             Sdtgxpl_SpecialFieldsInfo[] aP3_SpecialFieldsInfo ,
                             GXBaseCollection<Sdtgxpl_Field> aP4_Fields ,
                             Sdtgxpl_Recordset[] aP5_Recordset )
   {
      gxpl_getrecordsetquery.this.queryInfo = aP0_QueryInfo;
      gxpl_getrecordsetquery.this.runtimeParameters = aP1_RuntimeParameters;
      gxpl_getrecordsetquery.this.appSettings = aP2_AppSettings;
      gxpl_getrecordsetquery.this.specialFieldsInfo = aP3_SpecialFieldsInfo[0];
      gxpl_getrecordsetquery.this.aP3_SpecialFieldsInfo = aP3_SpecialFieldsInfo;
      gxpl_getrecordsetquery.this.fields = aP4_Fields;
      gxpl_getrecordsetquery.this.aP5_Recordset = aP5_Recordset;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      xmlReader.open(queryInfo.getgxTv_Sdtgxpl_QueryInfo_Path());
      xmlReader.readType(xmlReader.getElementType(), "Sql");
      sql = xmlReader.getValue();
      // The file is closed before any database work, so only the Sql text read here carries over.
      xmlReader.close();
      // \w+ takes the whole name, so &FromYear is never read as &From. Markers are bound in the
      // order they appear; an &Name of no runtime parameter stays as written.
      StringBuilder sqlWithMarkers = new StringBuilder();
      Matcher reference = Pattern.compile("&(\\w+)").matcher(sql);
      // Example: "WHERE Year >= &FromYear AND Id IN &Ids", with Ids holding ["3","7"], becomes
      // "WHERE Year >= ? AND Id IN (?, ?)". bindTypes and bindValues receive FromYear's entry,
      // then two entries with the type of Ids.
      while ( reference.find() )
      {
         parameter = runtimeParameter(reference.group(1));
         if ( parameter == null )
         {
            replacement = reference.group();
         }
         else if ( ! parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
         {
            replacement = "?";
            // The type and value lists grow together, one entry per "?", so index i of each always
            // describes marker i.
            bindTypes.add(parameter.getgxTv_Sdtgxpl_Parameter_Type());
            bindValues.add(parameter.getgxTv_Sdtgxpl_Parameter_Value());
         }
         else
         {
            // The collection is cleared before each parse, so values from an earlier collection
            // parameter never leak into this one.
            collectionValues.clear();
            // The Value of a collection parameter is a JSON array of strings, and each element is
            // bound separately with the parameter's type.
            collectionValues.fromJSonString(parameter.getgxTv_Sdtgxpl_Parameter_Value(), null);
            if ( collectionValues.size() == 0 )
            {
               // A constant condition that matches no row; an empty "()" is no valid SQL.
               replacement = new gxpl_getsafenullcollectioncond(remoteHandle, context).executeUdp(appSetting("DBMS"), appSetting("DB2iSeriesDateDatatype"), parameter.getgxTv_Sdtgxpl_Parameter_Type());
            }
            else
            {
               // Example: three values give "(?" plus ", ?" repeated twice plus ")", that is "(?,
               // ?, ?)". The size is at least 1 here, so repeat never receives a negative count.
               replacement = "(?" + ", ?".repeat(collectionValues.size()-1) + ")";
               valueIndex = 1;
               while ( valueIndex <= collectionValues.size() )
               {
                  bindTypes.add(parameter.getgxTv_Sdtgxpl_Parameter_Type());
                  bindValues.add(collectionValues.elementAt(-1+valueIndex));
                  valueIndex = valueIndex+1;
               }
            }
         }
         // quoteReplacement makes "$" and "\" in the replacement literal; without it,
         // appendReplacement would read them as group references or escapes.
         reference.appendReplacement(sqlWithMarkers, Matcher.quoteReplacement(replacement));
      }
      // appendTail copies the text after the last match, or the whole Sql when it has no
      // reference.
      reference.appendTail(sqlWithMarkers);
      // try-with-resources closes the statement and then the connection even when binding or
      // reading throws, and the ResultSet closes with its statement.
      try ( Connection connection = DriverManager.getConnection(appSetting("JDBC_URL"), appSetting("JDBC_USER"), appSetting("JDBC_PASSWORD"));
            PreparedStatement statement = connection.prepareStatement(sqlWithMarkers.toString()) )
      {
         valueIndex = 1;
         while ( valueIndex <= bindValues.size() )
         {
            // JDBC parameter indices start at 1, matching valueIndex, while the lists are read at
            // valueIndex-1.
            bind(statement, valueIndex, bindTypes.get(-1+valueIndex), bindValues.get(-1+valueIndex));
            valueIndex = valueIndex+1;
         }
         ResultSet resultSet = statement.executeQuery();
         ResultSetMetaData metaData = resultSet.getMetaData();
         Map<String, Integer> columnByLabel = new HashMap<>();
         for ( int column = 1; column <= metaData.getColumnCount(); column++ )
         {
            // Labels are lowercased so that matching ignores case, and putIfAbsent keeps the first
            // column when two labels collide; for example, Name and NAME both map to the earlier
            // column.
            columnByLabel.putIfAbsent(GXutil.lower(metaData.getColumnLabel(column)), column);
         }
         while ( resultSet.next() )
         {
            row = new Sdtgxpl_Row(remoteHandle, context);
            fieldIndex = 1;
            while ( fieldIndex <= fields.size() )
            {
               field = fields.elementAt(-1+fieldIndex);
               // A field with no matching column gives a null cell, so every row still has exactly
               // one cell per field.
               Integer column = columnByLabel.get(GXutil.lower(field.getgxTv_Sdtgxpl_Field_Datafield()));
               Object columnValue = (column == null) ? null : resultSet.getObject(column);
               cellValue = new Sdtgxpl_Value(remoteHandle, context);
               cellValue.setgxTv_Sdtgxpl_Value_Isnull( columnValue == null );
               cellValue.setgxTv_Sdtgxpl_Value_Value( (columnValue == null) ? "" : valueText(resultSet, column, columnValue) );
               row.getgxTv_Sdtgxpl_Row_Columns().add(cellValue, 0);
               fieldIndex = fieldIndex+1;
            }
            recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(row, 0);
         }
      }
      catch ( SQLException e )
      {
         // A database failure skips cleanup, so the caller's arrays stay untouched.
         throw new RuntimeException(e);
      }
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
    * Names compare ignoring case and the first match wins, so &year finds a parameter named Year.
    */
   private Sdtgxpl_Parameter runtimeParameter( String name )
   {
      for ( int index = 1; index <= runtimeParameters.size(); index++ )
      {
         if ( runtimeParameters.elementAt(-1+index).getgxTv_Sdtgxpl_Parameter_Name().equalsIgnoreCase(name) )
         {
            return runtimeParameters.elementAt(-1+index);
         }
      }
      return null;
   }

   /**
    * The Value of the AppSetting with that Name, "" when there is none.
    */
   private String appSetting( String name )
   {
      for ( int index = 1; index <= appSettings.size(); index++ )
      {
         // The first matching setting is returned, and any later duplicate is ignored.
         if ( GXutil.strcmp(appSettings.elementAt(-1+index).getgxTv_Sdtgxpl_AppSetting_Name(), name) == 0 )
         {
            return appSettings.elementAt(-1+index).getgxTv_Sdtgxpl_AppSetting_Value();
         }
      }
      return "";
   }

   private void bind( PreparedStatement statement ,
                      int index ,
                      String type ,
                      String value ) throws SQLException
   {
      switch ( type )
      {
         case "I" :
            statement.setLong(index, Long.parseLong(GXutil.trim(value)));
            break;
         case "R" :
            statement.setBigDecimal(index, new BigDecimal(GXutil.trim(value)));
            break;
         case "D" :
            statement.setDate(index, java.sql.Date.valueOf(GXutil.trim(value)));
            break;
         case "T" :
            // This accepts the ISO form with T as the separator; replacing the T with a space
            // gives the yyyy-mm-dd hh:mm:ss form that Timestamp.valueOf requires.
            statement.setTimestamp(index, Timestamp.valueOf(GXutil.trim(value).replace('T', ' ')));
            break;
         case "B" :
            statement.setBoolean(index, GXutil.boolval(value));
            break;
         default :
            // Unlike the other cases, the text is not trimmed, so surrounding spaces are bound as
            // they are.
            statement.setString(index, value);
      }
   }

   /**
    * Numbers plain, timestamps yyyy-MM-dd HH:mm:ss; dates (yyyy-MM-dd), booleans and texts as
    * their own text.
    */
   private String valueText( ResultSet resultSet ,
                             int column ,
                             Object columnValue ) throws SQLException
   {
      if ( columnValue instanceof Timestamp )
      {
         // The pattern has no fraction of a second, so milliseconds are dropped, and formatting
         // uses the default time zone.
         return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(columnValue);
      }
      if ( columnValue instanceof Number )
      {
         // Any Number is read again with getBigDecimal so its text is exact and plain: a column
         // value of 1E+3 gives "1000".
         return resultSet.getBigDecimal(column).toPlainString();
      }
      // Everything else uses toString, so java.sql.Date gives yyyy-mm-dd and Boolean gives "true"
      // or "false".
      return columnValue.toString();
   }

   protected void cleanup( )
   {
      aP3_SpecialFieldsInfo[0] = specialFieldsInfo;
      aP5_Recordset[0] = recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   @SuppressWarnings("unchecked")
   public void initialize( )
   {
      xmlReader = new XMLReader();
      sql = "" ;
      replacement = "" ;
      bindTypes = new ArrayList<>();
      bindValues = new ArrayList<>();
      collectionValues = new GXSimpleCollection<String>(String.class, "internal", "");
      recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      recordsetHolder = new Sdtgxpl_Recordset[1] ;
      fieldsHolder = new GXBaseCollection[1] ;
      specialFieldsInfoHolder = new Sdtgxpl_SpecialFieldsInfo[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int valueIndex ;
   private int fieldIndex ;
   private String sql ;
   private String replacement ;
   private List<String> bindTypes ;
   private List<String> bindValues ;
   private XMLReader xmlReader ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private GXBaseCollection<Sdtgxpl_Parameter> runtimeParameters ;
   private GXBaseCollection<Sdtgxpl_AppSetting> appSettings ;
   private Sdtgxpl_Parameter parameter ;
   private GXSimpleCollection<String> collectionValues ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private GXBaseCollection<Sdtgxpl_Field>[] fieldsHolder ;
   private Sdtgxpl_Field field ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] recordsetHolder ;
   private Sdtgxpl_Recordset[] aP5_Recordset ;
   private Sdtgxpl_Row row ;
   private Sdtgxpl_Value cellValue ;
   private Sdtgxpl_SpecialFieldsInfo specialFieldsInfo ;
   private Sdtgxpl_SpecialFieldsInfo[] specialFieldsInfoHolder ;
   private Sdtgxpl_SpecialFieldsInfo[] aP3_SpecialFieldsInfo ;
}
