package com.zentafen.common.bridge.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLDeviceEnumReq;
import com.zentafen.security.pki.custom.kmc.KLDeviceInfo;

import java.math.BigInteger;

/**
 * 获取KMC连接的设备列表接口类。
 * 具体操作步骤：
 * <br>创建DeviceEnumServiceImpl；
 * <br>调用DeviceEnumService.enumDevice。
 */
public class DeviceEnumServiceImpl extends KMCService implements DeviceEnumService {

	/**
	 * 获取KMC设备列表。
	 * @return 设备列表
	 * @exception KMCException KMC异常，原因参见异常对象。
	 */
	public KLDeviceInfo[] enumDevice() throws KMCException {
		KLDeviceEnumReq enumReq = new KLDeviceEnumReq();
		PKIMessage msg = sendMsg(constMsg(enumReq));
		// A genp reply is read straight from genp. Any other body, such as an error body, goes to
		// parseResult, which turns it into a KMCException. An empty genp gives an empty array.
		if (msg.getBody().getActual() != msg.getBody().getGenp()) {
			parseResult(msg);
		}
		int count = msg.getBody().getGenp().getComponentCount();
		KLDeviceInfo[] devices = new KLDeviceInfo[count];
		for (int i = 0; i < count; i++) {
			AsnObject obj = msg.getBody().getGenp().getComponent(i);
			InfoTypeAndValue infoTypeValue = (InfoTypeAndValue) obj;
			// Each component must be an InfoTypeAndValue holding a KLDeviceInfo. Otherwise the
			// cast throws ClassCastException, not KMCException.
			devices[i] = (KLDeviceInfo)infoTypeValue.getInfoValue().getActual();
		}
		return devices;
	}
	
	private PKIMessage constMsg(KLDeviceEnumReq enumReq) {
		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN", "CA");
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader().getRecipient().setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", "CA");
		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("deviceEnumReq");
		infoTypeValue.getInfoType().copy(Identifiers.deviceEnumReq);
		infoTypeValue.getInfoValue().setActual(enumReq);
		// The body is switched to genm before the request is added to it.
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	/**
	 * 获取设备列表的连接服务，返回值为CKS。
	 */
	protected String getConnectionType() {
		return "CKS";
	}
}
