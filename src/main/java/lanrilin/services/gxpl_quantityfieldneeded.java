/*
 * Decides whether a quantity field must be added: only when the caller says some data field is
 * needed and no field already sits on the Data axis. privateExecute walks the field collection in
 * order and calls resolveAxisType for each field, which looks up that field's entry in the data
 * info collection through gxpl_getdatuminfo. Neither collection is changed; the flag is returned
 * or written to the caller's array by cleanup.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_quantityfieldneeded extends GXProcedure {
	public gxpl_quantityfieldneeded(int remoteHandle) {
		super(remoteHandle, new ModelContext(gxpl_quantityfieldneeded.class), "" );
		
	}
	public gxpl_quantityfieldneeded( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "");	}
	
	public boolean executeUdp( boolean aP0 ,
							   GXBaseCollection<Sdtgxpl_Field> aP1 ,
							   GXBaseCollection<Sdtgxpl_DatumInfo> aP2 )
	{
		gxpl_quantityfieldneeded.this.someDataFieldNeeded = aP0;
		gxpl_quantityfieldneeded.this.fields = aP1;
		gxpl_quantityfieldneeded.this.dataInfo = aP2;
		gxpl_quantityfieldneeded.this.quantityFieldNeededOut = new boolean[] {false};
		initialize();
		privateExecute();
		return quantityFieldNeededOut[0];
	}
	
	public void execute( boolean aP0 ,
						 GXBaseCollection<Sdtgxpl_Field> aP1 ,
						 GXBaseCollection<Sdtgxpl_DatumInfo> aP2 ,
						 boolean[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}
	
	private void execute_int( boolean aP0 ,
							  GXBaseCollection<Sdtgxpl_Field> aP1 ,
							  GXBaseCollection<Sdtgxpl_DatumInfo> aP2 ,
							  boolean[] aP3 )
	{
		gxpl_quantityfieldneeded.this.someDataFieldNeeded = aP0;
		gxpl_quantityfieldneeded.this.fields = aP1;
		gxpl_quantityfieldneeded.this.dataInfo = aP2;
		gxpl_quantityfieldneeded.this.quantityFieldNeededOut = aP3;
		initialize();
		privateExecute();
	}
	
	private void privateExecute( )
	{
		if ( someDataFieldNeeded )
		{
			quantityFieldNeeded = true;
			// index counts from 1 while elementAt takes a zero-based position, hence the -1; an
			// empty field collection leaves the flag true.
			index = 1;
			while ( index <= fields.size() )
			{
				field = fields.elementAt(-1+index);
				// resolveAxisType sets axisTypeInDatumInfo for this field. The search stops only when both
				// the field's own axis type and the resolved one are Data.
				resolveAxisType ();
				if ( returnInSub )
				{
					returnInSub = true;
					cleanup();
					return;
				}
				/* A field already on the data axis makes the quantity field unnecessary */
				if ( ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 ) && ( GXutil.strcmp(axisTypeInDatumInfo, "Data") == 0 ) )
				{
					quantityFieldNeeded = false;
					/* Exit the loop. */
					break;
				}
				index = index+1;
			}
		}
		else
		{
			// Without a needed data field no quantity field is wanted, so the fields are not
			// inspected.
			quantityFieldNeeded = false;
		}
		cleanup();
	}
	
	public void resolveAxisType( )
	{
		/* Resolves the axis type of the current field, preferring the one in the data info */
		datumInfoArray[0] = datumInfo;
		foundArray[0] = found;
		// gxpl_getdatuminfo matches the entry by the field's data field name and returns the entry
		// and whether it was found through the one-element arrays.
		new gxpl_getdatuminfo(remoteHandle, context).execute( dataInfo, field.getgxTv_Sdtgxpl_Field_Datafield(), datumInfoArray, foundArray) ;
		gxpl_quantityfieldneeded.this.datumInfo = datumInfoArray[0];
		found = foundArray[0];
		// A found entry overrides the field, so a field marked Data whose entry names another axis
		// does not stop the search.
		if ( found )
		{
			axisTypeInDatumInfo = datumInfo.getgxTv_Sdtgxpl_DatumInfo_Axis().getgxTv_Sdtgxpl_Axis_Type();
		}
		else
		{
			// With no entry for the field its own axis type is used, so the loop test reduces to
			// that type being Data.
			axisTypeInDatumInfo = field.getgxTv_Sdtgxpl_Field_Axis().getgxTv_Sdtgxpl_Axis_Type();
		}
	}
	
	protected void cleanup()
	{
		// Output goes through element 0 of the caller's array, which executeUdp then returns.
		quantityFieldNeededOut[0] = quantityFieldNeeded;
		this.CloseOpenCursors();
		exitApplication();
	}
	
	protected void CloseOpenCursors( )
	{
	}
	
	public void initialize( )
	{
		field = new Sdtgxpl_Field(remoteHandle, context);
		axisTypeInDatumInfo = "";
		datumInfo = new Sdtgxpl_DatumInfo(remoteHandle, context);
		datumInfoArray = new Sdtgxpl_DatumInfo[1];
		foundArray = new boolean[1];
		Gx_err = 0;
	}
	
	private short Gx_err ;
	private int index ;
	private boolean returnInSub;
	private String axisTypeInDatumInfo ;
	private boolean someDataFieldNeeded ;
	private boolean quantityFieldNeeded ;
	private boolean found ;
	private GXBaseCollection<Sdtgxpl_Field> fields ;
	private GXBaseCollection<Sdtgxpl_DatumInfo> dataInfo ;
	private Sdtgxpl_Field field ;
	private Sdtgxpl_DatumInfo datumInfo ;
	private boolean[] quantityFieldNeededOut ;
	private boolean[] foundArray ;
	private Sdtgxpl_DatumInfo[] datumInfoArray ;
}
