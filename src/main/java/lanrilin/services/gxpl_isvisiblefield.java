/*
 * Decides whether a field should be shown. execute_int stores the field and the result holder,
 * privateExecute applies the rules, and cleanup copies the answer out.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_isvisiblefield extends GXProcedure
{
   public gxpl_isvisiblefield( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_isvisiblefield.class), "");
   }

   public gxpl_isvisiblefield( int remoteHandle ,
                               ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public boolean executeUdp( Sdtgxpl_Field aP0_Field )
   {
      // The answer is returned from the field rather than from the throwaway array.
      execute_int(aP0_Field, new boolean[1]);
      return AV9IsVisible ;
   }

   public void execute( Sdtgxpl_Field aP0_Field ,
                        boolean[] aP1_IsVisible )
   {
      execute_int(aP0_Field, aP1_IsVisible);
   }

   private void execute_int( Sdtgxpl_Field aP0_Field ,
                             boolean[] aP1_IsVisible )
   {
      gxpl_isvisiblefield.this.AV8Field = aP0_Field;
      gxpl_isvisiblefield.this.aP1_IsVisible = aP1_IsVisible;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // A special field of type "Quantity" is always visible, before any grouping check.
      if ( ( AV8Field.getgxTv_Sdtgxpl_Field_Isspecialfield() ) && ( GXutil.strcmp(AV8Field.getgxTv_Sdtgxpl_Field_Specialfieldtype(), "Quantity") == 0 ) )
      {
         AV9IsVisible = true ;
      }
      else if ( new gxpl_hasgroupingoptions(remoteHandle, context).executeUdp( AV8Field) )
      {
         // Among those, the "Grouping" special field itself stays visible.
         if ( ( AV8Field.getgxTv_Sdtgxpl_Field_Isspecialfield() ) && ( GXutil.strcmp(AV8Field.getgxTv_Sdtgxpl_Field_Specialfieldtype(), "Grouping") == 0 ) )
         {
            AV9IsVisible = true ;
         }
         else if ( ! new gxpl_anygroupingfield(remoteHandle, context).executeUdp( AV8Field) )
         {
            AV9IsVisible = true ;
         }
         else
         {
            // Otherwise visibility is the inverse of the grouping's hide-value flag. This is the
            // only branch that can give false.
            AV9IsVisible = ! AV8Field.getgxTv_Sdtgxpl_Field_Grouping().getgxTv_Sdtgxpl_Field_Grouping_Hidevalue() ;
         }
      }
      else
      {
         AV9IsVisible = true ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The answer is copied to the caller's holder before exit.
      aP1_IsVisible[0] = AV9IsVisible;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private boolean AV9IsVisible ;
   private short Gx_err ;
   private Sdtgxpl_Field AV8Field ;
   private boolean[] aP1_IsVisible ;
}
