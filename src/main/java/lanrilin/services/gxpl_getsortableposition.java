/*
 * Builds a string sort key for an axis: a letter for the axis type followed by its position
 * written as fixed-width text. Because the letter comes first, plain string comparison orders keys
 * by type (Rows A, Columns B, Pages C, Hidden D, Data E) and then by position within a type.
 * execute_int stores the axis and the result holder, initialize clears the working fields, and
 * privateExecute computes the key before cleanup copies it out.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_getsortableposition extends GXProcedure
{
   public gxpl_getsortableposition( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getsortableposition.class), "");
   }

   public gxpl_getsortableposition( int remoteHandle ,
                                    ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public String executeUdp( Sdtgxpl_Axis aP0_Axis )
   {
      // The throwaway holder is filled by cleanup, but the result is read back from the field
      // instead.
      execute_int(aP0_Axis, new String[1]);
      return AV8SortablePosition ;
   }

   public void execute( Sdtgxpl_Axis aP0_Axis ,
                        String[] aP1_SortablePosition )
   {
      execute_int(aP0_Axis, aP1_SortablePosition);
   }

   private void execute_int( Sdtgxpl_Axis aP0_Axis ,
                             String[] aP1_SortablePosition )
   {
      gxpl_getsortableposition.this.AV9Axis = aP0_Axis;
      gxpl_getsortableposition.this.aP1_SortablePosition = aP1_SortablePosition;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The type names must match exactly. Any other type leaves the prefix empty from initialize,
      // so the key is only the padded position.
      if ( GXutil.strcmp(AV9Axis.getgxTv_Sdtgxpl_Axis_Type(), "Rows") == 0 )
      {
         AV10Prefix = "A" ;
      }
      else if ( GXutil.strcmp(AV9Axis.getgxTv_Sdtgxpl_Axis_Type(), "Columns") == 0 )
      {
         AV10Prefix = "B" ;
      }
      else if ( GXutil.strcmp(AV9Axis.getgxTv_Sdtgxpl_Axis_Type(), "Pages") == 0 )
      {
         AV10Prefix = "C" ;
      }
      else if ( GXutil.strcmp(AV9Axis.getgxTv_Sdtgxpl_Axis_Type(), "Hidden") == 0 )
      {
         AV10Prefix = "D" ;
      }
      else if ( GXutil.strcmp(AV9Axis.getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 )
      {
         AV10Prefix = "E" ;
      }
      // The position is formatted to 8 characters with no decimals, then left-padded with "0" to
      // 10, so keys of the same type have equal length and compare position by position.
      AV8SortablePosition = AV10Prefix + GXutil.padl( GXutil.str( AV9Axis.getgxTv_Sdtgxpl_Axis_Position(), 8, 0), 10, "0") ;
      cleanup();
   }

   protected void cleanup( )
   {
      // Copying into the caller's array must happen before exitApplication.
      aP1_SortablePosition[0] = AV8SortablePosition;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV8SortablePosition = "" ;
      AV10Prefix = "" ;
      Gx_err = 0 ;
   }

   private String AV8SortablePosition ;
   private String AV10Prefix ;
   private short Gx_err ;
   private Sdtgxpl_Axis AV9Axis ;
   private String[] aP1_SortablePosition ;
}
