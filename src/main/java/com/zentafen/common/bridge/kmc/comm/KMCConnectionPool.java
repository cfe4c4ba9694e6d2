/*
 * Abstract contract for a pool of KMCConnection objects: init fills it for one host and port,
 * getConnection lends a connection that the caller hands back with freeConnectioin, and destroy
 * shuts it down. The string constants name configuration properties.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.common.bridge.kmc.KMCException;

import java.io.IOException;

/**
 * 远程调用连接池接口
 */
public abstract class  KMCConnectionPool  {
	/**
	 * 参数属性定义
	 */
	// 连接类型属性的名称
	public final static String CONNECTION_TYPE = "CONNECTION_TYPE";

	// 最大连接数属性的名称
	public final static String MAX_POOL_SIZE = "MAX_POOL_SIZE";
	// 远程服务器名称的属性名
	public final static String HOST_NAME = "HOST_NAME";

	public final static String HOST_PORT = "HOST_PORT";

	public abstract void init(Class connClass, String strHost, String strPort,
			int nMaxPoolSize) throws KMCException;

	public abstract  KMCConnection getConnection() throws KMCException;

	public abstract void freeConnectioin(KMCConnection conn);

	public abstract void destroy() throws IOException;

	public abstract int getNumOfUsable();

	/**
	 * @return String
	 */
	public abstract String getStrHost();

	/**
	 * @return String
	 */
	public abstract String getStrPort();
}
