/*
 * Wraps a metadata procedure so it can be run from the command line or called from Java. Both
 * entry points end in execute_int, which resets the error field, passes all eleven arguments to
 * agxpl_getmetadata_logicinterface, and then calls cleanup. Values that the callee can write back
 * (logic version, adapter version, JS core) travel in one-element arrays. executeUdp allocates the
 * JS core holder itself and returns its content. main initialises the application configuration
 * and registers this instance as the real main program before it parses any arguments.
 */
package lanrilin.services;

import com.genexus.Application;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getmetadata_logicinterface extends GXProcedure
{
   public static void main( String args[] )
   {
      Application.init(GXcfg.class);
      // Uses the handle-only constructor, which does not call Application.init again because main
      // has just done so.
      gxpl_getmetadata_logicinterface pr_default = new gxpl_getmetadata_logicinterface(-1);
      Application.realMainProgram = pr_default;
      pr_default.executeCmdLine(args);
   }

   public void executeCmdLine( String args[] )
   {

      // These defaults survive whenever args is too short. Index 1 is never read, so the query
      // info always starts as a new, empty Sdtgxpl_QueryInfo.
      String aP0_CubeRole = "" ;
      Sdtgxpl_QueryInfo aP1_QueryInfo = new Sdtgxpl_QueryInfo();
      String aP2_Language = "" ;
      boolean aP3_Excel2016 = false ;
      boolean aP4_PowerBI = false ;
      String aP5_CustomerName = "" ;
      String aP6_CulturesPath = "" ;
      String aP7_PreviousMetadata = "" ;
      String[] aP8_LogicVersion = new String[] {""} ;
      int[] aP9_AdapterVersion = new int[] {0} ;
      String[] aP10_JsCore = new String[] {""} ;

      try
      {
         // Parsing stops at the first missing index, and that parameter and every later one keep
         // their defaults. For example, with four arguments, args[4] throws, so PowerBI stays
         // false and the later parameters keep their defaults.
         aP0_CubeRole = args[0] ;
         aP2_Language = args[2] ;
         aP3_Excel2016 = GXutil.boolval( args[3] ) ;
         aP4_PowerBI = GXutil.boolval( args[4] ) ;
         aP5_CustomerName = args[5] ;
         aP6_CulturesPath = args[6] ;
         aP7_PreviousMetadata = args[7] ;
         aP8_LogicVersion[0] = args[8] ;
         // GXutil.val reads the text with "." as the decimal separator, and the int cast drops any
         // fraction, so "3.9" becomes 3.
         aP9_AdapterVersion[0] = (int) GXutil.val( args[9], ".") ;
         aP10_JsCore[0] = args[10] ;
      }
      catch ( ArrayIndexOutOfBoundsException e )
      {
      }
      execute(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Excel2016, aP4_PowerBI, aP5_CustomerName, aP6_CulturesPath, aP7_PreviousMetadata, aP8_LogicVersion, aP9_AdapterVersion, aP10_JsCore);
   }

   public gxpl_getmetadata_logicinterface( )
   {
      // The no-argument constructor builds its own context and initialises the configuration, so
      // it works for callers that never went through main.
      super(-1,new ModelContext(gxpl_getmetadata_logicinterface.class),"");
      Application.init(GXcfg.class);
   }

   public gxpl_getmetadata_logicinterface( int remoteHandle )
   {
      super(remoteHandle,new ModelContext(gxpl_getmetadata_logicinterface.class),"");
   }

   public gxpl_getmetadata_logicinterface( int remoteHandle ,
                                           ModelContext context )
   {
      // Reusing the caller's context lets the delegate procedure share the same model context.
      super(remoteHandle,context,"");
   }

   public String executeUdp( String aP0_CubeRole ,
                             Sdtgxpl_QueryInfo aP1_QueryInfo ,
                             String aP2_Language ,
                             boolean aP3_Excel2016 ,
                             boolean aP4_PowerBI ,
                             String aP5_CustomerName ,
                             String aP6_CulturesPath ,
                             String aP7_PreviousMetadata ,
                             String[] aP8_LogicVersion ,
                             int[] aP9_AdapterVersion )
   {
      // The caller supplies the logic and adapter version holders, but the JS core holder is
      // private to this call and only its first element comes back.
      String[] aP10_JsCore = new String[] {""};
      execute_int(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Excel2016, aP4_PowerBI, aP5_CustomerName, aP6_CulturesPath, aP7_PreviousMetadata, aP8_LogicVersion, aP9_AdapterVersion, aP10_JsCore);
      return aP10_JsCore[0] ;
   }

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
      // Gx_err must be reset before the delegate runs, and cleanup comes only after the delegate
      // returns.
      initialize();
      (new agxpl_getmetadata_logicinterface( remoteHandle, context)).execute(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Excel2016, aP4_PowerBI, aP5_CustomerName, aP6_CulturesPath, aP7_PreviousMetadata, aP8_LogicVersion, aP9_AdapterVersion, aP10_JsCore);
      cleanup();
   }

   protected void cleanup( )
   {
      // CloseOpenCursors is empty here because this wrapper opens no cursors of its own.
      CloseOpenCursors();
      Application.cleanup( context, this, remoteHandle);
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private short Gx_err ;
}
