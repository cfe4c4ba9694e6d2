package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.Sequence;

/**
 * The fields carry context tags 0 through 5 in the order they are added, so the constructor's
 * order matches the tag numbering.
 */
public class issuingDistributionPoint extends Sequence {
    private DistributionPointName distributionPoint=new DistributionPointName("distributionPoint");
    private AsnBoolean onlyContainsUserCerts;
    private AsnBoolean onlyContainsCACerts;
    private ReasonFlags onlySomeReasons;
    private AsnBoolean indirectCRL;
    private AsnBoolean onlyContainsAttributeCerts;

    public issuingDistributionPoint() {
        // Unlike the four flags, distributionPoint and onlySomeReasons are marked optional by the
        // last setTag argument and have no default.
        distributionPoint.setTag(0x80, 0, 2, true);
        addComponent(distributionPoint);

        // Each flag defaults to FALSE and is optional.
        onlyContainsUserCerts = new AsnBoolean ("onlyContainsUserCerts");
        onlyContainsUserCerts.setTag(0x80, 1, 1, false);
        onlyContainsUserCerts.setDefaultValue(Boolean.FALSE);
        onlyContainsUserCerts.setOptional(true);
        addComponent(onlyContainsUserCerts);

        onlyContainsCACerts = new  AsnBoolean ("onlyContainsCACerts");
        onlyContainsCACerts.setTag(0x80, 2, 1, false);
        onlyContainsCACerts.setDefaultValue(Boolean.FALSE);
        onlyContainsCACerts.setOptional(true);
        addComponent(onlyContainsCACerts);

        onlySomeReasons = new ReasonFlags ("onlySomeReasons");
        onlySomeReasons.setTag(0x80, 3, 1, true);
        addComponent(onlySomeReasons);

        indirectCRL = new  AsnBoolean("indirectCRL");
        indirectCRL.setTag(0x80, 4, 1, false);
        indirectCRL.setDefaultValue(Boolean.FALSE);
        indirectCRL.setOptional(true);
        addComponent(indirectCRL);

        onlyContainsAttributeCerts = new  AsnBoolean("onlyContainsAttributeCerts");
        onlyContainsAttributeCerts.setTag(0x80, 5, 1, false);
        onlyContainsAttributeCerts.setDefaultValue(Boolean.FALSE);
        onlyContainsAttributeCerts.setOptional(true);
        addComponent(onlyContainsAttributeCerts);
    }

    public issuingDistributionPoint(String id) {
        this();
        setIdentifier(id);
    }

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
