/*
 * Turns a parameter's value into SQL literal text for a named database system. execute_int stores
 * the inputs, initialize clears the work fields, and privateExecute splits the value into a list,
 * formats each element with the method chosen by the parameter's type code, and joins the results.
 * The list is parsed from a JSON array when the parameter is a collection and holds one element
 * otherwise. The format methods share state through fields: they read valueIn, dbms and
 * db2iSeriesDateDatatype and leave their result in valueOut. cleanup puts the final text in the
 * caller's array, which executeUdp returns.
 */
package lanrilin.services.data.recordset;

import com.genexus.GXProcedure;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import lanrilin.services.Sdtgxpl_Parameter;

public final  class gxpl_getvaluefordbms extends GXProcedure
   {

      public gxpl_getvaluefordbms( int remoteHandle )
      {
         super( remoteHandle,  new ModelContext(gxpl_getvaluefordbms.class) ,"");
      }

      public gxpl_getvaluefordbms( int remoteHandle ,
                            ModelContext context )
      {
         super( remoteHandle, context, "");
      }

      /**
       * Passes a fresh one-element array as the output slot and returns what cleanup stored there,
       * so callers get the literal text without supplying their own array.
       */
      public String executeUdp( String aP0 ,
                                String aP1 ,
                                Sdtgxpl_Parameter aP2 )
      {
         execute(aP0, aP1, aP2, new String[] {""} );
         return returnBuffer[0] ;
      }

      public void execute( String aP0 ,
                           String aP1 ,
                           Sdtgxpl_Parameter aP2 ,
                           String[] aP3 )
      {
         execute_int(aP0, aP1, aP2, aP3);
      }

      /**
       * The format methods read their inputs from fields rather than from parameters, so these
       * fields must be set before privateExecute runs.
       */
      private void execute_int( String aP0 ,
                                String aP1 ,
                                Sdtgxpl_Parameter aP2 ,
                                String[] aP3 )
      {
         gxpl_getvaluefordbms.this.dbms = aP0;
         gxpl_getvaluefordbms.this.db2iSeriesDateDatatype = aP1;
         gxpl_getvaluefordbms.this.parameter = aP2;
         gxpl_getvaluefordbms.this.returnBuffer = aP3;
         initialize();
         privateExecute();
      }

      private void privateExecute( )
      {
         {
            // A collection parameter carries a JSON array in its value text, which is parsed into
            // separate strings. A single value becomes a one-element list, so the loop below
            // handles both cases the same way.
            valuesIn.clear();
            if ( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
            {
               valuesIn.fromJSonString(parameter.getgxTv_Sdtgxpl_Parameter_Value(), null);
            }
            else
            {
               valuesIn.add(parameter.getgxTv_Sdtgxpl_Parameter_Value(), 0);
            }
            valuesOut.clear();
            // The index is 1-based and is shifted by -1 when reading the 0-based collection.
            loopIndex1 = 1 ;
            while ( loopIndex1 <= valuesIn.size() )
            {
               valueIn = valuesIn.elementAt(-1+loopIndex1) ;
               // The type codes I, R, B, C, D and T select the matching format method. Any other
               // code gives an empty literal for that element.
               if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "I") == 0 ) )
               {
                  formatInteger();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "R") == 0 ) )
               {
                  formatReal();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "B") == 0 ) )
               {
                  formatBoolean();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "C") == 0 ) )
               {
                  formatCharacter();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "D") == 0 ) )
               {
                  formatDate();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else if ( ( GXutil.strcmp(parameter.getgxTv_Sdtgxpl_Parameter_Type(), "T") == 0 ) )
               {
                  formatDateTime();
                  if ( returnInSub )
                  {
                     returnInSub = true ;
                     cleanup();
                     return;
                  }
               }
               else
               {
                  valueOut = "" ;
               }
               valuesOut.add(valueOut, 0);
               loopIndex1 = loopIndex1+1 ;
            }
            if ( parameter.getgxTv_Sdtgxpl_Parameter_Iscollection() )
            {
               // Collection results are joined with ", " inside parentheses, so inputs "a" and "b"
               // of type C become ('a', 'b'), and an empty array gives (). A separator is added
               // only once some text has accumulated.
               value = "" ;
               loopIndex2 = 1 ;
               while ( loopIndex2 <= valuesOut.size() )
               {
                  valueOut = valuesOut.elementAt(-1+loopIndex2) ;
                  value = value + (GXutil.strcmp(value, "")==0 ? "" : ", ") + valueOut ;
                  loopIndex2 = loopIndex2+1 ;
               }
               value = "(" + value + ")" ;
            }
            else
            {
               // A non-collection parameter always puts exactly one value into the list, so
               // element 0 exists here.
               value = valuesOut.elementAt(0) ;
            }
            cleanup();
         }
      }

      /**
       * Goes through numericLiteral, so surrounding spaces are dropped and text that is not a
       * number becomes a quoted string instead of being inserted raw.
       */
      public void formatInteger( )
      {
         valueOut = numericLiteral( valueIn) ;
      }

      public void formatReal( )
      {
         // Commas become periods first, so "3,5" parses as 3.5. By contrast "1,234.5" becomes
         // "1.234.5", which fails to parse and is returned quoted.
         valueOut = numericLiteral( GXutil.strReplace( valueIn, ",", ".")) ;
      }

      /**
       * Returns a plain decimal when BigDecimal accepts the trimmed text, so "1E+3" gives 1000 and
       * " 42 " gives 42. Otherwise the trimmed text is quoted with each single quote doubled, so
       * ab'c becomes 'ab''c'.
       */
      private String numericLiteral( String text )
      {
         String trimmed = GXutil.trim( text) ;
         try
         {
            return new java.math.BigDecimal(trimmed).toPlainString() ;
         }
         catch ( NumberFormatException e )
         {
            return "'" + GXutil.strReplace( trimmed, "\'", "\'\'") + "'" ;
         }
      }

      /**
       * Keeps only digits, hyphen, colon, space, period and T and drops every other character, so
       * no single quote can end up inside the quoted date literals. For example 12:3x4' becomes
       * 12:34. Null gives an empty string.
       */
      private String dateTimeText( String text )
      {
         StringBuilder sb = new StringBuilder();
         if ( text != null )
         {
            for ( char c : text.toCharArray() )
            {
               if ( ( c >= '0' && c <= '9' ) || c == '-' || c == ':' || c == ' ' || c == '.' || c == 'T' )
               {
                  sb.append(c);
               }
            }
         }
         return sb.toString() ;
      }

      public void formatCharacter( )
      {
         // Wraps the value in single quotes and doubles each single quote inside it, so ab'c
         // becomes 'ab''c'. Unlike numericLiteral, the value is not trimmed.
         valueOut = "'" + GXutil.strReplace( valueIn, "\'", "\'\'") + "'" ;
      }

      public void formatBoolean( )
      {
         // A value counts as true only if it equals "true" after trimming and lowercasing. Any
         // other text, including empty, gives the false form, and the dbms name picks the literal
         // style.
         if ( ( GXutil.strcmp(dbms, "PostgreSQL") == 0 ) )
         {
            valueOut = (GXutil.strcmp(GXutil.trim( GXutil.lower( valueIn)), "true")==0 ? "TRUE" : "FALSE") ;
         }
         else if ( ( GXutil.strcmp(dbms, "Informix") == 0 ) )
         {
            valueOut = (GXutil.strcmp(GXutil.trim( GXutil.lower( valueIn)), "true")==0 ? "\'t\'" : "\'f\'") ;
         }
         else
         {
            valueOut = (GXutil.strcmp(GXutil.trim( GXutil.lower( valueIn)), "true")==0 ? "1" : "0") ;
         }
      }

      public void formatDate( )
      {
         // fechaSinGuiones is the filtered text with hyphens removed, so 12-34 becomes 1234. SQL
         // Server style 112 and the DB2iSeries and iSeriesNative branches use this digits-only
         // form; the other branches use the hyphenated text.
         fechaConGuiones = dateTimeText( valueIn) ;
         fechaSinGuiones = GXutil.strReplace( fechaConGuiones, "-", "") ;
         if ( ( GXutil.strcmp(dbms, "SQLServer") == 0 ) )
         {
            valueOut = "CONVERT(DATETIME, '" + fechaSinGuiones + "', 112)" ;
         }
         else if ( ( GXutil.strcmp(dbms, "MySQL") == 0 ) )
         {
            valueOut = "\'" + fechaConGuiones + "\'" ;
         }
         else if ( ( GXutil.strcmp(dbms, "PostgreSQL") == 0 ) )
         {
            valueOut = "TO_DATE(\'" + fechaConGuiones + "\',\'YYYY-MM-DD\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "Oracle") == 0 ) )
         {
            valueOut = "TO_DATE(\'" + fechaConGuiones + "\',\'YYYY-MM-DD\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "SAPHana") == 0 ) )
         {
            valueOut = "TO_DATE(\'" + fechaConGuiones + "\',\'YYYY-MM-DD\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "Informix") == 0 ) )
         {
            valueOut = "DATETIME(" + fechaConGuiones + ") YEAR TO DAY" ;
         }
         else if ( ( GXutil.strcmp(dbms, "DB2UDB") == 0 ) )
         {
            valueOut = "DATE(\'" + fechaConGuiones + "\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "DB2iSeries") == 0 ) )
         {
            // On DB2iSeries the date column type decides the form. "Character" gets the quoted
            // digits; any other value builds a timestamp by appending six zeros as a midnight time
            // and takes its date part.
            if ( ( GXutil.strcmp(db2iSeriesDateDatatype, "Character") == 0 ) )
            {
               valueOut = "\'" + fechaSinGuiones + "\'" ;
            }
            else
            {
               valueOut = "DATE(TIMESTAMP(\'" + fechaSinGuiones + "000000\'))" ;
            }
         }
         else if ( ( GXutil.strcmp(dbms, "iSeriesNative") == 0 ) )
         {
            valueOut = "\'" + fechaSinGuiones + "\'" ;
         }
      }

      public void formatDateTime( )
      {
         fechaConGuiones = dateTimeText( valueIn) ;
         // The digits-only form drops hyphens, spaces and colons but keeps periods and T. The
         // DB2UDB, DB2iSeries and iSeriesNative branches pass it to TIMESTAMP; the others use the
         // text with its separators.
         fechaSinGuiones = GXutil.strReplace( GXutil.strReplace( GXutil.strReplace( fechaConGuiones, "-", ""), " ", ""), ":", "") ;
         if ( ( GXutil.strcmp(dbms, "SQLServer") == 0 ) )
         {
            // SQL Server style 120 reads year-month-day followed by hours:minutes:seconds with
            // separators, which is why the hyphenated text is used here.
            valueOut = "CONVERT(DATETIME, '" + fechaConGuiones + "', 120)" ;
         }
         else if ( ( GXutil.strcmp(dbms, "MySQL") == 0 ) )
         {
            valueOut = "\'" + fechaConGuiones + "\'" ;
         }
         else if ( ( GXutil.strcmp(dbms, "PostgreSQL") == 0 ) )
         {
            valueOut = "TO_TIMESTAMP(\'" + fechaConGuiones + "\',\'YYYY-MM-DD HH24:MI:SS\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "Oracle") == 0 ) )
         {
            valueOut = "TO_DATE(\'" + fechaConGuiones + "\',\'YYYY-MM-DD HH24:MI:SS\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "SAPHana") == 0 ) )
         {
            valueOut = "TO_SECONDDATE(\'" + fechaConGuiones + "\',\'YYYY-MM-DD HH24:MI:SS\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "Informix") == 0 ) )
         {
            valueOut = "DATETIME(" + fechaConGuiones + ") YEAR TO SECOND" ;
         }
         else if ( ( GXutil.strcmp(dbms, "DB2UDB") == 0 ) )
         {
            valueOut = "TIMESTAMP(\'" + fechaSinGuiones + "\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "DB2iSeries") == 0 ) )
         {
            valueOut = "TIMESTAMP(\'" + fechaSinGuiones + "\')" ;
         }
         else if ( ( GXutil.strcmp(dbms, "iSeriesNative") == 0 ) )
         {
            valueOut = "TIMESTAMP(\'" + fechaSinGuiones + "\')" ;
         }
      }

      protected void cleanup( )
      {
         // Copies the assembled literal into the caller's array slot before ending the procedure.
         this.returnBuffer[0] = gxpl_getvaluefordbms.this.value;
         CloseOpenCursors();
         exitApplication();
      }

      protected void CloseOpenCursors( )
      {
      }

      public void initialize( )
      {
         // Resets the result, both lists and the work strings to empty at the start of each
         // execution.
         value = "" ;
         valuesIn = new GXSimpleCollection(String.class, "internal", "");
         valuesOut = new GXSimpleCollection(String.class, "internal", "");
         valueIn = "" ;
         valueOut = "" ;
         fechaConGuiones = "" ;
         fechaSinGuiones = "" ;
         errorCode = 0 ;
      }

      private short errorCode ;
      private int loopIndex1 ;
      private int loopIndex2 ;
      /**
       * Database system name, matched by exact text against the names tested in formatBoolean,
       * formatDate and formatDateTime.
       */
      private String dbms ;
      /**
       * Read only for DB2iSeries dates, where "Character" selects the quoted digits form.
       */
      private String db2iSeriesDateDatatype ;
      /**
       * Final literal text, which cleanup writes to returnBuffer[0].
       */
      private String value ;
      private String valueIn ;
      private String valueOut ;
      private String fechaConGuiones ;
      private String fechaSinGuiones ;
      private boolean returnInSub ;
      /**
       * Caller-supplied array whose slot 0 receives the result.
       */
      private String[] returnBuffer ;
      private GXSimpleCollection<String> valuesIn ;
      private GXSimpleCollection<String> valuesOut ;
      private Sdtgxpl_Parameter parameter ;
   }
