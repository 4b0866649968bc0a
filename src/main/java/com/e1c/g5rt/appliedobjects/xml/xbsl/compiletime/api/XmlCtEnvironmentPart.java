/*
 * Maps five XML types (reader, reader options, writer, writer options and reader exception) to
 * their compile-time meta objects. The table is built once at class load and checked against the
 * types that XmlTypesProvider reports. getTypesProvider returns that same provider, and
 * getMetaObject reads the table.
 */
package com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.api;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderBslExceptionType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlReaderType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlTypesProvider;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterOptionsType;
import com.e1c.g5rt.appliedobjects.xml.common.XmlWriterType;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderCtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderExceptionCtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlReaderOptionsCtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlWriterCtMetaObject;
import com.e1c.g5rt.appliedobjects.xml.xbsl.compiletime.XmlWriterOptionsCtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Часть XBSL окружения относящаяся к стандартной библиотеке "XML".
 * */
public final class XmlCtEnvironmentPart
	implements ICtEnvironmentPart
	{
	
	/**
	 * Части окружения, сгруппированные по типам.
	 * */
	private static final Map<G5TypeSpec, ICompileTimeMetaObject> ENV_PART;
	/**
	 * Runs once at class initialization, before INSTANCE is created, because it comes first in the
	 * source.
	 */
	static
		{
		final ImmutableMap.Builder<G5TypeSpec, ICompileTimeMetaObject> builder = 
			new ImmutableMap.Builder<G5TypeSpec, ICompileTimeMetaObject>();
		builder.put(XmlReaderType.INSTANCE, XmlReaderCtMetaObject.INSTANCE);
		builder.put(XmlReaderOptionsType.INSTANCE, XmlReaderOptionsCtMetaObject.INSTANCE);
		builder.put(XmlWriterType.INSTANCE, XmlWriterCtMetaObject.INSTANCE);
		builder.put(XmlWriterOptionsType.INSTANCE, XmlWriterOptionsCtMetaObject.INSTANCE);
		builder.put(XmlReaderBslExceptionType.INSTANCE, XmlReaderExceptionCtMetaObject.INSTANCE);
		// Guava's builder throws on a repeated key at build time, so each type may be put only
		// once.
		ENV_PART = builder.build();	
		// Every key must be a type the provider reports. Otherwise class initialization fails with
		// an IllegalStateException wrapped in an ExceptionInInitializerError.
		if (!XmlTypesProvider.INSTANCE.getTypes().containsAll(ENV_PART.keySet()))
			throw new IllegalStateException();
		}
	
	/**
	 * Экземпляр класса.
	 * */
	public static final  XmlCtEnvironmentPart INSTANCE = new XmlCtEnvironmentPart();
	
	@Override
	public ITypesProvider getTypesProvider()
		{
		// This is the same provider whose types were checked against the table.
		return XmlTypesProvider.INSTANCE;
		}
	
	@Override
	public ICompileTimeMetaObject getMetaObject(final G5TypeSpec ig5Type)
		{
		// A type that is not one of the five keys gets null.
		return  ENV_PART.get(ig5Type);
		}
	
	}
