/*
 * Offers two encodings of the same list, a SET OF and a SEQUENCE OF RecipientInfo, as alternatives
 * of a Choice. The alternative in use is set through the Choice, for example with setActual, as
 * SignedAndEnvelopedData does for the set.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.asn1.SetOf;

/**
 * Recipient infos encoded either as a SET OF or as a SEQUENCE OF.
 */
public class RecipientInfos
    extends Choice
{
    private SetOf mSetofRecipientInfos;
    private SequenceOf mSeqenceofRecipientInfos;    

    /**
     * Creates a new RecipientInfos object.
     */
    public RecipientInfos()
    {
        mSetofRecipientInfos = new SetOf("mSetofRecipientInfos");
        mSetofRecipientInfos.setComponentClass(RecipientInfo.class);
        addComponent(mSetofRecipientInfos);
        mSeqenceofRecipientInfos = new SequenceOf("mSeqenceofRecipientInfos");
        mSeqenceofRecipientInfos.setComponentClass(RecipientInfo.class);
        addComponent(mSeqenceofRecipientInfos);
    }


	/**
	 * Returns the set alternative whether or not it is the one selected; adding to it does not
	 * select it.
	 */
	public SetOf getSetofRecipientInfos() {
		return mSetofRecipientInfos;
	}


	public SequenceOf getSeqenceofRecipientInfos() {
		return mSeqenceofRecipientInfos;
	}


}
