/*
 * Frames byte payloads for a remote call service over one TCP socket and reads framed replies
 * back. SendMsg wraps the payload with Pack in a 16-byte header that carries a total length, a
 * session counter and an attribute byte, then writes it. RecvMsg reads until the length named in
 * the reply header has arrived, checks it with getDataLength and unPack, and returns the bytes
 * after the header. CreatConnect must run first, since it sets the address, port and streams that
 * sending, receiving, closing and reconnecting use.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.security.KoalSecurityException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * 远程调用的连接控制方法
 */
public class TCPConnection implements KMCConnection {
    /**
	 * 远程调用的套接字
	 */
	private Socket m_socket;

	/**
	 * 远程调用的主机地址
	 */
	private InetAddress m_inetAddress;

	/**
	 * 远程调用的主机监听端口
	 */
	private int m_port;

	/**
	 * 网络连接的输出流
	 */
	private OutputStream m_os;

	/**
	 * 网络连接的输出流
	 */
	private DataOutputStream m_dataOut;

	/**
	 * 网络连接的输入流
	 */
	private DataInputStream m_dataInput;

	/**
	 * 会话序号, 每发送一个数据包递增
	 */
	private long m_session = 0;

	/**
	 * 操作属性值
	 */
	private int m_attrType = 0x03;

	/**
	 * 操作属性值
	 */
	private int m_retAttr = 0x01;

	/**
	 * 包头长度
	 */
	public static final int PACK_HEAD_LEN = 0x10;
	
	

	/**
	 * 创建远程调用连接
	 * 
	 * 
	 * @param strHost
	 *            远程调用主机地址
	 * @param nPort
	 *            远程调用监听端口
	 */
	public void CreatConnect(String strHost, int nPort) throws IOException {
		// Resolves the name once; reConnect and the retry in SendMsg reuse this address rather
		// than resolving again.
		m_inetAddress = InetAddress.getByName(strHost);
		m_port = nPort;
		m_socket = new Socket(m_inetAddress, m_port);

		m_dataOut = new DataOutputStream(m_socket.getOutputStream());
		m_dataInput = new DataInputStream(m_socket.getInputStream());
	}

	/**
	 * 关闭远程调用连接
	 * 
	 * 
	 * @throws IOException
	 */
	public void Close() throws IOException {
		// Must follow CreatConnect, since the streams and socket are null until then.
		m_dataOut.close();
		m_dataInput.close();
		m_socket.close();
	}

	/**
	 * 在已经建立的远程调用连接上接收数据
	 * 
	 * 
	 * @return 传送回来的数据包信息
	 * @throws IOException
	 */
	public byte[] RecvMsg() throws IOException, KoalSecurityException {
		int iLen, iLen2;
		byte[] btData;
		byte[] btRecvData = new byte[4096];
		byte[] ret;

		int completeLen;

		// 接收远程调用主机传送过来的数据
		try {
			// One read may return less than a whole packet; the loop below collects the rest.
			iLen = m_dataInput.read(btRecvData);
		} catch (SocketException ex) {
			// 如果网络连接在这里出错可能因为SocketInputStream还没有准备就绪，
			// 或因为低层的网络设备有时会需要一点时间来接收数据, 这里线程需要
			// 暂停一下几十毫秒, 然后重新再试一次
			try {
				Thread.sleep(100);
			} catch (Exception ex1) {
			}
			// Only one retry: a second SocketException reaches the caller.
			iLen = m_dataInput.read(btRecvData);
		}
		// 远程连接已关闭时read返回-1
		if (iLen == -1) {
			throw new KoalSecurityException(-41001);
		}

		btData = new byte[iLen];
		for (int i = 0; i < iLen; i++) {
			btData[i] = btRecvData[i];
		}
		// Throws unless this first read returned at least the 16 header bytes and byte 0 is 2; the
		// result is the whole packet length, header included.
		completeLen = getDataLength(btData);
		// 数据包超过接收缓冲区时扩大缓冲区
		if (completeLen > btRecvData.length) {
			// Keeps the bytes already read so the loop can append after them; e.g. a declared
			// length of 6000 replaces the 4096-byte buffer with a 6000-byte one.
			byte[] btLarger = new byte[completeLen];
			System.arraycopy(btRecvData, 0, btLarger, 0, iLen);
			btRecvData = btLarger;
		}
		// 循环捕获包长的数据包
		ret = new byte[completeLen];

		while (completeLen > iLen) {
			// Asks only for the missing bytes, so reading stops at the declared end; e.g. length
			// 272 after a first read of 100 asks for 172.
			iLen2 = m_dataInput.read(btRecvData, iLen, completeLen - iLen);
			// 判断对方是否因为某种原因而关闭了连接通道了
			// 如果远程连接已通道由于某种原因被关闭
			// 则根据协议这里会返回-1
			if (iLen2 == -1) {
				throw new KoalSecurityException(-41001);
			}
			iLen += iLen2;
		}

		// Copies exactly the declared length; bytes the first read returned past it are not kept.
		System.arraycopy(btRecvData, 0, ret, 0, completeLen);
		// 分析收到的数据块,去掉数据包内的协议头信息,提取数据
		ret = unPack(ret);

		return ret;
	}

	/**
	 * 关闭当前连接并重新连接到同一主机
	 * 
	 * @throws IOException
	 */
	public void reConnect() throws IOException {
		this.Close();
		// Connects to the address resolved in CreatConnect with fresh streams; the session counter
		// keeps counting.
		m_socket = new Socket(m_inetAddress, m_port);

		m_dataOut = new DataOutputStream(m_socket.getOutputStream());
		m_dataInput = new DataInputStream(m_socket.getInputStream());

	}

	/**
	 * 在已经建立的远程调用连接上发送数据
	 * 
	 * 
	 * @param btData
	 *            发送的数据包
	 * @throws IOException
	 */
	public void SendMsg(byte[] btData) throws IOException {
		// Pack advances the session counter even when the write below fails.
		byte[] packedData = Pack(btData);
		try {
			m_dataOut.write(packedData);
		}catch (IOException ex) {
			//将连接复位
			m_socket = new Socket(m_inetAddress, m_port);

			// After a failed write, a new socket to the same address replaces the fields and the
			// whole packet is written once more; a second IOException reaches the caller.
			m_dataOut = new DataOutputStream(m_socket.getOutputStream());
			m_dataInput = new DataInputStream(m_socket.getInputStream());
			m_dataOut.write(packedData);
		}   
	}

	/**
	 * Header by index: 0 is 1, 2-3 total length, 4-7 session, 10 is 1, 13 is 3, 14-15 payload
	 * length, all big-endian; the rest stay 0. E.g. a 256-byte payload gives total 272, so bytes
	 * 2-3 are 0x01 0x10.
	 */
	private byte[] Pack(byte[] btData) {

		int nLen;

		byte[] btPKData;
		char[] chTemp = new char[4];
		int i = 0;
		int k;

		// 递增tag值
		m_session++;

		// 申请包头空间
		nLen = btData.length + 0x10;
		btPKData = new byte[nLen];

		// 包头赋值
		i = 0;
		btPKData[i++] = 0x01;
		btPKData[i++] = 0x00;
		btPKData[i++] = getbitchar(nLen, 0, 1);
		btPKData[i++] = getbitchar(nLen, 1, 1);

		btPKData[i++] = getbitchar(m_session, 0, 0);
		btPKData[i++] = getbitchar(m_session, 1, 0);
		btPKData[i++] = getbitchar(m_session, 2, 0);
		// nCont 4 falls to the default branch of getbitchar, giving the lowest session byte.
		btPKData[i++] = getbitchar(m_session, 4, 0);
		i += 2;
		btPKData[i++] = 0x01;
		i++;
		btPKData[i++] = 0x00;
		// 通讯认证
		btPKData[i++] = 0x03;
		// 包长度
		btPKData[i++] = getbitchar(btData.length, 0, 1);
		btPKData[i++] = getbitchar(btData.length, 1, 1);

		// 包数据
		for (k = 0; k < btData.length; k++) {
			// i is 16 here, so the payload starts right after the header.
			btPKData[k + i] = btData[k];
		}

		return btPKData;
	}

	/**
	 * 校验包头并取得完整数据包的长度
	 * 
	 * 
	 * @param btData
	 *            传输过来的数据
	 * @return 包头中记录的数据包总长度
	 */
	private int getDataLength(byte[] btData) throws KoalSecurityException {
		int nLen;
		byte[] btRetErr = new byte[4];

		// 初始化返回值,0表示没有错误
		btRetErr[0] = 0;

		// 校验数据包的正确性
		// 数据长度验证
		if (btData.length < PACK_HEAD_LEN) {
			throw new KoalSecurityException(-41002);
		}

		// 包头验证
		if (btData[0] != 2) {
			// Replies must start with 2, while Pack sends 1 here.
			throw new KoalSecurityException(-41003);
		}
		// Masking with 0xff stops sign extension: bytes 0x01 and 0x90 give 256 + 144 = 400, not a
		// negative length.
		nLen = btData[2];
		nLen &= 0xff;
		nLen <<= 8;
		nLen += (btData[3] & 0xff);

		return nLen;
	}

	private byte[] unPack(byte[] btData) throws KoalSecurityException {
		int nLen;
		byte[] btRetErr = new byte[4];
		byte[] btRetData;

		// 初始化返回值,0表示没有错误
		btRetErr[0] = 0;

		nLen = btData[2];
		nLen &= 0xff;
		nLen <<= 8;
		nLen += (btData[3] & 0xff);

		// 包长度验证
		if (nLen != btData.length) {
			// RecvMsg sizes the array from these same two bytes, so on that path this check
			// passes.
			throw new KoalSecurityException(-41001);
		}

		// 通讯认证验证
		int nAttribute;
		// Only byte 13 decides this: the shifted byte 12 has zero low bits, so the final mask
		// leaves byte 13 unsigned, which must be 3 as Pack writes it.
		nAttribute = btData[12] & 0xff;
		nAttribute <<= 8;
		nAttribute = ((nAttribute + btData[13]) & 0xff);
		if (nAttribute != 0x03) {
			throw new KoalSecurityException(-41005);
		}
		// 返回数据
		btRetData = new byte[btData.length - PACK_HEAD_LEN];
		// Strips the 16 header bytes; a reply made of a header alone gives an empty array.
		for (int i = 0; i < (btData.length - PACK_HEAD_LEN); i++) {
			btRetData[i] = btData[PACK_HEAD_LEN + i];
		}

		return btRetData;
	}

	/**
	 * 判断远程调用连接是否已经超时中止
	 * 
	 * 
	 * @return 如果连接已经中止则返回true，如果连接由于超时原因而中断则返回false
	 */
	public boolean IsClosed() {
		// Always reports open, so the IsClosed test in KMCConnectionPoolImpl.getConnection never
		// replaces a pooled TCPConnection.
		return false;
	}

	/**
	 * With nType 0, nCont 0, 1, 2 and any other value pick bytes from bits 24-31 down to 0-7;
	 * otherwise nCont 0 and 1 give the high and low byte of the low 16 bits, other values 0. E.g.
	 * 272 with nType 1 gives 0x01, then 0x10.
	 */
	public static byte getbitchar(long iValue, int nCont, int nType) {
		byte ch = 0;
		long lFF;
		int iFF;

		switch (nCont) {
		case 0: // 第1个
			if (nType == 0) {
				lFF = 0xFF000000;
				lFF = (iValue & lFF);
				for (int i = 0; i < 3; i++) {
					lFF >>= 8;
				}
				ch = (byte) lFF;
			} else {
				iFF = 0xFF00;
				iFF = ((int) iValue & iFF);
				iFF >>= 8;
				ch = (byte) iFF;
			}
			break;
		case 1: // 第2个
			if (nType == 0) {
				lFF = 0xFF0000;
				lFF = ((int) iValue & lFF);
				for (int i = 0; i < 2; i++) {
					lFF >>= 8;
				}
				ch = (byte) lFF;
			} else {
				iFF = 0xFF;
				iFF = ((int) iValue & iFF);
				ch = (byte) iFF;
			}
			break;
		case 2: // 第3个
			if (nType == 0) {
				lFF = 0xFF00;
				lFF = (iValue & lFF);
				lFF >>= 8;
				ch = (byte) lFF;
			}
			break;
		default: // 第4个
			if (nType == 0) {
				lFF = 0xFF;
				lFF = (iValue & lFF);
				ch = (byte) lFF;
			}
		}
		return ch;
	}
}
