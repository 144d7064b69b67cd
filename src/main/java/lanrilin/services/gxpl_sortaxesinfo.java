/*
 * Orders a list of axis descriptions by axis type, Rows, Columns, Pages, Hidden, then Data, and by
 * position within each type, then renumbers positions per type. privateExecute first builds one
 * sortable key and input index per axis, notes whether the keys already arrive in order and hands
 * them to gxpl_bubblesort only when they do not. It then rebuilds the output by following the
 * stored indexes and writes it to the caller's array in cleanup.
 */
package lanrilin.services;

import com.genexus.GXBaseCollection;
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_sortaxesinfo extends GXProcedure {
	public gxpl_sortaxesinfo(int remoteHandle) {
		super(remoteHandle, new ModelContext(gxpl_sortaxesinfo.class), "" );
		
	}
	public gxpl_sortaxesinfo( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "");	}
	
	public GXBaseCollection<Sdtgxpl_AxisInfo> executeUdp( GXBaseCollection<Sdtgxpl_AxisInfo> aP0 )
	{
		gxpl_sortaxesinfo.this.axesInfoIn = aP0;
		gxpl_sortaxesinfo.this.axesInfoOutArray = new GXBaseCollection[] {new GXBaseCollection()};
		initialize();
		privateExecute();
		return axesInfoOutArray[0];
	}
	
	public void execute( GXBaseCollection<Sdtgxpl_AxisInfo> aP0 ,
						 GXBaseCollection<Sdtgxpl_AxisInfo>[] aP1 )
	{
		execute_int(aP0, aP1);
	}
	
	private void execute_int( GXBaseCollection<Sdtgxpl_AxisInfo> aP0 ,
							  GXBaseCollection<Sdtgxpl_AxisInfo>[] aP1 )
	{
		gxpl_sortaxesinfo.this.axesInfoIn = aP0;
		gxpl_sortaxesinfo.this.axesInfoOutArray = aP1;
		initialize();
		privateExecute();
	}
	
	private void privateExecute( )
	{
		sorted = true;
		keyValuePairList.clear();
		axisNumber = 1;
		/* Key: axis type letter plus padded position; value: padded index in the input list */
		while ( axisNumber <= axesInfoIn.size() )
		{
			axisInfo = axesInfoIn.elementAt(-1+axisNumber);
			keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
			// The letters make the string order of keys follow the type order; a type matching
			// none of the five keeps the prefix of the previous axis, or an empty prefix for the
			// first.
			if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Rows") == 0 )
			{
				prefix = "A";
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Columns") == 0 )
			{
				prefix = "B";
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Pages") == 0 )
			{
				prefix = "C";
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Hidden") == 0 )
			{
				prefix = "D";
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 )
			{
				prefix = "E";
			}
			// The position is left-padded to a fixed width so that string order matches numeric
			// order for non-negative positions.
			keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Key( prefix + GXutil.padl( GXutil.str( axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Position(), 8, 0), 10, "0"));
			keyValuePair.setgxTv_Sdtgxpl_KeyValuePair_Value( GXutil.padl( GXutil.str( axisNumber, 8, 0), 10, "0"));
			keyValuePairList.add(keyValuePair, 0);
			// lastKey starts empty and no key sorts below it, so only later keys can clear the
			// flag; a single key lower than its predecessor is enough to force the sort.
			if ( GXutil.strcmp(keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key(), lastKey) < 0 )
			{
				sorted = false;
			}
			lastKey = keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Key();
			axisNumber = axisNumber+1;
		}
		if ( !sorted )
		{
			ascending = true;
			keyValuePairListArray[0] = keyValuePairList;
			// The list travels through keyValuePairListArray because gxpl_bubblesort returns the
			// sorted list in element 0.
			new gxpl_bubblesort(remoteHandle, context).execute( ascending, "C", keyValuePairListArray) ;
			gxpl_sortaxesinfo.this.keyValuePairList = keyValuePairListArray[0];
		}
		axesInfoOut.clear();
		i = 1;
		while ( i <= keyValuePairList.size() )
		{
			keyValuePair = keyValuePairList.elementAt(-1+i);
			// The value holds the 1-based input index, converted back with val and shifted by one
			// for elementAt.
			axisInfo = axesInfoIn.elementAt(-1+(int)GXutil.val( keyValuePair.getgxTv_Sdtgxpl_KeyValuePair_Value(), "."));
			if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Rows") == 0 )
			{
				// The position counters are int fields that initialize does not reset, so on a new
				// instance each type is numbered 1, 2, 3 in sorted order. Example: Columns 5, Rows
				// 4, Columns 2 give keys B, A, B that are out of order, sort to Rows 4, Columns 2,
				// Columns 5 and are renumbered Rows 1, Columns 1, Columns 2.
				lastRowPosition = lastRowPosition+1;
				// The new position is set on the AxisInfo taken from axesInfoIn, so that input
				// object carries the renumbered value as well.
				axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(lastRowPosition);
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Columns") == 0 )
			{
				lastColumnPosition = lastColumnPosition+1;
				axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(lastColumnPosition);
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Pages") == 0 )
			{
				lastPagePosition = lastPagePosition+1;
				axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(lastPagePosition);
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Hidden") == 0 )
			{
				lastHiddenPosition = lastHiddenPosition+1;
				axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(lastHiddenPosition);
			}
			else if ( GXutil.strcmp(axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().getgxTv_Sdtgxpl_Axis_Type(), "Data") == 0 )
			{
				lastDataPosition = lastDataPosition+1;
				axisInfo.getgxTv_Sdtgxpl_AxisInfo_Axis().setgxTv_Sdtgxpl_Axis_Position(lastDataPosition);
			}
			axesInfoOut.add(axisInfo, 0);
			i = i+1;
		}
		cleanup();
	}
	
	protected void cleanup()
	{
		axesInfoOutArray[0] = axesInfoOut;
		this.CloseOpenCursors();
		exitApplication();
	}
	
	protected void CloseOpenCursors( )
	{
	}
	
	public void initialize( )
	{
		axesInfoOut = new GXBaseCollection<Sdtgxpl_AxisInfo>(Sdtgxpl_AxisInfo.class, "gxpl_AxisInfo", "QueryViewerServices", remoteHandle);
		keyValuePairList = new GXBaseCollection<Sdtgxpl_KeyValuePair>(Sdtgxpl_KeyValuePair.class, "gxpl_KeyValuePair", "QueryViewerServices", remoteHandle);
		axisInfo = new Sdtgxpl_AxisInfo(remoteHandle, context);
		keyValuePair = new Sdtgxpl_KeyValuePair(remoteHandle, context);
		prefix = "";
		lastKey = "";
		keyValuePairListArray = new GXBaseCollection[1];
		Gx_err = 0;
	}
	
	private short Gx_err ;
	private int axisNumber ;
	private int i ;
	private int lastRowPosition ;
	private int lastColumnPosition ;
	private int lastPagePosition ;
	private int lastHiddenPosition ;
	private int lastDataPosition ;
	private String prefix ;
	private String lastKey ;
	private boolean sorted ;
	private boolean ascending ;
	private GXBaseCollection<Sdtgxpl_AxisInfo> axesInfoOut ;
	private GXBaseCollection<Sdtgxpl_AxisInfo> axesInfoIn ;
	private GXBaseCollection<Sdtgxpl_AxisInfo>[] axesInfoOutArray ;
	private GXBaseCollection<Sdtgxpl_KeyValuePair> keyValuePairList ;
	private GXBaseCollection<Sdtgxpl_KeyValuePair>[] keyValuePairListArray ;
	private Sdtgxpl_AxisInfo axisInfo ;
	private Sdtgxpl_KeyValuePair keyValuePair ;
}
