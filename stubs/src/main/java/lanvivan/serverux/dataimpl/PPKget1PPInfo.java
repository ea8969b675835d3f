/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * One program product (licence) entry as the device reports it; also sent back on install/update.
 */
public class PPKget1PPInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** program product id (also read directly by subclasses) */
	public String strPPID = "";

	private String strPPName = "";

	private String strLicenseType = "";

	private String strReserve = "";

	private int iInstall;

	private int iStatus;

	private int iKeyKind;

	private int iAccountType;

	private int iPermitVol;

	private int iUsedCapa;

	private int iExpireDays;

	private int iDeterDays;

	private int iPreInstall;

	private long lSN;

	private int iBaseCapa;

	private int iIncCapa;

	private int iRelPpCnt;

	private ArrayList<String> alRelPpName = new ArrayList<String>();

	public int nUpdate;

	public int nErrCode;

	private long lInstTime;

	private long lCustomerID;

	private long lSeqNum;

	private long lTermDays;

	private long lPermDiffCapa;

	private int iBackKeyKind;

	private ArrayList<Object> licenseCounter = new ArrayList<Object>();

	private ArrayList<Object> portableLicenseList = new ArrayList<Object>();

	public PPKget1PPInfo() {
	}

	/**
	 * Sets every item at once, in the order the device lists them.
	 */
	public void setPPKget1PPInfo(String ppName, String ppID, String licenseType, String reserve, int install,
			int status, int keyKind, int accountType, int permitVol, int usedCapa, int expireDays, int deterDays,
			int preInstall, long sn, int baseCapa, int incCapa, int relPpCnt, ArrayList<String> relPpName,
			int update, int errCode, long instTime, long customerID, long seqNum, long termDays,
			long permDiffCapa, int backKeyKind, ArrayList<Object> licenseCounter,
			ArrayList<Object> portableLicenseList) {
		this.strPPName = ppName;
		this.strPPID = ppID;
		this.strLicenseType = licenseType;
		this.strReserve = reserve;
		this.iInstall = install;
		this.iStatus = status;
		this.iKeyKind = keyKind;
		this.iAccountType = accountType;
		this.iPermitVol = permitVol;
		this.iUsedCapa = usedCapa;
		this.iExpireDays = expireDays;
		this.iDeterDays = deterDays;
		this.iPreInstall = preInstall;
		this.lSN = sn;
		this.iBaseCapa = baseCapa;
		this.iIncCapa = incCapa;
		this.iRelPpCnt = relPpCnt;
		this.alRelPpName = relPpName;
		this.nUpdate = update;
		this.nErrCode = errCode;
		this.lInstTime = instTime;
		this.lCustomerID = customerID;
		this.lSeqNum = seqNum;
		this.lTermDays = termDays;
		this.lPermDiffCapa = permDiffCapa;
		this.iBackKeyKind = backKeyKind;
		this.licenseCounter = licenseCounter;
		this.portableLicenseList = portableLicenseList;
	}

	public String getPPName() {
		return strPPName;
	}

	public String getPPID() {
		return strPPID;
	}

	public String getLicenseType() {
		return strLicenseType;
	}

	public String getReserve() {
		return strReserve;
	}

	public int getInstall() {
		return iInstall;
	}

	public int getStatus() {
		return iStatus;
	}

	public int getKeyKind() {
		return iKeyKind;
	}

	public int getAccountType() {
		return iAccountType;
	}

	public int getPermitVol() {
		return iPermitVol;
	}

	public int getUsedCapa() {
		return iUsedCapa;
	}

	public int getExpireDays() {
		return iExpireDays;
	}

	public int getDeterDays() {
		return iDeterDays;
	}

	public int getPreInstall() {
		return iPreInstall;
	}

	public long getSN() {
		return lSN;
	}

	public int getBaseCapa() {
		return iBaseCapa;
	}

	public int getIncCapa() {
		return iIncCapa;
	}

	public int getRelPpCnt() {
		return iRelPpCnt;
	}

	public ArrayList<String> getRelPpName() {
		return alRelPpName;
	}

	public int getUpdate() {
		return nUpdate;
	}

	public int getErrCode() {
		return nErrCode;
	}

	public long getLInstTime() {
		return lInstTime;
	}

	public long getLCustomerID() {
		return lCustomerID;
	}

	public long getLSeqNum() {
		return lSeqNum;
	}

	public long getLTermDays() {
		return lTermDays;
	}

	public long getLPermDiffCapa() {
		return lPermDiffCapa;
	}

	public int getIBackKeyKind() {
		return iBackKeyKind;
	}

	public ArrayList<Object> getlicenseCounter() {
		return licenseCounter;
	}

	public ArrayList<Object> getportableLicenseList() {
		return portableLicenseList;
	}
}
