/*
 * Requests an RSA key pair through the CKS pool and keeps the result on the instance.
 * generayeKeyPair builds a create request with the bit count and device type, sends it, and when a
 * KLKeyPairRep comes back stores its key id and a copy of the public key info from the reply's
 * PKCS#10. getKeyId and getPublicKeyInfo then return those values, so they are null before the
 * first success and reflect the latest successful call.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyPairCreateReq;
import com.zentafen.security.pki.custom.kmc.KLKeyPairRep;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;

/**
 * KMC密钥对产生服务
 */
public class KeyPairServiceImpl extends KMCService implements KeyPairService {
    /**
     * 构造函数
     */
    public KeyPairServiceImpl(){
        
    }
    /**
     * @see com.zentafen.common.bridge.kmc.KeyPairService#generayeKeyPair(java.lang.String, int)
     */
    public void generayeKeyPair( String token, int bit) throws KMCException {        
        PKIMessage msg = sendMsg(constMsg(token, bit));
        KLKeyPairRep rep = null;
        AsnObject o = parseResult(msg);
        if(o instanceof KLKeyPairRep){
            rep = (KLKeyPairRep)o;
            // The fields are set only after the type check passes; a reply of another type throws
            // -40011 and leaves values from any earlier call in place.
            m_keyId = (byte[]) rep.getKeyId().getValue();
            // Copies into a new SubjectPublicKeyInfo instead of keeping the reply's own object.
            m_pubKeyInfo = new SubjectPublicKeyInfo();
            m_pubKeyInfo.copy(rep.getPkcs10().getSubjectPublicKeyInfo());            
        }else{
            throw new KMCException( "无效的KMC响应(非KLKeypairGenRep类型响应)",-40011);
        }
        
    }
    /**
     * @see com.zentafen.common.bridge.kmc.KeyPairService#getKeyId()
     */
    public byte[] getKeyId(){
        return m_keyId;
    }
    /**
     * @see com.zentafen.common.bridge.kmc.KeyPairService#getPublicKeyInfo()
     */
    public SubjectPublicKeyInfo getPublicKeyInfo(){
        return m_pubKeyInfo;
    }    
    
    private PKIMessage constMsg(String token, int bit){
        KLKeyPairCreateReq keyPairReq = new KLKeyPairCreateReq("keyPairReq");
        // bit goes straight into the bit count, with no range check here.
        keyPairReq.getBitnum().setValue(BigInteger.valueOf(bit));
        // The subject CN=test and the algorithm string are the same for every request; only the
        // bit count and token vary.
        keyPairReq.getSubject().addRDN("CN", "test") ;
        keyPairReq.getAlgo().setValue("RSA/CREATE/PKCS");
        // token is sent as the device type.
        keyPairReq.getDeviceType().setValue(token);

        PKIMessage msg = new PKIMessage("msg");
        //设置Header
        msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
        msg.getHeader().getSender().getDirectoryName().addRDN("CN", "CA");

        msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
        msg.getHeader().getRecipient().setActual(
                msg.getHeader().getRecipient().getDirectoryName());
        msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", "CA");

        InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
        infoTypeValue.getInfoType().copy(Identifiers.keyPairGenReq);

        infoTypeValue.getInfoValue().setActual(keyPairReq);

        msg.getBody().setActual( msg.getBody().getGenm() );
        msg.getBody().getGenm().addComponent(infoTypeValue);        
        return msg;
    }
    /**
     * Assigned only by generayeKeyPair.
     */
    private byte[] m_keyId      ;    
    private BigInteger m_modulus         ;    
    private BigInteger m_publicExponent  ;    
    private SubjectPublicKeyInfo m_pubKeyInfo ;
    /**
     * Routes key pair requests through the CKS pool.
     */
    protected String getConnectionType() {
        return "CKS";
    }
}
