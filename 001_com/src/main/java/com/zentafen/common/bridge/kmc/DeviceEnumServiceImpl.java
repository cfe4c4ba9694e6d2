package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLDeviceEnumReq;
import com.zentafen.security.pki.custom.kmc.KLDeviceInfo;

import java.math.BigInteger;

/**
 * KMC设备枚举
 */
public class DeviceEnumServiceImpl extends KMCService implements DeviceEnumService {

    public DeviceEnumServiceImpl(){

    }
    /**
     * Sends one enumeration request and returns one entry per component of the genp reply, so zero
     * components yields an empty array. A reply that is not genp, such as an error body, goes to
     * parseResult, which throws its KMCException. Every component must be an InfoTypeAndValue
     * holding a KLDeviceInfo, or a ClassCastException escapes.
     */
    public KLDeviceInfo[] enumDevice() throws KMCException {

        KLDeviceEnumReq enumReq = new KLDeviceEnumReq();
        PKIMessage msg = sendMsg(constMsg(enumReq));
        if(msg.getBody().getActual() != msg.getBody().getGenp())
            parseResult(msg);

        InfoTypeAndValue infoTypeValue = null;
        int count = msg.getBody().getGenp().getComponentCount();
        KLDeviceInfo[] devices = new KLDeviceInfo[count];

        AsnObject obj;
        for( int i = 0; i < count; i++ ){
            obj = msg.getBody().getGenp().getComponent(i);
            infoTypeValue = (InfoTypeAndValue)obj;
            devices[i] = (KLDeviceInfo)( infoTypeValue.getInfoValue().getActual() );
        }
        
        return devices;
    }
    
    /**
     * Builds a genm body with a single deviceEnumReq entry. Sender and recipient are both CN=CA,
     * and pvno is 0.
     */
    private PKIMessage constMsg(KLDeviceEnumReq enumReq){
        
        PKIMessage msg = new PKIMessage("msg");
          //设置Header
          msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
          msg.getHeader().getSender().getDirectoryName().addRDN("CN","CA");

          msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
          msg.getHeader().getRecipient().setActual(
                  msg.getHeader().getRecipient().getDirectoryName());
          msg.getHeader().getRecipient().getDirectoryName().addRDN("CN","CA");

          InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("deviceEnumReq");
          infoTypeValue.getInfoType().copy(Identifiers.deviceEnumReq);

          infoTypeValue.getInfoValue().setActual(enumReq);

          msg.getBody().setActual(msg.getBody().getGenm());
          msg.getBody().getGenm().addComponent(infoTypeValue);
          return msg;
    }
    
    /**
     * Selects the pool by this key, so device enumeration shares the "CKS" pool.
     */
    protected String getConnectionType() {
        return "CKS";
    }

}
