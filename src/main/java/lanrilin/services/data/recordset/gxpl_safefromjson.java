/*
 * Checks that a text is a flat JSON array of numbers, quoted strings and booleans before parsing
 * it, then turns the elements into a list of display strings according to a type code.
 * privateExecute first scans the text character by character, reducing each quoted string and each
 * boolean to 0 so that only digits, periods and commas should remain. Only if that check passes is
 * the text parsed into a collection of the matching type, with each element formatted to text.
 * cleanup returns the string list and the validity flag through the caller's one-element arrays.
 */
package lanrilin.services.data.recordset;

import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.util.Date;

public  final class gxpl_safefromjson extends GXProcedure
   {
      public gxpl_safefromjson( int remoteHandle )
      {
         super( remoteHandle,  new ModelContext(gxpl_safefromjson.class) ,"");
      }

      public gxpl_safefromjson( int remoteHandle ,
                         ModelContext context )
      {
         super( remoteHandle, context, "");
      }

      /**
       * Returns whether the text passed the check. The string list comes back through aP2[0],
       * which cleanup fills in both cases.
       */
      public boolean executeUdp( String aP0 ,
                              String aP1 ,
                              GXSimpleCollection<String>[] aP2 )
      {
         execute(aP0, aP1, aP2, new boolean[] {false} );
         return outValid[0] ;
      }

      public void execute( String aP0 ,
                           String aP1 ,
                           GXSimpleCollection<String>[] aP2 ,
                           boolean[] aP3 )
      {
         execute_int(aP0, aP1, aP2, aP3);
      }

      private void execute_int( String aP0 ,
                             String aP1 ,
                             GXSimpleCollection<String>[] aP2 ,
                             boolean[] aP3 )
      {
         gxpl_safefromjson.this.colStr = aP0;
         gxpl_safefromjson.this.type = aP1;
         gxpl_safefromjson.this.outCollections = aP2;
         gxpl_safefromjson.this.outValid = aP3;
         initialize();
         privateExecute();
      }

      private void privateExecute( )
      {
         colStrAuxIn = GXutil.trim( colStr) ;
         colStrAuxOut = "" ;
         validJson = true ;
         // After trimming, the first character must be [ and the last ]. An empty text, or a lone
         // [, fails this test, so validJson becomes false and no parse is attempted.
         if ( ( GXutil.strcmp(GXutil.substring( colStrAuxIn, 1, 1), "[") == 0 ) && ( GXutil.strcmp(GXutil.substring( colStrAuxIn, GXutil.len( colStrAuxIn), 1), "]") == 0 ) )
         {
            // Takes len-2 characters starting at position 2, dropping both brackets, so [] leaves
            // an empty string.
            colStrAuxIn = GXutil.substring( colStrAuxIn, 2, GXutil.len( colStrAuxIn)-2) ;
            len = GXutil.len( colStrAuxIn) ;
            index = 1 ;
            // Builds colStrAuxOut from the text outside strings, with each whole string replaced
            // by a single 0. For example "a\"b",true,3 scans to 0,true,3, because the escaped
            // quote does not close the string.
            while ( index <= len )
            {
               ch = GXutil.substring( colStrAuxIn, index, 1) ;
               // Within a string, a backslash skips the next character, so an escaped quote does
               // not close it. Outside strings a backslash is kept and fails the check below.
               if ( skipNextChar )
               {
                  skipNextChar = false ;
               }
               else if ( ( withinValue ) && ( GXutil.strcmp(ch, "\\") == 0 ) )
               {
                  skipNextChar = true ;
               }
               else if ( ( withinValue ) && ( GXutil.strcmp(ch, "\"") == 0 ) )
               {
                  withinValue = false ;
                  colStrAuxOut = colStrAuxOut + "0" ;
               }
               else if ( ( ! ( withinValue ) ) && ( GXutil.strcmp(ch, "\"") == 0 ) )
               {
                  withinValue = true ;
               }
               else if ( ! ( withinValue ) )
               {
                  colStrAuxOut = colStrAuxOut + ch ;
               }
               index = index+1 ;
            }
            // Turning true and false into 0 lets booleans pass the digit check; continuing the
            // example, 0,true,3 becomes 0,0,3.
            colStrAuxOut = GXutil.strReplace( GXutil.strReplace( colStrAuxOut, "true", "0"), "false", "0") ;
            // A string that is never closed, or a leading or trailing comma (an empty element),
            // makes the text invalid. An empty array passes this check and the one after it.
            if ( ( withinValue ) || ( GXutil.strcmp(GXutil.substring( colStrAuxOut, 1, 1), ",") == 0 ) || ( GXutil.strcmp(GXutil.substring( colStrAuxOut, GXutil.len( colStrAuxOut), 1), ",") == 0 ) )
            {
               validJson = false ;
            }
            else
            {
               // Only digits, period and comma may remain. A space between elements, a minus sign,
               // null, or a nested bracket or brace therefore makes the text invalid, so [1, 2]
               // fails on its space while [1,2] passes.
               len = GXutil.len( colStrAuxOut) ;
               index = 1 ;
               while ( index <= len )
               {
                  ch = GXutil.substring( colStrAuxOut, index, 1) ;
                  if ( ! ( ( GXutil.strcmp(ch, "0") == 0 ) || ( GXutil.strcmp(ch, "1") == 0 ) || ( GXutil.strcmp(ch, "2") == 0 ) || ( GXutil.strcmp(ch, "3") == 0 ) || ( GXutil.strcmp(ch, "4") == 0 ) || ( GXutil.strcmp(ch, "5") == 0 ) || ( GXutil.strcmp(ch, "6") == 0 ) || ( GXutil.strcmp(ch, "7") == 0 ) || ( GXutil.strcmp(ch, "8") == 0 ) || ( GXutil.strcmp(ch, "9") == 0 ) || ( GXutil.strcmp(ch, ".") == 0 ) || ( GXutil.strcmp(ch, ",") == 0 ) ) )
                  {
                     validJson = false ;
                     break ;
                  }
                  index = index+1 ;
               }
            }
         }
         else
         {
            validJson = false ;
         }
         if ( validJson )
         {
            // Reached only when the check passes. On failure, col stays the empty collection
            // created in initialize.
            col.clear();
            if ( ( GXutil.strcmp(type, "I") == 0 ) )
            {
               colInteger.fromJSonString(colStr, null);
               loopIndex1 = 1 ;
               while ( loopIndex1 <= colInteger.size() )
               {
                  // Each element is read as a Number, reduced to its int value, and written as
                  // trimmed text.
                  integer = ((Number) colInteger.elementAt(-1+loopIndex1)).intValue() ;
                  col.add(GXutil.trim( GXutil.str( integer, 10, 0)), 0);
                  loopIndex1 = loopIndex1+1 ;
               }
            }
            else if ( ( GXutil.strcmp(type, "R") == 0 ) )
            {
               colReal.fromJSonString(colStr, null);
               loopIndex2 = 1 ;
               while ( loopIndex2 <= colReal.size() )
               {
                  real = colReal.elementAt(-1+loopIndex2) ;
                  // Formatted with two decimals, so 3 becomes "3.00".
                  col.add(GXutil.trim( GXutil.str( real, 18, 2)), 0);
                  loopIndex2 = loopIndex2+1 ;
               }
            }
            else if ( ( GXutil.strcmp(type, "B") == 0 ) )
            {
               colBoolean.fromJSonString(colStr, null);
               loopIndex3 = 1 ;
               while ( loopIndex3 <= colBoolean.size() )
               {
                  bool = colBoolean.elementAt(-1+loopIndex3) ;
                  col.add(GXutil.trim( GXutil.booltostr( bool)), 0);
                  loopIndex3 = loopIndex3+1 ;
               }
            }
            else if ( ( GXutil.strcmp(type, "D") == 0 ) )
            {
               colDate.fromJSonString(colStr, null);
               loopIndex4 = 1 ;
               while ( loopIndex4 <= colDate.size() )
               {
                  date = colDate.elementAt(-1+loopIndex4) ;
                  // Each date is written in the format given by the language property date_fmt,
                  // with / as separator, so the output depends on the current language settings.
                  col.add(GXutil.trim( localUtil.dtoc( date, localUtil.mapDateFormat( httpContext.getLanguageProperty( "date_fmt")), "/")), 0);
                  loopIndex4 = loopIndex4+1 ;
               }
            }
            else if ( ( GXutil.strcmp(type, "T") == 0 ) )
            {
               colDateTime.fromJSonString(colStr, null);
               loopIndex5 = 1 ;
               while ( loopIndex5 <= colDateTime.size() )
               {
                  dateTime = colDateTime.elementAt(-1+loopIndex5) ;
                  // A time_fmt of "12" selects 12-hour output. The date part follows date_fmt,
                  // with / and : as separators and a space between date and time.
                  col.add(GXutil.trim( localUtil.ttoc( dateTime, 10, 8, ( ( GXutil.strcmp(httpContext.getLanguageProperty( "time_fmt"), "12") == 0 ) ? 1 : 0), localUtil.mapDateTimeFormat( httpContext.getLanguageProperty( "date_fmt")), "/", ":", " ")), 0);
                  loopIndex5 = loopIndex5+1 ;
               }
            }
            else
            {
               // Any other type code parses the array directly into the string collection, with no
               // formatting.
               col.fromJSonString(colStr, null);
            }
         }
         cleanup();
      }

      protected void cleanup( )
      {
         // Both results are written even when the check failed, so in that case the caller gets an
         // empty collection together with false.
         this.outCollections[0] = gxpl_safefromjson.this.col;
         this.outValid[0] = gxpl_safefromjson.this.validJson;
         CloseOpenCursors();
         exitApplication();
      }

      protected void CloseOpenCursors( )
      {
      }

      public void initialize( )
      {
         // A new collection is created for each run, and cleanup hands this same object to the
         // caller.
         col = new GXSimpleCollection(String.class, "internal", "");
         colStrAuxIn = "" ;
         colStrAuxOut = "" ;
         ch = "" ;
         colInteger = new GXSimpleCollection(Integer.class, "internal", "");
         colReal = new GXSimpleCollection(java.math.BigDecimal.class, "internal", "");
         real = DecimalUtil.ZERO ;
         colBoolean = new GXSimpleCollection(Boolean.class, "internal", "");
         colDate = new GXSimpleCollection(java.util.Date.class, "internal", "");
         date = GXutil.nullDate() ;
         colDateTime = new GXSimpleCollection(java.util.Date.class, "internal", "");
         dateTime = GXutil.resetTime( GXutil.nullDate() );
         errorCode = 0 ;
      }

      private short errorCode ;
      private int len ;
      private int index ;
      private int loopIndex1 ;
      private int integer ;
      private int loopIndex2 ;
      private int loopIndex3 ;
      private int loopIndex4 ;
      private int loopIndex5 ;
      private java.math.BigDecimal real ;
      private String colStr ;
      private String type ;
      private String colStrAuxIn ;
      private String colStrAuxOut ;
      private String ch ;
      private java.util.Date dateTime ;
      private java.util.Date date ;
      private boolean validJson ;
      /**
       * Scanner state for privateExecute: skipNextChar marks a character escaped by a backslash,
       * and withinValue marks a position inside a quoted string.
       */
      private boolean skipNextChar ;
      private boolean withinValue ;
      private boolean bool ;
      private GXSimpleCollection<Integer> colInteger ;
      private GXSimpleCollection<String>[] outCollections ;
      private boolean[] outValid ;
      private GXSimpleCollection<java.math.BigDecimal> colReal ;
      private GXSimpleCollection<String> col ;
      private GXSimpleCollection<java.util.Date> colDate ;
      private GXSimpleCollection<java.util.Date> colDateTime ;
      private GXSimpleCollection<Boolean> colBoolean ;
   }
