/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DISKgetErrorLogInfoEx implements Serializable, Comparable<DISKgetErrorLogInfoEx> {

	private static final long serialVersionUID = 1L;

	private String errorDetail;

	private int errorLevel;

	private String errorSection;

	private String location;

	private long occurTime;

	private int refCode;

	private int status;

	public DISKgetErrorLogInfoEx() {
	}

	public DISKgetErrorLogInfoEx(DISKgetErrorLogInfoEx info) {
		this.errorDetail = info.errorDetail;
		this.errorLevel = info.errorLevel;
		this.errorSection = info.errorSection;
		this.location = info.location;
		this.occurTime = info.occurTime;
		this.refCode = info.refCode;
		this.status = info.status;
	}

	public int compareTo(DISKgetErrorLogInfoEx other) {
		// The device gives the log in its own order and no key of its own to sort by: equal, so a
		// stable sort keeps that order. A subclass that reads the entries orders them.
		return 0;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public int getErrorLevel() {
		return errorLevel;
	}

	public String getErrorSection() {
		return errorSection;
	}

	public String getLocation() {
		return location;
	}

	public long getOccurTime() {
		return occurTime;
	}

	public int getRefCode() {
		return refCode;
	}

	public int getStatus() {
		return status;
	}

	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	public void setErrorLevel(int errorLevel) {
		this.errorLevel = errorLevel;
	}

	public void setErrorSection(String errorSection) {
		this.errorSection = errorSection;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setOccurTime(long occurTime) {
		this.occurTime = occurTime;
	}

	public void setRefCode(int refCode) {
		this.refCode = refCode;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
