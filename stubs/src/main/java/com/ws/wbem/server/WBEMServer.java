/* Stand-in for the WBEM server (CIMOM) that hosts providers, a host program we can't have: written from the provider's calls. */
package com.ws.wbem.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.cim.CIMArgument;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

import com.ws.wbem.CloseableAddableIterator;
import com.ws.wbem.provider.CIMProvider;
import com.ws.wbem.provider.InstanceProvider;
import com.ws.wbem.provider.MethodProvider;
import com.ws.wbem.provider.ProviderCIMOMHandle;
import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.provider.jobservice.JobService;

/**
 * A plain WBEM server: providers are registered for CIM class names and loaded by their Java
 * class name; requests (getInstance, enumerateInstances, enumerateInstanceNames, invokeMethod)
 * are routed to the provider of the path's class. The server also runs the jobs providers submit
 * and serves them as CIM_ConcreteJob instances.
 */
public class WBEMServer implements AutoCloseable {

	private final String namespace;

	private final JobService jobService;

	/** Provider per CIM class name (lower case). */
	private final Map<String, CIMProvider> providersByCIMClass = new HashMap<String, CIMProvider>();

	/** Loaded providers per Java class name: one instance each. */
	private final Map<String, CIMProvider> providersByJavaClass = new LinkedHashMap<String, CIMProvider>();

	/** The user the calls of this thread run for. */
	private final ThreadLocal<String> principal = new ThreadLocal<String>();

	private String defaultPrincipal;

	private final ProviderCIMOMHandle handle = new ProviderCIMOMHandle() {
		public String getProperty(String name) {
			if (PRINCIPAL.equals(name)) {
				String p = principal.get();
				return null == p ? defaultPrincipal : p;
			}
			return null;
		}

		public CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException {
			return WBEMServer.this.getInstance(path, propertyList);
		}
	};

	/**
	 * @param namespace the namespace served, e.g. "root/smis"
	 */
	public WBEMServer(String namespace) {
		this.namespace = namespace;
		this.jobService = new JobService(namespace);
		JobService.setJobService(jobService);
	}

	public String getNamespace() {
		return namespace;
	}

	/** Sets the user calls run for when the calling thread has set none. */
	public void setDefaultPrincipal(String user) {
		defaultPrincipal = user;
	}

	/** Sets the user the calls of the current thread run for. */
	public void setPrincipal(String user) {
		principal.set(user);
	}

	/**
	 * Registers the provider class (loaded and initialized once) for the CIM class.
	 * @throws WBEMException when the class cannot be loaded or is no provider
	 */
	public synchronized CIMProvider registerProvider(String cimClassName, String providerClassName)
			throws WBEMException {
		CIMProvider provider = providersByJavaClass.get(providerClassName);
		if (null == provider) {
			try {
				Class<?> c = Class.forName(providerClassName);
				provider = (CIMProvider) c.getDeclaredConstructor().newInstance();
			} catch (ClassCastException e) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, providerClassName + " is no CIMProvider", null, e);
			} catch (Exception e) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, "cannot load provider " + providerClassName,
						null, e);
			}
			provider.initialize(handle);
			providersByJavaClass.put(providerClassName, provider);
		}
		providersByCIMClass.put(cimClassName.toLowerCase(), provider);
		return provider;
	}

	private synchronized CIMProvider providerOf(CIMObjectPath path) throws WBEMException {
		CIMProvider p = null == path.getObjectName() ? null : providersByCIMClass.get(path.getObjectName().toLowerCase());
		if (null == p) {
			throw new WBEMException(WBEMException.CIM_ERR_INVALID_CLASS, "no provider for " + path.getObjectName());
		}
		return p;
	}

	private static boolean isJobClass(CIMObjectPath path) {
		return CIM_ConcreteJob.CLASS_NAME.equalsIgnoreCase(path.getObjectName());
	}

	public CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException {
		if (isJobClass(path)) {
			CIM_ConcreteJob job = jobService.getJob(String.valueOf(path.getKeyValue("InstanceID")));
			if (null == job) {
				throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, path.toString());
			}
			return job.toCIMInstance(path).filterProperties(propertyList);
		}
		CIMProvider p = providerOf(path);
		if (!(p instanceof InstanceProvider)) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED, "getInstance of " + path.getObjectName());
		}
		CIMInstance inst = ((InstanceProvider) p).getInstance(path, propertyList);
		if (null == inst) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, path.toString());
		}
		return inst;
	}

	public List<CIMInstance> enumerateInstances(CIMObjectPath classPath, String[] propertyList) throws WBEMException {
		CIMProvider p = providerOf(classPath);
		if (!(p instanceof InstanceProvider)) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED, "enumerate of " + classPath.getObjectName());
		}
		CloseableAddableIterator<CIMInstance> it = new CloseableAddableIterator<CIMInstance>();
		((InstanceProvider) p).enumerateInstances(classPath, propertyList, it);
		return drain(it);
	}

	public List<CIMObjectPath> enumerateInstanceNames(CIMObjectPath classPath) throws WBEMException {
		CIMProvider p = providerOf(classPath);
		if (!(p instanceof InstanceProvider)) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_SUPPORTED, "enumerate of " + classPath.getObjectName());
		}
		CloseableAddableIterator<CIMObjectPath> it = new CloseableAddableIterator<CIMObjectPath>();
		((InstanceProvider) p).enumerateInstanceNames(classPath, it);
		return drain(it);
	}

	private static <E> List<E> drain(CloseableAddableIterator<E> it) throws WBEMException {
		List<E> ret = new ArrayList<E>();
		while (it.hasNext()) {
			ret.add(it.next());
		}
		if (null != it.getException()) {
			throw it.getException();
		}
		return ret;
	}

	/**
	 * Calls an extrinsic method.
	 * @param outArgs slots for the output arguments, filled by the provider
	 */
	public Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs,
			CIMArgument<?>[] outArgs) throws WBEMException {
		CIMProvider p = providerOf(path);
		if (!(p instanceof MethodProvider)) {
			throw new WBEMException(WBEMException.CIM_ERR_METHOD_NOT_AVAILABLE, methodName);
		}
		return ((MethodProvider) p).invokeMethod(path, methodName, null == inArgs ? new CIMArgument<?>[0] : inArgs,
				outArgs);
	}

	/**
	 * Waits for the job of the path to finish and returns its instance.
	 * @throws WBEMException CIM_ERR_NOT_FOUND for an unknown job, CIM_ERR_FAILED on time-out
	 */
	public CIMInstance waitForJob(CIMObjectPath jobPath, long timeoutMillis) throws WBEMException {
		CIM_ConcreteJob job = jobService.getJob(String.valueOf(jobPath.getKeyValue("InstanceID")));
		if (null == job) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, String.valueOf(jobPath));
		}
		try {
			if (!job.waitForCompletion(timeoutMillis)) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, "job not finished: " + job);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "interrupted", null, e);
		}
		return job.toCIMInstance(jobPath);
	}

	/** Unloads the providers and stops the job service. */
	public synchronized void close() {
		for (CIMProvider p : providersByJavaClass.values()) {
			try {
				p.cleanup();
			} catch (WBEMException e) {
				// unloading goes on with the next provider
			}
		}
		providersByJavaClass.clear();
		providersByCIMClass.clear();
		jobService.shutdown();
	}
}
