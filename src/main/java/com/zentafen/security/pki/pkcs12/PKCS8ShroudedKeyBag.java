/*
 * Makes a PKCS #12 shrouded key bag an EncryptedPrivateKeyInfo under another name, adding only
 * constructors that can set an identifier.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.pki.pkcs8.EncryptedPrivateKeyInfo;

/**
 * PKCS8ShroudedKeyBag ::= EncryptedPrivateKeyInfo
 */
public class PKCS8ShroudedKeyBag extends EncryptedPrivateKeyInfo {

    public PKCS8ShroudedKeyBag() {
        super();
    }

    public PKCS8ShroudedKeyBag(String id_) {
        this();
        setIdentifier(id_);
    }

}
