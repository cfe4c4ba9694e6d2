package com.zentafen.security;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads the test data files under src/test/resources. */
public class TestData
{
	/** @param path the resource path, e.g. "/pkcs/legacy.p12" */
	public static byte[] resource(String path) throws Exception
	{
		return Files.readAllBytes(Paths.get(TestData.class.getResource(path).toURI()));
	}
}
