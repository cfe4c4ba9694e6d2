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
 * Time type definition. this is meant as a parent class for the concrete
 * time types, which supply the date formats.
 */
public class AbstractTimeObject extends AbstractPrimitiveObject
{
    /**
     * The value stays null until it is set or evaluated from mDecodeTag. isDefaultValue treats
     * null as the default.
     */
    Date mValue;
    Date mDefaultValue;

    /**
     * Subclasses must set both formats before evaluate or makeContentsOctets runs.
     */
    DateFormat mDateFormatSeconds;
    DateFormat mDateFormatMinutes;

    // ////////////////////////////////////////////////////////
    // / Here we overload/override the accessors for values
    // ////////////////////////////////////////////////////////

    public Class getCopyableClass()
    {
        return AbstractTimeObject.class;
    }

    /** you must getValue() to get the right Date. */
    public Object getValue()
    {
        evaluate();

        return mValue;
    }

    /** you must setValue() to set the Date. */
    public void setValue(Object newValue)
    {
        mValue = (Date) newValue;
    }

    /**
     * you must getDefaultValue() to get the right Date.
     *
     * @return Date default value set by setDefaultValue().
     */
    public Object getDefaultValue()
    {
        return mDefaultValue;
    }

    /** you must setDefaultValue() to set the Date. */
    public void setDefaultValue(Object newDefaultValue)
    {
        mDefaultValue = (Date) newDefaultValue;
    }

    /**
     * @return true if this value is set to its default value.
     */
    public boolean isDefaultValue()
    {
        evaluate();
        if (mValue == null)
            return true;
        else
            return mValue.equals(mDefaultValue);
    }

    // //////////////////////////////////////////
    // / evaluate() the octets and create the value
    // //////////////////////////////////////////
    protected void evaluate()
    {
        // Decoding happens lazily and only once. A non-null mValue, whether it was set or decoded,
        // is never replaced from the decoded octets.
        if (mDecodeTag != null) {
            if (mValue != null) {
                // already been done
            } else {
                // do the work to evaluate the string we obtained through
                // tag.

                try {
                    String s = new String(mDecodeTag.getEncodedContents());
                    // s is something like "940823120443Z" or
                    // "940823065006-0600".

                    trace(s);

                    String ss; // string to parse into date == date portion of
                               // DecodeString
                    TimeZone tz; // time zone as stated in DecodeString

                    // A trailing Z means UTC. Otherwise the last five characters are read as a
                    // signed offset and removed before the date is parsed.
                    if (s.endsWith("Z")) {
                        ss = s.substring(0, s.length() - 1);
                        tz = new SimpleTimeZone(0, "GMT");
                    } else {
                        String strOffset = s.substring(s.length() - 5, s
                                .length());
                        String strHour = strOffset.substring(0, 3);
                        String strMinutes = strOffset.substring(3);

                        int intHour = Integer.parseInt(strHour);
                        int intMinutes = Integer.parseInt(strMinutes);
                        intMinutes = (intHour < 0) ? 0 - intMinutes
                                : intMinutes;

                        int millisOffset = (intHour * 60 + intMinutes) * 60000;
                        ss = s.substring(0, s.length() - 5);

                        tz = new SimpleTimeZone(millisOffset, "GMT" + strOffset);
                    }

                    // With lenient parsing off, out-of-range fields such as month 13 raise
                    // ParseException instead of rolling over into the next field.
                    mDateFormatSeconds.setTimeZone(tz);
                    mDateFormatSeconds.setLenient(false);
                    mDateFormatMinutes.setTimeZone(tz);
                    mDateFormatMinutes.setLenient(false);

                    mValue = mDateFormatSeconds.parse(ss, new ParsePosition(0));
                    if (mValue == null)
                        mValue = mDateFormatMinutes.parse(ss);

                    // a two-digit UTCTime year parsed before 1950 is taken to
                    // lie in the 2000s: the string is parsed again with the
                    // century "20" prepended.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(mValue);
                    if (this instanceof UTCTime && cal.get(Calendar.YEAR) < 1950)
                    {
                        SimpleDateFormat valueformat = new SimpleDateFormat(
                                "yyyyMMddHHmmss");
                        valueformat.setTimeZone(tz);
                        ss = "20" + ss;
                        mValue = valueformat.parse(ss);
                    }
                } catch (ParseException e) {
                    // a string that cannot be parsed leaves the value as it
                    // is.
                }
            }
        }
    }

    // /////////////////////////////////////////
    // / primitive types CHILDREN should implement makeContentsOctets
    // /////////////////////////////////////////

    /**
     * contents octets made here must be accepted by the decodePrimitive() in
     * implementing classes.
     */
    protected byte[] makeContentsOctets() throws EncodeException
    {
        evaluate();
        try {
            // Encoding always writes GMT with a Z suffix. This also replaces the time zone an
            // earlier evaluate put on the shared format. mValue must be non-null here.
            mDateFormatSeconds.setTimeZone(new SimpleTimeZone(0, "GMT"));
            String s = mDateFormatSeconds.format(mValue) + "Z";

            return s.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new EncodeException(e);
        }
    }
}
