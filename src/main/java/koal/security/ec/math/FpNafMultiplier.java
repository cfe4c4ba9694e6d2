/*
 * Computes scalar multiples of points on a prime-field elliptic curve in affine coordinates,
 * reading the field prime and coefficient a from the given ECParameterSpec. multiply compares the
 * bits of 3k with those of k, doubles at each step, and adds either the point or its negation,
 * which gives a signed-digit (NAF-style) form of k. It relies on twice and add, and add falls back
 * to twice when both inputs are the same point.
 */
package koal.security.ec.math;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public class FpNafMultiplier{
	
	
	/**
	 * Example k = 5: h = 15 (1111), e = 101, so i runs 2 then 1. At i = 2, R becomes 2P and the
	 * bits match. At i = 1, R becomes 4P; h's bit is 1 and e's is 0, so P is added, giving 5P.
	 * Starting R at p covers the top bit of h, and bit 0 is never read.
	 */
	public ECPoint multiply(ECPoint p,BigInteger k,ECParameterSpec params){
        BigInteger e = k;
        BigInteger h = e.multiply(BigInteger.valueOf(3));

        ECPoint neg = negate(p);
        ECPoint R = p;
        for (int i = h.bitLength() - 2; i > 0; --i){
        	R = twice(R,params);
            boolean hBit = h.testBit(i);
            boolean eBit = e.testBit(i);
            if (hBit != eBit){
            	if(hBit){
            		R = add(R,p,params);
            	}
            	else{
            		R = add(R,neg,params);
            	}	
            }
        }
		return R;
	}
	
	/**
	 * Mirrors p in the x-axis by negating y as a plain integer; multiply adds this for a negative
	 * digit.
	 */
	public ECPoint negate(ECPoint p){
		return new ECPoint(p.getAffineX(),p.getAffineY().negate());
	}
	
	public ECPoint add(ECPoint p,ECPoint b,ECParameterSpec params){
		if(p.equals(ECPoint.POINT_INFINITY)) return b;
        if(b.equals(ECPoint.POINT_INFINITY)) return p;
        BigInteger q =((ECFieldFp)params.getCurve().getField()).getP();
        ECFieldElement px = new ECFieldElement.Fp(q,p.getAffineX());
        ECFieldElement py = new ECFieldElement.Fp(q,p.getAffineY());
        ECFieldElement bx = new ECFieldElement.Fp(q,b.getAffineX());
        ECFieldElement by = new ECFieldElement.Fp(q,b.getAffineY());
        
        // A shared x with equal y means p and b are the same point, so the tangent is used. A
        // shared x with different y is treated as a point plus its negation, giving infinity.
        if(px.equals(bx)){
        	if (py.equals(by)){
        	   return twice(p,params);
        	}else{
        	   return ECPoint.POINT_INFINITY;
        	}
        }
        
        // Chord rule: gamma = (by - py)/(bx - px), x3 = gamma^2 - px - bx, y3 = gamma(px - x3) -
        // py, all modulo q.
        ECFieldElement gamma = by.subtract(py).divide(bx.subtract(px));
        ECFieldElement x3 = gamma.square().subtract(px).subtract(bx);
        ECFieldElement y3 = gamma.multiply(px.subtract(x3)).subtract(py);
        return new ECPoint(x3.toBigInteger(),y3.toBigInteger());
       
	}
	
	public ECPoint twice(ECPoint p,ECParameterSpec params){
		if(p.equals(ECPoint.POINT_INFINITY)) return p;
		
		// When y is zero the tangent is vertical, so doubling gives infinity, and this check also
		// keeps the division by 2y below from dividing by zero.
		if(p.getAffineY().signum() == 0) return ECPoint.POINT_INFINITY;
	
		BigInteger q =((ECFieldFp)params.getCurve().getField()).getP();
		
		ECFieldElement TWO = new ECFieldElement.Fp(q, BigInteger.valueOf(2));
        ECFieldElement THREE = new ECFieldElement.Fp(q, BigInteger.valueOf(3));
		ECFieldElement a = new ECFieldElement.Fp(q,params.getCurve().getA());
		ECFieldElement x = new ECFieldElement.Fp(q,p.getAffineX());
		ECFieldElement y =  new ECFieldElement.Fp(q,p.getAffineY());
		// Tangent slope gamma = (3x^2 + a)/(2y) modulo q; x3 = gamma^2 - 2x and y3 = gamma(x - x3)
		// - y follow.
		ECFieldElement gamma = x.square().multiply(THREE).add(a).divide(y.multiply(TWO));
		ECFieldElement x3 = gamma.square().subtract(x.multiply(TWO));
		ECFieldElement y3 = gamma.multiply(x.subtract(x3)).subtract(y);
		return new ECPoint(x3.toBigInteger(),y3.toBigInteger());
	}

}
