/*
 * Represents policy constraints as an ASN.1 sequence holding two skip-count components, one for
 * requiring explicit policy and one for inhibiting policy mapping. The getters return the same
 * objects registered with the sequence, so values read or set through them are the ones encoded.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

public class PolicyConstraints extends Sequence {
    private SkipCerts mRequireExplicitPolicy;
    private SkipCerts mInhibitPolicyMapping;

    /**
     * Fields are added in encoding order. Both are SkipCerts, so only their differing tags tell
     * them apart when decoding.
     */
    public PolicyConstraints() {
        super();
        mRequireExplicitPolicy = new SkipCerts();
        mRequireExplicitPolicy.setTag(AsnObject.CONTEXT, 0x00, AsnObject.EXPLICIT, true);
        addComponent(mRequireExplicitPolicy);

        mInhibitPolicyMapping = new SkipCerts();
        mInhibitPolicyMapping.setTag(AsnObject.CONTEXT, 0x01, AsnObject.EXPLICIT, true);
        addComponent(mInhibitPolicyMapping);

    }

    /**
     * Runs the default constructor first so both tagged components exist before the identifier is
     * set.
     */
    public PolicyConstraints(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public SkipCerts getRequireExplicitPolicy() {
        return mRequireExplicitPolicy;
    }

    public SkipCerts getInhibitPolicyMapping() {
        return mInhibitPolicyMapping;
    }

}
