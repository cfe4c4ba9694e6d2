/*
 * Checks that DebugLogInFile writes into a log folder under the first java.ext.dirs entry, and
 * only when that folder already exists. Every log call goes through a new copy of the class in its
 * own loader. java.ext.dirs is set only while that copy loads and runs, then put back.
 */
package com.zentafen.security.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DebugLogInFileTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Loads DebugLogInFile afresh (it reads java.ext.dirs once, when the class loads) and logs one line. */
	static void logInFreshClass(File extDir, String line) throws Exception
	{
		URL classes = DebugLogInFile.class.getProtectionDomain().getCodeSource().getLocation();
		String old = System.getProperty("java.ext.dirs");
		System.setProperty("java.ext.dirs", extDir.getPath());
		// The null parent keeps the test's already-loaded DebugLogInFile from being reused, so the
		// class reads the new java.ext.dirs value.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null))
		{
			Class<?> c = loader.loadClass(DebugLogInFile.class.getName());
			// Reflection is needed because the class in this loader differs from the
			// DebugLogInFile the test was compiled against; a cast would fail.
			Object log = c.getMethod("getInstance").invoke(null);
			c.getMethod("log", String.class).invoke(log, line);
		}
		finally
		{
			// setProperty rejects null, so a property that was absent before is cleared instead.
			if (old == null)
				System.clearProperty("java.ext.dirs");
			else
				System.setProperty("java.ext.dirs", old);
		}
	}

	@Test
	public void writesOnlyWhenTheLogFolderExists() throws Exception
	{
		File ext = tmp.newFolder("ext");
		logInFreshClass(ext, "before");
		File logDir = new File(ext, "log");
		// Without a log folder nothing is created, not even the folder itself.
		assertEquals(0, ext.list().length);

		assertTrue(logDir.mkdir());
		logInFreshClass(ext, "hello log");
		File logFile = new File(logDir, DebugLogInFile.LOGFILENAME);
		String text = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
		// trim drops any line ending the logger adds after the text.
		assertEquals("hello log", text.trim());
		// Only the log file may appear in the folder.
		assertEquals(1, logDir.list().length);
	}

	/** java.ext.dirs may list several directories; the log folder is looked for in the first. */
	@Test
	public void writesIntoTheFirstOfSeveralExtensionDirectories() throws Exception
	{
		File ext = tmp.newFolder("ext"), other = tmp.newFolder("other");
		File logDir = new File(ext, "log");
		assertTrue(logDir.mkdir());
		// The two directories are joined into a single path string, which the helper passes on
		// unchanged as java.ext.dirs.
		logInFreshClass(new File(ext.getPath() + File.pathSeparator + other.getPath()), "hello log");
		File logFile = new File(logDir, DebugLogInFile.LOGFILENAME);
		assertEquals("hello log", new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8).trim());
	}
}
