/*
 * Rebuilds a recordset's Allfieldnames list from a field collection. It changes the recordset
 * passed in the first slot of the array and writes it back there in cleanup.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Recordset;

/**
 * Sets the recordset's Allfieldnames to the fields' Datafields, in order.
 */
public final  class gxpl_updaterecordsetfieldnames extends GXProcedure
{
   public gxpl_updaterecordsetfieldnames( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_updaterecordsetfieldnames.class), "");
   }

   public gxpl_updaterecordsetfieldnames( int remoteHandle ,
                                          ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public void execute( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                        Sdtgxpl_Recordset[] aP1_Recordset )
   {
      execute_int(aP0_Fields, aP1_Recordset);
   }

   private void execute_int( GXBaseCollection<Sdtgxpl_Field> aP0_Fields ,
                             Sdtgxpl_Recordset[] aP1_Recordset )
   {
      gxpl_updaterecordsetfieldnames.this.fields = aP0_Fields;
      // The recordset is read from the in/out array before initialize runs, and initialize does
      // not replace it, so the caller's recordset is the one changed.
      gxpl_updaterecordsetfieldnames.this.recordset = aP1_Recordset[0];
      gxpl_updaterecordsetfieldnames.this.aP1_Recordset = aP1_Recordset;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Clearing first makes the list hold exactly one name per field; with an empty Fields it
      // ends empty, and running twice gives the same list.
      recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().clear();
      fieldIndex = 1 ;
      while ( fieldIndex <= fields.size() )
      {
         // Fields are read 1-based, hence -1+fieldIndex; each Datafield is added even if it is
         // blank or repeated.
         recordset.getgxTv_Sdtgxpl_Recordset_Allfieldnames().add(fields.elementAt(-1+fieldIndex).getgxTv_Sdtgxpl_Field_Datafield(), 0);
         fieldIndex = fieldIndex+1 ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      aP1_Recordset[0] = recordset;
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

   private short Gx_err ;
   private int fieldIndex ;
   private GXBaseCollection<Sdtgxpl_Field> fields ;
   private Sdtgxpl_Recordset recordset ;
   private Sdtgxpl_Recordset[] aP1_Recordset ;
}
