/*
 * Keeps one KMCConnectionPool per connection type in a static table. getConnectionPool builds a
 * TCPConnection pool on first request from the TCPPoolProperty stored for that type by
 * setConnPoolProperties; addPool and reset replace or clear entries directly.
 */
package com.zentafen.common.bridge.kmc.comm;

import com.zentafen.common.bridge.kmc.KMCException;

import java.util.Hashtable;
import java.util.Map;

/**
 * 远程调用连接池工厂
 */
public class KMCPoolFactoryStub
{

	// 各连接类型对应的连接池属性
	private static Map connPoolProperties;
	private static Hashtable s_pools;

	static
	{
		s_pools = new Hashtable();
	}
 
	
	/**
	 * 取得指定连接类型的远程调用连接池, 不存在时按属性配置创建
	 * 
	 * 
	 * @return 远程调用连接池, 创建失败时返回null
	 */
	public static KMCConnectionPool getConnectionPool(String connType)
			throws KMCException
	{
		KMCConnectionPool pool = null;

		// Nothing is created until setConnPoolProperties has run, and each map value must then be
		// a TCPPoolProperty.
		if(s_pools.get(connType) == null && connPoolProperties != null)
		{
            
            TCPPoolProperty tp = (TCPPoolProperty)connPoolProperties.get(connType);
            try{
                KMCConnectionPoolImpl connPool = KMCConnectionPoolImpl.getInstance(
						TCPConnection.class,
						tp.getStrHost(), tp.getStrPort(),
						tp.getNMaxPool());
				if(connPool != null)
                    s_pools.put(connType, connPool);
            }catch (Exception e) {				
				// Any failure, including a type missing from the map, returns null and stores
				// nothing, so the next call tries again.
				return null;
			}

		}
        if(s_pools.get(connType) != null)
            {
			   pool = (KMCConnectionPool) s_pools.get(connType);
            }

		return pool;
	}
	
    public static void reset(){
        // Drops the pools from the table without calling destroy on them.
        s_pools.clear();
    }
    
    public static void addPool(String connType,KMCConnectionPool pool){
        if(s_pools.get(connType) != null)
        {
           s_pools.remove(connType);
        }
        s_pools.put(connType,pool);
    }

	/**
	 * 设置远程调用连接池属性
	 * 
	 * 
	 * @param map
	 *            连接类型到连接池属性的映射
	 */
	public static void setConnPoolProperties(Map map)
	{
		connPoolProperties = map;
	}
}
