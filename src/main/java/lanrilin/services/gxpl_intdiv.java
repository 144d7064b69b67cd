/*
 * Divides one decimal by another and returns the whole-number part as an int. execute_int stores
 * both operands and the result holder, and privateExecute computes the quotient before cleanup
 * writes it out.
 */
package lanrilin.services;

import com.genexus.DecimalUtil;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gxpl_intdiv extends GXProcedure
{
   public gxpl_intdiv( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gxpl_intdiv.class), "");
   }

   public gxpl_intdiv( int remoteHandle ,
                       ModelContext context )
   {
      super(remoteHandle, context, "");
   }

   public int executeUdp( java.math.BigDecimal aP0_Numerador ,
                          java.math.BigDecimal aP1_Denominador )
   {
      // The placeholder array is discarded; the result comes from the field.
      execute_int(aP0_Numerador, aP1_Denominador, new int[1]);
      return AV10Resultado ;
   }

   public void execute( java.math.BigDecimal aP0_Numerador ,
                        java.math.BigDecimal aP1_Denominador ,
                        int[] aP2_Resultado )
   {
      execute_int(aP0_Numerador, aP1_Denominador, aP2_Resultado);
   }

   private void execute_int( java.math.BigDecimal aP0_Numerador ,
                             java.math.BigDecimal aP1_Denominador ,
                             int[] aP2_Resultado )
   {
      gxpl_intdiv.this.AV8Numerador = aP0_Numerador;
      gxpl_intdiv.this.AV9Denominador = aP1_Denominador;
      gxpl_intdiv.this.aP2_Resultado = aP2_Resultado;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // The quotient is taken to 18 decimals rounded toward zero, then converted to double and
      // cast to int, which also truncates toward zero. So 7/2 gives 3 and -7/2 gives -3. A zero
      // denominator makes divide throw ArithmeticException, and no result is written. Quotients
      // beyond the int range are clamped by the cast to the int limits.
      AV10Resultado = (int) (DecimalUtil.decToDouble(AV8Numerador.divide(AV9Denominador, 18, java.math.BigDecimal.ROUND_DOWN))) ;
      cleanup();
   }

   protected void cleanup( )
   {
      // The caller's holder is filled before exitApplication runs.
      aP2_Resultado[0] = AV10Resultado;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private int AV10Resultado ;
   private short Gx_err ;
   private java.math.BigDecimal AV8Numerador ;
   private java.math.BigDecimal AV9Denominador ;
   private int[] aP2_Resultado ;
}
