/*
 * Runs one key service operation on the CKS pool and returns the raw result bytes. cipher builds a
 * genm message through constMsg, sends it with sendMsg, and requires parseResult to yield a
 * KLKeyServiceRep.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyServiceRep;
import com.zentafen.security.pki.custom.kmc.KLKeyServiceReq;

import java.math.BigInteger;

/**
 * KMC密钥加解密服务
 */
public class KeyCipherServiceImpl extends KMCService implements KeyCipherService {

    public KeyCipherServiceImpl(){

    }
    /**
     * keyId, type and data go into the request as given; an accepted reply of any other class
     * gives -40008, and errors from sendMsg or parseResult propagate.
     */
    public byte[] cipher(byte[] keyId, int type, byte[] data) throws KMCException {
        PKIMessage msg = sendMsg(constMsg(keyId, type, data));
        AsnObject o = parseResult(msg);
        KLKeyServiceRep rep =null;
        if(o instanceof KLKeyServiceRep){
            rep = (KLKeyServiceRep)o;
            return (byte[])rep.getResult().getValue();
        }else{
            throw new KMCException( "无效的KMC响应(非KLKeyServiceRep类型响应)",-40008);
        }

    }
    private PKIMessage constMsg(byte[] keyId, int type, byte[] data){
        
        PKIMessage msg = new PKIMessage("msg");
          //设置Header
          msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
          // Sender and recipient are both the directory name CN=CA, and pvno is 0.
          msg.getHeader().getSender().getDirectoryName().addRDN("CN","CA");

          msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
          msg.getHeader().getRecipient().setActual(
                  msg.getHeader().getRecipient().getDirectoryName());
          msg.getHeader().getRecipient().getDirectoryName().addRDN("CN","CA");

          KLKeyServiceReq keyServiceReq = new KLKeyServiceReq();

          keyServiceReq.getKeyId().setValue( keyId);
          keyServiceReq.getServiceType().setValue( BigInteger.valueOf(type));
          keyServiceReq.getContent().setValue( data);

          InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
          // The request kind comes from copying Identifiers.keyServiceReq into the info type.
          infoTypeValue.getInfoType().copy(Identifiers.keyServiceReq);

          infoTypeValue.getInfoValue().setActual(keyServiceReq );

          msg.getBody().setActual( msg.getBody().getGenm() );
          // Clearing before the add leaves exactly one entry in the genm body.
          msg.getBody().getGenm().clearComponents();
          msg.getBody().getGenm().addComponent( infoTypeValue);
          return msg;
    }

    /**
     * Routes this service through the CKS pool in sendMsg.
     */
    protected String getConnectionType() {
        return "CKS";
    }

}
