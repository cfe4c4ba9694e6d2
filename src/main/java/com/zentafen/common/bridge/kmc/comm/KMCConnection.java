package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.security.KoalSecurityException;

import java.io.IOException;

/**
 * 初始化接口
 */

public interface KMCConnection {
	
	/**
	 * 发送远程调用连接常量
	 */
	public static String CKS_CONNECTION = "CKS";
	
	/**
	 * 发送远程调用连接常量
	 */
	public static String EA_CONNECTION = "EA";

	/**
	 * 创建远程调用连接
	 * 
	 * @param strHost
	 *            远地服务器的IP地址或域名
	 * @param nPort
	 *            远地服务器的监听端口
	 * @throws IOException
	 */
	public abstract void CreatConnect(String strHost, int nPort)
			throws IOException;

	/**
	 * 关闭远程调用连接
	 * 
	 * 
	 * @throws IOException
	 */
	public abstract void Close() throws IOException;

	/**
	 * 判断远程调用连接是否已经超时中止
	 * 
	 * 
	 * @return 如果连接已经中止则返回true，如果连接由于超时原因而中断则返回false
	 */
	public boolean IsClosed();

	/**
	 * 在已经建立的远程调用连接上接收数据
	 * 
	 * 
	 * @return 传送回来的数据包信息
	 * @throws IOException
	 * @throws KoalSecurityException
	 */
	public abstract byte[] RecvMsg() throws IOException, KoalSecurityException;

	/**
	 * 重新建立远程调用连接
	 * 
	 * @throws IOException
	 */
	public abstract void reConnect() throws IOException;

	/**
	 * 在已经建立的远程调用连接上发送数据
	 * 
	 * @param btData
	 *            发送的数据包
	 * @throws IOException
	 */
	public abstract void SendMsg(byte[] btData) throws IOException;

}
