/*
 * Asks the key management server, through the EA pool, to destroy a key given its id and a reason
 * string. destroyKey wraps the id and reason in a destroy request inside a genm message addressed
 * from and to CN=caName, sends it, and accepts only a KLKeyDestroyRep without reading its content.
 * The public reason constants are string values a caller may pass.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyRep;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyReq;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;

/**
 * KMC密钥销毁
 */
public class KeyDestroyServiceImpl extends KMCService implements KeyDestroyService {
    public static String REASON_REVOKE = "revoked";
    public static String REASON_PIGE = "pigeonhole";
    public KeyDestroyServiceImpl(){
        
    }
    /**
     * @see com.zentafen.common.bridge.kmc.KeyDestroyService#destroyKey(byte[], java.lang.String)
     */
    public void destroyKey( byte[] keyId, String reason) throws KMCException {
        // The two-argument form uses CA as the name in both header fields.
        destroyKey(keyId, reason, "CA");
    }
    
    public void destroyKey( byte[] keyId, String reason, String caName) throws KMCException {        
        // Success means only that the reply is a KLKeyDestroyRep; any other accepted type gives
        // -40014, and errors from sendMsg or parseResult propagate unchanged.
        PKIMessage msg = sendMsg(constMsg(keyId, reason, caName));
        KLKeyDestroyRep rep = null;
        AsnObject o = parseResult(msg);
        if(o instanceof KLKeyDestroyRep){
            rep = (KLKeyDestroyRep)o;
        }else{
            throw new KMCException( "无效的KMC响应(非KLKeyDestroyRep类型响应)",-40014);
        }
    }
    /**
     * 获取密钥对的Id
     * @return
     */
    public byte[] getKeyId(){
        return m_keyId;
    }
    /**
     * 获取公钥信息
     * @return
     */
    public SubjectPublicKeyInfo getPublicKeyInfo(){
        return m_pubKeyInfo;
    }
    private PKIMessage constMsg(byte[] keyId, String reason, String caName){
        
        KLKeyDestroyReq keyDestroyReq = new KLKeyDestroyReq("keyDestroyReq");        
        // The sequence number is 1 on every request.
        keyDestroyReq.getSequenceNo().setValue(BigInteger.valueOf(1L));
        
        keyDestroyReq.getKeyId().setValue(keyId);
        // reason is sent exactly as given; nothing here compares it with REASON_REVOKE or
        // REASON_PIGE.
        keyDestroyReq.getReason().setValue( reason );
        
        PKIMessage msg = new PKIMessage("msg");
        //设置Header
        msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
        // caName fills CN in both sender and recipient.
        msg.getHeader().getSender().getDirectoryName().addRDN("CN", caName);

        msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
        msg.getHeader().getRecipient().setActual(
                msg.getHeader().getRecipient().getDirectoryName());
        msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", caName);

        InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
        // Identifiers.keyDestroyReq is what marks the entry as a destroy request.
        infoTypeValue.getInfoType().copy(Identifiers.keyDestroyReq);

        infoTypeValue.getInfoValue().setActual(keyDestroyReq);

        msg.getBody().setActual(msg.getBody().getGenm());
        msg.getBody().getGenm().addComponent(infoTypeValue);
        return msg;
    }
    
    private byte[] m_keyId      ;    
    private BigInteger m_modulus         ;    
    private BigInteger m_publicExponent  ;    
    private SubjectPublicKeyInfo m_pubKeyInfo ;

    /**
     * Sends through the EA pool, like escrow, whereas key pair and cipher requests use CKS.
     */
    protected String getConnectionType() {
        return "EA";
    }

}
