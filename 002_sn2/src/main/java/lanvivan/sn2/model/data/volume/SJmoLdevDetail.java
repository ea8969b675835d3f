/*
 * Holds the detailed attributes of one LDEV read from the device, keyed by the LDKC, CU and LDEV
 * that setLdevIndex stores. setAllData fills every field from an RJiLDEVInfoDetail3 record after
 * setting that index. The set*Data methods each copy one group of fields from another detail, so a
 * detail can be built from groups taken from different sources. Booleans default to false, numbers
 * to -1 and strings to "". The group methods never copy bAluaMode, bSystemLu, bUserLu, iDpEncrypt
 * or the index; only setAllData or their own setters change them.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevDetail)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevDetail extends SJmoLdevIndex {

	/**
	 * bAlu is copied by setBasicData. bAluaMode, declared next, is copied by no group method.
	 */
	private boolean bAlu = false;

	public boolean getBAlu() {
		return bAlu;
	}

	public void setBAlu(boolean bAlu) {
		this.bAlu = bAlu;
	}

	private boolean bAluaMode = false;

	public boolean getBAluaMode() {
		return bAluaMode;
	}

	public void setBAluaMode(boolean bAluaMode) {
		this.bAluaMode = bAluaMode;
	}

	private boolean bDM = false;

	public boolean getBDM() {
		return bDM;
	}

	public void setBDM(boolean bDM) {
		this.bDM = bDM;
	}

	private boolean bFPTVol = false;

	public boolean getBFPTVol() {
		return bFPTVol;
	}

	public void setBFPTVol(boolean bFPTVol) {
		this.bFPTVol = bFPTVol;
	}

	private boolean bLockVolume = false;

	public boolean getBLockVolume() {
		return bLockVolume;
	}

	public void setBLockVolume(boolean bLockVolume) {
		this.bLockVolume = bLockVolume;
	}

	/**
	 * bPoolOnlyLDEV goes with the pool group in setPoolData, unlike bDM, bFPTVol and bLockVolume
	 * above, which go with setBasicData.
	 */
	private boolean bPoolOnlyLDEV = false;

	public boolean getBPoolOnlyLDEV() {
		return bPoolOnlyLDEV;
	}

	public void setBPoolOnlyLDEV(boolean bPoolOnlyLDEV) {
		this.bPoolOnlyLDEV = bPoolOnlyLDEV;
	}

	/**
	 * bSlu and bT10pi are basic flags; bSystemLu and bUserLu, declared between them, are copied by
	 * no group method.
	 */
	private boolean bSlu = false;

	public boolean getBSlu() {
		return bSlu;
	}

	public void setBSlu(boolean bSlu) {
		this.bSlu = bSlu;
	}

	private boolean bSystemLu = false;

	public boolean getBSystemLu() {
		return bSystemLu;
	}

	public void setBSystemLu(boolean bSystemLu) {
		this.bSystemLu = bSystemLu;
	}

	private boolean bT10pi = false;

	public boolean getBT10pi() {
		return bT10pi;
	}

	public void setBT10pi(boolean bT10pi) {
		this.bT10pi = bT10pi;
	}

	private boolean bUserLu = false;

	public boolean getBUserLu() {
		return bUserLu;
	}

	public void setBUserLu(boolean bUserLu) {
		this.bUserLu = bUserLu;
	}

	/**
	 * bVirtMode and bVirtSpaceUsed go with setPoolData. bVirtSupport, declared after setAllData,
	 * goes with setBasicData.
	 */
	private boolean bVirtMode = false;

	public boolean getBVirtMode() {
		return bVirtMode;
	}

	public void setBVirtMode(boolean bVirtMode) {
		this.bVirtMode = bVirtMode;
	}

	private boolean bVirtSpaceUsed = false;

	public boolean getBVirtSpaceUsed() {
		return bVirtSpaceUsed;
	}

	public void setBVirtSpaceUsed(boolean bVirtSpaceUsed) {
		this.bVirtSpaceUsed = bVirtSpaceUsed;
	}

	/**
	 * Byte fields default to -1. byCurrentMPBladeID and byUserMPBladeID are both copied by
	 * setBasicData.
	 */
	private byte byCurrentMPBladeID = -1;

	public byte getByCurrentMPBladeID() {
		return byCurrentMPBladeID;
	}

	public void setByCurrentMPBladeID(byte byCurrentMPBladeID) {
		this.byCurrentMPBladeID = byCurrentMPBladeID;
	}

	/**
	 * byDriveType belongs to the VDEV group in setVdevData, whereas byExtDriveType goes with the
	 * external group in setExternalData.
	 */
	private byte byDriveType = -1;

	public byte getByDriveType() {
		return byDriveType;
	}

	public void setByDriveType(byte byDriveType) {
		this.byDriveType = byDriveType;
	}

	/**
	 * byEncryptKey and the bEncryptKey flag are copied by setBasicData; the encryption value the
	 * group methods leave out is iDpEncrypt.
	 */
	private byte byEncryptKey = -1;

	public byte getByEncryptKey() {
		return byEncryptKey;
	}

	public void setByEncryptKey(byte byEncryptKey) {
		this.byEncryptKey = byEncryptKey;
	}

	private byte byExtDriveType = -1;

	public byte getByExtDriveType() {
		return byExtDriveType;
	}

	public void setByExtDriveType(byte byExtDriveType) {
		this.byExtDriveType = byExtDriveType;
	}

	/**
	 * Holds an array reference. setExternalData hands the same array to the target detail, so
	 * changing its contents through one detail shows in the other.
	 */
	private byte[] byExtWWN = null;

	public byte[] getByExtWWN() {
		return byExtWWN;
	}

	public void setByExtWWN(byte[] byExtWWN) {
		this.byExtWWN = byExtWWN;
	}

	/**
	 * byVolumeFlag, byVolumeInfo and byVolumeType are copied together by setBasicData.
	 */
	private byte byVolumeFlag = -1;

	public byte getByVolumeFlag() {
		return byVolumeFlag;
	}

	public void setByVolumeFlag(byte byVolumeFlag) {
		this.byVolumeFlag = byVolumeFlag;
	}

	private byte byVolumeInfo = -1;

	public byte getByVolumeInfo() {
		return byVolumeInfo;
	}

	public void setByVolumeInfo(byte byVolumeInfo) {
		this.byVolumeInfo = byVolumeInfo;
	}

	private byte byVolumeType = -1;

	public byte getByVolumeType() {
		return byVolumeType;
	}

	public void setByVolumeType(byte byVolumeType) {
		this.byVolumeType = byVolumeType;
	}

	/**
	 * Stays null until set. setAllData builds a new SJmoLdevIndex from the record's connected
	 * index, but setBasicData shares the source's object by reference.
	 */
	private SJmoLdevIndex cnctLDEVIndex = null;

	public SJmoLdevIndex getCnctLDEVIndex() {
		return cnctLDEVIndex;
	}

	public void setCnctLDEVIndex(SJmoLdevIndex cnctLDEVIndex) {
		this.cnctLDEVIndex = cnctLDEVIndex;
	}

	/**
	 * Filled only by setAllData or its own setter. setBasicData skips it even though it copies
	 * byEncryptKey and bEncryptKey.
	 */
	private int iDpEncrypt = -1;

	public int getIDpEncrypt() {
		return iDpEncrypt;
	}

	public void setIDpEncrypt(int iDpEncrypt) {
		this.iDpEncrypt = iDpEncrypt;
	}

	/**
	 * The emulation type is copied by setBasicData together with sCLPR.
	 */
	private int iEmulationType = -1;

	public int getIEmulationType() {
		return iEmulationType;
	}

	public void setIEmulationType(int iEmulationType) {
		this.iEmulationType = iEmulationType;
	}

	/**
	 * iExtAltPathNum and sExtLUNNo belong to the external group with the four ext strings and
	 * byExtWWN.
	 */
	private int iExtAltPathNum = -1;

	public int getIExtAltPathNum() {
		return iExtAltPathNum;
	}

	public void setIExtAltPathNum(int iExtAltPathNum) {
		this.iExtAltPathNum = iExtAltPathNum;
	}

	/**
	 * iFB4, iPG and iVdev form the VDEV location. setVdevData copies them together with iRaidLevel
	 * and byDriveType.
	 */
	private int iFB4 = -1;

	public int getIFB4() {
		return iFB4;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	/**
	 * iLUPathNumber goes with bLUPathCmdDev and bLUPathCmdDevSec in setLUPathData.
	 */
	private int iLUPathNumber = -1;

	public int getILUPathNumber() {
		return iLUPathNumber;
	}

	public void setILUPathNumber(int iLUPathNumber) {
		this.iLUPathNumber = iLUPathNumber;
	}

	private int iPG = -1;

	public int getIPG() {
		return iPG;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	private int iRaidLevel = -1;

	public int getIRaidLevel() {
		return iRaidLevel;
	}

	public void setIRaidLevel(int iRaidLevel) {
		this.iRaidLevel = iRaidLevel;
	}

	private int iVdev = -1;

	public int getIVdev() {
		return iVdev;
	}

	public void setIVdev(int iVdev) {
		this.iVdev = iVdev;
	}

	/**
	 * The two LDEV sizes travel with sLUSEEmlCount in setSizeData. lVMASize goes instead with bVma
	 * in setVmaData.
	 */
	private long lLDEVLBASize = -1L;

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public void setLLDEVLBASize(long lLDEVLBASize) {
		this.lLDEVLBASize = lLDEVLBASize;
	}

	private long lLDEVSize = -1L;

	public long getLLDEVSize() {
		return lLDEVSize;
	}

	public void setLLDEVSize(long lLDEVSize) {
		this.lLDEVSize = lLDEVSize;
	}

	private long lVMASize = -1L;

	public long getLVMASize() {
		return lVMASize;
	}

	public void setLVMASize(long lVMASize) {
		this.lVMASize = lVMASize;
	}

	private short sCLPR = -1;

	public short getSCLPR() {
		return sCLPR;
	}

	public void setSCLPR(short sCLPR) {
		this.sCLPR = sCLPR;
	}

	private short sExtLUNNo = -1;

	public short getSExtLUNNo() {
		return sExtLUNNo;
	}

	public void setSExtLUNNo(short sExtLUNNo) {
		this.sExtLUNNo = sExtLUNNo;
	}

	/**
	 * The -1 default is non-zero, so SJmoLdevUtility.isTopVolume counts a detail whose count was
	 * never set as a top volume. Only an explicit 0 makes it return false.
	 */
	private short sLUSEEmlCount = -1;

	public short getSLUSEEmlCount() {
		return sLUSEEmlCount;
	}

	public void setSLUSEEmlCount(short sLUSEEmlCount) {
		this.sLUSEEmlCount = sLUSEEmlCount;
	}

	/**
	 * sPoolID leads the pool group copied by setPoolData.
	 */
	private short sPoolID = -1;

	public short getSPoolID() {
		return sPoolID;
	}

	public void setSPoolID(short sPoolID) {
		this.sPoolID = sPoolID;
	}

	/**
	 * Strings default to "" rather than null. The four ext strings are copied only by setAllData
	 * and setExternalData.
	 */
	private String strExtCharacteristic = "";

	public String getStrExtCharacteristic() {
		return strExtCharacteristic;
	}

	public void setStrExtCharacteristic(String strExtCharacteristic) {
		this.strExtCharacteristic = strExtCharacteristic;
	}

	private String strExtDeviceName = "";

	public String getStrExtDeviceName() {
		return strExtDeviceName;
	}

	public void setStrExtDeviceName(String strExtDeviceName) {
		this.strExtDeviceName = strExtDeviceName;
	}

	private String strExtSerial = "";

	public String getStrExtSerial() {
		return strExtSerial;
	}

	public void setStrExtSerial(String strExtSerial) {
		this.strExtSerial = strExtSerial;
	}

	private String strExtVenderName = "";

	public String getStrExtVenderName() {
		return strExtVenderName;
	}

	public void setStrExtVenderName(String strExtVenderName) {
		this.strExtVenderName = strExtVenderName;
	}

	/**
	 * From here the accessors use a lower-case b prefix. Most of these flags go with setBasicData;
	 * the exceptions are the two external flags, the two LU-path flags, bPoolVol and bVvol in the
	 * pool group, and bVma in the VMA group.
	 */
	private boolean bAouVvol = false;

	public boolean getbAouVvol() {
		return bAouVvol;
	}

	public void setbAouVvol(boolean bAouVvol) {
		this.bAouVvol = bAouVvol;
	}

	/**
	 * The field has two accessor pairs: getbCasheMode/setbCasheMode and
	 * getbCacheMode/setbCacheMode further down both read and write it.
	 */
	private boolean bCasheMode = false;

	public boolean getbCasheMode() {
		return bCasheMode;
	}

	public void setbCasheMode(boolean bCasheMode) {
		this.bCasheMode = bCasheMode;
	}

	private boolean bCmdDevAuth = false;

	public boolean getbCmdDevAuth() {
		return bCmdDevAuth;
	}

	public void setbCmdDevAuth(boolean bCmdDevAuth) {
		this.bCmdDevAuth = bCmdDevAuth;
	}

	private boolean bCvsVolume = false;

	public boolean getbCvsVolume() {
		return bCvsVolume;
	}

	public void setbCvsVolume(boolean bCvsVolume) {
		this.bCvsVolume = bCvsVolume;
	}

	private boolean bDevGrpDefine = false;

	public boolean getbDevGrpDefine() {
		return bDevGrpDefine;
	}

	public void setbDevGrpDefine(boolean bDevGrpDefine) {
		this.bDevGrpDefine = bDevGrpDefine;
	}

	private boolean bEncryptKey = false;

	public boolean getbEncryptKey() {
		return bEncryptKey;
	}

	public void setbEncryptKey(boolean bEncryptKey) {
		this.bEncryptKey = bEncryptKey;
	}

	private boolean bExtent = false;

	public boolean getbExtent() {
		return bExtent;
	}

	public void setbExtent(boolean bExtent) {
		this.bExtent = bExtent;
	}

	/**
	 * bExternalMfVolume and bExternalVolume are copied by setExternalData, not setBasicData.
	 */
	private boolean bExternalMfVolume = false;

	public boolean getbExternalMfVolume() {
		return bExternalMfVolume;
	}

	public void setbExternalMfVolume(boolean bExternalMfVolume) {
		this.bExternalMfVolume = bExternalMfVolume;
	}

	private boolean bExternalVolume = false;

	public boolean getbExternalVolume() {
		return bExternalVolume;
	}

	public void setbExternalVolume(boolean bExternalVolume) {
		this.bExternalVolume = bExternalVolume;
	}

	private boolean bHIHSMReserve = false;

	public boolean getbHIHSMReserve() {
		return bHIHSMReserve;
	}

	public void setbHIHSMReserve(boolean bHIHSMReserve) {
		this.bHIHSMReserve = bHIHSMReserve;
	}

	private boolean bJNLVolume = false;

	public boolean getbJNLVolume() {
		return bJNLVolume;
	}

	public void setbJNLVolume(boolean bJNLVolume) {
		this.bJNLVolume = bJNLVolume;
	}

	/**
	 * Both LU-path command device flags are copied only by setAllData and setLUPathData.
	 */
	private boolean bLUPathCmdDev = false;

	public boolean getbLUPathCmdDev() {
		return bLUPathCmdDev;
	}

	public void setbLUPathCmdDev(boolean bLUPathCmdDev) {
		this.bLUPathCmdDev = bLUPathCmdDev;
	}

	private boolean bLUPathCmdDevSec = false;

	public boolean getbLUPathCmdDevSec() {
		return bLUPathCmdDevSec;
	}

	public void setbLUPathCmdDevSec(boolean bLUPathCmdDevSec) {
		this.bLUPathCmdDevSec = bLUPathCmdDevSec;
	}

	private boolean bMfVolume = false;

	public boolean getbMfVolume() {
		return bMfVolume;
	}

	public void setbMfVolume(boolean bMfVolume) {
		this.bMfVolume = bMfVolume;
	}

	private boolean bOdmVol = false;

	public boolean getbOdmVol() {
		return bOdmVol;
	}

	public void setbOdmVol(boolean bOdmVol) {
		this.bOdmVol = bOdmVol;
	}

	private boolean bOpenVolume = false;

	public boolean getbOpenVolume() {
		return bOpenVolume;
	}

	public void setbOpenVolume(boolean bOpenVolume) {
		this.bOpenVolume = bOpenVolume;
	}

	/**
	 * bPoolVol goes with setPoolData together with sPoolID and bVvol.
	 */
	private boolean bPoolVol = false;

	public boolean getbPoolVol() {
		return bPoolVol;
	}

	public void setbPoolVol(boolean bPoolVol) {
		this.bPoolVol = bPoolVol;
	}

	private boolean bQsVvol = false;

	public boolean getbQsVvol() {
		return bQsVvol;
	}

	public void setbQsVvol(boolean bQsVvol) {
		this.bQsVvol = bQsVvol;
	}

	/**
	 * Written by both setbRmtComDev and setbRmtCmdDev, so a later call to either replaces the
	 * earlier value.
	 */
	private boolean bRmtComDev = false;

	public boolean getbRmtComDev() {
		return bRmtComDev;
	}

	public void setbRmtComDev(boolean bRmtComDev) {
		this.bRmtComDev = bRmtComDev;
	}

	// the same value, set under the name the LUSE copy uses
	public void setbRmtCmdDev(boolean bRmtCmdDev) {
		this.bRmtComDev = bRmtCmdDev;
	}

	private boolean bSuccessionMode = false;

	public boolean getbSuccessionMode() {
		return bSuccessionMode;
	}

	public void setbSuccessionMode(boolean bSuccessionMode) {
		this.bSuccessionMode = bSuccessionMode;
	}

	private boolean bSystemDisk = false;

	public boolean getbSystemDisk() {
		return bSystemDisk;
	}

	public void setbSystemDisk(boolean bSystemDisk) {
		this.bSystemDisk = bSystemDisk;
	}

	private boolean bTseVol = false;

	public boolean getbTseVol() {
		return bTseVol;
	}

	public void setbTseVol(boolean bTseVol) {
		this.bTseVol = bTseVol;
	}

	/**
	 * bVma goes with lVMASize in setVmaData.
	 */
	private boolean bVma = false;

	public boolean getbVma() {
		return bVma;
	}

	public void setbVma(boolean bVma) {
		this.bVma = bVma;
	}

	private boolean bVvol = false;

	public boolean getbVvol() {
		return bVvol;
	}

	public void setbVvol(boolean bVvol) {
		this.bVvol = bVvol;
	}

	// the device's spelling: read as getbCasheMode, set as setbCacheMode (one value)
	public boolean getbCacheMode() {
		return bCasheMode;
	}

	public void setbCacheMode(boolean bCacheMode) {
		this.bCasheMode = bCacheMode;
	}

	/**
	 * Every field keeps its default, ready for setAllData or for the group methods.
	 */
	public SJmoLdevDetail() {
	}

	/**
	 * データモードを指定して作る(差分データ用)。
	 * @param byDataMode データモード
	 */
	public SJmoLdevDetail(byte byDataMode) {
		// Only the data mode is passed to the base class; every field here keeps its default.
		this.setIDataMode(byDataMode);
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevDetail(Robj_interface_RJiLDEVInfoDetail3 rmiData) throws SJmoException {
		// Throws the same SJmoException as setAllData when the record is null.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(Robj_interface_RJiLDEVInfoDetail3 rmiData) throws SJmoException {
		// The check comes before any setter, so a null record leaves a reused detail unchanged.
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevDetail", "setAllData");
		}
		// The index is set first, from the record's LDKC, CU and LDEV numbers.
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		this.setBAlu(rmiData.getBAlu());
		this.setBAluaMode(rmiData.getBAluaMode());
		this.setBDM(rmiData.getBDM());
		this.setBDRDVol(rmiData.getBDRDVol());
		this.setBFPTVol(rmiData.getBFPTVol());
		this.setBLockVolume(rmiData.getBLockVolume());
		this.setBPoolOnlyLDEV(rmiData.getBPoolOnlyLDEV());
		this.setBSlu(rmiData.getBSlu());
		this.setBSystemLu(rmiData.getBSystemLu());
		this.setBT10pi(rmiData.getBT10pi());
		this.setBUserLu(rmiData.getBUserLu());
		this.setBVirtMode(rmiData.getBVirtMode());
		this.setBVirtSpaceUsed(rmiData.getBVirtSpaceUsed());
		this.setBVirtSupport(rmiData.getBVirtSupport());
		this.setByCurrentMPBladeID(rmiData.getByCurrentMPBladeID());
		this.setByUserMPBladeID(rmiData.getByUserMPBladeID());
		this.setByDriveType(rmiData.getByDriveType());
		this.setByEncryptKey(rmiData.getByEncryptKey());
		this.setByExtDriveType(rmiData.getByExtDriveType());
		this.setByExtWWN(rmiData.getByExtWWN());
		this.setByVolumeFlag(rmiData.getByVolumeFlag());
		this.setByVolumeInfo(rmiData.getByVolumeInfo());
		this.setByVolumeType(rmiData.getByVolumeType());
		// Without a connected index the field is not cleared, so a reused detail keeps the
		// connected index from its previous fill.
		if (null != rmiData.getCnctLDEVIndex()) {
			SJmoLdevIndex cnct = new SJmoLdevIndex();
			cnct.setLdevIndex(rmiData.getCnctLDEVIndex().getSLDKC(), rmiData.getCnctLDEVIndex().getSCU(),
					rmiData.getCnctLDEVIndex().getSLDEV());
			this.setCnctLDEVIndex(cnct);
		}
		this.setIDpEncrypt(rmiData.getIDpEncrypt());
		this.setIEmulationType(rmiData.getIEmulationType());
		this.setIExtAltPathNum(rmiData.getIExtAltPathNum());
		this.setIFB4(rmiData.getIFB4());
		this.setILUPathNumber(rmiData.getILUPathNumber());
		this.setIPG(rmiData.getIPG());
		this.setIRaidLevel(rmiData.getIRaidLevel());
		this.setIVdev(rmiData.getIVdev());
		this.setLLDEVLBASize(rmiData.getLLDEVLBASize());
		this.setLLDEVSize(rmiData.getLLDEVSize());
		this.setLVMASize(rmiData.getLVMASize());
		this.setSCLPR(rmiData.getSCLPR());
		this.setSExtLUNNo(rmiData.getSExtLUNNo());
		this.setSLUSEEmlCount(rmiData.getSLUSEEmlCount());
		this.setSPoolID(rmiData.getSPoolID());
		this.setStrExtCharacteristic(rmiData.getStrExtCharacteristic());
		this.setStrExtDeviceName(rmiData.getStrExtDeviceName());
		this.setStrExtSerial(rmiData.getStrExtSerial());
		this.setStrExtVenderName(rmiData.getStrExtVenderName());
		this.setbAouVvol(rmiData.getbAouVvol());
		// Reads the cache mode through the Cashe spelling, which stores into the same field the
		// Cache accessors use.
		this.setbCasheMode(rmiData.getbCasheMode());
		this.setbCmdDevAuth(rmiData.getbCmdDevAuth());
		this.setbCvsVolume(rmiData.getbCvsVolume());
		this.setbDevGrpDefine(rmiData.getbDevGrpDefine());
		this.setbEncryptKey(rmiData.getbEncryptKey());
		this.setbExtent(rmiData.getbExtent());
		this.setbExternalMfVolume(rmiData.getbExternalMfVolume());
		this.setbExternalVolume(rmiData.getbExternalVolume());
		this.setbHIHSMReserve(rmiData.getbHIHSMReserve());
		this.setbJNLVolume(rmiData.getbJNLVolume());
		this.setbLUPathCmdDev(rmiData.getbLUPathCmdDev());
		this.setbLUPathCmdDevSec(rmiData.getbLUPathCmdDevSec());
		this.setbMfVolume(rmiData.getbMfVolume());
		this.setbOdmVol(rmiData.getbOdmVol());
		this.setbOpenVolume(rmiData.getbOpenVolume());
		this.setbPoolVol(rmiData.getbPoolVol());
		this.setbQsVvol(rmiData.getbQsVvol());
		this.setbRmtComDev(rmiData.getbRmtComDev());
		this.setbSuccessionMode(rmiData.getbSuccessionMode());
		this.setbSystemDisk(rmiData.getbSystemDisk());
		this.setbTseVol(rmiData.getbTseVol());
		this.setbVma(rmiData.getbVma());
		this.setbVvol(rmiData.getbVvol());
		// These last flags are declared after this method. Each setter writes one field, so the
		// order of the calls does not matter.
		this.setbNormalVolume(rmiData.getbNormalVolume());
		this.setbMiddleVolume(rmiData.getbMiddleVolume());
	}

	/**
	 * bDRDVol and byUserMPBladeID, declared here, go with setBasicData like the basic fields
	 * above.
	 */
	private boolean bDRDVol = false;

	public boolean getBDRDVol() {
		return bDRDVol;
	}

	public void setBDRDVol(boolean bDRDVol) {
		this.bDRDVol = bDRDVol;
	}

	private byte byUserMPBladeID = -1;

	public byte getByUserMPBladeID() {
		return byUserMPBladeID;
	}

	public void setByUserMPBladeID(byte byUserMPBladeID) {
		this.byUserMPBladeID = byUserMPBladeID;
	}

	/**
	 * bNormalVolume and bMiddleVolume are the last fields copied by setBasicData.
	 */
	private boolean bNormalVolume = false;

	public boolean getbNormalVolume() {
		return bNormalVolume;
	}

	public void setbNormalVolume(boolean bNormalVolume) {
		this.bNormalVolume = bNormalVolume;
	}

	private boolean bMiddleVolume = false;

	public boolean getbMiddleVolume() {
		return bMiddleVolume;
	}

	public void setbMiddleVolume(boolean bMiddleVolume) {
		this.bMiddleVolume = bMiddleVolume;
	}

	private boolean bVirtSupport = false;

	public boolean getBVirtSupport() {
		return bVirtSupport;
	}

	public void setBVirtSupport(boolean bVirtSupport) {
		this.bVirtSupport = bVirtSupport;
	}

	/**
	 * 基本情報 (属性、エミュレーション、CLPR、ボリューム種別など) を写す。
	 * ALUAモード、暗号化、System/User LU は写さない (呼び出し側が個別に写す)。
	 * @param ldev 写し元
	 */
	public void setBasicData(SJmoLdevDetail ldev) {
		// No null check is made on ldev, so a null source throws NullPointerException at the first
		// getter, before any field changes.
		this.setBAlu(ldev.getBAlu());
		this.setBDM(ldev.getBDM());
		this.setBDRDVol(ldev.getBDRDVol());
		this.setBFPTVol(ldev.getBFPTVol());
		this.setBLockVolume(ldev.getBLockVolume());
		this.setBSlu(ldev.getBSlu());
		this.setBT10pi(ldev.getBT10pi());
		this.setBVirtSupport(ldev.getBVirtSupport());
		this.setByCurrentMPBladeID(ldev.getByCurrentMPBladeID());
		this.setByUserMPBladeID(ldev.getByUserMPBladeID());
		this.setByEncryptKey(ldev.getByEncryptKey());
		this.setByVolumeFlag(ldev.getByVolumeFlag());
		this.setByVolumeInfo(ldev.getByVolumeInfo());
		this.setByVolumeType(ldev.getByVolumeType());
		this.setIEmulationType(ldev.getIEmulationType());
		this.setSCLPR(ldev.getSCLPR());
		// Shares the source's connected index object rather than building a new one as setAllData
		// does.
		this.setCnctLDEVIndex(ldev.getCnctLDEVIndex());
		this.setbAouVvol(ldev.getbAouVvol());
		this.setbCasheMode(ldev.getbCasheMode());
		this.setbCmdDevAuth(ldev.getbCmdDevAuth());
		this.setbCvsVolume(ldev.getbCvsVolume());
		this.setbDevGrpDefine(ldev.getbDevGrpDefine());
		this.setbEncryptKey(ldev.getbEncryptKey());
		this.setbExtent(ldev.getbExtent());
		this.setbHIHSMReserve(ldev.getbHIHSMReserve());
		this.setbJNLVolume(ldev.getbJNLVolume());
		this.setbMfVolume(ldev.getbMfVolume());
		this.setbOdmVol(ldev.getbOdmVol());
		this.setbOpenVolume(ldev.getbOpenVolume());
		this.setbQsVvol(ldev.getbQsVvol());
		this.setbRmtComDev(ldev.getbRmtComDev());
		this.setbSuccessionMode(ldev.getbSuccessionMode());
		this.setbSystemDisk(ldev.getbSystemDisk());
		this.setbTseVol(ldev.getbTseVol());
		this.setbNormalVolume(ldev.getbNormalVolume());
		this.setbMiddleVolume(ldev.getbMiddleVolume());
	}

	/**
	 * 容量情報を写す。
	 * @param ldev 写し元
	 */
	public void setSizeData(SJmoLdevDetail ldev) {
		// Copying sLUSEEmlCount also changes the isTopVolume result for this detail. For example,
		// a source count of 0 makes it false, and a count of 2 makes it true.
		this.setLLDEVLBASize(ldev.getLLDEVLBASize());
		this.setLLDEVSize(ldev.getLLDEVSize());
		this.setSLUSEEmlCount(ldev.getSLUSEEmlCount());
	}

	/**
	 * 外部ボリューム情報を写す。
	 * @param ldev 写し元
	 */
	public void setExternalData(SJmoLdevDetail ldev) {
		// Both external flags and the ext details are copied together, so a detail never takes one
		// without the other from this method.
		this.setbExternalVolume(ldev.getbExternalVolume());
		this.setbExternalMfVolume(ldev.getbExternalMfVolume());
		this.setByExtDriveType(ldev.getByExtDriveType());
		this.setByExtWWN(ldev.getByExtWWN());
		this.setIExtAltPathNum(ldev.getIExtAltPathNum());
		this.setSExtLUNNo(ldev.getSExtLUNNo());
		this.setStrExtCharacteristic(ldev.getStrExtCharacteristic());
		this.setStrExtDeviceName(ldev.getStrExtDeviceName());
		this.setStrExtSerial(ldev.getStrExtSerial());
		this.setStrExtVenderName(ldev.getStrExtVenderName());
	}

	/**
	 * LUパス情報を写す。
	 * @param ldev 写し元
	 */
	public void setLUPathData(SJmoLdevDetail ldev) {
		// Copies the LU path number and both command device flags as one group.
		this.setILUPathNumber(ldev.getILUPathNumber());
		this.setbLUPathCmdDev(ldev.getbLUPathCmdDev());
		this.setbLUPathCmdDevSec(ldev.getbLUPathCmdDevSec());
	}

	/**
	 * プール情報 (プールID、プールVOL、仮想ボリューム) を写す。
	 * @param ldev 写し元
	 */
	public void setPoolData(SJmoLdevDetail ldev) {
		// Along with the pool ID, the pool group carries bPoolOnlyLDEV, bPoolVol, bVvol and the
		// two virtual mode flags.
		this.setSPoolID(ldev.getSPoolID());
		this.setBPoolOnlyLDEV(ldev.getBPoolOnlyLDEV());
		this.setbPoolVol(ldev.getbPoolVol());
		this.setbVvol(ldev.getbVvol());
		this.setBVirtMode(ldev.getBVirtMode());
		this.setBVirtSpaceUsed(ldev.getBVirtSpaceUsed());
	}

	/**
	 * VDEV情報 (パリティグループ、RAIDレベル、ドライブ種別) を写す。
	 * @param ldev 写し元
	 */
	public void setVdevData(SJmoLdevDetail ldev) {
		// Copies the FB4, PG and VDEV location together with the RAID level and drive type, so
		// these stay consistent with one source.
		this.setIFB4(ldev.getIFB4());
		this.setIPG(ldev.getIPG());
		this.setIVdev(ldev.getIVdev());
		this.setIRaidLevel(ldev.getIRaidLevel());
		this.setByDriveType(ldev.getByDriveType());
	}

	/**
	 * VMA情報を写す。
	 * @param ldev 写し元
	 */
	public void setVmaData(SJmoLdevDetail ldev) {
		// The VMA size and its flag are copied as one pair.
		this.setLVMASize(ldev.getLVMASize());
		this.setbVma(ldev.getbVma());
	}
}
