/*
 * Maps a one-letter type code to a readable type name. execute_int stores the code and the result
 * holder, initialize clears the result, and privateExecute chooses the name before cleanup copies
 * it to the caller.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_gxtypedescription extends GXProcedure
{
   public gxpl_gxtypedescription( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_gxtypedescription.class), "");
   }

   public gxpl_gxtypedescription( int remoteHandle ,
                                  ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public String executeUdp( String aP0_GXType )
   {
      // The holder passed here only receives a copy; the name is returned from the field.
      execute_int(aP0_GXType, new String[1]);
      return AV9GXTypeDsc ;
   }

   public void execute( String aP0_GXType ,
                        String[] aP1_GXTypeDsc )
   {
      execute_int(aP0_GXType, aP1_GXTypeDsc);
   }

   private void execute_int( String aP0_GXType ,
                             String[] aP1_GXTypeDsc )
   {
      gxpl_gxtypedescription.this.AV8GXType = aP0_GXType;
      gxpl_gxtypedescription.this.aP1_GXTypeDsc = aP1_GXTypeDsc;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The six known codes are I, R, C, D, T and B. For example, "T" maps to "datetime".
      if ( GXutil.strcmp(AV8GXType, "I") == 0 )
      {
         AV9GXTypeDsc = "integer" ;
      }
      else if ( GXutil.strcmp(AV8GXType, "R") == 0 )
      {
         AV9GXTypeDsc = "real" ;
      }
      else if ( GXutil.strcmp(AV8GXType, "C") == 0 )
      {
         AV9GXTypeDsc = "character" ;
      }
      else if ( GXutil.strcmp(AV8GXType, "D") == 0 )
      {
         AV9GXTypeDsc = "date" ;
      }
      else if ( GXutil.strcmp(AV8GXType, "T") == 0 )
      {
         AV9GXTypeDsc = "datetime" ;
      }
      else if ( GXutil.strcmp(AV8GXType, "B") == 0 )
      {
         AV9GXTypeDsc = "boolean" ;
      }
      else
      {
         // Any other code, including an empty one, falls back to "character", the same name as
         // "C".
         AV9GXTypeDsc = "character" ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The chosen name is written to the caller's holder before exit.
      aP1_GXTypeDsc[0] = AV9GXTypeDsc;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV9GXTypeDsc = "" ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private String AV8GXType ;
   private String AV9GXTypeDsc ;
   private String[] aP1_GXTypeDsc ;
}
