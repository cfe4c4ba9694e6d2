/*
 * Selects one of two ASN encoding versions for the whole program by passing the choice to four CMP
 * and key-pair classes, and refuses a second call.
 */
package koal.security;

import com.zentafen.security.pki.cmp.CertResponse;
import com.zentafen.security.pki.cmp.KeyRecRepContent;
import com.zentafen.security.pki.cmp.RevDetails;
import com.zentafen.security.pki.custom.kmc.KLEncRSAKeyPair;

/**
 * ASN版本
 * 
 */
public enum KoalAsnVersion {
	
	V1_0_X,
	V1_5_X;
	
	static boolean beenSet = false;
	
	/**
	 * 全局设定ASN版本, 只能在系统启动时设定一次
	 * @param koalAsnVersion
	 */
	public static  void setKoalAsnVersion(KoalAsnVersion koalAsnVersion)
	{
		if(beenSet == true)
		{
			throw new RuntimeException("KoalAsnVersion.setKoalAsnVersion只能在系统启动时全局设定一次");
		}
		
		CertResponse.setKoalAsnVersion(koalAsnVersion);
		
		KLEncRSAKeyPair.setKoalAsnVersion(koalAsnVersion);
		
		RevDetails.setKoalAsnVersion(koalAsnVersion);
		
		KeyRecRepContent.setKoalAsnVersion(koalAsnVersion);
		
		// Set only after all four setters return, so if one of them throws, a later call may try
		// again.
		beenSet = true;
	}
	
	public static boolean isBeenSet()
	{
		return beenSet;
	}
	
	
}
