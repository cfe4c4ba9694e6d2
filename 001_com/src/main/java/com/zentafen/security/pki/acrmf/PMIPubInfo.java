/*
 * An ASN.1 SEQUENCE made of an integer labelled pubMethod followed by a SEQUENCE OF PubInfo
 * elements, with both components built and added in the constructor.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.SequenceOf;

public class PMIPubInfo extends com.zentafen.security.asn1.Sequence
{
    private com.zentafen.security.asn1.AsnInteger m_action = new AsnInteger("pubMethod");

    private com.zentafen.security.asn1.SequenceOf m_pubInfos;
    public PMIPubInfo()
    {

        addComponent(m_action);

        // The list's element class is set before the list is added, so its entries are created as
        // PubInfo objects.
        m_pubInfos = new SequenceOf("PubInfos");
        m_pubInfos.setComponentClass(com.zentafen.security.pki.acrmf.PubInfo.class);
        addComponent(m_pubInfos);
    }

    public PMIPubInfo(String identifier)
    {
        this();
        setIdentifier(identifier);
    }


}
