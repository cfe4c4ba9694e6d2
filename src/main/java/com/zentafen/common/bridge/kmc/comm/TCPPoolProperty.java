/*
 * Holds the host, the port as a string and the pool size that KMCPoolFactoryStub passes to
 * KMCConnectionPoolImpl.getInstance when it builds a pool for one connection type.
 */
package com.zentafen.common.bridge.kmc.comm;

/**
 * 远程连接池属性辅助类
 * 
 */
public class TCPPoolProperty {
	/**
	 * 連接池中可使用的連接數
	 */
	private int nMaxPool;
	/**
	 * 遠程主機ip
	 */
	private String strHost;
	/**
	 * 远程主机的监听端口
	 */
	private String strPort;

	public int getNMaxPool() {
		return nMaxPool;
	}

	public String getStrHost() {
		return strHost;
	}

	public String getStrPort() {
		return strPort;
	}

	public void setNMaxPool(int i) {
		nMaxPool = i;
	}

	public void setStrHost(String string) {
		strHost = string;
	}

	public void setStrPort(String string) {
		strPort = string;
	}

}
