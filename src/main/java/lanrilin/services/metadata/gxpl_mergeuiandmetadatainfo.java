/*
 * Updates each field in the caller's list from two lookups by its data field, one in the saved
 * axis info and one in the saved data info, copying axis type and position and, from axis info,
 * the subtotals setting. gxpl_getaxisinfo and gxpl_getdatuminfo do the lookups through one-slot
 * holder arrays, and a shared flag records whether any type or position changed. Only then is
 * gxpl_sortfields called, and cleanup writes the resulting list back into the caller's array slot.
 * The axis pass runs first, so for a field found in both lists the data info's type and position
 * are the ones kept.
 */
package lanrilin.services.metadata;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_AxisInfo;
import lanrilin.services.Sdtgxpl_DatumInfo;
import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.gxpl_getaxisinfo;
import lanrilin.services.gxpl_getdatuminfo;
import lanrilin.services.gxpl_sortfields;

/**
 * Merges saved axis and data placement into the field list passed in aP2_Fields[0], then returns
 * the list, re-sorted if needed, through that same slot.
 */
public final  class gxpl_mergeuiandmetadatainfo extends GXProcedure
{
   public gxpl_mergeuiandmetadatainfo( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_mergeuiandmetadatainfo.class ), "" );
   }

   public gxpl_mergeuiandmetadatainfo( int remoteHandle ,
                                       ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   /**
    * Wraps execute with a new one-slot array and returns whatever cleanup left in that slot, so
    * the merge works on the collection created here.
    */
   public GXBaseCollection<Sdtgxpl_Field> executeUdp( GXBaseCollection<Sdtgxpl_AxisInfo> aP0_AxesInfo ,
                                                      GXBaseCollection<Sdtgxpl_DatumInfo> aP1_DataInfo )
   {
      execute(aP0_AxesInfo, aP1_DataInfo, new GXBaseCollection[] {new GXBaseCollection() } );
      return aP2_Fields[0];
   }

   public void execute( GXBaseCollection<Sdtgxpl_AxisInfo> aP0_AxesInfo ,
                        GXBaseCollection<Sdtgxpl_DatumInfo> aP1_DataInfo ,
                        GXBaseCollection<Sdtgxpl_Field>[] aP2_Fields )
   {
      execute_int(aP0_AxesInfo, aP1_DataInfo, aP2_Fields);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_AxisInfo> aP0_AxesInfo ,
                             GXBaseCollection<Sdtgxpl_DatumInfo> aP1_DataInfo ,
                             GXBaseCollection<Sdtgxpl_Field>[] aP2_Fields )
   {
      // AV11Fields is read from aP2_Fields[0], and cleanup writes the result back to it. So
      // aP2_Fields is both input and output and must hold a collection on entry.
      this.AV8AxesInfo = aP0_AxesInfo;
      this.AV19DataInfo = aP1_DataInfo;
      this.AV11Fields = aP2_Fields[0];
      this.aP2_Fields = aP2_Fields;
      // initialize must run before privateExecute, because it allocates the holder arrays that
      // every lookup and the sort write through.
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Both passes set this flag when they change a field's type or position.
      AV18SomeAxisChangedPosition = false ;
      AV23AxisPassIndex = 1 ;
      // The 1-based index is shifted to 0-based for elementAt; with three fields, indices 1 to 3
      // read elements 0 to 2.
      while ( AV23AxisPassIndex <= AV11Fields.size() )
      {
         AV10Field = AV11Fields.elementAt(-1+AV23AxisPassIndex);
         // The holders are preloaded with the previous values, and after the call the lookup
         // result and found flag are read back from slot 0.
         GXv_Sdtgxpl_AxisInfo1[0] = AV9AxisInfo;
         GXv_boolean2[0] = AV14Found;
         new gxpl_getaxisinfo(remoteHandle, context).execute( AV8AxesInfo, AV10Field.getgxTv_Sdtgxpl_Field_Datafield(), GXv_Sdtgxpl_AxisInfo1, GXv_boolean2) ;
         AV9AxisInfo = GXv_Sdtgxpl_AxisInfo1[0] ;
         AV14Found = GXv_boolean2[0] ;
         // With no match the field is left as it was, and the AV9AxisInfo left over from an
         // earlier field is not applied.
         if ( AV14Found )
         {
            if ( GXutil.strcmp(AV10Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type(), AV9AxisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type()) != 0 )
            {
               AV10Field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Type( AV9AxisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type() );
               AV18SomeAxisChangedPosition = true ;
            }
            if ( AV10Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Position() != AV9AxisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Position() )
            {
               AV10Field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Position( AV9AxisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Position() );
               AV18SomeAxisChangedPosition = true ;
            }
            // A field whose subtotals are "No" keeps them; otherwise the axis info's boolean picks
            // the value, so a field at "Yes" with false becomes "Hidden", and one at "Hidden" with
            // true becomes "Yes".
            if ( GXutil.strcmp(AV10Field.getgxTv_Sdtgxpl_Field_Subtotals(), "No") != 0 )
            {
               // A subtotals change does not set AV18SomeAxisChangedPosition, so on its own it
               // never causes a re-sort.
               AV10Field.setgxTv_Sdtgxpl_Field_Subtotals( (AV9AxisInfo.getgxTv_Sdtgxpl_AxisInfo_Subtotals() ? "Yes" : "Hidden") );
            }
         }
         AV23AxisPassIndex = AV23AxisPassIndex+1 ;
      }
      AV24DataPassIndex = 1 ;
      // The data pass matches against AV19DataInfo and copies only type and position; it has no
      // subtotals step.
      while ( AV24DataPassIndex <= AV11Fields.size() )
      {
         AV10Field = AV11Fields.elementAt(-1+AV24DataPassIndex);
         GXv_Sdtgxpl_DatumInfo3[0] = AV20DatumInfo;
         GXv_boolean2[0] = AV14Found;
         new gxpl_getdatuminfo(remoteHandle, context).execute( AV19DataInfo, AV10Field.getgxTv_Sdtgxpl_Field_Datafield(), GXv_Sdtgxpl_DatumInfo3, GXv_boolean2) ;
         AV20DatumInfo = GXv_Sdtgxpl_DatumInfo3[0] ;
         AV14Found = GXv_boolean2[0] ;
         if ( AV14Found )
         {
            if ( GXutil.strcmp(AV10Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type(), AV20DatumInfo.getgxTv_Sdtgxpl_DatumInfo_Axis().getgxTv_Sdtgxpl_Axis_Type()) != 0 )
            {
               AV10Field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Type( AV20DatumInfo.getgxTv_Sdtgxpl_DatumInfo_Axis().getgxTv_Sdtgxpl_Axis_Type() );
               AV18SomeAxisChangedPosition = true ;
            }
            if ( AV10Field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Position() != AV20DatumInfo.getgxTv_Sdtgxpl_DatumInfo_Axis().getgxTv_Sdtgxpl_Axis_Position() )
            {
               AV10Field.getgxTv_Sdtgxpl_Field_Axis().setgxTv_Sdtgxpl_Axis_Position( AV20DatumInfo.getgxTv_Sdtgxpl_DatumInfo_Axis().getgxTv_Sdtgxpl_Axis_Position() );
               AV18SomeAxisChangedPosition = true ;
            }
         }
         AV24DataPassIndex = AV24DataPassIndex+1 ;
      }
      // Re-sorts only when a type or position changed, so the field order follows the new
      // placement. The sorted collection replaces AV11Fields, and cleanup writes that to
      // aP2_Fields[0].
      if ( AV18SomeAxisChangedPosition )
      {
         GXv_objcol_Sdtgxpl_Field5[0] = AV11Fields ;
         // AV11Fields is passed as the input list and also preloaded into the output holder; the
         // holder's content after the call becomes the result.
         new gxpl_sortfields(remoteHandle, context).execute( AV11Fields, GXv_objcol_Sdtgxpl_Field5) ;
         AV11Fields = GXv_objcol_Sdtgxpl_Field5[0] ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // Writing AV11Fields into the caller's slot is the only output, so it must happen even when
      // neither pass changed anything.
      this.aP2_Fields[0] = gxpl_mergeuiandmetadatainfo.this.AV11Fields;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // Each value object gets an instance here, so the first lookup's holder is preloaded with an
      // object rather than null.
      AV10Field = new Sdtgxpl_Field(remoteHandle, context);
      AV9AxisInfo = new Sdtgxpl_AxisInfo(remoteHandle, context);
      GXv_Sdtgxpl_AxisInfo1 = new Sdtgxpl_AxisInfo[1] ;
      AV20DatumInfo = new Sdtgxpl_DatumInfo(remoteHandle, context);
      GXv_Sdtgxpl_DatumInfo3 = new Sdtgxpl_DatumInfo[1] ;
      GXv_boolean2 = new boolean[1] ;
      GXv_objcol_Sdtgxpl_Field5 = new GXBaseCollection[1] ;
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private int AV23AxisPassIndex ;
   private int AV24DataPassIndex ;
   private boolean AV18SomeAxisChangedPosition ;
   private boolean AV14Found ;
   private boolean[] GXv_boolean2 ;
   private GXBaseCollection<Sdtgxpl_Field>[] aP2_Fields ;
   private GXBaseCollection<Sdtgxpl_AxisInfo> AV8AxesInfo ;
   private GXBaseCollection<Sdtgxpl_Field> AV11Fields ;
   private GXBaseCollection<Sdtgxpl_Field>[] GXv_objcol_Sdtgxpl_Field5 ;
   private GXBaseCollection<Sdtgxpl_DatumInfo> AV19DataInfo ;
   private Sdtgxpl_AxisInfo AV9AxisInfo ;
   private Sdtgxpl_AxisInfo[] GXv_Sdtgxpl_AxisInfo1 ;
   private Sdtgxpl_Field AV10Field ;
   private Sdtgxpl_DatumInfo AV20DatumInfo ;
   private Sdtgxpl_DatumInfo[] GXv_Sdtgxpl_DatumInfo3 ;
}
