/*
 * Subclasses PKIHeader only to pass an identifier to its constructor.
 */
package koal.security.scemock;

public class SCEHeader extends com.zentafen.security.pki.cmp.PKIHeader
{
	public SCEHeader(String id)
	{
		super(id);
	}
}
