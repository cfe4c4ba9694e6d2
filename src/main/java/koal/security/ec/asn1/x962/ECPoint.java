/*
 * An octet string that carries an encoded elliptic-curve point.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.OctetString;

public class ECPoint 
    extends OctetString
{
    public ECPoint()
    {
    }
}
