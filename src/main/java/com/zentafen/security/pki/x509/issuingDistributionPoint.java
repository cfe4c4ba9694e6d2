/*
 * Builds a SEQUENCE of a distribution point name, reason flags and four boolean flags, each with
 * its own context tag. The constructor creates every component and registers it with the sequence
 * in tag order. The getters hand back those same component objects, so callers set values on them
 * before encoding or read them after decoding.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

/**
 * The fields carry context tags 0 through 5 in the order they are added, so the constructor's
 * order matches the tag numbering.
 */
public class issuingDistributionPoint extends Sequence {
    /**
     * This is the only EXPLICIT field, so its [0] tag wraps its own tag; the other five use
     * IMPLICIT tags, which replace their universal tag.
     */
    private DistributionPointName distributionPoint=new DistributionPointName("distributionPoint");
    private AsnBoolean onlyContainsUserCerts;
    private AsnBoolean onlyContainsCACerts;
    private ReasonFlags onlySomeReasons;
    private AsnBoolean indirectCRL;
    private AsnBoolean onlyContainsAttributeCerts;

    public issuingDistributionPoint() {
        // Unlike the four flags, distributionPoint and onlySomeReasons are marked optional by the
        // last setTag argument and have no default.
        distributionPoint.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
        addComponent(distributionPoint);

        // Each flag defaults to FALSE and is optional.
        onlyContainsUserCerts = new AsnBoolean ("onlyContainsUserCerts");
        onlyContainsUserCerts.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, false);
        onlyContainsUserCerts.setDefaultValue(Boolean.FALSE);
        onlyContainsUserCerts.setOptional(true);
        addComponent(onlyContainsUserCerts);

        onlyContainsCACerts = new  AsnBoolean ("onlyContainsCACerts");
        onlyContainsCACerts.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, false);
        onlyContainsCACerts.setDefaultValue(Boolean.FALSE);
        onlyContainsCACerts.setOptional(true);
        addComponent(onlyContainsCACerts);

        // Reason flags take tag [3] between the CA flag [2] and indirectCRL [4], so moving this
        // block would break the tag sequence.
        onlySomeReasons = new ReasonFlags ("onlySomeReasons");
        onlySomeReasons.setTag(AsnObject.CONTEXT, 3, AsnObject.IMPLICIT, true);
        addComponent(onlySomeReasons);

        indirectCRL = new  AsnBoolean("indirectCRL");
        indirectCRL.setTag(AsnObject.CONTEXT, 4, AsnObject.IMPLICIT, false);
        indirectCRL.setDefaultValue(Boolean.FALSE);
        indirectCRL.setOptional(true);
        addComponent(indirectCRL);

        onlyContainsAttributeCerts = new  AsnBoolean("onlyContainsAttributeCerts");
        onlyContainsAttributeCerts.setTag(AsnObject.CONTEXT, 5, AsnObject.IMPLICIT, false);
        onlyContainsAttributeCerts.setDefaultValue(Boolean.FALSE);
        onlyContainsAttributeCerts.setOptional(true);
        addComponent(onlyContainsAttributeCerts);
    }

    /**
     * The no-argument constructor builds all six components first; the identifier is then set on
     * the sequence itself.
     */
    public issuingDistributionPoint(String id) {
        this();
        setIdentifier(id);
    }

    /**
     * Each getter returns the object that was passed to addComponent in the constructor, not a
     * copy.
     */
    public DistributionPointName getDistributionPoint() {
        return distributionPoint;
    }

    public AsnBoolean getIndirectCRL() {
        return indirectCRL;
    }

    public AsnBoolean getOnlyContainsAttributeCerts() {
        return onlyContainsAttributeCerts;
    }

    public AsnBoolean getOnlyContainsCACerts() {
        return onlyContainsCACerts;
    }

    public AsnBoolean getOnlyContainsUserCerts() {
        return onlyContainsUserCerts;
    }

    public ReasonFlags getOnlySomeReasons() {
        return onlySomeReasons;
    }
}
