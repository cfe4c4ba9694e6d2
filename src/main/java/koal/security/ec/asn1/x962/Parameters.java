/*
 * An ASN.1 CHOICE among explicit ECParameters, a named-curve object identifier and a NULL for
 * implicitly-CA parameters; the three alternatives are registered in that order and exposed
 * through getters.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;

public class Parameters 
    extends Choice
{
    /**
     * Created at field initialization, before the constructor body registers it as the first
     * alternative.
     */
    private ECParameters ecParameters = new ECParameters();
    private ObjectIdentifier namedCurve;
    private Null implicitlyCA;

    public Parameters()
    {
        addComponent(ecParameters);
        namedCurve = new ObjectIdentifier();
        addComponent(namedCurve);
        implicitlyCA = new Null();
        addComponent(implicitlyCA);
    }

    public Parameters(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public ECParameters getEcParameters() 
    {
        return ecParameters;
    }

    public ObjectIdentifier getNamedCurve() 
    {
        return namedCurve;
    }

    public Null getImplicitlyCA() 
    {
        return implicitlyCA;
    }
}
