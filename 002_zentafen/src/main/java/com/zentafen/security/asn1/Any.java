package com.zentafen.security.asn1;

/** 
 * Representation of an ASN.1 ANY object.  Contains another AsnObject.
 * When performed on an any object, methods are delegated to the contained
 * object.  If an ANY object has no contained object, then 
 * setValue() will throw.  ID: 0
 * @bug add a constructor that takes an Asn1Object.
 * @bug getIdentifier() returns actual if possible, but I can't set it.
 */
public class Any extends AbstractConstructedObject {

	/**
	 * When null, this ANY stands for its raw decoded octets only.
	 */
	private AsnObject mActual;

	public Any() {
		setType(ANY);
	}

	public Any(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public int hashCode() {
		if (mActual == null)
			return super.hashCode();
		return mActual.hashCode();
	}

	public void copy(AsnObject rhs) {
		if (getCopyableClass().isInstance(rhs)) {
			AsnObject actual = getActual();
			AsnObject rhsActual = ((Any)rhs).getActual();
			// With no actual on rhs, this ANY drops its own actual and shares rhs's decode tag
			// reference.
			if (rhsActual == null) {
				setActual(null);
				mDecodeTag = ((Any)rhs).mDecodeTag;
			}
			else {
				try {
					// A missing actual is created from rhs's actual class, which needs an
					// accessible no-argument constructor, and takes rhs's identifier.
					if (actual == null) {
						actual = (AsnObject) rhsActual.getClass().newInstance();
						actual.setIdentifier(rhsActual.getIdentifier());
						setActual(actual);
					}
					actual.copy(rhsActual);
				}
				catch (IllegalAccessException e) {
					throw new IllegalArgumentException();
				}
				catch (InstantiationException e) {
					throw new IllegalArgumentException();
				}
			}
		}
		else {
			// Only another Any may be copied in.
			throw new IllegalArgumentException("cannot copy values from " + 
				rhs.getClass().getName() + " to " + getClass().getName() + 
				".  copyable base class is " + 
				getCopyableClass().getName());
		}
	}

	static Class anyClass;
	protected Class getCopyableClass() {
		return (anyClass == null) ? 
			(anyClass = classForName("com.zentafen.security.asn1.Any")) : 
			anyClass;
	}

	public Object getValue() {
		return (mActual == null) ? null : mActual.getValue();
	}

	public void setValue(Object value) {
		if (mActual == null)
			throw new UnsupportedOperationException(
				"cannot setValue() on an ANY without setActual()");
		else mActual.setValue(value);
	}

	public Object getDefaultValue() {
		if (mActual == null)
			throw new UnsupportedOperationException(
				"cannot getDefaultValue() on an ANY without setActual()");
		else return mActual.getDefaultValue();
	}

	public void setDefaultValue(Object value) {
		if (mActual == null)
			throw new UnsupportedOperationException(
				"cannot setDefaultValue() on an ANY without setActual()");
		else mActual.setDefaultValue(value);
	}

	/**
	 * Whether the associated object holds its default value.  True if
	 * there is no associated object, because Any itself has no default value.
	 */
	public boolean isDefaultValue() {
		// With no associated object there is nothing to encode, so it reports default.
		return (mActual == null) ? true : mActual.isDefaultValue();
	}

	public String toString() {
		return (mActual == null) ? null : mActual.toString();
	}

	public AsnObject getActual() {
		return mActual;
	}

	/**
	 * Set the actual object represented by this ANY.
	 */
	public void setActual(AsnObject actual) {
		// This ANY's tag settings are pushed onto the actual at this call. Later tag changes on
		// the ANY are not passed on. The identifier is copied so getIdentifier() stays the same
		// after delegating.
		mActual = actual;
		if (mActual != null) {
			if (mTagMethod != NONE)
				mActual.setTag(mTagClass, mTagNumber, mTagMethod, 
					mOptional);
			else mActual.setOptional(mOptional);
			mActual.setIdentifier(getIdentifier());
		}
	}

	/**
	 * Decode the contents of the instantiated actual object.
	 */
	public void decodeActual() throws DecodeException {
		// This re-decodes the stored octets from their tag offset into the actual, so setActual()
		// must have been called first.
		if (mDecodeTag != null) {
			DecodeStream ds = new DecodeStream(mDecodeTag.getOctets(),
				mDecodeTag.getTagOffset());
			mActual.decode(ds);
		}
	}

	public String getIdentifier() {
		if (mActual == null)
			return super.getIdentifier();
		else return mActual.getIdentifier();
	}

	/**
	 * An ANY matches all tags when there's no instantiated actual object.
	 */
	public boolean matchTag(DecodeTag tag) {
		// With no actual, any tag is accepted, so an ANY can absorb whatever element comes next.
		return (mActual == null) ? true : mActual.matchTag(tag);
	}

	/**
	 * Return an encoding stream for the actual object or previously
	 * encoded contents.
	 */
	public byte[] encode() throws EncodeException {
		// Without an actual, only a previously held encoding can be returned; having none is an
		// error.
		if (mActual == null) {
			trace(getAsnText());
			byte[] encoded = getEncoded();
			if (encoded == null)
				throw new EncodeException(getAsnText() + ": nothing to encode.");
			else return encoded;
		}
		else return mActual.encode();
	}

	protected void evaluate() {
		if (mActual != null)
			((AbstractAsnObject)mActual).evaluate();
	}

	protected byte[] makeContentsOctets() {
		throw new UnsupportedOperationException("Any.makeContentsOctets()");
	}

	public void decode(DecodeStream stream) throws DecodeException {
		if (mActual == null)
			super.decode(stream);
		else {
			// The actual does the decoding, but this ANY's listeners are still notified.
			mActual.decode(stream);
			fireObjectDecoded();
		}
	}

	/**
	 * A wasted operation.  Don't do anything.
	 */
	protected void validateTag(DecodeTag tag) throws DecodeException {
	}

	protected void decodeContentsConstructed(DecodeStream stream,
		int end) throws DecodeException {
		// Without an actual, each element of the contents becomes a nested Any named "any", until
		// end.
		while (!stream.atEnd(end)) {
			Any any = new Any("any");
			addComponent(any);
			any.decode(stream);
		}
		stream.assertEnd(end);
	}

	static Class classForName(String className) {
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
