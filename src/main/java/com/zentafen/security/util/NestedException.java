package com.zentafen.security.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * 嵌入式异常类
 * 
 * 在多层套嵌异常时,能保留下里层的异常信息以便跟踪调试及向上层抛出里层异常.
 */
@SuppressWarnings("serial")
public abstract class NestedException extends Exception
{
	/**
	 * Kept apart from the standard cause; no constructor passes it to Exception.
	 */
	protected Throwable mNestedException;

	/**
	 * 无参数构造方法
	 */
	public NestedException()
	{
		super();
	}

	/**
	 * 异常信息构造方法
	 * @param msg 异常信息
	 */
	public NestedException(String msg)
	{
		super(msg);
	}

	/**
	 * 异常构造方法
	 * 实例化一个新的NestedException异常，定义所嵌套的异常。
	 * @param e Throwable 嵌套的异常。
	 */
	public NestedException(Throwable e)
	{
		mNestedException = e;
	}

	/**
	 * 异常构造方法
	 * @param msg 异常信息，可以= null
	 * @param e Throwable 嵌套的异常，可以= null
	 */
	public NestedException(String msg, Throwable e)
	{
		super(msg);
		mNestedException = e;
	}

	/**
	 * 返回异常信息, 包含嵌套的异常信息
	 */
	@Override
	public String getMessage()
	{
		if (mNestedException == null)
		{
			return super.getMessage();
		}
		else
		{
			// When there is no own message, the string starts with "null".
			return super.getMessage() + "; nested exception is: \r"
					+ mNestedException.toString();
		}
	}

	/**
	 * 打印所有异常栈信息到指定的输出流
	 * @param ps 指定的输出流
	 */
	@Override
	public void printStackTrace(PrintStream ps)
	{
		if (mNestedException == null)
		{
			super.printStackTrace(ps);
		}
		else
		{
			// Prints this exception's header (which includes the nested message), then only the
			// nested trace. Locking the stream keeps both parts together if other threads print to
			// it.
			synchronized (ps)
			{
				ps.println(this);
				mNestedException.printStackTrace(ps);
			}
		}
	}

	/**
	 * 打印所有异常栈信息到系统标准错误流中
	 */
	@Override
	public void printStackTrace()
	{
		printStackTrace(System.err);
	}

	/**
	 * 打印所有异常栈信息到指定的PrintWriter中
	 * @param pw 指定的PrintWriter
	 */
	@Override
	public void printStackTrace(PrintWriter pw)
	{
		if (mNestedException == null)
		{
			super.printStackTrace(pw);
		}
		else
		{
			synchronized (pw)
			{
				pw.println(this);
				mNestedException.printStackTrace(pw);
			}
		}
	}
}
