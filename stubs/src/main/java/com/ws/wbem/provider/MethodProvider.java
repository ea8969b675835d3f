/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider;

import javax.cim.CIMArgument;
import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

/**
 * A provider serving extrinsic methods of its classes.
 */
public interface MethodProvider extends CIMProvider {

	/**
	 * @param outArgs slots the provider fills with its output arguments
	 * @return the method's return value
	 */
	Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs)
			throws WBEMException;
}
