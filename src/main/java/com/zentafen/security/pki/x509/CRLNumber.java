/*
 * An ASN.1 integer subtype adding no members, with only the default constructor.
 */
package com.zentafen.security.pki.x509;

public class CRLNumber extends com.zentafen.security.asn1.AsnInteger {
}
