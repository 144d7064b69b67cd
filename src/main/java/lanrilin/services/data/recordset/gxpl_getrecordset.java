/*
 * Chooses between two paths. With aP9_ReadFromDisk set, it only deserializes the saved XML and
 * skips the cache entirely. Otherwise it evicts the entry under the old cache key and looks up the
 * actual key. It drops a hit whose special-fields info differs from the caller's, and on a miss
 * builds the recordset from sample data, a query or a data provider, then stores it under the
 * actual key. Finally it stamps the access time, optionally writes the recordset to XML, and
 * requests a cache cleanup through submit when one is due.
 */
package lanrilin.services.data.recordset;

import com.genexus.Application;
import com.genexus.GXBaseCollection;
import com.genexus.GXObjectHelper;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import lanrilin.services.Sdtgxpl_AppSetting;
import lanrilin.services.Sdtgxpl_DataproviderInfo;
import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Parameter;
import lanrilin.services.Sdtgxpl_QueryInfo;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_RecordsetCacheInfo;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;

/**
 * Returns the recordset for a query or data provider. It is either read from a fixed XML file or
 * taken from the static recordset cache, which is filled on a miss. aP2_SpecialFieldsInfo and
 * aP11_Fields are in-out: element 0 is read at the start and written back in cleanup.
 */
public final  class gxpl_getrecordset extends GXProcedure
{
   public gxpl_getrecordset( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( gxpl_getrecordset.class ), "" );
   }

   public gxpl_getrecordset( int remoteHandle ,
                             ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   /**
    * Allocates its own one-slot holder for the recordset and returns it; aP2_SpecialFieldsInfo and
    * aP11_Fields still need one-slot arrays from the caller.
    */
   public Sdtgxpl_Recordset executeUdp( String aP0_StaticFolder ,
                                        Sdtgxpl_RecordsetCacheInfo aP1_RecordsetCacheInfo ,
                                        Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                                        String aP3_ObjectType ,
                                        Sdtgxpl_QueryInfo aP4_QueryInfo ,
                                        Sdtgxpl_DataproviderInfo aP5_DataproviderInfo ,
                                        GXBaseCollection<Sdtgxpl_Parameter> aP6_RuntimeParameters ,
                                        GXBaseCollection<Sdtgxpl_AppSetting> aP7_AppSettings ,
                                        boolean aP8_ReturnSampleData ,
                                        boolean aP9_ReadFromDisk ,
                                        boolean aP10_SaveToDisk ,
                                        GXBaseCollection<Sdtgxpl_Field>[] aP11_Fields )
   {
      gxpl_getrecordset.this.aP12_Recordset = new Sdtgxpl_Recordset[] {new Sdtgxpl_Recordset()};
      execute_int(aP0_StaticFolder, aP1_RecordsetCacheInfo, aP2_SpecialFieldsInfo, aP3_ObjectType, aP4_QueryInfo, aP5_DataproviderInfo, aP6_RuntimeParameters, aP7_AppSettings, aP8_ReturnSampleData, aP9_ReadFromDisk, aP10_SaveToDisk, aP11_Fields, aP12_Recordset);
      return aP12_Recordset[0] ;
   }

   public void execute( String aP0_StaticFolder ,
                        Sdtgxpl_RecordsetCacheInfo aP1_RecordsetCacheInfo ,
                        Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                        String aP3_ObjectType ,
                        Sdtgxpl_QueryInfo aP4_QueryInfo ,
                        Sdtgxpl_DataproviderInfo aP5_DataproviderInfo ,
                        GXBaseCollection<Sdtgxpl_Parameter> aP6_RuntimeParameters ,
                        GXBaseCollection<Sdtgxpl_AppSetting> aP7_AppSettings ,
                        boolean aP8_ReturnSampleData ,
                        boolean aP9_ReadFromDisk ,
                        boolean aP10_SaveToDisk ,
                        GXBaseCollection<Sdtgxpl_Field>[] aP11_Fields ,
                        Sdtgxpl_Recordset[] aP12_Recordset )
   {
      execute_int(aP0_StaticFolder, aP1_RecordsetCacheInfo, aP2_SpecialFieldsInfo, aP3_ObjectType, aP4_QueryInfo, aP5_DataproviderInfo, aP6_RuntimeParameters, aP7_AppSettings, aP8_ReturnSampleData, aP9_ReadFromDisk, aP10_SaveToDisk, aP11_Fields, aP12_Recordset);
   }

   private void execute_int( String aP0_StaticFolder ,
                             Sdtgxpl_RecordsetCacheInfo aP1_RecordsetCacheInfo ,
                             Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ,
                             String aP3_ObjectType ,
                             Sdtgxpl_QueryInfo aP4_QueryInfo ,
                             Sdtgxpl_DataproviderInfo aP5_DataproviderInfo ,
                             GXBaseCollection<Sdtgxpl_Parameter> aP6_RuntimeParameters ,
                             GXBaseCollection<Sdtgxpl_AppSetting> aP7_AppSettings ,
                             boolean aP8_ReturnSampleData ,
                             boolean aP9_ReadFromDisk ,
                             boolean aP10_SaveToDisk ,
                             GXBaseCollection<Sdtgxpl_Field>[] aP11_Fields ,
                             Sdtgxpl_Recordset[] aP12_Recordset )
   {
      gxpl_getrecordset.this.AV32StaticFolder = aP0_StaticFolder;
      gxpl_getrecordset.this.AV15RecordsetCacheInfo = aP1_RecordsetCacheInfo;
      // Element 0 is read now and the array kept, so the value may be replaced during the run and
      // is written back to the same slot in cleanup.
      gxpl_getrecordset.this.AV27SpecialFieldsInfo = aP2_SpecialFieldsInfo[0];
      gxpl_getrecordset.this.aP2_SpecialFieldsInfo = aP2_SpecialFieldsInfo;
      gxpl_getrecordset.this.AV12ObjectType = aP3_ObjectType;
      gxpl_getrecordset.this.AV13QueryInfo = aP4_QueryInfo;
      gxpl_getrecordset.this.AV10DataproviderInfo = aP5_DataproviderInfo;
      gxpl_getrecordset.this.AV16RuntimeParameters = aP6_RuntimeParameters;
      gxpl_getrecordset.this.AV8AppSettings = aP7_AppSettings;
      gxpl_getrecordset.this.AV31ReturnSampleData = aP8_ReturnSampleData;
      gxpl_getrecordset.this.AV33ReadFromDisk = aP9_ReadFromDisk;
      gxpl_getrecordset.this.AV34SaveToDisk = aP10_SaveToDisk;
      gxpl_getrecordset.this.AV28Fields = aP11_Fields[0];
      gxpl_getrecordset.this.aP11_Fields = aP11_Fields;
      gxpl_getrecordset.this.aP12_Recordset = aP12_Recordset;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // When set, the cache info, query, data provider, parameters and save flag are not used at
      // all.
      if ( AV33ReadFromDisk )
      {
         // The path is plain concatenation, so aP0_StaticFolder must end with a separator; this
         // file name contains no object name.
         AV25XMLReader.open( AV32StaticFolder+"Recordset.xml");
         // Positions the reader on the gxpl_Recordset element before its raw XML is taken and
         // parsed into AV14Recordset.
         AV25XMLReader.readType(AV25XMLReader.getElementType(), "gxpl_Recordset");
         AV26XML = AV25XMLReader.readRawXML();
         AV25XMLReader.close();
         AV14Recordset.fromxml(AV26XML, null, null);
      }
      else
      {
         // The old key is evicted before the lookup, so a changed key does not leave its earlier
         // entry in the cache.
         new gxpl_staticrecordsetcacheremovebykey(remoteHandle, context).execute( AV15RecordsetCacheInfo, AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Oldkey()) ;
         // The holder arrays carry AV14Recordset and AV36Found in and take back the lookup
         // results.
         GXv_Sdtgxpl_Recordset2[0] = AV14Recordset;
         GXv_boolean3[0] = AV36Found;
         new gxpl_staticrecordsetcachegetrecordset(remoteHandle, context).execute( AV15RecordsetCacheInfo, AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey(), GXv_Sdtgxpl_Recordset2, GXv_boolean3) ;
         AV14Recordset = GXv_Sdtgxpl_Recordset2[0];
         AV36Found = GXv_boolean3[0];
         if ( AV36Found )
         {
            // Cached and requested special-fields info are compared as JSON text; any difference
            // evicts the entry and forces a rebuild, so a hit is used only for the same settings.
            if ( GXutil.strcmp(AV14Recordset.getgxTv_Sdtgxpl_Recordset_Specialfieldsinfo().toJSonString(false), AV27SpecialFieldsInfo.toJSonString(false)) != 0 )
            {
               new gxpl_staticrecordsetcacheremovebykey(remoteHandle, context).execute( AV15RecordsetCacheInfo, AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey()) ;
               AV36Found = false ;
            }
            else if ( AV14Recordset.getgxTv_Sdtgxpl_Recordset_Pivoted() )
            {
               AV28Fields = AV14Recordset.getgxTv_Sdtgxpl_Recordset_Fieldsafterpivoting() ;
            }
         }
         // Reached on a plain miss and on a hit dropped for differing special-fields info.
         if ( ! AV36Found )
         {
            // Sample data wins over the object type; otherwise only the exact string "Query"
            // selects the query path, and every other value goes to the data provider.
            if ( AV31ReturnSampleData )
            {
               // Each builder may replace both the special-fields info and the recordset, so both
               // are read back from their holders after the call.
               GXv_Sdtgxpl_SpecialFieldsInfo4[0] = AV27SpecialFieldsInfo;
               GXv_Sdtgxpl_Recordset2[0] = AV14Recordset;
               new gxpl_getsamplerecordset(remoteHandle, context).execute( GXv_Sdtgxpl_SpecialFieldsInfo4, AV28Fields, GXv_Sdtgxpl_Recordset2) ;
               AV27SpecialFieldsInfo = GXv_Sdtgxpl_SpecialFieldsInfo4[0];
               AV14Recordset = GXv_Sdtgxpl_Recordset2[0];
            }
            else if ( GXutil.strcmp(AV12ObjectType, "Query") == 0 )
            {
               GXv_Sdtgxpl_SpecialFieldsInfo4[0] = AV27SpecialFieldsInfo;
               GXv_Sdtgxpl_Recordset2[0] = AV14Recordset;
               new gxpl_getrecordsetquery(remoteHandle, context).execute( AV13QueryInfo, AV16RuntimeParameters, AV8AppSettings, GXv_Sdtgxpl_SpecialFieldsInfo4, AV28Fields, GXv_Sdtgxpl_Recordset2) ;
               AV27SpecialFieldsInfo = GXv_Sdtgxpl_SpecialFieldsInfo4[0];
               AV14Recordset = GXv_Sdtgxpl_Recordset2[0];
            }
            else
            {
               GXv_Sdtgxpl_SpecialFieldsInfo4[0] = AV27SpecialFieldsInfo;
               GXv_Sdtgxpl_Recordset2[0] = AV14Recordset;
               new gxpl_getrecordsetdataprovider(remoteHandle, context).execute( AV10DataproviderInfo, AV16RuntimeParameters, GXv_Sdtgxpl_SpecialFieldsInfo4, AV28Fields, GXv_Sdtgxpl_Recordset2) ;
               AV27SpecialFieldsInfo = GXv_Sdtgxpl_SpecialFieldsInfo4[0];
               AV14Recordset = GXv_Sdtgxpl_Recordset2[0];
            }
            // The rebuilt recordset is stored under the actual key, the same key the lookup used.
            new gxpl_staticrecordsetcacheadd(remoteHandle, context).execute( AV15RecordsetCacheInfo, AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Actualkey(), AV14Recordset) ;
         }
         // Stamped on hits and fresh builds alike, but not on the read-from-disk path.
         AV14Recordset.setgxTv_Sdtgxpl_Recordset_Lastaccessed( GXutil.now( ) );
         if ( AV34SaveToDisk )
         {
            // The object name follows the same "Query" test as the builder choice; for example, a
            // query named Sales with folder /data/ gives /data/Sales_Recordset.xml.
            AV22ObjectName = (GXutil.strcmp(AV12ObjectType, "Query")==0) ? AV13QueryInfo.getgxTv_Sdtgxpl_QueryInfo_Name() : AV10DataproviderInfo.getgxTv_Sdtgxpl_DataproviderInfo_Name() ;
            AV23XMLFileName = AV32StaticFolder+AV22ObjectName+"_Recordset.xml" ;
            AV24XMLWriter.openURL(AV23XMLFileName);
            // Writes the serialized recordset as raw text, using the gxpl_Recordset element name
            // that the read path expects.
            AV24XMLWriter.writeRawText( AV14Recordset.toxml(false, true, "gxpl_Recordset", "QueryViewerServices") );
            AV24XMLWriter.close();
         }
         // Asks the cache whether a cleanup is due; only then are the retention minutes and
         // maximum size taken from the cache info and passed to submit as action 1.
         GXv_boolean3[0] = AV35CleanUpNeeded;
         new gxpl_staticrecordsetcachecleanupneeded(remoteHandle, context).execute( AV15RecordsetCacheInfo, GXv_boolean3) ;
         AV35CleanUpNeeded = GXv_boolean3[0];
         if ( AV35CleanUpNeeded )
         {
            AV38MinutesToKeep = AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Minutestokeep() ;
            AV37MaximumSize = AV15RecordsetCacheInfo.getgxTv_Sdtgxpl_RecordsetCacheInfo_Maximumsize() ;
            // The parameter order, minutes then size, must match how submit reads parms[0] and
            // parms[1].
            callSubmit(1, new Object[]{new Integer(AV38MinutesToKeep), new Integer(AV37MaximumSize)});
         }
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // All three outputs are written here, including on the read-from-disk path, where
      // special-fields info and fields return unchanged.
      aP2_SpecialFieldsInfo[0] = gxpl_getrecordset.this.AV27SpecialFieldsInfo;
      aP11_Fields[0] = gxpl_getrecordset.this.AV28Fields;
      aP12_Recordset[0] = gxpl_getrecordset.this.AV14Recordset;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * Action 1 runs the cache cleanup with a handle taken from the current user information, then
    * disconnects that handle and ignores any exception from the disconnect; other action codes do
    * nothing.
    */
   public void submit( int action ,
                       Object [] parms ,
                       ModelContext context )
   {
      int Handle = GXObjectHelper.getUserInformation(gxpl_getrecordset.this.context, -1).getHandle();
      switch ( action )
      {
         case 1 :
            // parms[0] is the minutes to keep and parms[1] the maximum size, both unboxed from
            // Number.
            new gxpl_staticrecordsetcachecleanup(Handle, context).execute(((Number) parms[0]).intValue(), ((Number) parms[1]).intValue());
            try
            {
               Application.getConnectionManager().disconnect(Handle);
            }
            catch ( Exception e )
            {
            }
            break;
         default:
            break;
      }
   }

   public void initialize( )
   {
      // A fresh recordset each run, so the read and build steps never start from an earlier call's
      // data.
      AV14Recordset = new Sdtgxpl_Recordset(remoteHandle, context);
      AV25XMLReader = new XMLReader();
      AV26XML = "" ;
      // One-slot holder arrays that pass values in and out of the called procedures.
      GXv_Sdtgxpl_SpecialFieldsInfo4 = new Sdtgxpl_SpecialFieldsInfo[1] ;
      GXv_Sdtgxpl_Recordset2 = new Sdtgxpl_Recordset[1] ;
      AV22ObjectName = "" ;
      AV23XMLFileName = "" ;
      AV24XMLWriter = new XMLWriter();
      GXv_boolean3 = new boolean[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int AV38MinutesToKeep ;
   private int AV37MaximumSize ;
   private String AV32StaticFolder ;
   private String AV12ObjectType ;
   private String AV26XML ;
   private String AV22ObjectName ;
   private String AV23XMLFileName ;
   private boolean AV31ReturnSampleData ;
   private boolean AV33ReadFromDisk ;
   private boolean AV34SaveToDisk ;
   private boolean AV36Found ;
   private boolean AV35CleanUpNeeded ;
   private boolean[] GXv_boolean3 ;
   private Sdtgxpl_SpecialFieldsInfo[] aP2_SpecialFieldsInfo ;
   private GXBaseCollection<Sdtgxpl_Field>[] aP11_Fields ;
   private Sdtgxpl_Recordset[] aP12_Recordset ;
   private XMLWriter AV24XMLWriter ;
   private XMLReader AV25XMLReader ;
   private GXBaseCollection<Sdtgxpl_AppSetting> AV8AppSettings ;
   private GXBaseCollection<Sdtgxpl_Field> AV28Fields ;
   private GXBaseCollection<Sdtgxpl_Parameter> AV16RuntimeParameters ;
   private Sdtgxpl_DataproviderInfo AV10DataproviderInfo ;
   private Sdtgxpl_QueryInfo AV13QueryInfo ;
   private Sdtgxpl_Recordset AV14Recordset ;
   private Sdtgxpl_Recordset[] GXv_Sdtgxpl_Recordset2 ;
   private Sdtgxpl_SpecialFieldsInfo AV27SpecialFieldsInfo ;
   private Sdtgxpl_SpecialFieldsInfo[] GXv_Sdtgxpl_SpecialFieldsInfo4 ;
   private Sdtgxpl_RecordsetCacheInfo AV15RecordsetCacheInfo ;
}
