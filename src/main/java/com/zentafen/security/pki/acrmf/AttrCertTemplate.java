package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.AttCertIssuer;
import com.zentafen.security.pki.x509.AttCertValidityPeriod;
import com.zentafen.security.pki.x509.AttCertVersion;
import com.zentafen.security.pki.x509.Extension;
import com.zentafen.security.pki.x509.Extensions;
import com.zentafen.security.pki.x509.Holder;

/**
 * <pre>
 * AttrCertTemplate ::= SEQUENCE {
 * version               [0] Version OPTIONAL,
 * holder                [1] Holder OPTIONAL,
 * issuer                [2] AttCertIssuer OPTIONAL,
 * signature             [3] AlgorithmIdentifier OPTIONAL ,
 * attrCertValidityPeriod    [4] AttCertValidityPeriod OPTIONAL,
 * attributes            [5] SEQUENCE OF Attribute OPTIONAL,
 * extensions            [6] Extensions OPTIONAL }
 * </pre>
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertTemplate </p>
 */
public class AttrCertTemplate extends Sequence {
  private AttCertVersion m_version = new AttCertVersion("version");
  private Holder m_holder;
  private AttCertIssuer m_issuer;
  private AlgorithmIdentifier m_signature;
  private AttCertValidityPeriod m_attrCertValidityPeriod;
  private Attributes m_attribute;
  private Extensions m_extensions;

  public AttrCertTemplate() {
    super();
    // The fields carry context-specific tags [0] through [6] as in the schema.
    m_version.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
    // The order of addComponent calls must follow the tag numbers 0 to 6.
    addComponent(m_version);

    m_holder = new Holder("Holder");
    m_holder.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
    addComponent(m_holder);

    m_issuer = new AttCertIssuer("AttCertIssuer");
    // AttCertIssuer is a CHOICE, so its tag is explicit.
    m_issuer.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
    addComponent(m_issuer);

    m_signature = new AlgorithmIdentifier("AlgorithmIdentifier");
    m_signature.setTag(AsnObject.CONTEXT, 3, AsnObject.IMPLICIT, true);
    addComponent(m_signature);

    m_attrCertValidityPeriod = new AttCertValidityPeriod("AttCertValidityPeriod");
    m_attrCertValidityPeriod.setTag(AsnObject.CONTEXT, 4, AsnObject.IMPLICIT, true);
    addComponent(m_attrCertValidityPeriod);

    m_attribute = new Attributes("attribute");
    m_attribute.setTag(AsnObject.CONTEXT, 5, AsnObject.IMPLICIT, true);
    addComponent(m_attribute);

    m_extensions = new Extensions("extensions");
    m_extensions.setTag(AsnObject.CONTEXT, 6, AsnObject.IMPLICIT, true);
    addComponent(m_extensions);
  }

  /**
   * @param identifier
   */
  public AttrCertTemplate(String identifier) {
    this();
    setIdentifier(identifier);
  }

  /**
   * @return AttCertValidityPeriod
   */
  public AttCertValidityPeriod getAttrCertValidityPeriod() {
    return m_attrCertValidityPeriod;
  }

  /**
   * @return Extensions
   */
  public Extensions getExtensions() {
    return m_extensions;
  }

  /**
   * @return Holder
   */
  public Holder getHolder() {
    return m_holder;
  }

  /**
   * @return AttCertIssuer
   */
  public AttCertIssuer getIssuer() {
    return m_issuer;
  }

  /**
   * @return AlgorithmIdentifier
   */
  public AlgorithmIdentifier getSignature() {
    return m_signature;
  }

  /**
   * @return AttCertVersion
   */
  public AttCertVersion getVersion() {
    return m_version;
  }

  /**
   * @param oid
   *          String
   * @param critical
   *          boolean
   * @param value
   *          byte[]
   */
  public void addExtension(String oid, boolean critical, byte[] value) {
    // The oid string is used both as the component identifier and as the extnID value.
    Extension ext = new Extension(oid);
    ext.getExtnID().setValue(oid);
    ext.getCritical().setValue(new Boolean(critical));
    ext.setExtValue(value);
    // The extension is appended without checking for an existing one with the same oid.
    m_extensions.addComponent(ext);
  }

  /**
   * @return Attributes
   */
  public Attributes getAttribute() {
    return m_attribute;
  }

  /**
   * @param algid
   *          ObjectIdentifier
   * @param params
   *          AsnObject
   */
  public void setAlgorithmIdentifierValues(ObjectIdentifier algid, AsnObject params) {
    // The algid value is copied into the existing algorithm field; params becomes the actual
    // parameters object.
    m_signature.getAlgorithm().copy(algid);
    m_signature.getParameters().setActual(params);
  }

  /**
   * @param oid
   *          ObjectIdentifier
   * @return Extension
   */
  public Extension searchExtension(ObjectIdentifier oid) {
    // The first extension whose extnID equals oid is returned; the result is null if none match.
    for (int i = 0; i < m_extensions.getComponentCount(); i++) {
      Extension ext = (Extension) m_extensions.getComponent(i);
      if (ext.getExtnID().equals(oid)) {
        return ext;
      }
    }
    return null;
  }

  /**
   * @param oid
   *          String
   * @param value
   *          byte[]
   * @param replace
   *          boolean if true then update an existing extension
   * @return boolean true if the value of an existing extension was replaced, else false
   */
  public boolean updateExtensionValue(String oid, byte[] value, boolean replace) {
    for (int i = 0; i < m_extensions.getComponentCount(); i++) {
      Extension ext = (Extension) m_extensions.getComponent(i);
      // The string form of extnID is compared to oid, ignoring case.
      if (oid.equalsIgnoreCase(ext.getExtnID().toString())) {
        if (replace) {
          // Only an existing extension with a non-empty value is replaced; with replace false the
          // method always returns false, and it never adds an extension.
          if (ext.getExtnValueValue().length > 0) {
            ext.getExtnValue().setValue(value);
            return true;
          }
        }
      }
    }
    return false;
  }
}
