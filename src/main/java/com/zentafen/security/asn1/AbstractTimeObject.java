package com.zentafen.security.asn1;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Abstract base class representing ASN.1 Time object types:  UTCTime and
 * GeneralizedTime.  These types may or may not have a definite number of
 * minute and seconds fractions.  The timezone may or may not be specified.
 * The date/time value is converted to a Date object.
 * @see java.util.Date
 */
public class AbstractTimeObject extends AbstractPrimitiveObject {

	Date mValue;
	Date mDefaultValue;

	DateFormat mDateFormatSeconds;
	DateFormat mDateFormatMinutes;

	public Class getCopyableClass() {
		return AbstractTimeObject.class;
	}

	public Object getValue() {
		evaluate();
		return mValue;
	}

	public void setValue(Object value) {
		mValue = (Date) value;
	}

	public Object getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(Object value) {
		mDefaultValue = (Date) value;
	}

	public boolean isDefaultValue() {
		evaluate();
		// No value at all counts as holding the default.
		if (mValue == null)
			return true;
		return mValue.equals(mDefaultValue);
	}

	/**
	 * Parse the contents value and set it into a Date.  The value either
	 * ends in "Z" (GMT) or carries a trailing "+hhmm"/"-hhmm" offset.
	 * Converts UTCTime values that come out before 1950 to dates in the 21st
	 * century.
	 */
	protected void evaluate() {
		// Contents are parsed only when a decoded tag exists and no value has been set, so a value
		// set explicitly is never replaced.
		if (mDecodeTag != null && mValue == null) {
			try {
				String s = new String(mDecodeTag.getEncodedContents());
				trace(s);
				String ss;
				TimeZone tz;
				if (s.endsWith("Z")) {
					ss = s.substring(0, s.length()-1);
					tz = new SimpleTimeZone(0, "GMT");
				}
				else {
					// expect a tz offset
					// could check for "(\+|\-)\d\d\d\d"
					String strOffset = s.substring(s.length()-5, s.length());
					String strHour = strOffset.substring(0, 3);
					String strMinutes = strOffset.substring(3);
					int intHour = Integer.parseInt(strHour);
					int intMinutes = Integer.parseInt(strMinutes);
					// could check hour for -12<h<12 and minutes 0<m<59
					int millisOffset = intHour * 60;
					millisOffset += (intHour < 0) ? (0 - intMinutes) : 
						intMinutes;
					millisOffset *= 60000;
					ss = s.substring(0, s.length()-5);
					tz = new SimpleTimeZone(millisOffset, "GMT" + strOffset);
				}
				// Both formats get the same zone and strict parsing, so out-of-range fields are
				// rejected instead of rolled over.
				mDateFormatSeconds.setTimeZone(tz);
				mDateFormatSeconds.setLenient(false);
				mDateFormatMinutes.setTimeZone(tz);
				mDateFormatMinutes.setLenient(false);
				mValue = mDateFormatSeconds.parse(ss, new ParsePosition(0));
				if (mValue == null)
					mValue = mDateFormatMinutes.parse(ss);
        			Calendar cal = Calendar.getInstance();
        			cal.setTime(mValue);
				// A two-digit UTCTime year parsed before 1950 is read as 20xx: "20" is prefixed and
				// the string reparsed with a four-digit-year pattern.
				if (this instanceof UTCTime && cal.get(Calendar.YEAR) < 1950) {
					SimpleDateFormat valueformat = new SimpleDateFormat(
						"yyyyMMddHHmmss");
					valueformat.setTimeZone(tz);
					ss = "20" + ss;
					mValue = valueformat.parse(ss);
				}
			}
			catch (ParseException e) {
			}
		}
	}

	/**
	 * Make contents octets from the Date.  Always output Zulu time,
	 * seconds only.
	 */
	protected byte[] makeContentsOctets() throws EncodeException {
		evaluate();
		try {
			// Output is always converted to GMT and suffixed with "Z", whatever zone the value was
			// decoded with.
			mDateFormatSeconds.setTimeZone(new SimpleTimeZone(0, "GMT"));
			String s = mDateFormatSeconds.format(mValue) + "Z";
			return s.getBytes("UTF8");
		}
		catch (UnsupportedEncodingException e) {
			throw new EncodeException(e);
		}
	}
}
