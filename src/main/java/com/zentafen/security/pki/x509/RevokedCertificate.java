/*
 * Describes one revoked certificate as a sequence of its serial number, revocation time and
 * optional entry extensions. Components are added in that order, which is the order in which they
 * are encoded and decoded.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

/**
 * RevokedCertificate ::= SEQUENCE {
 * userCertificate CertificateSerialNumber,
 * revocationDate ChoiceOfTime,
 * crlEntryExtensions Extensions OPTIONAL
 * -- if present, must be v2
 * }
 */

public class RevokedCertificate extends Sequence {
    private CertificateSerialNumber m_userCertificate;
    private Time m_revocationDate;
    private Extensions m_crlEntryExtensions;

    public RevokedCertificate() {

        m_userCertificate = new CertificateSerialNumber("certificateSerialNumber");
        addComponent(m_userCertificate);

        m_revocationDate = new Time("revocationDate");
        addComponent(m_revocationDate);

        // Marked optional to match the OPTIONAL field in the definition above, and added last so
        // it follows the required fields.
        m_crlEntryExtensions = new Extensions("crlEntryExtensions");
        m_crlEntryExtensions.setOptional(true);
        addComponent(m_crlEntryExtensions);
    }

    public RevokedCertificate(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public Time getRevocationDate() {
        return m_revocationDate;
    }

    public CertificateSerialNumber getUserCertificate() {
        return m_userCertificate;
    }

    public Extensions getCrlEntryExtensions() {
        return m_crlEntryExtensions;
    }


}
