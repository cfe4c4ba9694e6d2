/*
 * Identifies the field of an elliptic curve by an object identifier followed by an ANY value whose
 * type depends on that identifier. A decode listener on the identifier calls chooseParameters as
 * soon as it is decoded, which sets the ANY to an integer for a prime field so the value after it
 * decodes as the prime p.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

import java.math.BigInteger;

public class FieldID 
    extends Sequence
{
    private ObjectIdentifier mAlgorithm = new ObjectIdentifier("algorithm");
    private Any mParameters;

    public FieldID()
    {
        addComponent(mAlgorithm);
        mParameters = new Any("parameters");
        addComponent(mParameters);
        mAlgorithm.addDecodeListener(new DecodeListener(){
            public void objectDecoded(AsnObject object) 
            {
                FieldID.this.chooseParameters();
            }
        });
    }

    public FieldID(BigInteger primeP)
    {
        this();
        // Copies the shared constant rather than registering it, so this component keeps its own
        // instance.
        mAlgorithm.copy(X9ObjectIdentifier.id_fieldType_prime_field);
        AsnInteger param = new AsnInteger();
        param.setValue(primeP);
        mParameters.setActual(param);
    }

    public ObjectIdentifier getAlgorithm()
    {
        return mAlgorithm;
    }

    public Any getParameters()
    {
        return mParameters;
    }

    public void chooseParameters()
    {
        if(mAlgorithm.equals(X9ObjectIdentifier.id_fieldType_prime_field))
        {
            mParameters.setActual(new AsnInteger());
        }
        else
        {
            // Any other identifier stops decoding with a RuntimeException.
            throw new RuntimeException("FieldID now only support prime_field");
        }
    }
}
