/*
 * Builds the ASN.1 SEQUENCE for an EC private key: an integer version, the private scalar as an
 * octet string, then curve parameters under context tag 0 and a public key bit string under
 * context tag 1, both explicit. The createInstace factories fill only version and private key,
 * leaving parameters and public key unset.
 */
package koal.security.ec.asn1.sec;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

import java.math.BigInteger;
import java.security.spec.EllipticCurve;

import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9Converter;

public class ECPrivateKeyOfSEC 
    extends Sequence
{
    private AsnInteger version = new AsnInteger();
    private OctetString privateKey;
    private Parameters parameters;
    private BitString publicKey;

    public ECPrivateKeyOfSEC()
    {
        addComponent(version);
        privateKey = new OctetString();
        addComponent(privateKey);
        parameters = new Parameters();
        parameters.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
        addComponent(parameters);
        publicKey = new BitString();
        publicKey.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
        addComponent(publicKey);
    }

    public ECPrivateKeyOfSEC(String name)
    {
        this();
        setIdentifier(name);
    }

    public AsnInteger getVersion()
    {
        return version;
    }

    public OctetString getPrivateKey()
    {
        return privateKey;
    }

    public Parameters getParameters()
    {
        return parameters;
    }

    public BitString getPublicKey()
    {
        return publicKey;
    }

    /**
     * Writes version 1 and d as a byte array whose length X9Converter derives from the curve, so
     * the octet string length follows the curve size rather than the magnitude of d.
     */
    public static ECPrivateKeyOfSEC createInstace(EllipticCurve curve,BigInteger d)
    {
        ECPrivateKeyOfSEC epk = new ECPrivateKeyOfSEC();
        epk.getVersion().setValue(BigInteger.valueOf(1));
        int bytesLength = X9Converter.getByteLength(curve);
        byte[] value= X9Converter.integerToBytes(d, bytesLength);
        epk.getPrivateKey().setValue(value);
        return epk;
    }

    public static ECPrivateKeyOfSEC createInstace(EllipticCurve curve, byte[] bytesBigIntegerD) 
    {
        // Bytes are read as unsigned, so a leading byte of 0x80 or higher still yields a positive
        // d.
        BigInteger d = new BigInteger(1, bytesBigIntegerD);
        return createInstace(curve, d);
    }
}
