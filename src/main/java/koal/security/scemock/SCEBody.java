/*
 * Models the body of an SCE message as an ASN.1 CHOICE over fifteen alternatives: seven request
 * and response pairs plus one error content. The constructor creates every alternative, gives each
 * an explicit context tag and registers it with the Choice base class in tag order. The getters
 * hand out those same registered objects, so callers fill in or read whichever alternative is in
 * use through them. Picking the active alternative is left to the Choice base class.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnObject;

/**
 * The message body holds exactly one of these alternatives. They share the SEQUENCE type, so only
 * their context tags tell them apart when decoding.
 */
public class SCEBody extends com.zentafen.security.asn1.Choice
{
	/**
	 * This is the only alternative built in its field initializer. Java runs field initializers
	 * before the constructor body, so it already exists when the constructor tags it and registers
	 * it first.
	 */
	private ApplyKeyRequest m_akr = new ApplyKeyRequest("m_akr");
	private ApplyKeyResponse m_akp;
	private ExportKeyRequest m_ekr;
	private ExportKeyResponse m_ekp;
	private SignHashRequest m_shr;
	private SignHashResponse m_shp;
	private VerifyHashRequest m_vhr;
	private VerifyHashResponse m_vhp;
	private EncyptDateRequest m_edr;
	private EncyptDateResponse m_edp;
	private DecyptDateRequest m_ddr;
	private DecyptDateResponse	m_ddp;
	private SCEErrorMsgContent m_error;
	private DigestHashRequest m_dhr;
	private DigestHashResponse m_dhp; 
	
	public SCEBody()
	{
		// The second setTag argument runs from 0 to 14, one value per alternative. A new
		// alternative needs an unused number. Renumbering an existing alternative makes older
		// encodings decode as the wrong type.
		m_akr.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		// Each alternative is tagged before it is registered, matching the order used for every
		// other alternative below.
		addComponent(m_akr);
		m_akp = new ApplyKeyResponse("m_akp");
		m_akp.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_akp);
		m_ekr = new ExportKeyRequest("m_ekr");
		m_ekr.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, false);
		addComponent(m_ekr);
		m_ekp = new ExportKeyResponse("m_ekp");
		m_ekp.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, false);
		addComponent(m_ekp);
		m_shr = new SignHashRequest("m_shr");
		m_shr.setTag(AsnObject.CONTEXT, 4, AsnObject.EXPLICIT, false);
		addComponent(m_shr);
		m_shp = new SignHashResponse("m_shp");
		m_shp.setTag(AsnObject.CONTEXT, 5, AsnObject.EXPLICIT, false);
		addComponent(m_shp);
		m_vhr = new VerifyHashRequest("m_vhr");
		m_vhr.setTag(AsnObject.CONTEXT, 6, AsnObject.EXPLICIT, false);
		addComponent(m_vhr);
		m_vhp = new VerifyHashResponse("m_vhp");
		m_vhp.setTag(AsnObject.CONTEXT, 7, AsnObject.EXPLICIT, false);
		addComponent(m_vhp);
		m_edr  = new EncyptDateRequest("m_edr");
		m_edr.setTag(AsnObject.CONTEXT, 8, AsnObject.EXPLICIT, false);
		addComponent(m_edr);
		m_edp = new EncyptDateResponse("m_edp");
		m_edp.setTag(AsnObject.CONTEXT, 9, AsnObject.EXPLICIT, false);
		addComponent(m_edp);
		m_ddr  = new DecyptDateRequest("m_ddr");
		m_ddr.setTag(AsnObject.CONTEXT, 10, AsnObject.EXPLICIT, false);
		addComponent(m_ddr);
		m_ddp = new DecyptDateResponse("m_ddp");
		m_ddp.setTag(AsnObject.CONTEXT, 11, AsnObject.EXPLICIT, false);
		addComponent(m_ddp);
		// The identifier is "error", not "m_error", so a lookup by identifier must use "error".
		m_error = new SCEErrorMsgContent("error");
		m_error.setTag(AsnObject.CONTEXT, 12, AsnObject.EXPLICIT, false);
		addComponent(m_error);
		m_dhr = new DigestHashRequest("m_dhr");
		// The hashAlgorithm field inside the digest request carries its own context 0 tag. That
		// tag sits inside the sequence wrapped by this outer context 13 tag, so it does not clash
		// with the context 0 tag given to the apply-key request here.
		m_dhr.setTag(AsnObject.CONTEXT, 13, AsnObject.EXPLICIT, false);
		addComponent(m_dhr);
		m_dhp = new DigestHashResponse("m_dhp");
		m_dhp.setTag(AsnObject.CONTEXT, 14, AsnObject.EXPLICIT, false);
		addComponent(m_dhp);
	}
	/**
	 * Runs the full default setup first, so every alternative is tagged and registered. Only then
	 * is the identifier set on the choice itself, which is separate from the identifiers each
	 * alternative was given.
	 */
	public SCEBody(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	/**
	 * Like every getter below, this returns the instance registered in the constructor, not a new
	 * object. Changes made through it act directly on the body's own component.
	 */
	public ApplyKeyRequest getAkr()
	{
		return m_akr;
	}
	
	public ApplyKeyResponse getAkp()
	{
		return m_akp;
	}
	
	public ExportKeyRequest getEkr()
	{
		return m_ekr;
	}
	
	public ExportKeyResponse getEkp()
	{
		return m_ekp;
	}
	
	public SignHashRequest getShr()
	{
		return m_shr;
	}
	
	public SignHashResponse getShp()
	{
		return m_shp;
	}
	
	public VerifyHashRequest getVhr()
	{
		return m_vhr;
	}
	
	public VerifyHashResponse getVhp()
	{
		return m_vhp;
	}
	
	public EncyptDateRequest getEdr()
	{
		return m_edr;
	}
	
	public EncyptDateResponse getEdp()
	{
		return m_edp;
	}
	
	public DecyptDateRequest getDdr()
	{
		return m_ddr;
	}
	
	public DecyptDateResponse getDdp()
	{
		return m_ddp;
	}
	
	public SCEErrorMsgContent getError()
	{
		return m_error;
	}
	
	public DigestHashRequest getDhr()
	{
		return m_dhr;
	}
	
	public DigestHashResponse getDhp()
	{
		return m_dhp;
	}
}
