/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider.jobservice;

/**
 * The work of an asynchronous job. Returning normally completes the job; throwing ends it in
 * the Exception state with the throwable's message as its error description.
 */
public interface JobTask {

	void run(CIM_ConcreteJob job) throws Exception;
}
