/*
 * Pairs a certificate policy identifier with its list of policy qualifiers as a two-field
 * sequence.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class PolicyInformation extends Sequence {
    private CertPolicyId policyIdentifier;
    private PolicyQualifierInfos policyQualifiers;

    /**
     * Components are added in encoding order, identifier first and then qualifiers; the getters
     * return these same instances, so filling them fills the sequence.
     */
    public PolicyInformation() {
        super();
        policyIdentifier = new CertPolicyId("policyIdentifier");
        addComponent(policyIdentifier);

        policyQualifiers = new PolicyQualifierInfos("policyQualifiers");
        addComponent(policyQualifiers);
    }

    public PolicyInformation(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public CertPolicyId getPolicyIdentifier() {
        return policyIdentifier;
    }

    public PolicyQualifierInfos getPolicyQualifiers() {
        return policyQualifiers;
    }
}
