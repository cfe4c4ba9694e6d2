/*
 * Holds a CRL's revoked-certificate entries, keeping each one either as a RevokedCertificate
 * object or as its encoded bytes, depending on whether the entry's getUserCertificate() still has
 * its default value. Both addComponent with a class and decodeContentsConstructed make this split,
 * and getComponent reverses it by decoding stored bytes on each read. The remaining overrides only
 * call the parent.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;
import com.zentafen.security.asn1.EncodeException;

import java.util.Vector;

public class RevokedCertificatesEx extends RevokedCertificates {

	public RevokedCertificatesEx() {
	}
	public RevokedCertificatesEx(String id) {
		this();
		setIdentifier(id);
	}
	public void addComponent(AsnObject component) {
		super.addComponent(component);
	}
	/**
	 * Unlike the one-argument overload, this one checks the component against the given class and
	 * numbers its identifier before storing it.
	 */
	public void addComponent(AsnObject component,Class componentClass) {
		if (componentClass == null)
		{
			throw new IllegalStateException("SEQUENCE/SET OF must have a component class specified.");
		}
		if (!componentClass.isInstance(component))
		{
			throw new IllegalArgumentException("tried to add " + component.getClass().getName() + " to " + getIdentifier() + " SEQUENCE/SET OF " + componentClass.getName());
		}
		// The identifier takes the list's identifier plus the current count, so the third entry of
		// "crl" becomes "crl-2".
		component.setIdentifier(getIdentifier() + '-' + getComponentCount());
		RevokedCertificate rc=(RevokedCertificate)component;
		// Entries with a non-default user certificate are kept in encoded form and decoded on demand in getComponent
		if(rc.getUserCertificate().isDefaultValue())
		{
			// The vector is created lazily on the first object-form entry.
			if (mComponents == null)
			{
				mComponents = new java.util.Vector();
			}
			mComponents.addElement(component);
		}
		else
		{
			try {
				// The entry goes to the parent as encoded bytes; if encoding throws, the stack
				// trace is printed and nothing is added.
				super.addComponent(component.encode());
			} catch (EncodeException e) {
				e.printStackTrace();
			}
		}
	}
	protected byte[] catentateComponentEncodings(Vector componentEncodings) {
		return super.catentateComponentEncodings(componentEncodings);
	}
	protected Vector encodeComponents() throws EncodeException {
		return super.encodeComponents();
	}
	/**
	 * Elements of mComponents are either RevokedCertificate objects or byte arrays. A byte entry
	 * is decoded into a new RevokedCertificate on every call, so edits to that returned object do
	 * not change the stored bytes. A failed decode is printed and the partly filled object is
	 * still returned.
	 */
	public AsnObject getComponent(int i) {
		Object obj=mComponents.elementAt(i);
		if(obj instanceof RevokedCertificate)
		{
			return (AsnObject)obj;
		}
		else
		{
			RevokedCertificate rc=new RevokedCertificate("revokedCertificate");
			try {
				rc.decode((byte[]) obj);
			} catch (DecodeException e) {
				e.printStackTrace();
			}
			return rc;
		}
	}
	public int indexOf(AsnObject object) {
		return super.indexOf(object);
	}
	
	public void setComponent(AsnObject component, int index) {
		super.setComponent(component, index);
	}
	public byte[] encode() throws EncodeException {
		return super.encode();
	}
	
	protected byte[] makeContentsOctets() throws EncodeException {
		return super.makeContentsOctets();
	}
	/**
	 * Reads entries until contentEnd, making a new componentClass instance for each one, which
	 * must match the next tag. Each entry is then stored as an object or as bytes, following the
	 * same split as addComponent.
	 */
	protected void decodeContentsConstructed(DecodeStream stream, int contentEnd, Class componentClass) throws DecodeException
	  {
			try
			{
				AsnObject component;
				DecodeTag tag = new DecodeTag();
				while ( ! stream.atEnd(contentEnd))
				{
					// The tag is only peeked: mark and reset put the stream back so the
					// component's own decode reads from the tag's start.
					stream.mark(0);
					tag.decode(stream);
					stream.reset();

					
					component = (AsnObject)componentClass.newInstance();
					if (component.matchTag(tag))
					{
						component.decode(stream);
						// The cast requires componentClass to produce RevokedCertificate
						// instances; any other type throws ClassCastException here.
						RevokedCertificate rc=(RevokedCertificate)component;
						if(rc.getUserCertificate().isDefaultValue())
						{
							addComponent(component);
						}
						else
						{
							try {
								addComponent(component.encode());
							} catch (EncodeException e) {
								e.printStackTrace();
							}
						}
					}
					else {
						throw new DecodeException("wrong type for SEQUENCE/SET OF.  expected " + getTagNumberText(component.getTagNumber()) + ", got " + getTagNumberText(tag.getTagNumber()));
					}
					
				}
				// Checks that the entries used up exactly the content length.
				stream.assertEnd(contentEnd);
			}
			catch (InstantiationException e)
			{
				throw new DecodeException("problem with class passed to AbstractStructuredObject.decodeContentsConstructed()", e);
			}
			catch (IllegalAccessException e)
			{
				throw new DecodeException("problem with class passed to AbstractStructuredObject.decodeContentsConstructed()", e);
			}
			
	  }
	
}
