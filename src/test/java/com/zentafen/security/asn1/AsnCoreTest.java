/*
 * A template is built, filled and encoded, and the DER is compared with expected hex. A fresh
 * template then decodes those bytes and must yield the same values and the same bytes. The other
 * tests cover SET OF ordering, a decode error, time parsing, defaults of absent components, OID
 * copying, components added as raw bytes, equality and re-encoding of decoded values.
 */
package com.zentafen.security.asn1;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class AsnCoreTest
{
	/**
	 * Lower-case hex, two digits per byte, so results compare directly with the expected strings.
	 */
	static String hex(byte[] b)
	{
		StringBuilder sb = new StringBuilder();
		for (byte x : b)
			sb.append(String.format("%02x", x));
		return sb.toString();
	}

	/** SEQUENCE { BOOLEAN, [0] EXPLICIT OCTET STRING, [1] IMPLICIT INTEGER } */
	static Sequence template()
	{
		// Built fresh per call because decoding fills the objects of the template it is called on.
		Sequence seq = new Sequence("seq");
		seq.addComponent(new AsnBoolean("flag"));
		OctetString os = new OctetString("data");
		os.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		seq.addComponent(os);
		AsnInteger n = new AsnInteger("n");
		n.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, false);
		seq.addComponent(n);
		return seq;
	}

	@Test
	public void taggedSequenceEncodesToDerAndDecodesBack() throws Exception
	{
		Sequence seq = template();
		// Indices follow the order of addComponent in template.
		seq.getComponent(0).setValue(Boolean.TRUE);
		seq.getComponent(1).setValue(new byte[] { 1, 2, 3 });
		seq.getComponent(2).setValue(BigInteger.valueOf(300));
		byte[] der = seq.encode();
		// The value 300 needs the two content bytes 01 2c. The [1] IMPLICIT tag replaces the
		// INTEGER tag, while [0] EXPLICIT wraps the whole OCTET STRING.
		assertEquals("300e0101ffa0050403010203" + "8102012c", hex(der));

		Sequence back = template();
		back.decode(der);
		assertEquals(Boolean.TRUE, back.getComponent(0).getValue());
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) back.getComponent(1).getValue());
		assertEquals(BigInteger.valueOf(300), back.getComponent(2).getValue());
		// Re-encoding the decoded sequence must reproduce the original DER byte for byte.
		assertArrayEquals(der, back.encode());
		assertTrue(back.getAsnText().contains("SEQUENCE"));
	}

	@Test
	public void setOfEncodesSorted() throws Exception
	{
		SetOf set = new SetOf("set");
		// The component class tells the SET OF what type to create for each element.
		set.setComponentClass(AsnInteger.class);
		AsnInteger five = new AsnInteger();
		five.setValue(BigInteger.valueOf(5));
		AsnInteger one = new AsnInteger();
		one.setValue(BigInteger.valueOf(1));
		set.addComponent(five);
		set.addComponent(one);
		// Added as 5 then 1, yet the encoding of 1 comes first, since DER sorts SET OF elements by
		// their encodings.
		assertEquals("3106020101020105", hex(set.encode()));
	}

	@Test(expected = DecodeException.class)
	public void wrongTagThrowsDecodeException() throws Exception
	{
		// an INTEGER where the BOOLEAN should be
		template().decode(new byte[] { 0x30, 0x03, 0x02, 0x01, 0x05 });
	}

	/** decodes text as the contents of a time of the given tag and returns its value */
	static Date decodeTime(AbstractTimeObject t, int tag, String text) throws Exception
	{
		// Two placeholder characters are overwritten with the tag and a one-byte length, so text
		// must stay under 128 characters.
		byte[] der = ("  " + text).getBytes("US-ASCII");
		der[0] = (byte) tag;
		der[1] = (byte) text.length();
		t.decode(der);
		return (Date) t.getValue();
	}

	static Date gmt(String text) throws Exception
	{
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
		// GMT keeps the expected dates independent of the machine's default time zone.
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f.parse(text);
	}

	/**
	 * A two-digit UTCTime year of 04 is read as 2004.
	 */
	@Test
	public void timesDecode() throws Exception
	{
		// minutes without seconds
		assertEquals(gmt("20040407053200"), decodeTime(new UTCTime(), 23, "0404070532Z"));
		// a four-digit year before 1950 stays as it is
		assertEquals(gmt("19400101000000"), decodeTime(new GeneralizedTime(), 24, "19400101000000Z"));
	}

	@Test
	public void absentIntegerWithDefaultGivesTheDefaultAsInt() throws Exception
	{
		// SEQUENCE { INTEGER OPTIONAL DEFAULT 1 } decoded from an empty SEQUENCE
		Sequence seq = new Sequence("seq");
		AsnInteger n = new AsnInteger("n");
		n.setOptional(true);
		n.setDefaultValue(BigInteger.ONE);
		seq.addComponent(n);
		// The empty SEQUENCE leaves n unset, so getIntValue has to fall back to the default and
		// convert it to int.
		seq.decode(new byte[] { 0x30, 0x00 });
		assertEquals(1, n.getIntValue());
	}

	@Test
	public void decodedOidCopiesAndExtends() throws Exception
	{
		ObjectIdentifier rsa = new ObjectIdentifier("rsa");
		rsa.decode(new byte[] { 0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01 });
		ObjectIdentifier copy = new ObjectIdentifier();
		// setValue with another OID copies its arcs, and the two-argument form also appends the
		// extra arc.
		copy.setValue(rsa);
		assertEquals("1.2.840.113549.1.1", copy.toString());
		ObjectIdentifier sha1WithRsa = new ObjectIdentifier();
		sha1WithRsa.setValue(rsa, "5");
		assertEquals("1.2.840.113549.1.1.5", sha1WithRsa.toString());
	}

	@Test
	public void componentAddedAsBytesIsReadAndEncoded() throws Exception
	{
		SequenceOf seq = new SequenceOf("seq");
		seq.setComponentClass(AsnInteger.class);
		// Raw DER added to a SequenceOf is decoded into the component class, so the component
		// re-encodes to the same three bytes.
		seq.addComponent(new byte[] { 0x02, 0x01, 0x05 });
		assertArrayEquals(new byte[] { 0x02, 0x01, 0x05 }, seq.getComponent(0).encode());
		assertEquals("3003020105", hex(seq.encode()));
	}

	@Test
	public void equalOctetStringsHashAlike() throws Exception
	{
		OctetString a = new OctetString();
		a.setValue(new byte[] { 1, 2, 3 });
		OctetString b = new OctetString();
		b.decode(new byte[] { 0x04, 0x03, 1, 2, 3 });
		// A value set directly and a value decoded from the same bytes must be equal and, per the
		// equals contract, hash alike.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
	}

	@Test
	public void decodedValuesReencodeUnread() throws Exception
	{
		AsnObject[] objects = { new UTCTime(), new UTF8String(), new ObjectIdentifier(), new AsnBoolean() };
		String[] ders = { "170d3137303130313030303030305a", "0c03616263", "0603550403", "0101ff" };
		for (int i = 0; i < objects.length; i++) {
			// Each hex string starts with a byte from 01 to 7f, so toByteArray gives exactly those
			// bytes with no sign byte added.
			byte[] der = new BigInteger(ders[i], 16).toByteArray();
			objects[i].decode(der);
			// Encoding right after decode, without reading the value, must give the input back.
			assertEquals(ders[i], hex(objects[i].encode()));
		}
	}
}
