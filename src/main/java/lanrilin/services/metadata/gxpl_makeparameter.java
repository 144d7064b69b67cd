/*
 * Fills a new Sdtgxpl_Parameter from a name, a type and a default value and hands it back in slot
 * 0 of the caller's one-element array. execute copies the arguments into fields, then initialize
 * creates the parameter, privateExecute sets its members, and cleanup writes the result before
 * exiting.
 */
package lanrilin.services.metadata;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Parameter;

/**
 * Builds a scalar parameter whose value is the default value.
 */
public final  class gxpl_makeparameter extends GXProcedure
{
   public gxpl_makeparameter( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_makeparameter.class), "");
   }

   public gxpl_makeparameter( int remoteHandle ,
                              ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( String aP0_Name ,
                        String aP1_Type ,
                        String aP2_DefValue ,
                        Sdtgxpl_Parameter[] aP3_Parameter )
   {
      execute_int(aP0_Name, aP1_Type, aP2_DefValue, aP3_Parameter);
   }

   private void execute_int( String aP0_Name ,
                             String aP1_Type ,
                             String aP2_DefValue ,
                             Sdtgxpl_Parameter[] aP3_Parameter )
   {
      gxpl_makeparameter.this.name = aP0_Name;
      gxpl_makeparameter.this.type = aP1_Type;
      gxpl_makeparameter.this.defValue = aP2_DefValue;
      // The array itself is kept, not its content: cleanup writes the finished parameter into slot
      // 0, so the caller must pass an array with at least one element.
      gxpl_makeparameter.this.aP3_Parameter = aP3_Parameter;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      parameter.setgxTv_Sdtgxpl_Parameter_Name( name );
      parameter.setgxTv_Sdtgxpl_Parameter_Type( type );
      parameter.setgxTv_Sdtgxpl_Parameter_Value( defValue );
      parameter.setgxTv_Sdtgxpl_Parameter_Iscollection( false );
      cleanup();
   }

   protected void cleanup( )
   {
      aP3_Parameter[0] = parameter;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A fresh parameter is made on every call, so a reused instance never hands out an object it
      // returned earlier.
      parameter = new Sdtgxpl_Parameter(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private String name ;
   private String type ;
   private String defValue ;
   private Sdtgxpl_Parameter parameter ;
   private Sdtgxpl_Parameter[] aP3_Parameter ;
}
