package com.zentafen.security.provider.mac;

import com.zentafen.security.provider.pbe.PBEKeyConvertor;

/**
 * This class implements the HMac for the SHA1 algorithm.
 */
public class SHA1HMac extends HMac 
{

    /**
     * Create a default HMac
     */
    public SHA1HMac() 
    {
        // Passes "SHA-1" explicitly; the HMac no-argument constructor would request "SHA" instead.
        super("SHA-1");
    }

   /**
	* Create an HMac using a user specified PBEKeyConvertor.
	* @param keyConvertor The PBEKeyConvertor
	*/
    public SHA1HMac(PBEKeyConvertor keyConvertor) 
    {
        super("SHA-1",keyConvertor);
    }
}
