/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

/**
 * What the server hands a provider at {@link CIMProvider#initialize}: the properties of the call
 * in progress and a way back into the server for instances served by other providers.
 */
public interface ProviderCIMOMHandle {

	/** Name of the property holding the user the current call runs for. */
	String PRINCIPAL = "javax.wbem.provider.Principal";

	/**
	 * @return the value of the property of the current call (e.g. {@link #PRINCIPAL}), or null
	 */
	String getProperty(String name);

	/**
	 * Reads an instance through the server (from whichever provider serves its class).
	 * @throws WBEMException CIM_ERR_NOT_FOUND and the like
	 */
	CIMInstance getInstance(CIMObjectPath path, String[] propertyList) throws WBEMException;
}
