/*
 * Collects the data-field names of the fields that gxpl_isvisiblefield judges visible, keeping the
 * input order. execute_int stores the field collection and the result holder, initialize creates a
 * new result collection, and privateExecute fills it before cleanup hands it out.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;

public final  class gxpl_getvisibledatafields extends GXProcedure
{
   public gxpl_getvisibledatafields( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_getvisibledatafields.class), "");
   }

   public gxpl_getvisibledatafields( int remoteHandle ,
                                     ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public GXSimpleCollection<String> executeUdp( GXBaseCollection<Sdtgxpl_Field> aP0_Fields )
   {
      // The one-element array is a throwaway; the caller gets the field collection built during
      // the run.
      execute_int(aP0_Fields, new GXSimpleCollection[1]);
      return AV10DataFields ;
   }

   public void execute( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                        GXSimpleCollection<String>[] aP1_DataFields )
   {
      execute_int(aP0_Fields, aP1_DataFields);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                             GXSimpleCollection<String>[] aP1_DataFields )
   {
      gxpl_getvisibledatafields.this.AV9Fields = aP0_Fields;
      gxpl_getvisibledatafields.this.aP1_DataFields = aP1_DataFields;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Clearing the collection keeps the result to this run's fields only. An empty input gives
      // an empty result.
      AV10DataFields.clear();
      index = 1 ;
      // The index is 1-based, so elementAt takes index minus one. For three fields, positions 0, 1
      // and 2 are read.
      while ( (index<=AV9Fields.size()) )
      {
         AV8Field = AV9Fields.elementAt(-1+index) ;
         // Each field is checked by a new visibility procedure that shares this handle and
         // context.
         if ( new gxpl_isvisiblefield(remoteHandle, context).executeUdp( AV8Field) )
         {
            AV10DataFields.add(AV8Field.getgxTv_Sdtgxpl_Field_Datafield(), 0);
         }
         index = index+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      // The caller receives the same collection object that was built here.
      aP1_DataFields[0] = AV10DataFields;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      AV10DataFields = new GXSimpleCollection(String.class, "internal", "");
      AV8Field = new Sdtgxpl_Field(remoteHandle, context);
      Gx_err = 0 ;
   }

   private int index ;
   private short Gx_err ;
   private GXSimpleCollection<String> AV10DataFields ;
   private GXSimpleCollection<String>[] aP1_DataFields ;
   private GXBaseCollection<Sdtgxpl_Field> AV9Fields ;
   private Sdtgxpl_Field AV8Field ;
}
