/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class REPORTReportInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IReportNum;

	private int IResult;

	private String outputDir;

	private String szConfigDir;

	private String szReportName;

	private String szStartTime;

	private String szUserName;

	public int getIResult() {
		return IResult;
	}

	public String getOutputDir() {
		return outputDir;
	}

	public String getSzReportName() {
		return szReportName;
	}

	public String getSzStartTime() {
		return szStartTime;
	}

	public String getSzUserName() {
		return szUserName;
	}

	public void setIReportNum(int IReportNum) {
		this.IReportNum = IReportNum;
	}

	public void setOutputDir(String outputDir) {
		this.outputDir = outputDir;
	}

	public void setSzConfigDir(String szConfigDir) {
		this.szConfigDir = szConfigDir;
	}

	public void setSzReportName(String szReportName) {
		this.szReportName = szReportName;
	}

	public void setSzStartTime(String szStartTime) {
		this.szStartTime = szStartTime;
	}

	public void setSzUserName(String szUserName) {
		this.szUserName = szUserName;
	}
}
