/*
 * Builds a five-row sample recordset for a given field list and fills each cell with a made-up
 * value chosen by the field's type code. Rows are created first, then columns are filled field by
 * field across all rows. The filled recordset goes to gxpl_updaterecordsetfieldnames and then to
 * gxpl_pivotrecordset, and the result is read back from one-slot holder arrays after each call.
 * cleanup hands the recordset and the possibly updated special-fields info back to the caller's
 * arrays.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.util.Date;

import lanrilin.services.Sdtgxpl_Field;
import lanrilin.services.Sdtgxpl_Recordset;
import lanrilin.services.Sdtgxpl_Row;
import lanrilin.services.Sdtgxpl_SpecialFieldsInfo;
import lanrilin.services.Sdtgxpl_Value;

public final  class gxpl_getsamplerecordset extends GXProcedure
{
	public gxpl_getsamplerecordset( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( gxpl_getsamplerecordset.class ), "" );
	}

	public gxpl_getsamplerecordset( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	public Sdtgxpl_Recordset executeUdp( Sdtgxpl_SpecialFieldsInfo[] aP0 ,
												GXBaseCollection<Sdtgxpl_Field> aP1 )
	{
		// aP0 must hold at least one element. Its slot 0 is rewritten in cleanup even on this
		// path, so the caller sees any change made by the pivot step.
		this.specialFieldsInfo = aP0[0];
		this.specialFieldsInfoArray = aP0;
		this.fields = aP1;
		this.recordsetArray = new Sdtgxpl_Recordset[] {new Sdtgxpl_Recordset()} ;
		initialize();
		privateExecute();
		return this.recordsetArray[0] ;
	}

	@SuppressWarnings("unchecked")
	public void execute( Sdtgxpl_SpecialFieldsInfo[] aP0 ,
						GXBaseCollection<Sdtgxpl_Field> aP1 ,
						Sdtgxpl_Recordset[] aP2 )
	{
		execute_int(aP0, aP1, aP2);
	}

	private void execute_int( Sdtgxpl_SpecialFieldsInfo[] aP0 ,
						GXBaseCollection<Sdtgxpl_Field> aP1 ,
						Sdtgxpl_Recordset[] aP2 )
	{
		this.specialFieldsInfo = aP0[0];
		this.specialFieldsInfoArray = aP0;
		this.fields = aP1;
		this.recordsetArray = aP2;
		initialize();
		privateExecute();
	}

	@SuppressWarnings("unchecked")
	private void privateExecute( )
	{
		// Keeping to five rows also keeps the date day part between 01 and 05, which is a valid
		// day in any month.
		maxRows = 5;
		rowIndex = 1;
		while ( rowIndex <= maxRows )
		{
			row = new Sdtgxpl_Row(remoteHandle, context);
			recordset.getgxTv_Sdtgxpl_Recordset_Rows().add(row, 0);
			rowIndex = rowIndex+1;
		}
		fieldIndex = 1;
		// With an empty field list the rows are created but get no columns.
		while ( fieldIndex <= fields.size() )
		{
			field = fields.elementAt(-1+fieldIndex);
			rowIndex = 1;
			while ( rowIndex <= maxRows )
			{
				row = recordset.getgxTv_Sdtgxpl_Recordset_Rows().elementAt(-1+rowIndex);
				cellValue = new Sdtgxpl_Value(remoteHandle, context);
				// Cells are always marked non-null. A type code other than the six handled here
				// leaves the cell's value unset.
				cellValue.setgxTv_Sdtgxpl_Value_Isnull( false);
				if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"I") == 0 )
				{
					cellValue.setgxTv_Sdtgxpl_Value_Value( GXutil.str( rowIndex, 8, 0));
				}
				else
				{
					if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"R") == 0 )
					{
						cellValue.setgxTv_Sdtgxpl_Value_Value( GXutil.str( rowIndex, 8, 0));
					}
					else
					{
						if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"C") == 0 )
						{
							// The text is the message for GXPL_LanriLinJSValue, then an
							// underscore, then the trimmed row number, so row 3 ends in "_3".
							cellValue.setgxTv_Sdtgxpl_Value_Value( httpContext.getMessage( "GXPL_LanriLinJSValue", "")+"_"+GXutil.trim( GXutil.str( rowIndex, 8, 0)));
						}
						else
						{
							if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"B") == 0 )
							{
								// Odd rows get true and even rows get false: row 1 is true, row 2
								// is false.
								cellValue.setgxTv_Sdtgxpl_Value_Value( ((0==rowIndex%2) ? "false" : "true"));
							}
							else
							{
								if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"D") == 0 )
								{
									// Year and month come from today, which is set in initialize.
									// The day part is the row index padded with zeros to two
									// digits, so row 4 gives day 04.
									cellValue.setgxTv_Sdtgxpl_Value_Value( GXutil.padl( GXutil.str( GXutil.year( today), 10, 0), 4, "0")+"-"+GXutil.padl( GXutil.str( GXutil.month( today), 10, 0), 2, "0")+"-"+GXutil.padl( GXutil.str( rowIndex, 8, 0), 2, "0"));
								}
								else
								{
									if ( GXutil.strcmp(field.getgxTv_Sdtgxpl_Field_Gxtype(),"T") == 0 )
									{
										// Same date text as for D, with a fixed midnight time
										// appended.
										cellValue.setgxTv_Sdtgxpl_Value_Value( GXutil.padl( GXutil.str( GXutil.year( today), 10, 0), 4, "0")+"-"+GXutil.padl( GXutil.str( GXutil.month( today), 10, 0), 2, "0")+"-"+GXutil.padl( GXutil.str( rowIndex, 8, 0), 2, "0")+" 00:00:00");
									}
								}
							}
						}
					}
				}
				row.getgxTv_Sdtgxpl_Row_Columns().add(cellValue, 0);
				rowIndex = rowIndex+1;
			}
			fieldIndex = fieldIndex+1;
		}
		recordsetHolder[0] = recordset;
		// Field names are applied before pivoting. Each call's result is read back from its
		// holder, so a recordset that the callee replaces is not dropped.
		new gxpl_updaterecordsetfieldnames(remoteHandle, context).execute( fields, recordsetHolder) ;
		gxpl_getsamplerecordset.this.recordset = recordsetHolder[0];
		recordsetHolder[0] = recordset;
		fieldsHolder[0] = fields;
		specialFieldsInfoHolder[0] = specialFieldsInfo;
		new gxpl_pivotrecordset(remoteHandle, context).execute( recordsetHolder, fieldsHolder, specialFieldsInfoHolder, "") ;
		gxpl_getsamplerecordset.this.recordset = recordsetHolder[0];
		fields = fieldsHolder[0];
		specialFieldsInfo = specialFieldsInfoHolder[0];
		cleanup();
	}

	protected void cleanup( )
	{
		this.specialFieldsInfoArray[0] = gxpl_getsamplerecordset.this.specialFieldsInfo;
		this.recordsetArray[0] = recordset;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	@SuppressWarnings("unchecked")
	public void initialize( )
	{
		recordset = new Sdtgxpl_Recordset(remoteHandle, context);
		row = new Sdtgxpl_Row(remoteHandle, context);
		field = new Sdtgxpl_Field(remoteHandle, context);
		cellValue = new Sdtgxpl_Value(remoteHandle, context);
		today = GXutil.nullDate() ;
		recordsetHolder = new Sdtgxpl_Recordset[1] ;
		fieldsHolder = new GXBaseCollection[1] ;
		specialFieldsInfoHolder = new Sdtgxpl_SpecialFieldsInfo[1] ;
		today = GXutil.today( ) ;
		err = 0 ;
	}

	private short err ;
	private int maxRows ;
	private int rowIndex ;
	private int fieldIndex ;
	private Date today ;
	private Sdtgxpl_SpecialFieldsInfo[] specialFieldsInfoArray ;
	private Sdtgxpl_Recordset[] recordsetArray ;
	private GXBaseCollection<Sdtgxpl_Field> fields ;
	private GXBaseCollection<Sdtgxpl_Field>[] fieldsHolder ;
	private Sdtgxpl_Field field ;
	private Sdtgxpl_Recordset recordset ;
	private Sdtgxpl_Recordset[] recordsetHolder ;
	private Sdtgxpl_Row row ;
	private Sdtgxpl_Value cellValue ;
	private Sdtgxpl_SpecialFieldsInfo specialFieldsInfo ;
	private Sdtgxpl_SpecialFieldsInfo[] specialFieldsInfoHolder ;
}
