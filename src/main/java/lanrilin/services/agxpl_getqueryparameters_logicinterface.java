/*
 * Opens the definition file named by Path, or the one in QueryInfo when Path is empty, and reads
 * Parameter elements one at a time through gxpl_readparameter. It stops when none is left or one
 * of them reports an error. Each read passes through one-element holders, and the outcome reaches
 * the three output arrays only in cleanup.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;

import lanrilin.services.metadata.gxpl_readparameter;

/**
 * Reads the Parameter elements of a query's definition file and returns them, with their count
 * and JSON, or the error text of the first one rejected.
 */
public final  class agxpl_getqueryparameters_logicinterface extends GXProcedure
{
   public agxpl_getqueryparameters_logicinterface( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(agxpl_getqueryparameters_logicinterface.class), "");
   }

   public agxpl_getqueryparameters_logicinterface( int remoteHandle ,
                                                   ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   /**
    * Parameters, TotalItems and Json are outputs written at index 0, so each array needs at least
    * one element.
    */
   public void execute( String aP0_CubeRole ,
                        Sdtgxpl_QueryInfo aP1_QueryInfo ,
                        String aP2_Language ,
                        String aP3_Path ,
                        GXBaseCollection<Sdtgxpl_Parameter>[] aP4_Parameters ,
                        int[] aP5_TotalItems ,
                        String[] aP6_Json )
   {
      execute_int(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Path, aP4_Parameters, aP5_TotalItems, aP6_Json);
   }

   private void execute_int( String aP0_CubeRole ,
                             Sdtgxpl_QueryInfo aP1_QueryInfo ,
                             String aP2_Language ,
                             String aP3_Path ,
                             GXBaseCollection<Sdtgxpl_Parameter>[] aP4_Parameters ,
                             int[] aP5_TotalItems ,
                             String[] aP6_Json )
   {
      agxpl_getqueryparameters_logicinterface.this.queryInfo = aP1_QueryInfo;
      agxpl_getqueryparameters_logicinterface.this.language = aP2_Language;
      agxpl_getqueryparameters_logicinterface.this.path = aP3_Path;
      agxpl_getqueryparameters_logicinterface.this.aP4_Parameters = aP4_Parameters;
      agxpl_getqueryparameters_logicinterface.this.aP5_TotalItems = aP5_TotalItems;
      agxpl_getqueryparameters_logicinterface.this.aP6_Json = aP6_Json;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      if ( GXutil.strcmp(language, "") != 0 )
      {
         httpContext.setLanguage(language);
      }
      xmlReader.open((GXutil.strcmp(path, "") == 0) ? queryInfo.getgxTv_Sdtgxpl_QueryInfo_Path() : path);
      // errorText is tested before the next element is read, so nothing after a rejected parameter
      // is read, and a readType result of 0 or less ends the list. Example: with three Parameter
      // elements and the second rejected, two are read and the third is never reached.
      while ( ( GXutil.strcmp(errorText, "") == 0 ) && ( xmlReader.readType(xmlReader.getElementType(), "Parameter") > 0 ) )
      {
         new gxpl_readparameter(remoteHandle, context).execute( xmlReader, parameterHolder, errorHolder) ;
         errorText = errorHolder[0];
         // The parameter is added even when its read reported an error; the error branch below
         // clears the list, so a partial list never reaches the caller.
         parameters.add(parameterHolder[0], 0);
      }
      xmlReader.close();
      if ( GXutil.strcmp(errorText, "") == 0 )
      {
         totalItems = parameters.size();
         json = parameters.toJSonString(false);
      }
      else
      {
         // On error Json holds the plain error text instead of JSON, with an empty list and
         // TotalItems 0. A file with no Parameter elements also gives 0 items, but its errorText
         // is empty, so its Json is the serialised empty collection.
         parameters.clear();
         totalItems = 0;
         json = errorText;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP4_Parameters[0] = parameters;
      aP5_TotalItems[0] = totalItems;
      aP6_Json[0] = json;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      parameters = new GXBaseCollection<Sdtgxpl_Parameter>(Sdtgxpl_Parameter.class, "gxpl_Parameter", "QueryViewerServices", remoteHandle);
      xmlReader = new XMLReader();
      parameterHolder = new Sdtgxpl_Parameter[1] ;
      errorHolder = new String[1] ;
      // errorText must start empty, otherwise the read loop would never run.
      errorText = "" ;
      json = "" ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int totalItems ;
   private String language ;
   private String path ;
   private String errorText ;
   private String json ;
   private String[] errorHolder ;
   private XMLReader xmlReader ;
   private Sdtgxpl_QueryInfo queryInfo ;
   private Sdtgxpl_Parameter[] parameterHolder ;
   private GXBaseCollection<Sdtgxpl_Parameter> parameters ;
   private GXBaseCollection<Sdtgxpl_Parameter>[] aP4_Parameters ;
   private int[] aP5_TotalItems ;
   private String[] aP6_Json ;
}
