/*
 * Keeps a set of open connections to a KMC server and hands them out one at a time. getInstance
 * builds the pool through init, which creates each connection by reflection from the given class
 * and opens it to the host and port, skipping any that fail. getConnection takes the head of the
 * vector under the object lock, waiting while none is idle, and freeConnectioin appends a
 * connection back and wakes waiters, so connections rotate first in, first out. numOfUsable tracks
 * the idle count alongside the vector, and destroy closes and drops every connection.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.common.bridge.kmc.KMCException;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/******************************************
* 主要功能:
*        提供KMC连接池，由参数nMaxPoolSize决定
*        连接池的大小，客户端通过池中的连接访问
*        KMC服务器。
********************************************/
public class KMCConnectionPoolImpl extends KMCConnectionPool 
{
    /**
     * Idle connections held in pool: init sets it to pool.size(), getConnection and destroy lower
     * it, freeConnectioin raises it, and getConnection reads it to decide whether to wait.
     */
    private int numOfUsable;
    private int usableCount = 0;
    
/*************************************
 * 主要功能：
 *      保存多个同时连接到KMC服务器上的
 *      KMCConnection对象。在初始化连接池
 *      时，生成指定数目的KMCConnection，
 *      当用户调用getConnection函数时，返回
 *      一个KMCConnection对象。
 * ************************************/
    private Vector pool = null;
    
 /***************************************
 * @功能   
 *       连接池大小
 * ***************************************/
    public static final int  DEFAULT_MAX_POOL_SIZE= 6;
    /**
     * Requested pool size passed to init; the pool can end up smaller when some connections fail
     * to open.
     */
    private int nMaxPoolSize = DEFAULT_MAX_POOL_SIZE;
    private int maxPoolSizeAlt = DEFAULT_MAX_POOL_SIZE;
    
 /***************************************
 * @功能   
 *       连接类型
 * ***************************************/
    public static final String DEFAULT_CONNECTION_TYPE  = "ALL";
    
    /***************************************
    * @功能   
    *       KMC服务器主机名和IP地址
    * ***************************************/
    public static final String DEFAULT_HOST_NAME = "127.0.0.1";
    private String strHost = DEFAULT_HOST_NAME;
    
    /***************************************
    * @功能   
    *       KMC服务器侦听的端口
    * ***************************************/
    public static final String DEFAULT_HOST_PORT = "8800";
    /**
     * Kept as text and parsed with Integer.valueOf at each connect, so a non-numeric port makes
     * every connection attempt in init fail, ending in -40004.
     */
    private String strPort = DEFAULT_HOST_PORT;
    private Properties poolProperties;
    private Properties connectionProperties;
    
    /***************************************
    * @功能   
    *       连接类
    * ***************************************/
    private Class connectClass;

    /**************************************************
     * 功能：
     *      返回KMC服务器的主机名或IP地址。
     *
     * ************************************************/
    @Override
    public String getStrHost()
    {
        return strHost;
    }

    /**************************************************
     * 功能：
     *      返回KMC服务器的端口。
     *
     * ************************************************/
    @Override
    public String getStrPort()
    {
        return strPort;
    } 

    /**
     * Private so pools are made only through getInstance, which returns them already initialized.
     */
    private KMCConnectionPoolImpl(){}
    /****************************************************
    * 功能:
    *       创建并初始化一个连接池。
    * ***************************************************/
   public static KMCConnectionPoolImpl getInstance(Class connClass, String strHost, String strPort, int nMaxPoolSize) throws KMCException
   {
     // A KMCException from init passes through unchanged; any other failure is wrapped with code
     // -40000.
     try{
         KMCConnectionPoolImpl me = new KMCConnectionPoolImpl();
         me.init(connClass,strHost, strPort, nMaxPoolSize);          
         return me;
     }catch(KMCException ke)
     {
         throw ke;
     }catch(Exception e)
     {
         throw new KMCException("初始化连接池失败原因未知", e, -40000);        
     }
         
   }
     
   /****************************************************
    * 功能:
    *        按指定数目建立到KMC服务器的连接并放入池中，
    *        一个连接也未能建立时抛出异常。
    * ***************************************************/
    @Override
    public  void init(Class connClass, String _strHost, String _strPort, int _nMaxPoolSize) throws KMCException
    {
        strHost = _strHost;
        strPort = _strPort;
        nMaxPoolSize = _nMaxPoolSize;    
        connectClass = connClass;
        try{
            // An existing vector is kept, so a second init adds new connections to those already
            // present and numOfUsable counts both.
            if(pool == null)
                pool = new Vector();
            
            for(int i = 0 ; i < nMaxPoolSize; i++)
            {
                try{
                    // newInstance needs an accessible no-argument constructor. Each failure to
                    // create or open a connection is printed and skipped, so with nMaxPoolSize 6
                    // and two refused connects the pool holds 4.
                    KMCConnection conn =  (KMCConnection)connClass.newInstance();
                    conn.CreatConnect(strHost, Integer.valueOf(strPort).intValue());
                    pool.add(conn);
                }catch(Exception e2){
                    e2.printStackTrace();
                }
            }
            numOfUsable = pool.size();
            
            // Also reached when nMaxPoolSize is zero or negative, since the loop then adds
            // nothing.
            if(numOfUsable==0)
            {   
                pool = null;
                throw new KMCException("与KMC服务器创建连接失败", -40004);
            }
        }catch(KMCException e)
        {
            pool = null;
            throw e;
        }catch(Exception e)
        {
            pool = null;
            throw new KMCException("初始化连接池失败原因未知", e, -40000);
        }
        
    }
    
    /*******************************************************************
     * @功能
     *     调用者可以通过本函数由连接池取得一个可用的连接，
     *     如果当前无可用连接，则将排队等待连接。
     * *****************************************************************/
     @Override
     public synchronized KMCConnection getConnection() throws KMCException
     {
        int count = 0;
      int maxRetryTimes = 5000;
         // wait releases the monitor so freeConnectioin can add a connection and notify. Up to
         // 5000 slices of 1 to 100 ms give about 250 s on average before -40012. A slice is never
         // 0, which would become wait(0) and block until notified.
         while(numOfUsable == 0)
         {
             try{
            	count++ ;
            if(count > maxRetryTimes){
            	throw new KMCException("在连接池中无法获取到连接", -40012);
            }
            int nWaitTime = (int)(Math.random() * 100) + 1;
                 wait(nWaitTime);
             }catch(InterruptedException ie)
             {
                 throw new KMCException("在数据池中排队等待获取连接时中断出错", ie, -40012);
             }
         }
         
         // The loop exits only on a nonzero count, so the else branch runs only when numOfUsable
         // is negative.
         if(numOfUsable > 0)
         {
            // Connections are taken from the head and returned to the tail, so the one idle
            // longest goes out first.
            KMCConnection myconnection = (KMCConnection)pool.get(0);//get first connection.
            //如果连接断开了，则重新创建连接
            if(myconnection == null || myconnection.IsClosed())
            {
               // If building the replacement throws, the old entry stays in the vector and
               // numOfUsable is unchanged, because removal comes after this step. A null entry, as
               // put back by freeConnectioin(null), is replaced here.
               try{
                 myconnection = (KMCConnection)connectClass.newInstance();
                 myconnection.CreatConnect(strHost, Integer.valueOf(strPort).intValue());
               }catch(IOException ioe)
               {
                   throw new KMCException("与KMC服务器创建连接失败:" + strHost + ":" + strPort, -40004);
               }catch(Exception ex){
                   throw new KMCException("未能创建连接到KMC服务器的新连接，错误原因未知",ex,-40000);
               }
            }
            
            numOfUsable--;
             pool.remove(0);
             return myconnection;
           
         }else
            throw new KMCException("在设定时间内未能从KMC池中获取有效连接", -40002);
     }
     
    /*****************************************************************
     * @功能
     *      将连接返回池中。
    * ***************************************************************/
     @Override
     public synchronized void freeConnectioin(KMCConnection conn)
     {
         // The call makes no check that conn came from this pool. It wakes every waiter in
         // getConnection, and any that find the count back at zero go on waiting.
         pool.add(conn);
         numOfUsable ++;
         notifyAll();
     }

    /*****************************************************************
     * @功能
     *      关闭并移除池中的所有连接。
    * ***************************************************************/
    @Override
    public void destroy() throws IOException
      {
            KMCConnection conn;
            // An IOException from Close stops the loop and propagates, leaving the remaining
            // connections in the vector and pool not set to null.
            if(pool != null)
            {
                while(pool.size() > 0 )
                {
                    conn = (KMCConnection) pool.remove(0);
                    if(conn != null)
                        conn.Close();
                    numOfUsable--;
                }
            }
            pool = null;
      }

    @Override
    public int getNumOfUsable()
    {
        return numOfUsable;
    }
    
}
