/*
 * Hands out a new, unshared service object on every call, so state kept by KeyPairServiceImpl
 * after generayeKeyPair belongs to that one instance only. Some methods return the interface,
 * others the implementation class.
 */
package com.zentafen.common.bridge.kmc;

/**
 * 获取KMC服务。
 * 具体操作步骤：
 * <br>使用KMCServiceFactory的getKeyCipherService获取KeyCipherService;
 */
public class KMCServiceFactory {
	/**
	 * 获取密钥对生成相关的服务。
	 * @return 密钥对生成服务接口
	 */
	public static KeyPairService getKeyPairService() {
		return new KeyPairServiceImpl();
	}

	/**
	 * 获取加解密相关的服务。
	 * @return 加解密服务接口
	 */
	public static KeyCipherService getKeyCipherService() {
		return new KeyCipherServiceImpl();
	}

	/**
	 * 获取密钥托管/密钥恢复相关的服务接口。
	 * @return 密钥托管/密钥恢复服务接口
	 */
	public static KeyEscrowServiceImpl getKeyEscrowService() {
		return new KeyEscrowServiceImpl(); 
	}
	
	/**
	 * 获取取得设备列表相关的服务。
	 * @return 设备列表服务接口
	 */
	public static DeviceEnumServiceImpl getDeviceEnumService(){
		return new DeviceEnumServiceImpl();
	}
	
	public static KeyDestroyServiceImpl getKeyDestroyServiceImpl() {
		return new KeyDestroyServiceImpl();
	}
}
