/*
 * Opens the query's definition file and reads the field list of its Output element. When metadata
 * from an earlier call is given, it splits those earlier fields into data entries and axis
 * entries, sorts the axis entries and merges both into the new list. It may then add a quantity
 * field, and it serialises the final list to JSON in element 0 of JsCore. The steps share state
 * through instance fields set by execute_int and initialize, and fieldsHolder carries the list
 * into and out of each helper.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import lanrilin.services.metadata.gxpl_mergeuiandmetadatainfo;
import lanrilin.services.metadata.gxpl_readoutputsdt;

/**
 * Returns as JSON the fields of a query's Output, placed on the axes of the metadata returned
 * before (when given), with the quantity field added when one is needed.
 */
public final  class agxpl_getmetadata_logicinterface extends GXProcedure
{
   public agxpl_getmetadata_logicinterface( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(agxpl_getmetadata_logicinterface.class), "");
   }

   public agxpl_getmetadata_logicinterface( int remoteHandle ,
                                            ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   /**
    * The result comes back in aP10_JsCore[0], so the caller must pass an array with at least one
    * element.
    */
   public void execute( String aP0_CubeRole ,
                        Sdtgxpl_QueryInfo aP1_QueryInfo ,
                        String aP2_Language ,
                        boolean aP3_Excel2016 ,
                        boolean aP4_PowerBI ,
                        String aP5_CustomerName ,
                        String aP6_CulturesPath ,
                        String aP7_PreviousMetadata ,
                        String[] aP8_LogicVersion ,
                        int[] aP9_AdapterVersion ,
                        String[] aP10_JsCore )
   {
      execute_int(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Excel2016, aP4_PowerBI, aP5_CustomerName, aP6_CulturesPath, aP7_PreviousMetadata, aP8_LogicVersion, aP9_AdapterVersion, aP10_JsCore);
   }

   private void execute_int( String aP0_CubeRole ,
                             Sdtgxpl_QueryInfo aP1_QueryInfo ,
                             String aP2_Language ,
                             boolean aP3_Excel2016 ,
                             boolean aP4_PowerBI ,
                             String aP5_CustomerName ,
                             String aP6_CulturesPath ,
                             String aP7_PreviousMetadata ,
                             String[] aP8_LogicVersion ,
                             int[] aP9_AdapterVersion ,
                             String[] aP10_JsCore )
   {
      // LogicVersion and AdapterVersion go back as they came.
      agxpl_getmetadata_logicinterface.this.queryInfo = aP1_QueryInfo;
      agxpl_getmetadata_logicinterface.this.language = aP2_Language;
      agxpl_getmetadata_logicinterface.this.excel2016 = aP3_Excel2016;
      agxpl_getmetadata_logicinterface.this.powerBI = aP4_PowerBI;
      agxpl_getmetadata_logicinterface.this.previousMetadata = aP7_PreviousMetadata;
      agxpl_getmetadata_logicinterface.this.aP10_JsCore = aP10_JsCore;
      // initialize must run before privateExecute, because it creates the reader, the holders and
      // the empty collections that privateExecute fills; it does not touch the fields assigned
      // just above.
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // An empty Language leaves the context's current language as it is.
      if ( GXutil.strcmp(language, "") != 0 )
      {
         httpContext.setLanguage(language);
      }
      xmlReader.open(queryInfo.getgxTv_Sdtgxpl_QueryInfo_Path());
      // gxpl_readoutputsdt reads the next Field, so the reader must be past the Parameter fields.
      xmlReader.readType(xmlReader.getElementType(), "Output");
      // The helper leaves the field list in fieldsHolder[0], and copying it back into fields is
      // how the result leaves the call.
      new gxpl_readoutputsdt(remoteHandle, context).execute( xmlReader, fieldsHolder, sdtItemHolder) ;
      fields = fieldsHolder[0];
      xmlReader.close();
      // With no earlier metadata this block is skipped: dataInfo stays empty and the list read
      // from Output goes straight to the quantity check.
      if ( GXutil.strcmp(previousMetadata, "") != 0 )
      {
         previousFields.fromJSonString(previousMetadata, null);
         fieldIndex = 1;
         // Collections are walked with a 1-based index, hence elementAt(-1+fieldIndex).
         while ( fieldIndex <= previousFields.size() )
         {
            previousField = previousFields.elementAt(-1+fieldIndex);
            // An earlier field whose axis Type is "Data" becomes a data entry that carries only
            // Datafield and Axis; every other axis type becomes an axis entry.
            if ( GXutil.strcmp(previousField.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 )
            {
               datumInfo = new Sdtgxpl_DatumInfo(remoteHandle, context);
               datumInfo.setgxTv_Sdtgxpl_DatumInfo_Datafield( previousField.getgxTv_Sdtgxpl_Field_Datafield() );
               datumInfo.setgxTv_Sdtgxpl_DatumInfo_Axis( previousField.getgxTv_Sdtgxpl_Field_Axis() );
               dataInfo.add(datumInfo, 0);
            }
            else
            {
               axisInfo = new Sdtgxpl_AxisInfo(remoteHandle, context);
               axisInfo.setgxTv_Sdtgxpl_AxisInfo_Datafield( previousField.getgxTv_Sdtgxpl_Field_Datafield() );
               axisInfo.setgxTv_Sdtgxpl_AxisInfo_Axis( previousField.getgxTv_Sdtgxpl_Field_Axis() );
               // Subtotals becomes a boolean: only the exact text "Hidden" gives false, and any
               // other text, including empty, gives true.
               axisInfo.setgxTv_Sdtgxpl_AxisInfo_Subtotals( GXutil.strcmp(previousField.getgxTv_Sdtgxpl_Field_Subtotals(), "Hidden") != 0 );
               axesInfo.add(axisInfo, 0);
            }
            fieldIndex = fieldIndex+1;
         }
         // The axis entries are sorted before the merge, and the sorter's return value replaces
         // axesInfo.
         axesInfo = new gxpl_sortaxesinfo(remoteHandle, context).executeUdp( axesInfo) ;
         // fields must go back into the holder first, because the merge helper takes the list from
         // it and whatever the holder holds afterwards becomes the new list.
         fieldsHolder[0] = fields;
         new gxpl_mergeuiandmetadatainfo(remoteHandle, context).execute( axesInfo, dataInfo, fieldsHolder) ;
         fields = fieldsHolder[0];
      }
      // The check receives one flag that is true when Excel2016 or PowerBI is set, together with
      // the current list and the data entries.
      if ( new gxpl_quantityfieldneeded(remoteHandle, context).executeUdp( excel2016 || powerBI, fields, dataInfo) )
      {
         fieldsHolder[0] = fields;
         new gxpl_makequantityfield(remoteHandle, context).executeUdp( fieldsHolder) ;
         fields = fieldsHolder[0];
      }
      jsCore = fields.toJSonString(false);
      cleanup();
   }

   protected void cleanup( )
   {
      // The JSON reaches the caller only here, so an exception thrown earlier leaves
      // aP10_JsCore[0] as it was.
      aP10_JsCore[0] = jsCore;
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
      fieldsHolder = new GXBaseCollection[1] ;
      sdtItemHolder = new Sdtgxpl_SDTItem[1] ;
      previousFields = new GXBaseCollection<Sdtgxpl_Field>(Sdtgxpl_Field.class, "gxpl_Field", "QueryViewerServices", remoteHandle);
      axesInfo = new GXBaseCollection<Sdtgxpl_AxisInfo>(Sdtgxpl_AxisInfo.class, "gxpl_AxisInfo", "QueryViewerServices", remoteHandle);
      dataInfo = new GXBaseCollection<Sdtgxpl_DatumInfo>(Sdtgxpl_DatumInfo.class, "gxpl_DatumInfo", "QueryViewerServices", remoteHandle);
      jsCore = "" ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int fieldIndex ;
   private boolean excel2016 ;
   private boolean powerBI ;
   private String language ;
   private String previousMetadata ;
   private String jsCore ;
   private XMLReader xmlReader ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_SDTItem[] sdtItemHolder ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private GXBaseCollection<Sdtgxpl_Field>[] fieldsHolder ;
   private GXBaseCollection<Sdtgxpl_Field> previousFields ;
   private Sdtgxpl_Field previousField ;
   private GXBaseCollection<Sdtgxpl_AxisInfo> axesInfo ;
   private Sdtgxpl_AxisInfo axisInfo ;
   private GXBaseCollection<Sdtgxpl_DatumInfo> dataInfo ;
   private Sdtgxpl_DatumInfo datumInfo ;
   private String[] aP10_JsCore ;
}
