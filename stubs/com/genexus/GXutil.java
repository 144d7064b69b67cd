// Stand-in for the runtime's string, number and date helpers: only the members the procedures
// call, written from their callers and comments.
package com.genexus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public final class GXutil
{
   private static final java.util.regex.Pattern LEADING_NUMBER = java.util.regex.Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)");
   private static final long NULL_DATE = new Calendar.Builder().setDate(1, Calendar.JANUARY, 1).build().getTimeInMillis();

   /** Compares as text with trailing blanks ignored; null counts as "". */
   public static int strcmp( String left ,
                             String right )
   {
      return rtrim(left).compareTo(rtrim(right));
   }

   /** "true" (any case) or "1" is true. */
   public static boolean boolval( String text )
   {
      String value = trim(text);
      return value.equalsIgnoreCase("true") || value.equals("1");
   }

   /** The number at the start of the text, blanks ignored; 0 when there is none. */
   public static double val( String text ,
                             String decimalSeparator )
   {
      String digits = trim(text).replaceAll("\\s", "").replace(decimalSeparator, ".");
      java.util.regex.Matcher number = LEADING_NUMBER.matcher(digits);
      return number.find() ? Double.parseDouble(number.group()) : 0;
   }

   /** The trimmed text left-padded with fill to length, or cut to it. */
   public static String padl( String text ,
                              int length ,
                              String fill )
   {
      StringBuilder padded = new StringBuilder(trim(text));
      while ( padded.length() < length )
      {
         padded.insert(0, fill);
      }
      return padded.length() > length ? padded.substring(0, length) : padded.toString();
   }

   public static String str( long value ,
                             int length ,
                             int decimals )
   {
      return str(BigDecimal.valueOf(value), length, decimals);
   }

   /** The value rounded to decimals places, right-aligned with blanks to length. */
   public static String str( BigDecimal value ,
                             int length ,
                             int decimals )
   {
      return String.format("%" + length + "s", value.setScale(decimals, RoundingMode.HALF_UP).toPlainString());
   }

   public static String trim( String text )
   {
      return text == null ? "" : text.strip();
   }

   private static String rtrim( String text )
   {
      return text == null ? "" : text.stripTrailing();
   }

   /** length characters from the 1-based start, clipped to the text. */
   public static String substring( String text ,
                                   int start ,
                                   int length )
   {
      int from = Math.max(start - 1, 0);
      if ( text == null || from >= text.length() || length <= 0 )
      {
         return "";
      }
      return text.substring(from, Math.min(from + length, text.length()));
   }

   public static int len( String text )
   {
      return text == null ? 0 : text.length();
   }

   public static String strReplace( String text ,
                                    String from ,
                                    String to )
   {
      return text.replace(from, to);
   }

   public static String lower( String text )
   {
      return text.toLowerCase();
   }

   public static String booltostr( boolean value )
   {
      return value ? "true" : "false";
   }

   /** The empty date: 0001-01-01 at midnight. */
   public static Date nullDate( )
   {
      return new Date(NULL_DATE);
   }

   /** True when both fall on the same day. */
   public static boolean dateCompare( Date left ,
                                      Date right )
   {
      return resetTime(left).equals(resetTime(right));
   }

   public static Date today( )
   {
      return resetTime(new Date());
   }

   /** The current date and time to the second. */
   public static Date now( )
   {
      return new Date(System.currentTimeMillis() / 1000 * 1000);
   }

   public static int year( Date date )
   {
      return calendar(date).get(Calendar.YEAR);
   }

   public static int month( Date date )
   {
      return calendar(date).get(Calendar.MONTH) + 1;
   }

   public static Date resetTime( Date date )
   {
      Calendar day = calendar(date);
      day.set(Calendar.HOUR_OF_DAY, 0);
      day.set(Calendar.MINUTE, 0);
      day.set(Calendar.SECOND, 0);
      day.set(Calendar.MILLISECOND, 0);
      return day.getTime();
   }

   static Calendar calendar( Date date )
   {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      return calendar;
   }
}
