/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider;

import javax.wbem.WBEMException;

/**
 * A provider the server loads by class name (public no-argument constructor).
 */
public interface CIMProvider {

	/** Called once after loading, before any request. */
	void initialize(ProviderCIMOMHandle handle) throws WBEMException;

	/** Called when the server unloads the provider. */
	void cleanup() throws WBEMException;
}
