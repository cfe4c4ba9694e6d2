package com.zentafen.security.pki.crmf;

/**
 * Declares no fields, methods or ASN.1 components, and extends only Object.
 */
public class ProtocolEncrKey   {
}
