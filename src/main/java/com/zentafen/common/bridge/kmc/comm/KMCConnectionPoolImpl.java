/*
 * Pool of KMCConnection objects kept in a Vector, built by getInstance, which calls init to open
 * up to the requested number of connections of one class to one host and port. getConnection takes
 * the head of the Vector, waiting in bounded, randomly timed waits while none is free;
 * freeConnectioin appends a returned connection and wakes waiters. numOfUsable counts the
 * connections in the Vector; getConnection and freeConnectioin change it under the instance
 * monitor, destroy without it. destroy closes what the Vector still holds.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.common.bridge.kmc.KMCException;
import com.zentafen.security.ErrorCode;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * 远程调用连接池
 */
public class KMCConnectionPoolImpl extends KMCConnectionPool
{

	/**
	 * Equals pool.size() after init and across getConnection and freeConnectioin; the wait loop in
	 * getConnection tests it.
	 */
	private int numOfUsable = 0; // 可用连接的数目

	private int numOfUsableCopy = 0;

	/**
	 * Lent from index 0 and returned at the end, so connections are reused in turn.
	 */
	private Vector pool = null; // 用一个Vector初始化连接池

	// 默认连接池的最大连接个数
	public final static int DEFAULT_MAX_POOL_SIZE = 6;

	private int nMaxPoolSize = DEFAULT_MAX_POOL_SIZE;

	private int maxPoolSizeDefault = DEFAULT_MAX_POOL_SIZE;

	// 默认连接池类型
	public final static String DEFAULT_CONNECTION_TYPE = "ALL";

	// 默认服务器地址
	public final static String DEFAULT_HOST_NAME = "127.0.0.1";

	private String strHost = DEFAULT_HOST_NAME;

	// 默认服务器端口
	public final static String DEFAULT_HOST_PORT = "8800";

	private String strPort = DEFAULT_HOST_PORT;

	private Properties properties;

	private Properties properties1;

	private Class  connectClass;

	/**
	 * @return String
	 */
	public String getStrHost()
	{
		return strHost;
	}

	/**
	 * @return String
	 */
	public String getStrPort()
	{
		return strPort;
	}

	/**
	 * 私有构造函数, 禁止外部直接构造实例
	 */
	private KMCConnectionPoolImpl()
	{
	}

	public static KMCConnectionPoolImpl getInstance(Class connClass, String strHost,
			String strPort, int nMaxPoolSize) throws KMCException
	{
		KMCConnectionPoolImpl me = null;

		try
		{
			me = new KMCConnectionPoolImpl();
			// init throws when no connection opens, so a returned pool holds at least one.
			me.init(connClass, strHost, strPort, nMaxPoolSize);
			return me;
		}catch(KMCException ke)
		{
			throw ke;
		}catch(Exception e)
		{
			throw new KMCException("初始化连接池失败原因未知", e, ErrorCode.KE_CA_KMCUnKnowError);
		}
	}

	/**
	 * 初始化连接池
	 * 
	 * 根据给定的连接类、服务器地址、端口和最大连接数创建连接并放入连接池
	 */
	public void init(Class connClass, String _strHost, String _strPort,
			int _nMaxPoolSize) throws KMCException
	{
		strHost = _strHost;
		strPort = _strPort;
		nMaxPoolSize = _nMaxPoolSize;
		connectClass = connClass;
		try
		{
			// 连接池实例化
			if(pool == null)
			{
				pool = new Vector();
			}

			// 向连接池中装入指定个数的连接
			for(int i = 0; i < nMaxPoolSize; i++)
			{
				// Each connection is tried on its own: a failure to instantiate (the class needs a
				// no-argument constructor), parse the port or connect is printed and skipped, so
				// the pool may hold fewer than requested, e.g. 4 of 6.
				try
				{
                    KMCConnection conn = (KMCConnection)connClass.newInstance();
					conn.CreatConnect(_strHost, new Integer(_strPort).intValue());

					// 当连接实例化成功时, 向连接池中添加此连接实例
					pool.add(conn);
				}catch(Exception e2)
				{
					e2.printStackTrace();
				}
			}

			// 连接池中可以使用的连接数等于成功创建的连接数
			numOfUsable = pool.size();
			// Also reached when the requested size is zero or negative, since the loop then opens
			// nothing.
			if(numOfUsable == 0)
			{
				pool = null;
				throw new KMCException("与KMC服务器创建连接失败", ErrorCode.KE_CA_KMCIOError);
			}

		}catch(KMCException e)
		{
			pool = null;
			throw e;
		}catch(Exception e)
		{
			pool = null;
			throw new KMCException("初始化连接池失败原因未知", e, ErrorCode.KE_CA_KMCUnKnowError);
		}
	}

	/**
	 * 取得连接池中一个可用的连接
	 * 
	 * 当连接池创建的时候可以使用的连接数至少是1
	 */
	public synchronized KMCConnection getConnection() throws KMCException
	{
		int count = 0; // 计数器
        // 最大等待次数，每次等待时间为随机时间，超过该次数则表示可用连接不足
		int maxRetryTimes = 5000;

		/**
		 * 在取用连接时, 如果没有可用的连接则等待使用, 最多等待maxRetryTimes次<br>
		 * 超过该次数如果仍无可用连接则抛出KMCException
		 */
		// 得到连接池中的一个可用的连接实例后可用的连接数就会变少
		// 如果numOfUsable的值为零则表示连接池已经没有可用的连接
		// 目前线程进入等待状态, 等待其他连接被释放后再满足其请求
		while(numOfUsable == 0)
		{
			try
			{
				// 等待次数不能超过最大允许的等待次数
				if(++count > maxRetryTimes)
				{
					// 如果计数器的值超过最大允许的等待次数表示连接池的连接个数不足
					throw new KMCException("在连接池中无法获取到连接", ErrorCode.KE_CA_KMCWaitGetConnError);
				}

				// 等待的时间是由1~100之间的一个随机数值
				int nWaitTime = (int) (Math.random() * 100) + 1;
				// wait releases the monitor so freeConnectioin can run. The time is never 0, which
				// would wait with no timeout until notifyAll. At most 5000 waits of 1 to 100 ms each.
				wait(nWaitTime); // 线程进入等待状态
			}catch(InterruptedException ie)
			{
				throw new KMCException("在数据池中排队等待获取连接时中断出错", ie, ErrorCode.KE_CA_KMCWaitGetConnError);
			}
		}

		KMCConnection myconnection = null;
		if(numOfUsable > 0)
		{
			// 取得该连接
			myconnection = (KMCConnection) pool.get(0);

			// 如果该连接实例为无效则重新创建并返回新的实例
			if(myconnection == null || myconnection.IsClosed())
			{
				try
				{
					myconnection = (KMCConnection)connectClass.newInstance();
					myconnection.CreatConnect(strHost, new Integer(strPort)
							.intValue());
				}catch(IOException ioe)
				{
					throw new KMCException("与KMC服务器创建连接失败:" + strHost + ":"
							+ strPort, ErrorCode.KE_CA_KMCIOError);
				}catch(Exception ex)
				{
					throw new KMCException("未能创建连接到KMC服务器的新连接，错误原因未知", ex,
							ErrorCode.KE_CA_KMCUnKnowError);
				}
			}

			// 可用的连接数减一
			numOfUsable--;

			// 把该连接从连接池中删除
			pool.remove(0);

		}else
		{

			// 当没有可用的连接数时
			throw new KMCException("在设定时间内未能从KMC池中获取有效连接", ErrorCode.KE_CA_KMCGetNullConnection);
		}

		return myconnection;
	}

	/**
	 * 释放一个已经使用过的连接
	 */
	public synchronized void freeConnectioin(KMCConnection conn)
	{
		// 将该连接加到连接池中
		pool.add(conn);
		// Accepts any value, including null, which getConnection replaces with a new connection
		// once it reaches the head.
		numOfUsable++; // 可用的数目加 1

		// 这里唤醒在本实例中所有处于等待状态的线程
		notifyAll();
	}

	/**
	 * 关闭连接池
	 */
	public void destroy() throws IOException
	{
		// Only connections now in the Vector are closed, not those still lent out; a Close failure
		// ends the loop and leaves the rest in place.
		if(pool != null)
		{
			while(pool.size() > 0)
			{
				KMCConnection conn = (KMCConnection) pool.remove(0);

				if(conn != null)
				{
					conn.Close();
				}

				numOfUsable--;
			}
		}

		// 使连接池内容为空
		pool = null;
	}

	public int getNumOfUsable()
	{
		return this.numOfUsable;
	}
}
