/*
 * Top-level ASN.1 sequence of an SCEHeader followed by an SCEBody, each reachable through a
 * getter.
 */
package koal.security.scemock;

public class SCEMessage extends com.zentafen.security.asn1.Sequence
{
	/**
	 * Created at declaration so it is ready when the constructor registers it ahead of the body.
	 */
	private SCEHeader m_header = new SCEHeader("header");
	private SCEBody m_body;
	
	public SCEMessage()
	{
		this.addComponent(m_header);
		m_body = new SCEBody("body");
		this.addComponent(m_body);
	}
	
	public SCEMessage(String id)
	{
		this();
		super.setIdentifier(id);
	}

	public SCEBody getBody()
	{
		return m_body;
	}

	public SCEHeader getHeader()
	{
		return m_header;
	}
}
