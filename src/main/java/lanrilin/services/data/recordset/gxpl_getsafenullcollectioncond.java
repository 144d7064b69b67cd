/*
 * Builds a placeholder SQL condition for a collection parameter that has no values. A type code
 * picks a literal of that type. The literal is wrapped in brackets as a one-element collection
 * parameter and handed to gxpl_getvaluefordbms along with the DBMS name and the DB2 iSeries date
 * type. The text that comes back gets a clause appended and becomes the result. Both entry points
 * fill the fields, then call initialize and privateExecute, which ends in cleanup.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Parameter;

public final  class gxpl_getsafenullcollectioncond extends GXProcedure
{
	public gxpl_getsafenullcollectioncond( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( gxpl_getsafenullcollectioncond.class ), "" );
	}

	public gxpl_getsafenullcollectioncond( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	/**
	 * Returns the result through a fresh one-slot holder, so the caller gets no array back, unlike
	 * with execute.
	 */
	public String executeUdp( String aP0 ,
							String aP1 ,
							String aP2 )
	{
		this.dbms = aP0;
		this.db2iSeriesDateDatatype = aP1;
		this.dataType = aP2;
		this.resultHolder = new String[] {""} ;
		initialize();
		privateExecute();
		return this.resultHolder[0] ;
	}

	@SuppressWarnings("unchecked")
	public void execute( String aP0 ,
						String aP1 ,
						String aP2 ,
						String[] aP3 )
	{
		execute_int(aP0, aP1, aP2, aP3);
	}

	private void execute_int( String aP0 ,
						String aP1 ,
						String aP2 ,
						String[] aP3 )
	{
		this.dbms = aP0;
		this.db2iSeriesDateDatatype = aP1;
		this.dataType = aP2;
		// The caller's array is kept and its slot 0 is overwritten in cleanup, so it must have at
		// least one element.
		this.resultHolder = aP3;
		initialize();
		privateExecute();
	}

	private void privateExecute( )
	{
		// Codes I, R, C, D, T and B each get a literal. Any other code leaves value as the empty
		// string set by initialize, so the parameter becomes "[]".
		if ( GXutil.strcmp(dataType,"I") == 0 )
		{
			value = "0" ;
		}
		else
		{
			if ( GXutil.strcmp(dataType,"R") == 0 )
			{
				value = "0.00" ;
			}
			else
			{
				if ( GXutil.strcmp(dataType,"C") == 0 )
				{
					value = "\"\"" ;
				}
				else
				{
					if ( GXutil.strcmp(dataType,"D") == 0 )
					{
						value = "\"2000-01-01\"" ;
					}
					else
					{
						if ( GXutil.strcmp(dataType,"T") == 0 )
						{
							value = "\"2000-01-01 12:00:00\"" ;
						}
						else
						{
							if ( GXutil.strcmp(dataType,"B") == 0 )
							{
								value = "false" ;
							}
						}
					}
				}
			}
		}
		parameter.setgxTv_Sdtgxpl_Parameter_Value( "[" + value + "]");
		parameter.setgxTv_Sdtgxpl_Parameter_Type( dataType);
		parameter.setgxTv_Sdtgxpl_Parameter_Iscollection( true);
		// value goes in through the holder and is replaced by whatever gxpl_getvaluefordbms leaves
		// in slot 0. The clause below is therefore appended to the DBMS-specific text, not to the
		// raw literal.
		valueHolder[0] = value;
		new gxpl_getvaluefordbms(remoteHandle, context).execute( dbms, db2iSeriesDateDatatype, parameter, valueHolder) ;
		gxpl_getsafenullcollectioncond.this.value = valueHolder[0];
		// Appended so the condition never matches any row
		value = value+" and 1=2";
		cleanup();
	}

	protected void cleanup( )
	{
		this.resultHolder[0] = gxpl_getsafenullcollectioncond.this.value;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	public void initialize( )
	{
		value = "" ;
		parameter = new Sdtgxpl_Parameter(remoteHandle, context);
		valueHolder = new String[1] ;
		err = 0 ;
	}

	private short err ;
	private String dbms ;
	private String db2iSeriesDateDatatype ;
	private String dataType ;
	private String value ;
	private String[] valueHolder ;
	private Sdtgxpl_Parameter parameter ;
	private String[] resultHolder ;
}
