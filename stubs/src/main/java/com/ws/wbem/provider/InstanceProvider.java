/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

import com.ws.wbem.CloseableAddableIterator;

/**
 * A provider serving the instances of its classes.
 */
public interface InstanceProvider extends CIMProvider {

	CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException;

	/**
	 * Adds the instances of the class to {@code result}, then calls its done() (or setException()).
	 */
	void enumerateInstances(CIMObjectPath classPath, String[] propertyList,
			CloseableAddableIterator<CIMInstance> result) throws WBEMException;

	/**
	 * Adds the paths of the instances of the class to {@code result}, then calls its done().
	 */
	void enumerateInstanceNames(CIMObjectPath classPath, CloseableAddableIterator<CIMObjectPath> result)
			throws WBEMException;
}
