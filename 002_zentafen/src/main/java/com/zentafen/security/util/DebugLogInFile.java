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
 * Appends text to a log file only when a "log" directory is found under java.ext.dirs; otherwise
 * every call does nothing.
 */
public class DebugLogInFile {

	/**
	 * log文件名
	 */
	public static final String LOGFILENAME = "KoalSecurity.log";

	/**
	 * If the property is unset, the string "null" becomes the start of the path. Of a list of
	 * directories joined by the path separator, the first one is used.
	 */
	private static final String path = String.valueOf(System.getProperty("java.ext.dirs")).split(File.pathSeparator)[0];

	/**
	 * 判断是否需要写文件
	 */
	private static boolean ifwrite = false;

	/**
	 * 写文件的文件路径
	 */
	private static String filepath;

	private static DebugLogInFile me = null;

	/**
	 * 获取DebugLogInFile实例
	 * 
	 * @return DebugLogInFile 返回DebugLogInFile实例
	 */
	public static DebugLogInFile getInstance() {
		// The directory check runs only on the first call, and ifwrite and filepath then stay
		// fixed for the process.
		if (me == null) {
			me = new DebugLogInFile();

			try {
				// 判断log文件夹是否存在，如果存在则写文件，否则不写文件
				String logdirpath = path + File.separatorChar + "log";
				// A match at index 0 is ignored. Otherwise everything from "bin/.." on is
				// replaced, e.g. "/opt/jdk/bin/../lib/ext/log" becomes "/opt/jdk/jre/lib/ext/log".
				if (logdirpath.indexOf("bin/..") > 0) {
					logdirpath = logdirpath
							.substring(0, logdirpath.indexOf("bin/.."))
							+ "jre/lib/ext" + File.separatorChar + "log";
				}
				File logdir = new File(logdirpath);
				if (logdir.isDirectory()) {
					ifwrite = true;
					genFilePath(logdirpath);
				}
			} catch (Exception ex) {
				// 无需处理
			}
		}
		return me;
	}

	/**
	 * DebugLogInFile 构造函数 用于创建DebugLogInFile对象
	 * 
	 */
	DebugLogInFile() {

	}

	/**
	 * DebugLogInFile 构造函数
	 * 
	 * @param filename
	 *            字符串 文件名
	 */
	public DebugLogInFile(String filename) {

	}

	/**
	 * 打印调试日志
	 * 
	 * @param message
	 *            String 调试信息
	 */
	public void log(String message) {

		// Each call reopens the file in append mode, so earlier lines are kept.
		if (ifwrite && filepath != null) {
			try {
				File mylogfile = new File(filepath);
				if (!mylogfile.exists()) {
					mylogfile.createNewFile();
				}
				FileWriter resultFile = new FileWriter(mylogfile
						.getAbsolutePath(), true);
				PrintWriter myFile = new PrintWriter(resultFile);
				myFile.println(message);
				resultFile.close();
			} catch (IOException ex) {
				// 无需处理,不抛出该异常
			}
		}
	}

	/**
	 * 生成文件全称名
	 * 
	 * @param logdirpath
	 *            String
	 */
	private static void genFilePath(String logdirpath) {
		filepath = logdirpath + File.separatorChar + LOGFILENAME;
	}

	/**
	 * 使用GB2312编码输出中文信息
	 * 
	 * 
	 * @param message
	 *            字符串 需要写入文件的信息
	 */
	public void logGB2312(String message) {

		if (ifwrite && filepath != null) {
			try {
				FileOutputStream out = new FileOutputStream(filepath, true);
				OutputStreamWriter writer = null;
				try {
					// Unlike log, this writes GB2312 bytes and adds no line break.
					writer = new OutputStreamWriter(out, "GB2312");
					writer.write(message);

				} finally {
					try {
						writer.close();
					} catch (Exception ex) {

					}
				}
			} catch (IOException ex) {

			}
		}
	}

	/**
	 * JAVA main 方法 程序入口方法
	 * 
	 * @param args
	 *            参数列表
	 */
	public static void main(String[] args) {
		Properties props = System.getProperties();
		Enumeration keys = props.keys();

		DebugLogInFile log = DebugLogInFile.getInstance();

		while (keys.hasMoreElements()) {
			String propname = (String) keys.nextElement();
			log.log(propname + ":" + props.getProperty(propname));
		}
	}

}
