/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider.jobservice;

import java.util.Date;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;

/**
 * An asynchronous job started by a provider method (CIM_ConcreteJob). The job service moves it
 * through the CIM job states New, Running, then Completed or Exception; callers follow it by its
 * object path or wait for it here.
 */
public class CIM_ConcreteJob {

	/** CIM class of the job instances. */
	public static final String CLASS_NAME = "CIM_ConcreteJob";

	public static final int JOB_STATE_NEW = 2;
	public static final int JOB_STATE_STARTING = 3;
	public static final int JOB_STATE_RUNNING = 4;
	public static final int JOB_STATE_COMPLETED = 7;
	public static final int JOB_STATE_EXCEPTION = 10;

	private final String instanceID;

	private final String name;

	private final String owner;

	private final String host;

	private final Date timeSubmitted = new Date();

	private Date timeOfLastStateChange = timeSubmitted;

	private int jobState = JOB_STATE_NEW;

	private int percentComplete;

	private String errorDescription;

	CIM_ConcreteJob(String instanceID, String name, String owner, String host) {
		this.instanceID = instanceID;
		this.name = name;
		this.owner = owner;
		this.host = host;
	}

	public String getInstanceID() {
		return instanceID;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public synchronized int getJobState() {
		return jobState;
	}

	public synchronized boolean isFinished() {
		return JOB_STATE_COMPLETED == jobState || JOB_STATE_EXCEPTION == jobState;
	}

	/** @return the failure message of a job in the Exception state, else null */
	public synchronized String getErrorDescription() {
		return errorDescription;
	}

	public synchronized int getPercentComplete() {
		return percentComplete;
	}

	public synchronized void setPercentComplete(int percentComplete) {
		this.percentComplete = Math.max(0, Math.min(100, percentComplete));
	}

	synchronized void setJobState(int state, String error) {
		jobState = state;
		errorDescription = error;
		if (JOB_STATE_COMPLETED == state) {
			percentComplete = 100;
		}
		timeOfLastStateChange = new Date();
		notifyAll();
	}

	/**
	 * Waits until the job has finished.
	 * @param timeoutMillis 0 waits without limit
	 * @return true when the job has finished
	 */
	public synchronized boolean waitForCompletion(long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!isFinished()) {
			long left = end - System.currentTimeMillis();
			if (0 == timeoutMillis) {
				wait();
			} else if (left <= 0) {
				return false;
			} else {
				wait(left);
			}
		}
		return true;
	}

	/**
	 * @return the path of this job in the namespace (and at the location) of {@code op}
	 */
	public CIMObjectPath getCIMObjectPath(CIMObjectPath op) {
		CIMProperty<?>[] keys = { new CIMProperty<String>("InstanceID", CIMDataType.STRING_T, instanceID, true) };
		return new CIMObjectPath(op.getScheme(), op.getHost(), op.getPort(), op.getNamespace(), CLASS_NAME, keys,
				op.getXmlSchemaName());
	}

	/**
	 * @return the job as a CIM instance at the path built from {@code op}
	 */
	public synchronized CIMInstance toCIMInstance(CIMObjectPath op) {
		CIMObjectPath path = getCIMObjectPath(op);
		// TimeSubmitted and TimeOfLastStateChange are datetime properties in the CIM schema, but
		// this stub gives them as strings from Date.toString(), which do not follow the CIM
		// datetime format.
		CIMProperty<?>[] props = {
				path.getKey("InstanceID"),
				new CIMProperty<String>("Name", CIMDataType.STRING_T, name),
				new CIMProperty<String>("Owner", CIMDataType.STRING_T, owner),
				new CIMProperty<String>("ElementName", CIMDataType.STRING_T, host),
				new CIMProperty<UnsignedInteger16>("JobState", CIMDataType.UINT16_T, new UnsignedInteger16(jobState)),
				new CIMProperty<UnsignedInteger16>("PercentComplete", CIMDataType.UINT16_T,
						new UnsignedInteger16(percentComplete)),
				new CIMProperty<String>("TimeSubmitted", CIMDataType.STRING_T, timeSubmitted.toString()),
				new CIMProperty<String>("TimeOfLastStateChange", CIMDataType.STRING_T, timeOfLastStateChange.toString()),
				new CIMProperty<String>("ErrorDescription", CIMDataType.STRING_T, errorDescription) };
		return new CIMInstance(path, props);
	}

	@Override
	public String toString() {
		return "CIM_ConcreteJob[" + instanceID + ", " + name + ", state " + getJobState() + "]";
	}
}
