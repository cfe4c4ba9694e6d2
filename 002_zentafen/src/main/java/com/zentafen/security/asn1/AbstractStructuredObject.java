package com.zentafen.security.asn1;

import java.util.Vector;

/**
 * Abstract base class representing ASN.1 structured (components) objects:  
 * Sequence, Set, Sequence of, Set of.  It provides basic functionality 
 * necessary for these types of objects.  This is the lowest level base class
 * that doesn't depend on an OBJECT IDENTIFIER to determine tag/class values.
 * This base class facilitates copying for structured types 
 */
public abstract class AbstractStructuredObject extends AbstractConstructedObject {

	public String toString() {
		return new StringBuffer().append(getComponentCount()).
			append(" components").toString();
	}

	/**
	 * Structured objects don't have this operation, throws.
	 */
	public Object getValue() {
		try { throw new Exception(); }
		catch (Exception e) { e.printStackTrace(); }
		throw new UnsupportedOperationException(
			"cannot getValue() on a structured type.");
	}

	/**
	 * Structured objects don't have this operation, throws.
	 */
	public void setValue(Object value) {
		throw new UnsupportedOperationException(
			"cannot setValue() on a structured type.");
	}

	/**
	 * Structured objects don't have this operation, throws.
	 */
	public Object getDefaultValue() {
		throw new UnsupportedOperationException(
			"cannot getDefaultValue() on a structured type.");
	}

	/**
	 * Structured objects don't have this operation, throws.
	 */
	public void setDefaultValue(Object value) {
		throw new UnsupportedOperationException(
			"cannot setDefaultValue() on a structured type.");
	}

	/**
	 * Deep equality test.
	 */
	public boolean equals(Object rhs) {
		// rhs must be an instance of this type's copyable class; a null rhs fails isInstance and
		// gives false. Components are compared pairwise by index, so the same components in a
		// different order are unequal, even for a SET.
		if (getCopyableClass().isInstance(rhs)) {
			AbstractStructuredObject rhsStructured = 
				(AbstractStructuredObject) rhs;
			if (getComponentCount() == rhsStructured.getComponentCount()) {
				for (int i = 0 ; i < getComponentCount() ; i++) {
					if (!getComponent(i).equals(rhsStructured.getComponent(i)))
						return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Assignment with deep copy.
	 */
	public void copy(AsnObject rhs) {
		if (getCopyableClass().isInstance(rhs)) {
			AbstractStructuredObject rhsStructured = 
				(AbstractStructuredObject) rhs;
			// Each of rhs's components is copied into the component at the same index here, so
			// this object must already hold at least as many components as rhs.
			for (int i = 0 ; i < rhsStructured.getComponentCount() ; i++) {
			// TODO check for count match
				getComponent(i).copy(
					rhsStructured.getComponent(i));
			}
		}
	}

	/**
	 * Deep copy using a class that can be instantiated.
	 */
	public void copy(AsnObject rhs, Class componentClass) {
		if (getCopyableClass().isInstance(rhs)) {
			AbstractStructuredObject rhsStructured = 
				(AbstractStructuredObject) rhs;
			try {
				// Existing components are dropped first, so the result has exactly rhs's component
				// count instead of appending to old ones.
				clearComponents();
				for (int i = 0 ; i < rhsStructured.getComponentCount() ; i++) {
					// componentClass needs an accessible no-argument constructor; otherwise the
					// reflection error becomes an IllegalArgumentException. Each copy is a fresh
					// instance.
					AsnObject component = 
						(AsnObject) componentClass.newInstance();
					component.copy(rhsStructured.getComponent(i));
					addComponent(component);
				}
			}
			catch (InstantiationException e) {
				throw new IllegalArgumentException("argument class " + 
					componentClass.getName() + " caused InstantiationException");
			}
			catch (IllegalAccessException e) {
				throw new IllegalArgumentException("argument class " + 
					componentClass.getName() + " caused IllegalAccessException");
			}
		}
	}

	/**
	 * Add a component (of a specified class) to a SEQUENCE OF or SET OF.
	 * This operation is not allowed for SEQUENCE and SET.  The argument's
	 * identifier will be modified to represent it's index within the structure.
	 */
	public void addComponent(AsnObject component, Class componentClass) { 
		if (componentClass == null)
		// can't add if we don't know the class
			throw new IllegalStateException("SEQUENCE/SET OF must have a " +
				"component class specified.");
		if (!componentClass.isInstance(component)) 
			throw new IllegalArgumentException("tried to add " +
				component.getClass().getName() + " to " + getIdentifier() +
				" SEQUENCE/SET OF " + componentClass.getName());
		// The count is read before adding, so indexes start at 0: with identifier "certs" and two
		// components already present, the new one becomes "certs-2".
		component.setIdentifier(getIdentifier() + '-' + getComponentCount());
		super.addComponent(component);
	}

	/**
	 * Encode all components.  If a component is specified as EXPLICIT,
	 * wrap its encoding in an outer tag and length.  Components holding
	 * their default value are not encoded; such components must be
	 * OPTIONAL.
	 */
	protected Vector encodeComponents() throws EncodeException {

		Vector componentEncodings = new Vector(getComponentCount());
		for (int i = 0 ; i < getComponentCount() ; i++) {
			AsnObject component = getComponent(i);
			// A component holding its default value is left out of the encoding, which is only
			// allowed when it is OPTIONAL.
			if (component.isDefaultValue()) {
				if (!component.isOptional())
					throw new IllegalStateException(
						component.getIdentifier() + 
							" is default value but not optional.");
			}
			else {
				byte[] octets = component.encode();
				// The outer header keeps the component's tag class and number but is marked
				// constructed. Its length covers the whole inner encoding including the inner tag,
				// e.g. 5 inner octets give length octet 0x05.
				if (component.getTagMethod() == EXPLICIT) {
					byte[] identOctets = makeIdentifierOctets(
						component.getTagClass(),
						CONSTRUCTED, 
						component.getTagNumber());
					byte[] lengthOctets = makeLengthOctets(octets.length);
					byte[] tagOctets = (byte[]) arraycat(
						identOctets, lengthOctets);
					octets = (byte[]) arraycat(tagOctets, octets);
				}
				componentEncodings.addElement(octets);
			}
		}
		return componentEncodings;
	}

	/**
	 * Catentate all component's encodings.
	 */
	protected byte[] catentateComponentEncodings(Vector componentEncodings) {
		// Two passes: total the sizes first so the result is allocated once, then copy each
		// encoding in order.
		int length = 0;
		int i = 0;
		for (i = 0 ; i < componentEncodings.size() ; i++) {
			byte[] componentOctets = (byte[]) componentEncodings.elementAt(i);
			length += componentOctets.length;
		}
		byte[] octets = new byte[length];
		length = 0;
		for (i = 0 ; i < componentEncodings.size() ; i++) {
			byte[] componentOctets = (byte[]) componentEncodings.elementAt(i);
			System.arraycopy(componentOctets, 0, octets, length, 
				componentOctets.length);
			length += componentOctets.length;
		}
		return octets;
	}

	/**
	 * Decode this constructed object's contents.
	 */
	protected void decodeContentsConstructed(DecodeStream stream, 
		int end) throws DecodeException {
		DecodeTag tag = new DecodeTag();
		// Components are matched in declared order. Once the contents end, the remaining
		// components are left undecoded. The tag is peeked with mark/reset so the component
		// decodes starting from its own tag.
		for (int i = 0 ; i < getComponentCount() && !stream.atEnd(end) ; i++) {
			AsnObject component = getComponent(i);
			stream.mark(0);
			tag.decode(stream);
			stream.reset();
			// On a mismatch, an optional component is passed over and the same tag is tried
			// against the next component, because only i advances, not the stream.
			if (component.matchTag(tag)) {
				// For EXPLICIT, the outer wrapper header is skipped so the component decodes its
				// inner encoding.
				if (component.getTagMethod() == EXPLICIT)
					stream.skip(tag.getTagLength());
				component.decode(stream);
				// An indefinite-length explicit wrapper must be closed by two zero octets.
				if (component.getTagMethod() == EXPLICIT && 
					!tag.isDefiniteLength()) {
					// we expect the end-of-contents if indefinite length
					if (stream.read() != (byte) 0 || stream.read() != (byte) 0)
						throw new DecodeException("Illegal end-of-contents tag");
				}
			}
			else if (!component.isOptional()) {
				throw new DecodeException("missing non-optional component " + 
					component.getIdentifier() + " of " + getIdentifier() + 
					". expected " + getTagNumberText(component.getTagNumber()) +
					", got " + getTagNumberText(tag.getTagNumber()));
			}
		}
		// Every octet up to end must have been consumed, or decoding fails.
		stream.assertEnd(end);
	}

	/**
	 * Decode the contents for SEQUENCE OF and SET OF.  We don't know
	 * the number of components, so take a pointer to a class whose instances
	 * are added to this component.  Instantiate instances based on these
	 * tags.  Can't possibly check for proper tag order since we don't
	 * really know what's in there.
	 */
	protected void decodeContentsConstructed(DecodeStream stream, 
		int end, Class componentClass) throws DecodeException {
		try {
			DecodeTag tag = new DecodeTag();
			// Each element must match the tag of a fresh componentClass instance; there is no
			// skipping, so any other tag throws.
			while (!stream.atEnd(end)) {
				stream.mark(0);
				tag.decode(stream);
				stream.reset();
				AsnObject component = (AsnObject) componentClass.newInstance();
				if (component.matchTag(tag)) {
					addComponent(component);
					component.decode(stream);
				}
				else {
					throw new DecodeException("wrong type for SEQUENCE/SET OF" +
						".  expected " + 
						getTagNumberText(component.getTagNumber()) +
						", got " + getTagNumberText(tag.getTagNumber()));
				}
			}
			stream.assertEnd(end);
		}
		catch (InstantiationException e) {
			throw new DecodeException("problem with class passed to " + 
				"AbstractStructuredObject.decodeContentsConstructed()", e);
		}
		catch (IllegalAccessException e) {
			throw new DecodeException("problem with class passed to " + 
				"AbstractStructuredObject.decodeContentsConstructed()", e);
		}
	}

	/**
	 * Structured components shouldn't need to evaluate.
	 */
	protected void evaluate() {
		// Structured objects hold no value to compute lazily.
		throw new UnsupportedOperationException(
			"cannot evaluate() a structured object.");
	}
}
