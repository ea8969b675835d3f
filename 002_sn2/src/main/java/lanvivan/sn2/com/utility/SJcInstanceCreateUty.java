/*
 * Builds objects by reflection from a class name or a Class object, using either the no-argument
 * constructor or a public constructor matched by an array of parameter types. The name-based
 * overloads resolve the class with Class.forName and then delegate to the matching Class-based
 * overload, so one call logs Start and End at both levels. The reflection failures caught here are
 * logged as errors and turn into a null result rather than an exception, so callers must check the
 * returned value for null.
 */
package lanvivan.sn2.com.utility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Instance Create Utility Class
 * インスタンス生成ユーティリティクラス
 * 
 * <pre>インスタンス生成を行うユーティリティクラスです。</pre>
 * 
 */
public class SJcInstanceCreateUty {

	// For Log.
	private static final String LOG_FUNCTION = "InstanceCreate";
	private static final String LOG_TITLE = "SJcInstanceCreateUty";
	
	/**
	 * newInstance.
	 * <pre>指定したクラスの新しいインスタンスを生成します。</pre>
	 * @param name クラス名
	 * @return 生成されたクラスのオブジェクト
	 */
	public static Object newInstance(String name) {

		//  for Log.
		String LOG_SUBTYTLE = "newInstance";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Start.");
		
		// Parameter null check.
		if (name == null || name.equals("")) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"Parameter is null.");
			// Returns before the End trace, so a rejected parameter leaves only a Start line in
			// the log.
			return null;
		}

		Object result = null;
		try {
			// create Instance.
			Class<?> compo = Class.forName(name);
			// The Class overload's null on failure passes straight through; a
			// ClassNotFoundException below also leaves result null.
			result = newInstance(compo);
		} catch (ClassNotFoundException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"ClassNotFoundException.", ex);
		}

		// Success close.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "End.");
		return result;
	}

	/**
	 * newInstance.
	 * <pre>指定したクラスの新しいインスタンスを生成します。</pre>
	 * @param compo クラスの型BEANオブジェクト
	 * @return 生成されたクラスのオブジェクト
	 */
	public static Object newInstance(Class<?> compo) {

		//  for Log.
		String LOG_SUBTYTLE = "newInstance";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Start.");
		
		// Parameter null check.
		if (compo == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"Parameter is null.");
			return null;
		}

		Object result = null;
		// create Instance.
		try {
			// Class.newInstance uses the no-argument constructor: a missing one or an abstract
			// class gives InstantiationException, and a non-public one gives
			// IllegalAccessException. An exception thrown by the constructor itself is not wrapped
			// by this call and is not caught here.
			result = compo.newInstance();
			// Logged only when creation succeeded.
			STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "New Instance : " + compo.getName());
		} catch (IllegalAccessException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"IllegalAccessException.", ex);
		} catch (InstantiationException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"InstantiationException.", ex);
		}

		// Success close.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "End.");
		return result;
	}

	/**
	 * newInstance.
	 * <pre>指定したクラスの新しいインスタンスを生成します。</pre>
	 * @param name 生成するクラス名
	 * @param constType パラメータの型の配列
	 * @param constParam コンストラクタ初期化に必要なパラメータ
	 * @return 生成されたクラスのオブジェクト
	 */
	public static Object newInstance(String name, Class<?>[] constType,
									Object[] constParam) {

		//  for Log.
		String LOG_SUBTYTLE = "newInstance";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Start.");
		// Parameter null check.
		if (name == null || constType == null || constParam == null
			|| name.equals("")) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"Parameter is null.");
			return null;
		}

		Object result = null;
		try {
			//  クラス名から生成するクラスのBEANを取得
			Class<?> compo = Class.forName(name);
			result = newInstance(compo, constType, constParam);
		} catch (ClassNotFoundException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"ClassNotFoundException.", ex);
		}

		// Success close.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "End.");
		return result;
	}

	/**
	 * newInstance.
	 * <pre>指定したクラスの新しいインスタンスを生成します。</pre>
	 * @param compo 生成するクラスのBEAN
	 * @param constType パラメータの型の配列
	 * @param constParam コンストラクタ初期化に必要なパラメータ
	 * @return 生成されたクラスのオブジェクト
	 */
	public static Object newInstance(Class<?> compo, Class<?>[] constType,
									Object[] constParam) {

		//  for Log.
		String LOG_SUBTYTLE = "newInstance";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "Start.");
		
		// Parameter null check.
		if (compo == null || constType == null || constParam == null) {
			// Only null arrays are rejected; two empty arrays pass and select the public
			// no-argument constructor.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"Parameter is null.");
			return null;
		}

		Object result = null;
		
		//  newInstance
		try {
			// getConstructor sees public constructors only and matches the types exactly, so a
			// primitive parameter needs int.class rather than Integer.class. For example,
			// constType {String.class, int.class} with constParam {"a", 5} matches a public
			// (String, int) constructor, and the boxed 5 is unboxed on invocation.
			Constructor<?> c = compo.getConstructor(constType);
			// If the argument count or types do not fit constType, the call throws
			// IllegalArgumentException. An exception raised inside the constructor arrives wrapped
			// in InvocationTargetException.
			result = c.newInstance(constParam);
		} catch (NoSuchMethodException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"NoSuchMethodException.", ex);
		} catch (IllegalAccessException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"IllegalAccessException.", ex);
		} catch (InstantiationException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"InstantiationException.", ex);
		} catch (InvocationTargetException ex) {
			// The constructor's own exception is the cause of the logged exception.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE,"InvocationTargetException.", ex);
		} catch (IllegalArgumentException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE ,"IllegalArgumentException.", ex);
		}

		// Success close.
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTYTLE, "End.");
		return result;
	}

}
