package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.pki.x509.Time;

/**
 * An X.509 Time used as the signingTime attribute value. The no-argument constructor names it
 * "SigningTime".
 */
public class SigningTime
    extends Time
{
    /**
     * Creates a new SigningTime object.
     */
    public SigningTime()
    {
        this("SigningTime");
    }

    /**
     * Creates a new SigningTime object.
     */
    public SigningTime(String name)
    {
        super(name);
    }
}
