// Stand-in for the runtime's date formatting by language: only the members the procedures call.
package com.genexus;

import java.util.Calendar;
import java.util.Date;

public final class LocalUtil
{
   private static final java.util.List<String> FORMATS = java.util.List.of("MDY", "DMY", "YMD");

   /** MDY, DMY and YMD give 0, 1 and 2; any other format -1. */
   public int mapDateFormat( String format )
   {
      return FORMATS.indexOf(format);
   }

   public int mapDateTimeFormat( String format )
   {
      return mapDateFormat(format);
   }

   /**
    * The date written in that format with any separator; two-digit years pivot on YEAR_LIMIT
    * (below it 20yy, else 19yy). The null date when the text is no such date.
    */
   public Date ctod( String text ,
                     int format )
   {
      String[] parts = GXutil.trim(text).split("\\D+");
      if ( format < 0 || parts.length != 3 )
      {
         return GXutil.nullDate();
      }
      String order = FORMATS.get(format);
      try
      {
         int year = Integer.parseInt(parts[order.indexOf('Y')]);
         if ( parts[order.indexOf('Y')].length() <= 2 )
         {
            year += year < Integer.parseInt(Application.getProperty("YEAR_LIMIT")) ? 2000 : 1900;
         }
         return new Calendar.Builder().setLenient(false).setDate(year, Integer.parseInt(parts[order.indexOf('M')]) - 1, Integer.parseInt(parts[order.indexOf('D')])).build().getTime();
      }
      catch ( IllegalArgumentException e )
      {
         return GXutil.nullDate();
      }
   }

   /** The date in that format with a four-digit year; "" for the null date. */
   public String dtoc( Date date ,
                       int format ,
                       String separator )
   {
      return dateText(date, format, separator, 4);
   }

   /**
    * Date and time: a date of 8 characters has a two-digit year; the time is cut to timeLength;
    * ampm 1 writes the hour from 1 to 12 followed by AM or PM.
    */
   public String ttoc( Date date ,
                       int dateLength ,
                       int timeLength ,
                       int ampm ,
                       int format ,
                       String dateSeparator ,
                       String timeSeparator ,
                       String separator )
   {
      if ( date.equals(GXutil.nullDate()) )
      {
         return "";
      }
      Calendar time = GXutil.calendar(date);
      int hour = time.get(Calendar.HOUR_OF_DAY);
      String suffix = ampm == 1 ? (hour < 12 ? " AM" : " PM") : "";
      hour = ampm == 1 ? (hour + 11) % 12 + 1 : hour;
      String clock = String.format("%02d%s%02d%s%02d", hour, timeSeparator, time.get(Calendar.MINUTE), timeSeparator, time.get(Calendar.SECOND));
      return dateText(date, format, dateSeparator, dateLength >= 10 ? 4 : 2) + separator + clock.substring(0, Math.min(timeLength, clock.length())) + suffix;
   }

   private String dateText( Date date ,
                            int format ,
                            String separator ,
                            int yearDigits )
   {
      if ( date.equals(GXutil.nullDate()) )
      {
         return "";
      }
      Calendar day = GXutil.calendar(date);
      String year = String.format("%04d", day.get(Calendar.YEAR)).substring(4 - yearDigits);
      String month = String.format("%02d", day.get(Calendar.MONTH) + 1);
      String dayOfMonth = String.format("%02d", day.get(Calendar.DAY_OF_MONTH));
      StringBuilder text = new StringBuilder();
      for ( char part : FORMATS.get(Math.max(format, 0)).toCharArray() )
      {
         text.append(text.length() == 0 ? "" : separator).append(part == 'Y' ? year : part == 'M' ? month : dayOfMonth);
      }
      return text.toString();
   }
}
