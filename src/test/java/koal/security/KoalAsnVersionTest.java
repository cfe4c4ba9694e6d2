/*
 * Checks that KoalAsnVersion accepts one layout choice per JVM, and that a later call throws
 * without changing the layout. RevDetails' component count shows which layout is live. restore
 * puts each class back to V1_5_X and clears beenSet so the next test starts fresh.
 */
package koal.security;

import com.zentafen.security.pki.cmp.CertResponse;
import com.zentafen.security.pki.cmp.KeyRecRepContent;
import com.zentafen.security.pki.cmp.RevDetails;
import com.zentafen.security.pki.custom.kmc.KLEncRSAKeyPair;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/** The layout is chosen once per JVM; the classes' own setters put the default back afterwards. */
public class KoalAsnVersionTest {

	@After
	public void restore() {
		CertResponse.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
		KLEncRSAKeyPair.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
		RevDetails.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
		KeyRecRepContent.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
		KoalAsnVersion.beenSet = false;
	}

	@Test
	public void setsTheLayoutOnceOnly() {
		// Before any choice is made, RevDetails has 2 components.
		assertEquals(2, new RevDetails().getComponentCount());
		KoalAsnVersion.setKoalAsnVersion(KoalAsnVersion.V1_0_X);
		assertTrue(KoalAsnVersion.isBeenSet());
		// The V1_0_X RevDetails adds revocationReason and badSinceDate.
		assertEquals(4, new RevDetails().getComponentCount());
		try {
			KoalAsnVersion.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
			fail("second call must throw");
		} catch (RuntimeException expected) {
		}
		// The failed second call must leave the V1_0_X layout in place.
		assertEquals(4, new RevDetails().getComponentCount());
	}
}
