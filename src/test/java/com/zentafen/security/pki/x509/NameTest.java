package com.zentafen.security.pki.x509;

import static org.junit.Assert.*;

import org.junit.Test;

/** Build a distinguished name from text, print it, look values up. */
public class NameTest
{
	@Test
	public void addRDNsPrintsAndLooksUp() throws Exception
	{
		Name name = new Name("subject");
		name.addRDNs("CN=a,O=b,C=CN");
		assertEquals("CN=a, O=b, C=CN", name.toString());
		assertEquals("b", name.getRDNValue("O"));
		// a name starting with CN is stored most-general first: C, O, CN
		assertEquals("C=CN", name.getRelativeDistinguishedName(0).toString());

		// round trip through DER keeps the text
		Name back = new Name();
		back.decode(name.encode());
		assertEquals("CN=a, O=b, C=CN", back.toString());
		assertEquals("a", back.getAttributeValue(com.zentafen.security.pki.x520.Identifiers.getIdentifier("CN")));
	}

	@Test
	public void stringTypesFollowTheValue() throws Exception
	{
		Name name = new Name();
		name.addRDNs("O=\u4e0a\u6d77,E=x@y.cn,C=CN,OU=A-B (Ltd.),CN=a&b_c");
		DirectoryString o = name.getRelativeDistinguishedName(0).getAttributeTypeAndValue(0).getAttributeValue();
		DirectoryString e = name.getRelativeDistinguishedName(1).getAttributeTypeAndValue(0).getAttributeValue();
		DirectoryString c = name.getRelativeDistinguishedName(2).getAttributeTypeAndValue(0).getAttributeValue();
		DirectoryString ou = name.getRelativeDistinguishedName(3).getAttributeTypeAndValue(0).getAttributeValue();
		assertSame(o.getBMPString(), o.getActual());
		assertSame(e.getIA5String(), e.getActual());
		assertSame(c.getPrintableString(), c.getActual());
		assertSame(ou.getPrintableString(), ou.getActual());
		// '&' and '_' lie outside PrintableString like '@'
		DirectoryString cn = name.getRelativeDistinguishedName(4).getAttributeTypeAndValue(0).getAttributeValue();
		assertSame(cn.getIA5String(), cn.getActual());
		assertEquals("\u4e0a\u6d77", name.getRDNValue("O"));
	}
}
