/*
 * Sets up an ASN.1 UTCTime with two date patterns, one with seconds and one without, and both with
 * a two-digit year.
 */
package com.zentafen.security.asn1;

import java.text.SimpleDateFormat;

/**
 * <p>Title: com.zentafen.security.asn1.UTCTime</p>
 */
public class UTCTime extends AbstractTimeObject {

    public UTCTime() {
      super();
      setType(UTCTime);
      mDateFormatMinutes = new SimpleDateFormat("yyMMddHHmm");
      mDateFormatSeconds = new SimpleDateFormat("yyMMddHHmmss");
    }

    /**
     * @param identifier
     */
    public UTCTime(String identifier) {
      this();
      setIdentifier(identifier);
    }

}
