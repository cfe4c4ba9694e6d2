/*
 * Builds explicit elliptic-curve domain parameters as an ASN.1 SEQUENCE: version, prime field
 * identifier, curve coefficients, encoded base point, order and an optional cofactor. The full
 * constructor creates each nested part as a temporary object and copies it into the component
 * already registered in the sequence, so the registered instances remain the ones that are
 * encoded.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.Sequence;

import java.io.InputStream;
import java.math.BigInteger;

public class ECParameters 
    extends Sequence
{
    private AsnInteger version = new AsnInteger();
    private FieldID fieldID;
    private Curve curve;
    private ECPoint base;
    private AsnInteger order;
    private AsnInteger cofactor;

    public ECParameters()
    {
        addComponent(version);
        fieldID  = new FieldID();
        addComponent(fieldID);
        curve  = new Curve();
        addComponent(curve);
        base  = new ECPoint();
        addComponent(base);
        order  = new AsnInteger();
        addComponent(order);
        cofactor  = new AsnInteger();
        cofactor.setOptional(true);
        addComponent(cofactor);
    }

    public ECParameters(BigInteger primeP,
        BigInteger a,
        BigInteger b, 
        byte [] seed, 
        BigInteger n, 
        int h, 
        java.security.spec.ECPoint g)
    {
        this();
        version.setValue(BigInteger.valueOf(1));
        FieldID mfieldID = new FieldID(primeP);
        fieldID.copy(mfieldID);
        Curve c = new Curve(primeP,a,b,seed);
        curve.copy(c);
        // The base point is stored as the octet string that X9Converter.encodePoint produces from
        // p and g.
        byte[] baseValue = X9Converter.encodePoint(primeP, g, false);
        base.setValue(baseValue);
        order.setValue(n);
        cofactor.setValue(BigInteger.valueOf((long)h));
    }

    public AsnInteger getVersion()
    {
        return version;
    }

    public FieldID getFieldID()
    {
        return fieldID;
    }

    public Curve getCurve()
    {
        return curve;
    }

    public ECPoint getBase()
    {
        return base;
    }

    public AsnInteger getOrder()
    {
        return order;
    }

    public AsnInteger getCofactor()
    {
        return cofactor;
    }

    @Override
    public void decode(InputStream in) throws DecodeException {
        // Decoding is left wholly to the parent sequence; no field is checked afterwards.
        super.decode(in);
        
    }
    
    
}
