/*
 * Escrows and recovers keys through the EA pool. Each public call wraps the caller's prebuilt
 * request in a genm message addressed from and to CN=caName, sends it with sendMsg, and casts the
 * value from parseResult, rejecting any other accepted response type with its own code. The
 * one-argument overloads use CA as caName. The two constMsg overloads differ only in the
 * identifier copied into the info type and the request embedded.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyRep;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyReq;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreRep;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreReq;

import java.math.BigInteger;

/**
 * KMC密钥托管
 */
public class KeyEscrowServiceImpl extends KMCService implements KeyEscrowService {
    public KeyEscrowServiceImpl(){

    }
    /**
     * @see com.zentafen.common.bridge.kmc.KeyEscrowService#escrowKey(KLEscrowKeyReq)
     */
    public KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq) throws KMCException {
        // Uses CA for both header names.
        return escrowKey(escrowReq, "CA");
    }
    
    public KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq, String caName) throws KMCException {
        // The escrow request goes in as supplied; nothing here checks its fields.
        PKIMessage msg = sendMsg(constMsg(escrowReq, caName));
        AsnObject o = parseResult(msg);
        // parseResult also returns values for five other response identifiers, so a well-formed
        // reply of the wrong kind reaches this check and gives -40009.
        if(o instanceof KLEscrowKeyRep){
           return (KLEscrowKeyRep)o;
        }else{
            throw new KMCException( "无效的KMC响应(非KLKeyEscrowRep类型响应)",-40009);
        }
    }

    /**
     * @see com.zentafen.common.bridge.kmc.KeyEscrowService#recoveKey(KLKeyRestoreReq)
     */
    public KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq) throws KMCException {
        // Uses CA for both header names, as escrowKey does.
        return recoveKey(restoreReq, "CA");
    }

    public KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq, String caName) throws KMCException {
        PKIMessage msg = sendMsg(constMsg(restoreReq, caName));
        AsnObject o = parseResult(msg);
        // A result that is not a KLKeyRestoreRep gives -40010, which tells it apart from escrow's
        // -40009.
        if(o instanceof KLKeyRestoreRep){
           return (KLKeyRestoreRep)o;
        }else{
            throw new KMCException( "无效的KMC响应(非KLKeyEscrowRep类型响应)",-40010);
        }
    }
    
    private PKIMessage constMsg(KLEscrowKeyReq escrowReq, String caName){
        
        PKIMessage msg = new PKIMessage("msg");
          //设置Header
          msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
          msg.getHeader().getSender().getDirectoryName().addRDN("CN", caName);

          msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
          msg.getHeader().getRecipient().setActual(
                  msg.getHeader().getRecipient().getDirectoryName());
          msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", caName);

          InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("keyEscrowReq");
          // Identifiers.keyEscrowReq marks this entry as escrow; the recovery builder copies
          // keyRecoveReq instead.
          infoTypeValue.getInfoType().copy(Identifiers.keyEscrowReq);

          infoTypeValue.getInfoValue().setActual(escrowReq);

          msg.getBody().setActual( msg.getBody().getGenm() );
          msg.getBody().getGenm().addComponent( infoTypeValue);
          return msg;
    }
    private PKIMessage constMsg(KLKeyRestoreReq restoreReq, String caName){
        
        PKIMessage msg = new PKIMessage("msg");
          //设置Header
          msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
          msg.getHeader().getSender().getDirectoryName().addRDN("CN", caName);

          msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
          msg.getHeader().getRecipient().setActual(
                  msg.getHeader().getRecipient().getDirectoryName());
          msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", caName);

          InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("keyRecoveReq");
          // keyRecoveReq is the one difference in the header and body setup from the escrow
          // builder, apart from the embedded request.
          infoTypeValue.getInfoType().copy(Identifiers.keyRecoveReq);

          // restoreReq goes in as supplied, without any checks.
          infoTypeValue.getInfoValue().setActual( restoreReq );

          msg.getBody().setActual( msg.getBody().getGenm() );
          msg.getBody().getGenm().addComponent( infoTypeValue);
          return msg;
    }    
    
    
    /**
     * Escrow and recovery both go through the EA pool.
     */
    protected String getConnectionType() {
        return "EA";
    }

}
