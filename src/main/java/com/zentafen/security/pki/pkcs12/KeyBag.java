/*
 * Gives a key bag exactly the PrivateKeyInfo structure, adding only a constructor that takes an
 * identifier.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;

public class KeyBag extends PrivateKeyInfo {

    public KeyBag(String id_) {
        super(id_);
    }

}
