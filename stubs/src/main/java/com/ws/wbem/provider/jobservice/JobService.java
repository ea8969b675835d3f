/* Stand-in for the WBEM server's provider SDK (outside code we can't have): written from its callers. */
package com.ws.wbem.provider.jobservice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the asynchronous jobs providers submit, one at a time in submission order, and keeps them
 * for callers to follow. The server installs its own service with {@link #setJobService}; without
 * a server one is made on first use.
 */
public class JobService {

	private static final Logger LOGGER = Logger.getLogger("com.ws.wbem.provider.jobservice");

	private static JobService current;

	private final String idPrefix;

	private final AtomicLong counter = new AtomicLong();

	private final Map<String, CIM_ConcreteJob> jobs = new LinkedHashMap<String, CIM_ConcreteJob>();

	private final ExecutorService executor;

	public JobService(String idPrefix) {
		this.idPrefix = idPrefix;
		this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "JobService-" + JobService.this.idPrefix);
				t.setDaemon(true);
				return t;
			}
		});
	}

	/** @return the service jobs are submitted to */
	public static synchronized JobService getJobService() {
		if (null == current) {
			current = new JobService("JOB");
		}
		return current;
	}

	public static synchronized void setJobService(JobService service) {
		current = service;
	}

	/**
	 * Queues the task and returns its job, in state New.
	 * @return null when the service is shut down
	 */
	public CIM_ConcreteJob submit(String name, String owner, String host, final JobTask task) {
		final CIM_ConcreteJob job = new CIM_ConcreteJob(idPrefix + ":" + counter.incrementAndGet(), name, owner, host);
		synchronized (jobs) {
			jobs.put(job.getInstanceID(), job);
		}
		try {
			executor.execute(new Runnable() {
				public void run() {
					job.setJobState(CIM_ConcreteJob.JOB_STATE_RUNNING, null);
					try {
						task.run(job);
						job.setJobState(CIM_ConcreteJob.JOB_STATE_COMPLETED, null);
					} catch (Throwable th) {
						LOGGER.log(Level.WARNING, "job " + job.getInstanceID() + " failed", th);
						job.setJobState(CIM_ConcreteJob.JOB_STATE_EXCEPTION, String.valueOf(th.getMessage()));
					}
				}
			});
		} catch (RejectedExecutionException e) {
			synchronized (jobs) {
				jobs.remove(job.getInstanceID());
			}
			return null;
		}
		return job;
	}

	/** @return the job of that InstanceID, or null */
	public CIM_ConcreteJob getJob(String instanceID) {
		synchronized (jobs) {
			return jobs.get(instanceID);
		}
	}

	/** Stops taking jobs and waits a little for the running one. */
	public void shutdown() {
		executor.shutdown();
		try {
			executor.awaitTermination(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
