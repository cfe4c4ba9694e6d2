/*
 * Maps a curve object identifier to a java.security ECParameterSpec for one of six curves: four
 * NIST prime curves and two SM2 curves, each SM2 curve reachable by both a current and an old
 * identifier. Each branch builds its spec once from hard-coded hex constants (prime p,
 * coefficients a and b, order n, cofactor 1 and an encoded base point decoded over the field). It
 * stores the spec in a static field and returns that same object on later calls. Unknown
 * identifiers raise KoalSecurityException.
 */
package koal.security.ec;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.asn1.ObjectIdentifier;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import koal.security.ec.asn1.x962.X9Converter;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.ec.util.Hex;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

/**
 * 所支持的ECC曲线
 * 
 */

public class CurvesUsed {

	/**
	 * Cache fields for the curve specs; each stays null until getCurveParamSpecByOid first builds
	 * it, so read them through that method.
	 */
	static ECParameterSpec secp192r1ParamSpec;

	static ECParameterSpec secp256r1ParamSpec;

	static ECParameterSpec secp384r1ParamSpec;

	static ECParameterSpec secp521r1ParamSpec;

	static ECParameterSpec gb256ParamSpec;
	
	static ECParameterSpec gb256TestParamSpec;

	/**
	 * 根据唯一标识oid,返回曲线参数
	 * 
	 * @param oid
	 * @return
	 * @throws KoalSecurityException
	 */
	public static ECParameterSpec getCurveParamSpecByOid(ObjectIdentifier oid) throws KoalSecurityException {
		
		// Identifiers are compared one branch at a time with equals, and the first match wins; a
		// null oid throws NullPointerException here before any branch is tried.
		if (oid.equals(X9ObjectIdentifier.id_secp192r1))
		{
			// Built only on the first request for this curve; later calls skip the arithmetic and
			// return the cached spec.
			if (secp192r1ParamSpec == null)
			{
				/*
				 * NIST P-192, 曲线方程 y^2 = x^3 + ax + b, 定义在 Fp 上,
				 * S 为生成曲线的种子, G 为基点, n 为基点的阶.
				 */
				BigInteger p = fromHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF");
				BigInteger a = fromHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFC");
				BigInteger b = fromHex("64210519E59C80E70FA7E9AB72243049FEB8DEECC146B9B1");
				// The seed bytes go into the EllipticCurve constructor and only describe the
				// curve; they play no part in the point arithmetic.
				byte[] S = Hex.string2hexbytes("3045AE6FC8422F64ED579528D38120EAE12196D5");

				BigInteger n = fromHex("FFFFFFFFFFFFFFFFFFFFFFFF99DEF836146BC9B1B4D22831");

				/* The cofactor. */
				int h = 1;

				// ECFieldFp needs a positive prime, which fromHex guarantees because it always
				// reads the bytes as an unsigned magnitude.
				ECFieldFp field = new ECFieldFp(p);

				@SuppressWarnings("deprecation")
				EllipticCurve secp192r1 = new EllipticCurve(field, a, b, S);

				// The base point is decoded over the same field object the curve uses, so G and
				// the curve share one prime.
				ECPoint G = X9Converter.decodePoint(
						field,
						Hex.string2hexbytes("04188DA80EB03090F67CBF20EB43A18800F4FF0AFD82FF101207192B95FFC8DA78631011ED6B24CDD573F977A11E794811"));

				// ECParameterSpec rejects an order or cofactor that is not positive, so the
				// constants here must give n > 0 and h = 1.
				secp192r1ParamSpec = new ECParameterSpec(secp192r1, G, n, h);
			}

			return secp192r1ParamSpec;

		}
		else if (oid.equals(X9ObjectIdentifier.id_secp256r1))
		{
			// Same construction as the P-192 branch, with 256-bit constants and its own cache
			// field.
			if (secp256r1ParamSpec == null)
			{
				/*
				 * NIST P-256, 曲线方程 y^2 = x^3 + ax + b, 定义在 Fp 上,
				 * S 为生成曲线的种子, G 为基点, n 为基点的阶.
				 */
				BigInteger p = fromHex("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF");
				BigInteger a = fromHex("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC");
				BigInteger b = fromHex("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B");
				byte[] S = Hex.string2hexbytes("C49D360886E704936A6678E1139D26B7819F7E90");

				BigInteger n = fromHex("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551");

				/* The cofactor. */
				int h = 1;

				ECFieldFp field = new ECFieldFp(p);

				@SuppressWarnings("deprecation")
				EllipticCurve secp256r1 = new EllipticCurve(field, a, b, S);

				ECPoint G = X9Converter.decodePoint(
						field,
						Hex.string2hexbytes("046B17D1F2E12C4247F8BCE6E563A440F277037D812DEB33A0F4A13945D898C2964FE342E2FE1A7F9B8EE7EB4A7C0F9E162BCE33576B315ECECBB6406837BF51F5"));

				secp256r1ParamSpec = new ECParameterSpec(secp256r1, G, n, h);
			}
			return secp256r1ParamSpec;

		}
		else if (oid.equals(X9ObjectIdentifier.id_secp384r1))
		{
			if (secp384r1ParamSpec == null)
			{
				/*
				 * NIST P-384, 曲线方程 y^2 = x^3 + ax + b, 定义在 Fp 上,
				 * S 为生成曲线的种子, G 为基点, n 为基点的阶.
				 */
				BigInteger p = fromHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF");
				BigInteger a = fromHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFC");
				BigInteger b = fromHex("B3312FA7E23EE7E4988E056BE3F82D19181D9C6EFE8141120314" + "088F5013875AC656398D8A2ED19D2A85C8EDD3EC2AEF");
				byte[] S = Hex.string2hexbytes("A335926AA319A27A1D00896A6773A4827ACDAC73");

				BigInteger n = fromHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC7634D81F4372DDF581A0DB248B0A77AECEC196ACCC52973");

				/* The cofactor. */
				int h = 1;

				ECFieldFp field = new ECFieldFp(p);

				@SuppressWarnings("deprecation")
				EllipticCurve secp384r1 = new EllipticCurve(field, a, b, S);

				ECPoint G = X9Converter.decodePoint(
						field,
						Hex.string2hexbytes("04AA87CA22BE8B05378EB1C71EF320AD746E1D3B628BA79B9859F741E082542A385502F25DBF55296C3A545E3872760AB73617DE4A96262C6F5D9E98BF9292DC29F8F41DBD289A147CE9DA3113B5F0B8C00A60B1CE1D7E819D7A431D7C90EA0E5F"));

				secp384r1ParamSpec = new ECParameterSpec(secp384r1, G, n, h);
			}

			return secp384r1ParamSpec;

		}
		else if (oid.equals(X9ObjectIdentifier.id_secp521r1))
		{
			// The P-521 prime and order need 521 bits, so their hex strings carry an extra leading
			// 01 byte above a whole number of 64-bit words.
			if (secp521r1ParamSpec == null)
			{
				/*
				 * NIST P-521, 曲线方程 y^2 = x^3 + ax + b, 定义在 Fp 上, p = 2^521 - 1,
				 * S 为生成曲线的种子, G 为基点, n 为基点的阶.
				 */

				BigInteger p = fromHex("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");

				BigInteger a = fromHex("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFC");

				BigInteger b = fromHex("0051953EB9618E1C9A1F929A21A0B68540EEA2DA725B99B315F3B8B489918EF109E156193951EC7E937B1652C0BD3BB1BF073573DF883D2C34F1EF451FD46B503F00");

				byte[] S = Hex.string2hexbytes("D09E8800291CB85396CC6717393284AAA0DA64BA");

				BigInteger n = fromHex("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFA51868783BF2F966B7FCC0148F709A5D03BB5C9B8899C47AEBB6FB71E91386409");

				/* The cofactor. */
				int h = 1;

				ECFieldFp field = new ECFieldFp(p);

				@SuppressWarnings("deprecation")
				EllipticCurve secp521r1 = new EllipticCurve(field, a, b, S);

				ECPoint G = X9Converter.decodePoint(
						field,
						Hex.string2hexbytes("0400C6858E06B70404E9CD9E3ECB662395B4429C648139053FB521F828AF606B4D3DBAA14B5E77EFE75928FE1DC127A2FFA8DE3348B3C1856A429BF97E7E31C2E5BD66011839296A789A3BC0045C8A5FB42C7D1BD998F54449579B446817AFBD17273E662C97EE72995EF42640C550B9013FAD0761353C7086A272C24088BE94769FD16650"));

				secp521r1ParamSpec = new ECParameterSpec(secp521r1, G, n, h);
			}
			return secp521r1ParamSpec;

		}
		else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2) || oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2))
		{
			if (gb256ParamSpec == null)
			{
				// 国标
				BigInteger p = fromHex("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF");
				BigInteger a = fromHex("FFFFFFFE FFFFFFFF FFFFFFFF FFFFFFFF FFFFFFFF 00000000 FFFFFFFF FFFFFFFC");
				BigInteger b = fromHex("28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93");
				// 国密曲线没有种子码
				BigInteger n = fromHex("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF" + "7203DF6B21C6052B53BBF40939D54123");

				int h = 1;

				ECFieldFp field = new ECFieldFp(p);

				// The three-argument constructor leaves the curve without a seed, so getSeed on
				// this curve returns null, unlike the NIST branches.
				EllipticCurve gb256 = new EllipticCurve(field, a, b);

				ECPoint G = X9Converter.decodePoint(
						field,
						Hex.string2hexbytes("0432C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74"
								+ "C7BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0"));

				gb256ParamSpec = new ECParameterSpec(gb256, G, n, h);

			}
			return gb256ParamSpec;
			
		}
		else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2_test) || oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_test))
		{
			// Built like the SM2 branch, with no seed, but from its own constants and cached in a
			// separate field, so the two SM2 specs never replace each other.
			if (gb256TestParamSpec == null)
			{
				// 国标-测试用
				BigInteger p = fromHex("8542D69E 4C044F18 E8B92435 BF6FF7DE 45728391 5C45517D 722EDB8B 08F1DFC3");

				BigInteger a = fromHex("787968B4 FA32C3FD 2417842E 73BBFEFF 2F3C848B 6831D7E0 EC65228B 3937E498");
				BigInteger b = fromHex("63E4C6D3 B23B0C84 9CF84241 484BFE48 F61D59A5 B16BA06E 6E12D1DA 27C5249A");

				BigInteger n = fromHex("8542D69E 4C044F18 E8B92435 BF6FF7DD 29772063 0485628D 5AE74EE7 C32E79B7");

				int h = 1;

				ECFieldFp field = new ECFieldFp(p);

				EllipticCurve gb256test = new EllipticCurve(field, a, b);

				ECPoint G = X9Converter.decodePoint(field, Hex.string2hexbytes("04421DEBD6 1B62EAB6 746434EB C3CC315E 32220B3B ADD50BDC 4C4E6C14 7FEDD43D0680512B CBB42C07 D47349D2 153B70C4 E5D7FDFC BFA36EA1 A85841B9 E46E09A2"));

				gb256TestParamSpec = new ECParameterSpec(gb256test, G, n, h);
			}
			return gb256TestParamSpec;
			
		}
		else
		{
			// Any identifier not matched above ends here with ErrorCode.UNSUPPORTED_CURVE_ID, and
			// no cache field is touched.
			throw new KoalSecurityException("Not Support the oid:" + oid, ErrorCode.UNSUPPORTED_CURVE_ID);
		}
		

		
	}

	private static BigInteger fromHex(String hex)
	{
		// Signum 1 keeps the result non-negative even when the top bit is set: a single byte 0xFF
		// gives 255, not -1.
		return new BigInteger(1, Hex.string2hexbytes(hex));
	}

}
