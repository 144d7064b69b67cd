// Stand-in for the runtime's decimal helpers: only the members the procedures call.
package com.genexus;

import java.math.BigDecimal;

public final class DecimalUtil
{
   public static final BigDecimal ZERO = BigDecimal.ZERO;

   public static double decToDouble( BigDecimal value )
   {
      return value.doubleValue();
   }

   public static BigDecimal doubleToDec( double value )
   {
      return BigDecimal.valueOf(value);
   }
}
