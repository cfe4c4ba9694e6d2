/*
 * Builds KMC connection pools on demand from a map of per-type TCP settings and caches them by
 * connection type in a static table, so each type shares one pool. addPool installs a pool
 * directly and reset empties the cache.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.common.bridge.kmc.KMCException;

import java.util.Hashtable;
import java.util.Map;

/**
 * 
 * @功能
 *    该类是一个工具类，它提供了构造连接池的工厂方法。用以隐藏连接池
 * 的实现，使通讯模块的实现与连接池的实现分离。
 *
 */
public class KMCPoolFactoryStub {
	private static Map connPoolProperties = null;
	public static KMCConnectionPool getConnectionPool(String connType)
	throws KMCException
	{
		KMCConnectionPool pool = null;
			// A type missing from the map gives a null tp. That error, like any failure while
			// building the pool, is caught and turns into a null return rather than an exception.
			if (s_pools.get(connType) == null && connPoolProperties != null)
			{
				TCPPoolProperty tp = (TCPPoolProperty)connPoolProperties.get(connType);
				
				try{
					KMCConnectionPoolImpl connPool =  KMCConnectionPoolImpl.getInstance(
							TCPConnection.class,
							tp.getStrHost(),
							tp.getStrPort(),
							tp.getNMaxPool());
					if(connPool != null)
					{
						s_pools.put(connType, connPool);
					}
				}catch(Exception e)
				{
					return null;
				}
			}
			
			if (s_pools.get(connType) != null)			
		        pool = (KMCConnectionPool)s_pools.get(connType);
		
		return pool;
	}
	
	public static void reset()
	{
		// Only forgets the cached pools; their connections are not closed here.
		s_pools.clear();
	}
	
	public static void addPool(String connType, KMCConnectionPool pool)
	{
		if (s_pools.get(connType) != null)
			s_pools.remove(connType);
		s_pools.put(connType, pool);
	}
    private static Hashtable s_pools = new Hashtable();
	public static void setConnPoolProperties(Map map) {
		connPoolProperties = map;
	}
    
}
