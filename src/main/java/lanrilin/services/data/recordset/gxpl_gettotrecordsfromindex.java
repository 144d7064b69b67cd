/*
 * Counts the rows that an index says satisfy a filter, without scanning the rows. When the
 * filter's data field matches the index key's first data field, it adds up the row-number lists
 * for the null bucket and for each non-null value that gxpl_isvalidvalue accepts. Otherwise the
 * total stays 0. The count reaches the caller through slot 0 of a holder array.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Filter;
import lanrilin.services.Sdtgxpl_Index;
import lanrilin.services.Sdtgxpl_Index_IndexEntry;

public final  class gxpl_gettotrecordsfromindex extends GXProcedure
{
	public gxpl_gettotrecordsfromindex( int remoteHandle )
	{
		super( remoteHandle, new ModelContext( gxpl_gettotrecordsfromindex.class ), "" );
	}

	public gxpl_gettotrecordsfromindex( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle , context, "");
	}

	public int executeUdp( Sdtgxpl_Index aP0 ,
						Sdtgxpl_Filter aP1 )
	{
		this.index = aP0;
		this.filter = aP1;
		this.totalHolder = new int[] {0} ;
		initialize();
		privateExecute();
		return this.totalHolder[0] ;
	}

	@SuppressWarnings("unchecked")
	public void execute( Sdtgxpl_Index aP0 ,
						Sdtgxpl_Filter aP1 ,
						int[] aP2 )
	{
		execute_int(aP0, aP1, aP2);
	}

	@SuppressWarnings("unchecked")
	private void execute_int( Sdtgxpl_Index aP0 ,
						Sdtgxpl_Filter aP1 ,
						int[] aP2 )
	{
		this.index = aP0;
		this.filter = aP1;
		this.totalHolder = aP2;
		initialize();
		privateExecute();
	}

	@SuppressWarnings("unchecked")
	private void privateExecute( )
	{
		totalRecords = 0;
		// Example: 2 null rows with nulls accepted, value A with 3 rows accepted and value B with
		// 4 rows rejected gives 2 + 3 = 5.
		if ( GXutil.strcmp(filter.getgxTv_Sdtgxpl_Filter_Datafield(),index.getgxTv_Sdtgxpl_Index_Key().getgxTv_Sdtgxpl_Index_Key_Firstdatafield()) == 0 )
		{
			// The null bucket is tested by passing true and an empty value instead of an entry's
			// value.
			if ( new gxpl_isvalidvalue(remoteHandle, context).executeUdp( true,"", filter) )
			{
				totalRecords = totalRecords+index.getgxTv_Sdtgxpl_Index_Nullvaluerownumbers().size();
			}
			entryIndex = 1;
			// The size is re-read on each pass. An index with no non-null values adds nothing
			// here.
			while ( entryIndex <= index.getgxTv_Sdtgxpl_Index_Notnullvalues().size() )
			{
				indexEntry = index.getgxTv_Sdtgxpl_Index_Notnullvalues().elementAt(-1+entryIndex);
				if ( new gxpl_isvalidvalue(remoteHandle, context).executeUdp( false,indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Value(), filter) )
				{
					totalRecords = totalRecords+indexEntry.getgxTv_Sdtgxpl_Index_IndexEntry_Rownumbers().size();
				}
				entryIndex = entryIndex+1;
			}
		}
		cleanup();
	}

	protected void cleanup( )
	{
		this.totalHolder[0] = gxpl_gettotrecordsfromindex.this.totalRecords;
		CloseOpenCursors();
		exitApplication();
	}

	protected void CloseOpenCursors( )
	{
	}

	public void initialize( )
	{
		indexEntry = new Sdtgxpl_Index_IndexEntry(remoteHandle, context);
		err = 0 ;
	}

	private short err ;
	private int totalRecords ;
	private int entryIndex ;
	private int[] totalHolder ;
	private Sdtgxpl_Index index ;
	private Sdtgxpl_Index_IndexEntry indexEntry ;
	private Sdtgxpl_Filter filter ;
}
