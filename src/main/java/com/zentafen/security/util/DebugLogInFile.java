/*
 * Appends debug text to KoalSecurity.log in a log folder under the first Java extension directory,
 * and does nothing if that folder is missing. getInstance must run first: its first call checks
 * for the folder once and sets the static switch and file path that both log methods test. Each
 * write opens the file in append mode, closes it again and ignores I/O errors.
 */
package com.zentafen.security.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

/**
 * 输出调试信息到文件. 仅当扩展目录下存在log文件夹时才进行输出
 * 
 */
public class DebugLogInFile
{
	public static final String LOGFILENAME = "KoalSecurity.log";
	/**
	 * String.valueOf turns an unset property into the text "null", so the check then looks for a
	 * relative null/log folder instead of failing; when several directories are listed, only the
	 * first is used.
	 */
	private final static String path = String.valueOf(System.getProperty("java.ext.dirs")).split(File.pathSeparator)[0];
	/**
	 * 设置是否进行输出
	 */
	private static boolean ifwrite = false;
	private static String filepath; //输出路径
	private static DebugLogInFile me = null;

	public static DebugLogInFile getInstance()
	{
		// The folder check runs only while me is null, so a log folder created after the first
		// call is never noticed.
		if (me == null)
		{
			me = new DebugLogInFile();
			try
			{
				// 寻找是否存在扩展目录下的log文件夹
				String logdirpath = path +File.separatorChar+"log";
				// From "bin/.." on, the whole tail is replaced by "jre/lib/ext" and its "log"
				// folder, and that directory is the one tested.
				if(logdirpath.indexOf("bin/..") > 0){
					// Example: /opt/app/bin/../lib/ext/log becomes /opt/app/jre/lib/ext/log; a
					// match at index 0 is ignored because the test needs a position above 0.
					logdirpath = logdirpath.substring(0, logdirpath.indexOf("bin/..")) + "jre/lib/ext" + File.separatorChar + "log";
				}
				File logdir = new File(logdirpath);
				if (logdir.isDirectory())
				{
					ifwrite = true;
					genFilePath(logdirpath);
				}
			}catch(Exception e){
				//exception don't care
			}
		}
		return me;
	}
	
	/**
	 * Instances hold no state of their own; every instance reads the same static switch and path.
	 */
	DebugLogInFile()
	{
	}

	public DebugLogInFile(String filename)
	{

	}

	public void log(String message)
	{
		if (ifwrite && filepath != null)
		{
			try
			{
				File logFile = new File(filepath);
				if (!logFile.exists())
				{
					logFile.createNewFile(); // 如果不存在则新建
				}
				FileWriter fileWriter = new FileWriter(logFile.getAbsolutePath(), true); // 追加写log
				PrintWriter printWriter = new PrintWriter(fileWriter);
				printWriter.println(message);
				fileWriter.close();
				
			}
			catch (IOException e)
			{
				// 写日志失败时忽略
			}
		}
	}

	/**
	 * 产生输出路径
	 * @param logdirpath
	 */
	private static void genFilePath(String logdirpath)
	{
		filepath = logdirpath + File.separatorChar + LOGFILENAME;
	}

	public void logGB2312(String message)
	{
		if (ifwrite && filepath != null)
		{
			try
			{
				FileOutputStream out = new FileOutputStream(filepath, true);
		        OutputStreamWriter writer = null;
		        try {
		            writer = new OutputStreamWriter(out, "GB2312");
		            writer.write(message);
		        }finally{
		            // Make sure the writer gets closed
		            try{ writer.close(); }catch(Exception ignore){}
		        }
			}
			catch (IOException e)
			{
				// 写日志失败时忽略
			}
		}
	}
	
	public static void main(String args[]){
		Properties props = System.getProperties();
		Enumeration<?> keys = props.keys();
		DebugLogInFile log = DebugLogInFile.getInstance();
		while(keys.hasMoreElements()){
			String propname = (String) keys.nextElement();
			// Writes each system property as one name:value line, but only if the folder check
			// succeeded.
			log.log(propname + ":" + props.getProperty(propname));
		}
	}

}
