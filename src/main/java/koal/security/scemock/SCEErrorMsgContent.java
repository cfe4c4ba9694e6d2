/*
 * Subclasses ErrorMsgContent only to pass an identifier to its constructor.
 */
package koal.security.scemock;

public class SCEErrorMsgContent extends com.zentafen.security.pki.cmp.ErrorMsgContent
{
	public SCEErrorMsgContent(String id)
	{
		super(id);
	}
}
