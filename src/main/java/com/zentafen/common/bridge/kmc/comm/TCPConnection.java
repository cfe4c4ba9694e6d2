/*
 * Carries KMC messages over one blocking TCP socket, wrapping each payload in a 16-byte header.
 * SendMsg frames data with Pack, which stamps an incrementing session number and big-endian
 * lengths, then writes it, reopening the socket once if the write fails. RecvMsg reads a reply
 * frame, uses the length in its header to read the rest, and passes the whole frame to unPack,
 * which checks the length and attribute fields and strips the header. getbitchar extracts the
 * single bytes of the numbers written into the header.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.KoalSecurityException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/*******************************************************************************
 * 功能：
 *    KMCConnection接口的TCP实现。
 ********************************************************/
public class TCPConnection  implements KMCConnection
{
    private Socket m_socket;
    private InetAddress m_inetAddress;
    private int m_port;
    private OutputStream   m_os;
    private DataOutputStream   m_dataOut;
    private DataInputStream m_dataInput;  
    /**
     * Counter for the session field. Pack increments it before use, so the first frame carries 1,
     * and only its low 32 bits are written.
     */
    private long m_session;    
    private int m_attrType;
    private int m_retAttr;
    /**
     * Size of the frame header in both directions; a reply shorter than this is rejected.
     */
    public static final int PACK_HEAD_LEN = 16;
    
    public TCPConnection()
    {    
        m_session = 0;
        m_attrType = 0x0003;
        m_retAttr = 0x0001;
    }
    
    /******************************************************************
     * 功能 
     *    通过给定的IP地址或主机名和服务端Socket的监听端口与服务器
     *    建立Socket连接，保存返回的Socket和建立读写Socket的对象。
     
     * Parameter 
     *    strHost:服务器的IP地址或主机名
     *    nPort:服务器的侦听端口
     * 
     *******************************************************************/

    @Override
    public void CreatConnect(String strHost, int nPort) throws IOException
    {
        
        m_inetAddress = InetAddress.getByName(strHost); //创建新的IP地址对象
        m_port = nPort;
            
            
        // The address and port are kept so SendMsg and reConnect can open a new socket to the same
        // server.
        m_socket = new Socket(m_inetAddress, m_port);
        m_dataOut = new DataOutputStream(m_socket.getOutputStream());
        m_dataInput = new DataInputStream(m_socket.getInputStream());
            

    }

    //-------------------------------------------------------------------------------------
    //功能        : 关闭当前连接
    //参数        : 无
    //返回值      : 无
    //-------------------------------------------------------------------------------------
    @Override
    public void Close() throws IOException
    {
        m_dataOut.close();
        m_dataInput.close();
        m_socket.close();
    }

    //-------------------------------------------------------------------------------------
    //功能        : 发送数据
    //参数        :
    //  btData    : [in] 待发送的数据
    //返回值      : 无
    //-------------------------------------------------------------------------------------     
    @Override
    public void SendMsg(byte[] btData) throws IOException
    {
        // Packing happens before the try, so a resend after reconnecting carries the same bytes
        // and session number.
        byte[] packedData = Pack(btData);
        try{
            m_dataOut.write(packedData);
        }catch(IOException ex){//写失败时重新连接一次，再去写
        	try{
        		
        		// Only one new socket is tried; if opening it or the second write fails, that
        		// IOException goes to the caller.
        		m_socket = new Socket(m_inetAddress, m_port);
        		m_dataOut = new DataOutputStream(m_socket.getOutputStream());
        		m_dataInput = new DataInputStream(m_socket.getInputStream());
        		m_dataOut.write(packedData);
        	}catch(IOException ioe){
        		throw ioe;
        	}
        }
    }
    
    //-------------------------------------------------------------------------------------
    //功能        : 接收数据
    //参数        :  无
    //返回值      : 接收到的数据
    //-------------------------------------------------------------------------------------
    @Override
    public byte[] RecvMsg() throws IOException, KoalSecurityException
    {
        byte[] btRecvData = new byte[4096];
        int iLen;
        try{
        	// One read of up to 4096 bytes. A SocketException gets a single retry after a 100 ms
        	// pause, and a second failure propagates.
        	iLen = m_dataInput.read(btRecvData);
        }catch(SocketException ex)
        {
        	//异常处理，稍等后再读。
        	try{
            	Thread.sleep(100);
        	}catch(Exception e){}
        	//重新读，只尝试再次接收一次。
        	iLen = m_dataInput.read(btRecvData);
        }
        if(iLen == -1){
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_NOT_COMPLETE);
        }
        byte[] btData = new byte[iLen];
        for( int i = 0; i < iLen; i ++ )
        {
            btData[i] = btRecvData[i];
        }
        // This first read must hold the whole 16-byte header, since getDataLength rejects anything
        // shorter.
        int completeLen = getDataLength(btData);
        if( completeLen < PACK_HEAD_LEN )
        {
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_SHORT_THAN_HEAD);
        }
        // A header length above 4096 grows the buffer and keeps the bytes already read. A first
        // read of 1000 bytes with a header length of 5000 gives a 5000-byte buffer, and the loop
        // below reads the remaining 4000.
        if( completeLen > btRecvData.length )
        {
            byte[] btBuf = new byte[completeLen];
            System.arraycopy(btRecvData, 0, btBuf, 0, iLen);
            btRecvData = btBuf;
        }
        // Bytes from the first read beyond completeLen are not copied into ret.
        byte[] ret = new byte[completeLen];
        int iLen2 = 0;
        while (completeLen > iLen)
        { 
            iLen2 = m_dataInput.read(btRecvData, iLen, completeLen-iLen );
            if(iLen2 == -1){
                 throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_NOT_COMPLETE);
            }
            iLen += iLen2;
        }
        
        System.arraycopy(btRecvData,0,ret,0,completeLen);
        return unPack(ret);
    }
    
    private byte[] Pack(byte[] btData)
    {
        m_session ++;
        // Total frame length; the header holds only its low 16 bits, as two big-endian bytes.
        int nLen = btData.length + PACK_HEAD_LEN;
        byte[] btPKData = new byte[nLen];
        
        int i = 0;
        // Header layout: byte 0 is 0x01, bytes 2-3 hold the total length, bytes 4-7 the session
        // number big-endian, bytes 8-9 are zero, byte 10 is 0x01, byte 13 is 0x03, and bytes 14-15
        // hold the payload length. A 20-byte payload gives a total of 36, so bytes 2-3 are 0x00
        // 0x24 and bytes 14-15 are 0x00 0x14.
        btPKData[i++] = 0x01;
        btPKData[i++] = 0x00;
        btPKData[i++] = getbitchar( nLen, 0, 1 );
        btPKData[i++] = getbitchar( nLen, 1, 1 );
        
        btPKData[i++] = getbitchar(m_session, 0, 0);
        btPKData[i++] = getbitchar(m_session, 1, 0);
        btPKData[i++] = getbitchar(m_session, 2, 0);
        btPKData[i++] = getbitchar(m_session, 4, 0);
        
        btPKData[i++] = 0;//reserve
        btPKData[i++] = 0;//Reserve
        btPKData[i++] = 0x01;
        btPKData[i++] = 0;
        btPKData[i++] = 0;
        btPKData[i++] = 0x03;
        btPKData[i++] = getbitchar(btData.length, 0, 1);
        btPKData[i++] = getbitchar(btData.length, 1, 1);
        
        for( int k = 0; k < btData.length; k ++ )
        {
            btPKData[k+i] = btData[k];
        }
        
        return btPKData;
    }
    
    private int getDataLength(byte[] btData) throws KoalSecurityException
    {
        if( btData.length < PACK_HEAD_LEN )
        {  
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_SHORT_THAN_HEAD);
        }
        
        // Replies must start with 0x02, while frames sent start with 0x01.
        if( btData[0] != 0x02 )
        {
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_TYPE_ERROR);
        }
        
        // The length is read big-endian from bytes 2 and 3, both masked to unsigned values.
        int nLen = btData[2];
        nLen = ( nLen &0xff) << 8;
        nLen += btData[3] & 0xff;
        
        return nLen;
    }
    
    private byte[] unPack(byte[] btData) throws KoalSecurityException
    {
        int nLen = btData[2] & 0xff;
        nLen <<= 8;
        nLen += btData[3] & 0xff;
        
        if( nLen != btData.length )
        {
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_NOT_COMPLETE);
        }
        
        int nAttribute = btData[12] & 0xff;
        nAttribute <<= 8;
        // The final mask keeps only the low 8 bits, so this check comes down to byte 13 being 0x03
        // whatever byte 12 holds. Bytes 0x00 0x03 give 0x0003, which passes.
        nAttribute = (nAttribute + btData[13]) & 0xff;
        
        if( nAttribute != 0x03 )
        {
            throw new KoalSecurityException(ErrorCode.KE_TCP_PACK_ATTR_ERROR);
        }
        
        byte[] btRetData = new byte[btData.length - PACK_HEAD_LEN];
        for( int i = 0; i < btData.length - PACK_HEAD_LEN; i ++ )
        {
            btRetData[i] = btData[PACK_HEAD_LEN + i];
        }
        
        return btRetData;
    }

    /**
     * Always false, so the pool's check before handing out a connection rebuilds a TCPConnection
     * only when its entry is null.
     */
    @Override
    public boolean IsClosed() {
        return false;
    }

    /**
     * Returns one byte of iValue. With nType 0, nCont 0, 1 and 2 give bits 24-31, 16-23 and 8-15,
     * and any other nCont gives bits 0-7. With any other nType, nCont 0 and 1 give bits 8-15 and
     * 0-7, and other values give 0. For 0x01020304 with nType 0, nCont 0 to 3 give 0x01, 0x02,
     * 0x03, 0x04.
     */
    public static byte getbitchar(long iValue, int nCont, int nType)
    {    
        byte ch = 0;   
        
        switch( nCont )
        {
        case 0: 
            if( nType == 0 )
            {       
                long lFF = 0xFF000000;      
                lFF = iValue & lFF;
                for( int i = 0; i < 3; i ++ )
                {
                    lFF >>= 8;    
                }
                ch = (byte)lFF;   
            }
            else
            {    
                int iFF = 0x0000FF00;   
                iFF = (int) iValue & iFF;
                iFF >>= 8;
                ch = (byte) iFF;
            }
            break;
            
        case 1: 
            if( nType == 0 )
            {       
                long lFF = 0x00FF0000L;      
                lFF = (int) iValue & lFF;
                for( int i = 0; i < 2; i ++ )
                {
                    lFF >>= 8;    
                }
                ch = (byte)lFF; 
            }
            else
            {    
                int iFF = 0x000000FF;   
                iFF = (int) iValue & iFF;
                ch = (byte)iFF;   
            }
            break;
        case 2:
            if( nType == 0 )
            {   
                long lFF = 0x0000FF00L;      
                lFF = iValue & lFF;    
                lFF >>= 8;
                ch = (byte)lFF;
            }
            break;
        default:
            if( nType == 0 )
            {   
                long lFF = 0x000000FF;      
                lFF = iValue & lFF;    
                ch = (byte)lFF;    
            }
            break;
        }
        
        return ch;
    }

    @Override
    public void reConnect() throws IOException
    {
        // Close runs first; if it throws, no new socket is opened.
        Close();
        m_socket = new Socket(m_inetAddress, m_port);
        m_dataOut = new DataOutputStream(m_socket.getOutputStream());
        m_dataInput = new DataInputStream(m_socket.getInputStream());
    }
}
