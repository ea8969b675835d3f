package com.elbelio.smi.instrumentation;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Logger;

import javax.cim.CIMArgument;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

import com.elbelio.smi.common.ClosableAddableIteratorCB;
import com.elbelio.smi.common.CustomCloseableIterator;
import com.elbelio.smi.common.ReferenceInfo;
import com.ws.wbem.CloseableAddableIterator;
import com.ws.wbem.provider.InstanceProvider;
import com.ws.wbem.provider.MethodProvider;
import com.ws.wbem.provider.ProviderCIMOMHandle;

/**
 * Base of the provider's classes: one subclass serves one CIM class. The server loads a subclass
 * by name and hands it its handle; requests come in through the server's provider interfaces and
 * are turned into the subclass's enumerate(), getInstance() and invokeMethod().
 */
public abstract class BaseInstrumentation implements InstanceProvider, MethodProvider {

	protected static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	/** One shared instance per instrumentation class, for the classes that use each other. */
	private static final Map<String, BaseInstrumentation> sInstances = new HashMap<String, BaseInstrumentation>();

	/** The handle of the server, once one instance was initialized. */
	private static ProviderCIMOMHandle sHandle;

	protected ProviderCIMOMHandle mHandle;

	protected BaseInstrumentation() {
		// An instance made before any initialize() starts with a null handle. initialize() fills
		// it in later.
		mHandle = sHandle;
	}

	/**
	 * @return the shared instance of the named instrumentation class, made on first use
	 * @throws IllegalStateException when the class cannot be made
	 */
	protected static BaseInstrumentation getInstrumentationInstance(String className) {
		// The lock is held while the instance is made, so each class is made at most once.
		// synchronized is reentrant, so a constructor may ask for another instance.
		synchronized (sInstances) {
			BaseInstrumentation inst = sInstances.get(className);
			if (null == inst) {
				try {
					// The class needs a no-argument constructor. Any failure to make it becomes an
					// IllegalStateException.
					inst = (BaseInstrumentation) Class.forName(className).getDeclaredConstructor().newInstance();
				} catch (Exception e) {
					throw new IllegalStateException("cannot make instrumentation " + className, e);
				}
				sInstances.put(className, inst);
			}
			return inst;
		}
	}

	public void initialize(ProviderCIMOMHandle handle) throws WBEMException {
		mHandle = handle;
		synchronized (sInstances) {
			sHandle = handle;
			for (BaseInstrumentation inst : sInstances.values()) {
				// Only instances without a handle get this one. Those that already have a handle
				// keep it.
				if (null == inst.mHandle) {
					inst.mHandle = handle;
				}
			}
		}
	}

	public void cleanup() throws WBEMException {
	}

	/**
	 * Adds the class's instances (or their paths, or the references to them) to ret, then calls
	 * ret.done().
	 * @param isObjectPath true adds paths rather than instances
	 * @param expectedValues key values the results must have
	 * @param refInfo when not null, adds the association paths of a reference walk
	 */
	public abstract void enumerate(CustomCloseableIterator<?> ret, CIMObjectPath op, String[] propertyList,
			String filterQueryLanguage, String filterQuery, boolean continueOnError, boolean isObjectPath,
			Hashtable<String, Object> expectedValues, ReferenceInfo refInfo) throws WBEMException;

	/**
	 * @param o the device objects the instance is made from
	 */
	public abstract CIMInstance generateInstance(CIMObjectPath op, String[] propList, Object... o) throws Exception;

	/**
	 * @param o the device objects the path is made from
	 */
	public abstract CIMObjectPath generateObjectPath(CIMObjectPath op, Object... o) throws Exception;

	public abstract CIMInstance getInstance(CIMObjectPath op, String[] propertyList) throws WBEMException;

	/**
	 * @return true when the instance of the path exists
	 */
	public boolean instanceExists(CIMObjectPath op) throws WBEMException {
		try {
			return null != getInstance(op, null);
		} catch (WBEMException we) {
			// Only CIM_ERR_NOT_FOUND means the instance is absent; every other error is passed on.
			if (WBEMException.CIM_ERR_NOT_FOUND == we.getID()) {
				return false;
			}
			throw we;
		}
	}

	public void enumerateInstances(CIMObjectPath classPath, String[] propertyList,
			CloseableAddableIterator<CIMInstance> result) throws WBEMException {
		// An empty table sets no key filter, and a null refInfo asks for plain results.
		enumerate(new ClosableAddableIteratorCB<CIMInstance>(result), classPath, propertyList, null, null, false,
				false, new Hashtable<String, Object>(), null);
	}

	public void enumerateInstanceNames(CIMObjectPath classPath, CloseableAddableIterator<CIMObjectPath> result)
			throws WBEMException {
		enumerate(new ClosableAddableIteratorCB<CIMObjectPath>(result), classPath, null, null, null, false, true,
				new Hashtable<String, Object>(), null);
	}

	/**
	 * Classes without extrinsic methods answer CIM_ERR_METHOD_NOT_FOUND.
	 */
	public Object invokeMethod(CIMObjectPath op, String methodName, CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs)
			throws WBEMException {
		// The extrinsic methods of a class are reached only through an override of this method.
		throw new WBEMException(WBEMException.CIM_ERR_METHOD_NOT_FOUND, op.getObjectName()
				+ " does not support the method: " + methodName);
	}
}
