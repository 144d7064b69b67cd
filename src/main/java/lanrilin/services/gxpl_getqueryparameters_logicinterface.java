/*
 * Wraps a query-parameters procedure so it can be run from the command line or called from Java.
 * Every path reaches execute_int, which resets the error field, delegates all seven arguments to
 * agxpl_getqueryparameters_logicinterface, and then calls cleanup. The parameter collection, total
 * item count and JSON text are passed in one-element arrays, so the callee can replace them.
 * executeUdp creates the JSON holder itself and returns its first element.
 */
package lanrilin.services;

import com.genexus.Application;
import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getqueryparameters_logicinterface extends GXProcedure
{
   public static void main( String args[] )
   {
      Application.init(GXcfg.class);
      gxpl_getqueryparameters_logicinterface pr_default = new gxpl_getqueryparameters_logicinterface(-1);
      Application.realMainProgram = pr_default;
      pr_default.executeCmdLine(args);
   }

   public void executeCmdLine( String args[] )
   {

      // These defaults remain when args is short. Indexes 1 and 4 are never read, so the query
      // info and the parameter collection always start new and empty.
      String aP0_CubeRole = "" ;
      Sdtgxpl_QueryInfo aP1_QueryInfo = new Sdtgxpl_QueryInfo();
      String aP2_Language = "" ;
      String aP3_Path = "" ;
      GXBaseCollection[] aP4_Parameters = {new  GXBaseCollection()} ;
      int[] aP5_TotalItems = new int[] {0} ;
      String[] aP6_Json = new String[] {""} ;

      try
      {
         // The first missing index throws and ends parsing, so every later parameter keeps its
         // default. With three arguments, for example, only the role, language and path are set.
         aP0_CubeRole = args[0] ;
         aP2_Language = args[2] ;
         aP3_Path = args[3] ;
         // The total item count is parsed with "." as the decimal separator and truncated by the
         // cast, so "12.7" gives 12.
         aP5_TotalItems[0] = (int) GXutil.val( args[5], ".") ;
         aP6_Json[0] = args[6] ;
      }
      catch ( ArrayIndexOutOfBoundsException e )
      {
      }
      execute(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Path, aP4_Parameters, aP5_TotalItems, aP6_Json);
   }

   public gxpl_getqueryparameters_logicinterface( )
   {
      super(-1,new ModelContext(gxpl_getqueryparameters_logicinterface.class),"");
      // Only the no-argument constructor initialises the configuration; the handle constructors
      // expect that to have happened already.
      Application.init(GXcfg.class);
   }

   public gxpl_getqueryparameters_logicinterface( int remoteHandle )
   {
      super(remoteHandle,new ModelContext(gxpl_getqueryparameters_logicinterface.class),"");
   }

   public gxpl_getqueryparameters_logicinterface( int remoteHandle ,
                                                  ModelContext context )
   {
      // Sharing the caller's context lets the delegate run in the same model context.
      super(remoteHandle,context,"");
   }

   public String executeUdp( String aP0_CubeRole ,
                             Sdtgxpl_QueryInfo aP1_QueryInfo ,
                             String aP2_Language ,
                             String aP3_Path ,
                             GXBaseCollection<Sdtgxpl_Parameter>[] aP4_Parameters ,
                             int[] aP5_TotalItems )
   {
      // The JSON holder belongs to this call, and its content becomes the return value.
      String[] aP6_Json = new String[] {""};
      execute_int(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Path, aP4_Parameters, aP5_TotalItems, aP6_Json);
      return aP6_Json[0] ;
   }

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
      initialize();
      (new agxpl_getqueryparameters_logicinterface( remoteHandle, context)).execute(aP0_CubeRole, aP1_QueryInfo, aP2_Language, aP3_Path, aP4_Parameters, aP5_TotalItems, aP6_Json);
      cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      Application.cleanup( context, this, remoteHandle);
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Gx_err is reset on each run.
      Gx_err = 0 ;
   }

   private short Gx_err ;
}
