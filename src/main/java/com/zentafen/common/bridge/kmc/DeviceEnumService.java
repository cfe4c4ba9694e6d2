package com.zentafen.common.bridge.kmc;

import com.zentafen.security.pki.custom.kmc.KLDeviceInfo;

/**
 * 获取KMC连接的设备列表接口类。
 * 具体操作步骤：
 * <br>创建DeviceEnumServiceImpl；
 * <br>调用DeviceEnumService.enumDevice。
 */
public interface DeviceEnumService {
	/**
	 * 获取KMC设备列表。
	 * @return  设备列表
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	KLDeviceInfo[] enumDevice() throws KMCException;
}
