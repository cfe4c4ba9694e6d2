package koal.security.ec;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import koal.security.ec.math.FpNafMultiplier;

/**
 * ECDSA实现类
 * 
 */
public class ECDSASigner
{

	public static final BigInteger ZERO = BigInteger.valueOf(0);

	public static final BigInteger ONE = BigInteger.valueOf(1);

	public static final BigInteger TWO = BigInteger.valueOf(2);

	public static final BigInteger THREE = BigInteger.valueOf(3);

	public static final BigInteger FOUR = BigInteger.valueOf(4);

	/**
	 * One generator per signer, reused for every k drawn by this instance.
	 */
	SecureRandom random = new SecureRandom();

	/**
	 * 使用指定私钥对消息 message 进行签名.
	 * @param prvKey 用于签名的私钥
	 * @param message 要签名的消息
	 * @param digestMethod 对消息 message 进行摘要所使用的摘要算法
	 * @return 签名值, r=签名[0], s= 签名[1]
	 * @throws Exception 生成签名时出现异常
	 */
	public BigInteger[] generateSignatureWithDigest(PrivateKey prvKey, byte[] message, String digestMethod) throws Exception
	{

		// 首先计算摘要
		byte[] hash = digest(message, digestMethod);

		return generateSignatureWithoutDigest(prvKey, hash);
	}

	/**
	 * 使用指定私钥对指定摘要 hash 进行签名
	 * @param prvKey 用于签名的私钥
	 * @param hash 要签名的摘要
	 * @return 签名值, r=签名[0], s= 签名[1]
	 * @throws Exception 生成签名时出现异常
	 */
	public BigInteger[] generateSignatureWithoutDigest(PrivateKey prvKey, byte[] hash) throws Exception
	{

		KoalEcPrivateKey koalPrvKey = null;
		if (prvKey instanceof KoalEcPrivateKey)
		{
			koalPrvKey = (KoalEcPrivateKey) prvKey;
		}
		else
		{
			// 其它私钥由其编码重新构造
			koalPrvKey = KoalEcPrivateKey.createInstance(prvKey.getEncoded());
		}

		BigInteger n = koalPrvKey.getParams().getOrder();

		// e is the digest reduced to at most the bit length of n; see calculateE.
		BigInteger e = calculateE(n, hash);

		BigInteger r = null;
		BigInteger s = null;

		// cycle
		while (true)
		{
			BigInteger k = null;
			int nBitLength = n.bitLength();
			// cycle
			while (true)
			{
				// 产生 k
				k = new BigInteger(nBitLength, random);
				if (!k.equals(ZERO))
				{
					break;
				}
			}

			// 计算椭圆曲线点
			FpNafMultiplier fm = new FpNafMultiplier();
			ECPoint p = fm.multiply(koalPrvKey.getParams().getGenerator(), k, koalPrvKey.getParams());

			// 计算 r
			BigInteger x = p.getAffineX();
			// 确保r不等于0.
			r = x.mod(n);
			// An r or s equal to 0 cannot form a valid signature, so the outer loop starts over
			// with a new k.
			if (r.equals(ZERO))
			{
				continue;
			}

			// 得到 s
			BigInteger d = koalPrvKey.getS();
			// s = k⁻¹ · (e + d·r) mod n.
			s = k.modInverse(n).multiply(e.add(d.multiply(r))).mod(n);
			if (s.equals(ZERO))
			{
				continue;
			}
			else
			{
				break;
			}
		}

		BigInteger[] res = new BigInteger[2];
		res[0] = r;
		res[1] = s;
		return res;
	}

	/**
	 * 使用指定公钥对消息 message 和签名 (r, s) 进行验证.
	 * 
	 * @param key 用于进行签名验证的公钥
	 * @param message 用于进行签名验证的消息
	 * @param r 从签名中解析出的 BigInteger
	 * @param s 从签名中解析出的 BigInteger
	 * @param digestMethod 生成摘要所使用的摘要算法
	 * @return <code>true</code> 如果签名有效;否则, <code>false</code>.
	 * @throws Exception 验证签名时出现异常
	 */
	public boolean verifySignatureWithDigest(PublicKey key, byte[] message, BigInteger r, BigInteger s, String digestMethod) throws Exception
	{

		// 计算摘要
		byte[] hash = digest(message, digestMethod);

		return verifySignatureWithoutDigest(key, hash, r, s);
	}

	/**
	 * 使用指定公钥对指定摘要 hash 和签名 (r, s) 进行验证
	 * 
	 * @param key 用于进行签名验证的公钥
	 * @param hash 用于进行签名验证的摘要消息
	 * @param r 从签名中解析出的 BigInteger
	 * @param s 从签名中解析出的 BigInteger
	 * @return <code>true</code> 如果签名有效;否则, <code>false</code>.
	 * @throws Exception 验证签名时出现异常
	 */
	public boolean verifySignatureWithoutDigest(PublicKey key, byte[] hash, BigInteger r, BigInteger s) throws Exception
	{

		KoalEcPublicKey koalPubKey = null;
		if (key instanceof KoalEcPrivateKey)
		{
			koalPubKey = (KoalEcPublicKey) key;
		}
		else
		{
			// 由公钥编码重新构造
			koalPubKey = KoalEcPublicKey.createInstance(key.getEncoded());
		}

		BigInteger n = koalPubKey.getParams().getOrder();

		BigInteger e = calculateE(n, hash);

		// 校验 r 和 s
		if ((r.compareTo(ONE) < 0) || (r.compareTo(n) >= 0))
			return false;
		if ((s.compareTo(ONE) < 0) || (s.compareTo(n) >= 0))
			return false;

		// 使用 Shamir's Trick 快速计算椭圆曲线点 R = u1*G + u2*Q
		BigInteger c = s.modInverse(n);
		// The signature holds when the x of u1·G + u2·Q, taken mod n, equals r, with u1 = e·s⁻¹
		// and u2 = r·s⁻¹.
		BigInteger u1 = e.multiply(c).mod(n);
		BigInteger u2 = r.multiply(c).mod(n);
		ECPoint G = koalPubKey.getParams().getGenerator();
		ECPoint Q = koalPubKey.getW();

		ECPoint point = implShamirsTrick(G, u1, Q, u2, koalPubKey.getParams());

		BigInteger v = point.getAffineX().mod(n);
		return v.equals(r);
	}

	private BigInteger calculateE(BigInteger n, byte[] message)
	{
		// Example: n of 256 bits with a SHA-256 digest of 32 bytes gives 256 > 256 false, so the
		// first 32 bytes (the whole digest) are used. SHA-512 with the same n keeps the first 32
		// of 64 bytes. With P-521 and SHA-512, 521 > 512, so the whole digest is used.
		if (n.bitLength() > message.length * 8)
		{
			// 摘要位数小于n的位数, 不需要截断
			return new BigInteger(1, message);
		}
		else
		{
			// 截取摘要的前 n.bitLength()/8 个字节
			byte[] trunc = new byte[n.bitLength() / 8];
			System.arraycopy(message, 0, trunc, 0, trunc.length);
			return new BigInteger(1, trunc);
		}
	}

	/**
	 * 使用 Shamir's Trick 计算 k*P + l*Q
	 * 
	 * @param P
	 * @param k
	 * @param Q
	 * @param l
	 * @param params 曲线参数
	 * @return
	 */
	private static ECPoint implShamirsTrick(ECPoint P, BigInteger k, ECPoint Q, BigInteger l, ECParameterSpec params)
	{
		// Bits are read from the top, with one doubling per bit. Example k = 5 (101), l = 3 (011):
		// R goes P, then 2P + Q, then 4P + 2Q + (P + Q) = 5P + 3Q.
		int m = Math.max(k.bitLength(), l.bitLength());
		FpNafMultiplier fm = new FpNafMultiplier();
		// P + Q is precomputed so a bit set in both k and l costs one addition.
		ECPoint Z = fm.add(P, Q, params);
		ECPoint R = ECPoint.POINT_INFINITY; //初始点R为无穷远点
		for (int i = m - 1; i >= 0; i--)
		{
			R = fm.twice(R, params);
			if (k.testBit(i))
			{
				if (l.testBit(i))
				{
					R = fm.add(R, Z, params);
				}
				else
				{
					R = fm.add(R, P, params);
				}
			}
			else
			{
				if (l.testBit(i))
				{
					R = fm.add(R, Q, params);
				}
			}
		}
		return R;
	}

	/**
	 * 产生指定消息的摘要
	 * 
	 * @param source 要做摘要的消息
	 * @param digestMethod 摘要算法
	 * @return 摘要值的字节串
	 * @throws NoSuchAlgorithmException 没有找到合适的摘要算法实现
	 */
	private byte[] digest(byte[] source, String digestMethod) throws NoSuchAlgorithmException
	{
		MessageDigest m = null;

		// 生成指定类型摘要
		m = MessageDigest.getInstance(digestMethod);
		m.update(source);
		return m.digest();
	}

}
