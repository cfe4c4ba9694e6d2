/*
 * Declares an empty type that holds no state and defines no behaviour.
 */
package com.zentafen.security.pki.x509;

public class BaseDistance {
	

}
