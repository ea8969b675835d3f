/*
 * Holds the license key data of one program product read from the device: names, ID, type, status
 * and many numeric and capacity values, each starting at -1, -1L or "". The data constructor
 * rejects a null record and copies every value across. It replaces the related product name list
 * with a new list, so later changes to the device record's list do not reach this object. toString
 * returns the PPID, so this object's string form is its product ID.
 */
package lanvivan.sn2.model.data.system;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoPPKget1PPInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPPKget1PPInfo extends SJmoModelData_Base {

	/**
	 * An untyped list that starts empty, so a new object has no related product names but never a
	 * null list.
	 */
	private ArrayList alRelPpName = new ArrayList();

	public ArrayList getAlRelPpName() {
		return alRelPpName;
	}

	public void setAlRelPpName(ArrayList alRelPpName) {
		this.alRelPpName = alRelPpName;
	}

	/**
	 * Every int field starts at -1 so that "not loaded" can be told apart from a real 0.
	 */
	private int iAccountType = -1;

	public int getIAccountType() {
		return iAccountType;
	}

	public void setIAccountType(int iAccountType) {
		this.iAccountType = iAccountType;
	}

	private int iBackKeyKind = -1;

	public int getIBackKeyKind() {
		return iBackKeyKind;
	}

	public void setIBackKeyKind(int iBackKeyKind) {
		this.iBackKeyKind = iBackKeyKind;
	}

	private int iBaseCapa = -1;

	public int getIBaseCapa() {
		return iBaseCapa;
	}

	public void setIBaseCapa(int iBaseCapa) {
		this.iBaseCapa = iBaseCapa;
	}

	private int iDeterDays = -1;

	public int getIDeterDays() {
		return iDeterDays;
	}

	public void setIDeterDays(int iDeterDays) {
		this.iDeterDays = iDeterDays;
	}

	private int iErrCode = -1;

	public int getIErrCode() {
		return iErrCode;
	}

	public void setIErrCode(int iErrCode) {
		this.iErrCode = iErrCode;
	}

	private int iExpireDays = -1;

	public int getIExpireDays() {
		return iExpireDays;
	}

	public void setIExpireDays(int iExpireDays) {
		this.iExpireDays = iExpireDays;
	}

	private int iIncCapa = -1;

	public int getIIncCapa() {
		return iIncCapa;
	}

	public void setIIncCapa(int iIncCapa) {
		this.iIncCapa = iIncCapa;
	}

	private int iKeyKind = -1;

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

	private int iPermitVol = -1;

	public int getIPermitVol() {
		return iPermitVol;
	}

	public void setIPermitVol(int iPermitVol) {
		this.iPermitVol = iPermitVol;
	}

	private int iPreInstall = -1;

	public int getIPreInstall() {
		return iPreInstall;
	}

	public void setIPreInstall(int iPreInstall) {
		this.iPreInstall = iPreInstall;
	}

	/**
	 * The data constructor stores the count reported by the device. It is not derived from the
	 * size of alRelPpName, so the two values can differ.
	 */
	private int iRelPpCnt = -1;

	public int getIRelPpCnt() {
		return iRelPpCnt;
	}

	public void setIRelPpCnt(int iRelPpCnt) {
		this.iRelPpCnt = iRelPpCnt;
	}

	private int iStatus = -1;

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	private int iUpdate = -1;

	public int getIUpdate() {
		return iUpdate;
	}

	public void setIUpdate(int iUpdate) {
		this.iUpdate = iUpdate;
	}

	private int iUsedCapa = -1;

	public int getIUsedCapa() {
		return iUsedCapa;
	}

	public void setIUsedCapa(int iUsedCapa) {
		this.iUsedCapa = iUsedCapa;
	}

	/**
	 * The long fields use -1L for the same reason as the int fields.
	 */
	private long lCustomerID = -1L;

	public long getLCustomerID() {
		return lCustomerID;
	}

	public void setLCustomerID(long lCustomerID) {
		this.lCustomerID = lCustomerID;
	}

	private long lInstTime = -1L;

	public long getLInstTime() {
		return lInstTime;
	}

	public void setLInstTime(long lInstTime) {
		this.lInstTime = lInstTime;
	}

	private long lPermDiffCapa = -1L;

	public long getLPermDiffCapa() {
		return lPermDiffCapa;
	}

	public void setLPermDiffCapa(long lPermDiffCapa) {
		this.lPermDiffCapa = lPermDiffCapa;
	}

	private long lSN = -1L;

	public long getLSN() {
		return lSN;
	}

	public void setLSN(long lSN) {
		this.lSN = lSN;
	}

	private long lSeqNum = -1L;

	public long getLSeqNum() {
		return lSeqNum;
	}

	public void setLSeqNum(long lSeqNum) {
		this.lSeqNum = lSeqNum;
	}

	private long lTermDays = -1L;

	public long getLTermDays() {
		return lTermDays;
	}

	public void setLTermDays(long lTermDays) {
		this.lTermDays = lTermDays;
	}

	/**
	 * The string fields start as "" and not null.
	 */
	private String strLicenseType = "";

	public String getStrLicenseType() {
		return strLicenseType;
	}

	public void setStrLicenseType(String strLicenseType) {
		this.strLicenseType = strLicenseType;
	}

	private String strPPID = "";

	public String getStrPPID() {
		return strPPID;
	}

	public void setStrPPID(String strPPID) {
		this.strPPID = strPPID;
	}

	private String strPPName = "";

	public String getStrPPName() {
		return strPPName;
	}

	public void setStrPPName(String strPPName) {
		this.strPPName = strPPName;
	}

	/**
	 * Leaves every field at its starting value.
	 */
	public SJmoPPKget1PPInfo() {
	}

	/** The PPID is the key the licence container sorts and searches program products by. */
	@Override
	public String toString() {
		// Returns whatever setStrPPID stored. After the data constructor this is the device's PPID
		// as given, so it can be null.
		return strPPID;
	}

	/**
	 * 装置の1プログラムプロダクト分の鍵情報から作る。
	 */
	public SJmoPPKget1PPInfo(PPKget1PPInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			// Thrown before any field is set.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPPKget1PPInfo", "SJmoPPKget1PPInfo");
		}
		// The name, ID and license type are stored without replacing null, unlike the CLPR and
		// resource group classes, which turn a null name into "".
		this.setStrPPName(rmiData.getPPName());
		this.setStrPPID(rmiData.getPPID());
		this.setStrLicenseType(rmiData.getLicenseType());
		// The int values from status down to the error code are copied one for one, with no range
		// check.
		this.setIStatus(rmiData.getStatus());
		this.setIKeyKind(rmiData.getKeyKind());
		this.setIAccountType(rmiData.getAccountType());
		this.setIPermitVol(rmiData.getPermitVol());
		this.setIUsedCapa(rmiData.getUsedCapa());
		this.setIExpireDays(rmiData.getExpireDays());
		this.setIDeterDays(rmiData.getDeterDays());
		this.setIPreInstall(rmiData.getPreInstall());
		// The SN value goes into the long field lSN, so values beyond the int range are kept.
		this.setLSN(rmiData.getSN());
		this.setIBaseCapa(rmiData.getBaseCapa());
		this.setIIncCapa(rmiData.getIncCapa());
		this.setIRelPpCnt(rmiData.getRelPpCnt());
		// A null list from the device becomes a new empty list. Otherwise ArrayList(Collection)
		// copies the elements into a new list, for example a device list of 2 names gives a
		// separate 2-element list.
		this.setAlRelPpName(null == rmiData.getRelPpName() ? new ArrayList() : new ArrayList(rmiData.getRelPpName()));
		this.setIUpdate(rmiData.getUpdate());
		this.setIErrCode(rmiData.getErrCode());
		// The install time, customer ID, sequence number, term days and permitted capacity
		// difference are all long fields, copied as given.
		this.setLInstTime(rmiData.getLInstTime());
		this.setLCustomerID(rmiData.getLCustomerID());
		this.setLSeqNum(rmiData.getLSeqNum());
		this.setLTermDays(rmiData.getLTermDays());
		this.setLPermDiffCapa(rmiData.getLPermDiffCapa());
		// Copied last; no step relies on this order.
		this.setIBackKeyKind(rmiData.getIBackKeyKind());
	}
}
