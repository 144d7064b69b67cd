/*
 * Derives an index from a compatible one. It copies that index by writing it to JSON and reading
 * the text into a new Sdtgxpl_Index, stores the remaining orders on the copy's key, and passes the
 * copy with those orders, the recordset, the fields and the special-fields info to
 * gxpl_sortallindexentryrownumbers. The caller gets the copy through element 0 of aP5, written in
 * cleanup; the compatible index itself is only serialized.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Index;
import lanrilin.services.Sdtgxpl_IndexOrder;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;

public final  class gxpl_getindexfromcompatibleindex extends GXProcedure
{
   public gxpl_getindexfromcompatibleindex( int remoteHandle )
   {
      super( remoteHandle , new ModelContext( gxpl_getindexfromcompatibleindex.class ), "" );
   }

   public gxpl_getindexfromcompatibleindex( int remoteHandle ,
                                            ModelContext context )
   {
      super( remoteHandle , context, "" );
   }

   /**
    * Allocates its own one-slot holder, runs the procedure and returns what cleanup stored in it.
    */
   public Sdtgxpl_Index executeUdp( Sdtgxpl_Index aP0 ,
                                    GXBaseCollection<Sdtgxpl_IndexOrder> aP1 ,
                                    GXBaseCollection<Sdtgxpl_Field> aP2 ,
                                    Sdtgxpl_Recordset aP3 ,
                                    Sdtgxpl_SpecialFieldsInfo aP4 )
   {
      gxpl_getindexfromcompatibleindex.this.aP5 = new Sdtgxpl_Index[] {new Sdtgxpl_Index()};
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
      return aP5[0] ;
   }

   public void execute( Sdtgxpl_Index aP0 ,
                        GXBaseCollection<Sdtgxpl_IndexOrder> aP1 ,
                        GXBaseCollection<Sdtgxpl_Field> aP2 ,
                        Sdtgxpl_Recordset aP3 ,
                        Sdtgxpl_SpecialFieldsInfo aP4 ,
                        Sdtgxpl_Index[] aP5 )
   {
      execute_int(aP0, aP1, aP2, aP3, aP4, aP5);
   }

   private void execute_int( Sdtgxpl_Index aP0 ,
                             GXBaseCollection<Sdtgxpl_IndexOrder> aP1 ,
                             GXBaseCollection<Sdtgxpl_Field> aP2 ,
                             Sdtgxpl_Recordset aP3 ,
                             Sdtgxpl_SpecialFieldsInfo aP4 ,
                             Sdtgxpl_Index[] aP5 )
   {
      gxpl_getindexfromcompatibleindex.this.AV8CompatibleIndex = aP0;
      gxpl_getindexfromcompatibleindex.this.AV10RemainingOrders = aP1;
      gxpl_getindexfromcompatibleindex.this.AV12Fields = aP2;
      gxpl_getindexfromcompatibleindex.this.AV13RecordSet = aP3;
      gxpl_getindexfromcompatibleindex.this.AV11SpecialFieldsInfo = aP4;
      gxpl_getindexfromcompatibleindex.this.aP5 = aP5;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The JSON round trip gives AV9Index its own data, so the following steps work on the copy
      // and leave aP0 as it was.
      AV9Index.fromJSonString(AV8CompatibleIndex.toJSonString(false), null);
      // The orders are stored on the copy's key before the sort step runs, so the returned index
      // carries them.
      AV9Index.getgxTv_Sdtgxpl_Index_Key().setgxTv_Sdtgxpl_Index_Key_Remainingorders(AV10RemainingOrders);
      // No holder array is passed here, so the object returned in aP5 is the same AV9Index after
      // this call.
      new gxpl_sortallindexentryrownumbers(remoteHandle, context).execute( AV9Index, AV10RemainingOrders, AV13RecordSet, AV12Fields, AV11SpecialFieldsInfo) ;
      cleanup();
   }

   protected void cleanup( )
   {
      aP5[0] = gxpl_getindexfromcompatibleindex.this.AV9Index;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      // A fresh object each run, so the copy never keeps fields from an earlier call on this
      // instance.
      AV9Index = new Sdtgxpl_Index(remoteHandle, context);
      Gx_err = 0 ;
   }

   private short Gx_err ;
   private Sdtgxpl_Index[] aP5 ;
   private GXBaseCollection<Sdtgxpl_IndexOrder> AV10RemainingOrders ;
   private GXBaseCollection<Sdtgxpl_Field> AV12Fields ;
   private Sdtgxpl_Index AV8CompatibleIndex ;
   private Sdtgxpl_Index AV9Index ;
   private Sdtgxpl_Recordset AV13RecordSet ;
   private Sdtgxpl_SpecialFieldsInfo AV11SpecialFieldsInfo ;
}
