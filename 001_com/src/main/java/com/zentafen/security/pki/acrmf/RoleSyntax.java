/*
 * An ASN.1 SEQUENCE of a GeneralNames roleAuthority followed by a GeneralName roleName, each given
 * its own tag in the constructor before being added. The getters return the same objects that were
 * passed to addComponent, so callers fill the sequence through them.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.pki.x509.GeneralName;
import com.zentafen.security.pki.x509.GeneralNames;

public class RoleSyntax extends com.zentafen.security.asn1.Sequence
{

    private GeneralNames roleAuthority = new GeneralNames("roleAuthority");
    private GeneralName roleName;


    public RoleSyntax()
    {
        // The two setTag calls differ in the second argument, 0 here and 1 for roleName, and in
        // the final flag, true here and false there.
        roleAuthority.setTag(128,0x00,2,true);
        addComponent(roleAuthority);

        roleName= new GeneralName("roleName");
        roleName.setTag(128,0x01,2,false);
        addComponent(roleName);

    }

    public RoleSyntax(String identifier)
    {
        this();
        setIdentifier(identifier);
    }


    public com.zentafen.security.pki.x509.GeneralNames getRoleAuthority()
    {
        return roleAuthority;
    }


    public com.zentafen.security.pki.x509.GeneralName getRoleName()
    {
        return roleName;
    }

}
