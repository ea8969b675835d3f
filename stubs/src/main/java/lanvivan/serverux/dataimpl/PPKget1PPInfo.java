/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PPKget1PPInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IBackKeyKind;

	private long LCustomerID;

	private long LInstTime;

	private long LPermDiffCapa;

	private long LSeqNum;

	private long LTermDays;

	private int PPID;

	private String PPName;

	private short SN;

	private int accountType;

	private int baseCapa;

	private int deterDays;

	private int errCode;

	private int expireDays;

	private int incCapa;

	private int install;

	private int keyKind;

	private int licenseCounter;

	private int licenseType;

	public int nErrCode;

	public int nUpdate;

	private int permitVol;

	private int portableLicenseList;

	private int preInstall;

	private int relPpCnt;

	private java.util.ArrayList<String> relPpName;

	private int reserve;

	private int status;

	public int strPPID;

	private int update;

	private long usedCapa;

	public int getAccountType() {
		return accountType;
	}

	public int getBaseCapa() {
		return baseCapa;
	}

	public int getDeterDays() {
		return deterDays;
	}

	public int getErrCode() {
		return errCode;
	}

	public int getExpireDays() {
		return expireDays;
	}

	public int getIBackKeyKind() {
		return IBackKeyKind;
	}

	public int getIncCapa() {
		return incCapa;
	}

	public int getInstall() {
		return install;
	}

	public int getKeyKind() {
		return keyKind;
	}

	public long getLCustomerID() {
		return LCustomerID;
	}

	public long getLInstTime() {
		return LInstTime;
	}

	public long getLPermDiffCapa() {
		return LPermDiffCapa;
	}

	public long getLSeqNum() {
		return LSeqNum;
	}

	public long getLTermDays() {
		return LTermDays;
	}

	public int getLicenseType() {
		return licenseType;
	}

	public int getPPID() {
		return PPID;
	}

	public String getPPName() {
		return PPName;
	}

	public int getPermitVol() {
		return permitVol;
	}

	public int getPreInstall() {
		return preInstall;
	}

	public int getRelPpCnt() {
		return relPpCnt;
	}

	public java.util.ArrayList<String> getRelPpName() {
		return relPpName;
	}

	public int getReserve() {
		return reserve;
	}

	public short getSN() {
		return SN;
	}

	public int getStatus() {
		return status;
	}

	public int getUpdate() {
		return update;
	}

	public long getUsedCapa() {
		return usedCapa;
	}

	public int getlicenseCounter() {
		return licenseCounter;
	}

	public int getportableLicenseList() {
		return portableLicenseList;
	}
}
