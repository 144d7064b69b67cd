/*
 * Checks a date string written in the user's date format and converts it to year-month-day text.
 * privateExecute trims the input and first parses it with the language's date_fmt; blank input, or
 * input that this parse turns into the null date, gives an empty result that is still reported as
 * valid. Otherwise it cuts day, month and year out by fixed positions in the order given by
 * gxpl_getdateformat, widens two-digit years and range-checks each part, and cleanup publishes the
 * text and the flag through the caller's arrays.
 */
package lanrilin.services;

import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.util.Date;

public final  class gxpl_parsedate extends GXProcedure {
	public gxpl_parsedate(int remoteHandle) {
		super(remoteHandle, new ModelContext(gxpl_parsedate.class), "" );
		
	}
	public gxpl_parsedate( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "");	}
	
	/**
	 * Returns the validity flag; the converted text goes to aP1[0] and stays empty when the date
	 * is invalid.
	 */
	public boolean executeUdp( String aP0 ,
							   String[] aP1 )
	{
		gxpl_parsedate.this.dateIn = aP0;
		dateOutArray = aP1;
		isValidArray = new boolean[] {false};
		initialize();
		privateExecute();
		return isValidArray[0];
	}
	
	public void execute( String aP0 ,
						 String[] aP1 ,
						 boolean[] aP2 )
	{
		execute_int(aP0, aP1, aP2);
	}
	
	private void execute_int( String aP0 ,
							  String[] aP1 ,
							  boolean[] aP2 )
	{
		gxpl_parsedate.this.dateIn = aP0;
		dateOutArray = aP1;
		isValidArray = aP2;
		initialize();
		privateExecute();
	}
	
	private void privateExecute( )
	{
		isValid = true;
		dateInTrimmed = GXutil.trim( dateIn);
		testEmptyDate = localUtil.ctod( dateInTrimmed, localUtil.mapDateFormat( httpContext.getLanguageProperty( "date_fmt"))) ;
		if ( ( GXutil.strcmp(dateInTrimmed, "") != 0 ) && ! ( ( GXutil.dateCompare(GXutil.nullDate(), testEmptyDate) ) ) )
		{
			// Only 8 or 10 characters fit the two layouts, such as 25/12/23 and 25/12/2023; any
			// other length is invalid.
			if ( ( GXutil.len( dateInTrimmed) == 8 ) || ( GXutil.len( dateInTrimmed) == 10 ) )
			{
				dateFmtArray[0] = dateFmt;
				new gxpl_getdateformat(remoteHandle, context).execute( dateFmtArray) ;
				gxpl_parsedate.this.dateFmt = dateFmtArray[0];
				yearLimit = config.getyearlimit();
				if ( GXutil.strcmp(dateFmt, "DMY") == 0 )
				{
					// GXutil.substring positions start at 1: for DMY 25/12/2023 this takes 25,
					// then 12 from position 4, then 2023 from position 7.
					dayPart = GXutil.substring( dateInTrimmed, 1, 2);
					monthPart = GXutil.substring( dateInTrimmed, 4, 2);
					if ( GXutil.len( dateInTrimmed) == 10 )
					{
						yearPart = GXutil.substring( dateInTrimmed, 7, 4);
					}
					else
					{
						yearPart = GXutil.substring( dateInTrimmed, 7, 2);
					}
				}
				else if ( GXutil.strcmp(dateFmt, "MDY") == 0 )
				{
					monthPart = GXutil.substring( dateInTrimmed, 1, 2);
					dayPart = GXutil.substring( dateInTrimmed, 4, 2);
					if ( GXutil.len( dateInTrimmed) == 10 )
					{
						yearPart = GXutil.substring( dateInTrimmed, 7, 4);
					}
					else
					{
						yearPart = GXutil.substring( dateInTrimmed, 7, 2);
					}
				}
				else if ( GXutil.strcmp(dateFmt, "YMD") == 0 )
				{
					// With the year first, the month and day offsets shift with the year width:
					// 2023/12/25 has month at 6 and day at 9, while 23/12/25 has month at 4 and
					// day at 7.
					if ( GXutil.len( dateInTrimmed) == 10 )
					{
						yearPart = GXutil.substring( dateInTrimmed, 1, 4);
					}
					else
					{
						yearPart = GXutil.substring( dateInTrimmed, 1, 2);
					}
					if ( GXutil.len( dateInTrimmed) == 10 )
					{
						monthPart = GXutil.substring( dateInTrimmed, 6, 2);
					}
					else
					{
						monthPart = GXutil.substring( dateInTrimmed, 4, 2);
					}
					if ( GXutil.len( dateInTrimmed) == 10 )
					{
						dayPart = GXutil.substring( dateInTrimmed, 9, 2);
					}
					else
					{
						dayPart = GXutil.substring( dateInTrimmed, 7, 2);
					}
				}
				// A two-digit year below the configured limit goes to the 2000s and any other to
				// the 1900s; with a limit of 40, 23 becomes 2023 and 75 becomes 1975.
				if ( GXutil.len( yearPart) == 2 )
				{
					if ( GXutil.val( yearPart, ".") < yearLimit )
					{
						yearPart = "20" + yearPart;
					}
					else
					{
						yearPart = "19" + yearPart;
					}
				}
				// Parts are compared as strings, which follows numeric order because each has a
				// fixed width; if dateFmt matched none of the three orders the parts are still
				// empty, and an empty day sorts below 01, so the date is invalid.
				if ( ( ( GXutil.strcmp(dayPart, "01") < 0 ) || ( GXutil.strcmp(dayPart, "31") > 0 ) ) || ( ( GXutil.strcmp(monthPart, "01") < 0 ) || ( GXutil.strcmp(monthPart, "12") > 0 ) ) || ( ( GXutil.strcmp(yearPart, "0001") < 0 ) || ( GXutil.strcmp(yearPart, "9999") > 0 ) ) )
				{
					isValid = false;
				}
				else
				{
					dateOut = yearPart + "-" + monthPart + "-" + dayPart;
				}
			}
			else
			{
				isValid = false;
			}
		}
		else
		{
			dateOut = "";
		}
		cleanup();
	}
	
	protected void cleanup()
	{
		dateOutArray[0] = dateOut;
		isValidArray[0] = isValid;
		this.CloseOpenCursors();
		exitApplication();
	}
	
	protected void CloseOpenCursors( )
	{
	}
	
	public void initialize( )
	{
		dateOut = "";
		dateInTrimmed = "";
		testEmptyDate = GXutil.nullDate();
		dateFmt = "";
		dateFmtArray = new String[1];
		config = new Sdtgxpl_Config(remoteHandle, context);
		dayPart = "";
		monthPart = "";
		yearPart = "";
		Gx_err = 0;
	}
	
	private short Gx_err ;
	private int yearLimit ;
	private String dateOut ;
	private String dateInTrimmed ;
	private String dateFmt ;
	private String dayPart ;
	private String monthPart ;
	private String yearPart ;
	private Date testEmptyDate ;
	private boolean isValid ;
	private String dateIn ;
	private Sdtgxpl_Config config ;
	private String[] dateOutArray ;
	private boolean[] isValidArray ;
	private String[] dateFmtArray ;
}
