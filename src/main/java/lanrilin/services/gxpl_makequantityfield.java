/*
 * Creates a quantity field through gxpl_makefield and inserts it into a caller's field collection,
 * adding its data field name to a name collection at the same position. Both entry points store
 * the caller's single-element arrays, run initialize to allocate the working objects, then run
 * privateExecute, whose cleanup writes the two collections back into element 0 of those arrays.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;

public final  class gxpl_makequantityfield extends GXProcedure {
	public gxpl_makequantityfield(int remoteHandle) {
		super(remoteHandle, new ModelContext(gxpl_makequantityfield.class), "" );
		
	}
	public gxpl_makequantityfield( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "");	}
	
	/**
	 * The name collection is created empty here, so the returned list holds only the new field's
	 * data field name, while aP0[0] still receives the extended field collection.
	 */
	public GXSimpleCollection<String> executeUdp( GXBaseCollection<Sdtgxpl_Field>[] aP0 )
	{
		fields = aP0[0];
		fieldsArray = aP0;
		fieldNamesArray = new GXSimpleCollection[] {new GXSimpleCollection(String.class, "internal", "")};
		allFieldNames = fieldNamesArray[0];
		initialize();
		privateExecute();
		return fieldNamesArray[0];
	}
	
	public void execute( GXBaseCollection<Sdtgxpl_Field>[] aP0 ,
						 GXSimpleCollection<String>[] aP1 )
	{
		execute_int(aP0, aP1);
	}
	
	private void execute_int( GXBaseCollection<Sdtgxpl_Field>[] aP0 ,
							  GXSimpleCollection<String>[] aP1 )
	{
		fields = aP0[0];
		fieldsArray = aP0;
		allFieldNames = aP1[0];
		fieldNamesArray = aP1;
		initialize();
		privateExecute();
	}
	
	private void privateExecute( )
	{
		/* Builds the quantity field and puts it first in both lists */
		newFieldArray[0] = newField;
		// gxpl_makefield hands the built field back through newFieldArray[0], so the next line
		// must copy it out before the field is inserted or its data field is read.
		new gxpl_makefield(remoteHandle, context).execute( "Quantity", "F0", httpContext.getMessage( "GXPL_LanriLinQuantity", ""), "I", "", "Data", 1, true, "Quantity", false, "Count", "", "Yes", "", "", false, "", newFieldArray) ;
		gxpl_makequantityfield.this.newField = newFieldArray[0];
		fields.add(newField, 1);
		allFieldNames.add(newField.getgxTv_Sdtgxpl_Field_Datafield(), 1);
		cleanup();
	}
	
	protected void cleanup()
	{
		fieldsArray[0] = fields;
		fieldNamesArray[0] = allFieldNames;
		this.CloseOpenCursors();
		exitApplication();
	}
	
	protected void CloseOpenCursors( )
	{
	}
	
	public void initialize( )
	{
		newField = new Sdtgxpl_Field(remoteHandle, context);
		newFieldArray = new Sdtgxpl_Field[1];
		Gx_err = 0;
	}
	
	private short Gx_err ;
	private GXSimpleCollection<String> allFieldNames ;
	private GXBaseCollection<Sdtgxpl_Field> fields ;
	private GXSimpleCollection <String>[] fieldNamesArray ;
	private GXBaseCollection <Sdtgxpl_Field>[] fieldsArray ;
	private Sdtgxpl_Field newField ;
	private Sdtgxpl_Field[] newFieldArray ;
}
