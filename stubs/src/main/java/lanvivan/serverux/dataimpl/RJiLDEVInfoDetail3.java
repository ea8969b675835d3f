/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Nothing in this stub assigns a field, since it has no constructor, setter or initializer. A new
 * instance therefore returns false, zero or null from every getter, and getByExtWWN and
 * getCnctLDEVIndex give null. Values can arrive only when Java deserializes a stream that carries
 * them. The class implements both the detail and the index interface, so one object can go
 * wherever either is expected.
 */
public class RJiLDEVInfoDetail3 implements java.io.Serializable, lanvivan.common.Robj_interface_RJiLDEVInfoDetail3, lanvivan.common.Robj_interface_RJiLDEVIndex {

	private static final long serialVersionUID = 1L;

	private boolean BAlu;

	private boolean BAluaMode;

	private boolean BDM;

	// a data reduction (DRD) volume
	private boolean BDRDVol;

	private boolean BFPTVol;

	private boolean BLockVolume;

	private boolean BPoolOnlyLDEV;

	private boolean BSlu;

	private boolean BSystemLu;

	private boolean BT10pi;

	private boolean BUserLu;

	private boolean BVirtMode;

	private boolean BVirtSpaceUsed;

	private boolean BVirtSupport;

	private int IDpEncrypt;

	private int IEmulationType;

	private int IExtAltPathNum;

	private int IFB4;

	private int ILUPathNumber;

	private int IPG;

	private int IRaidLevel;

	private int IVdev;

	private long LLDEVLBASize;

	private long LLDEVSize;

	private long LVMASize;

	private short SCLPR;

	private short SCU;

	private short SExtLUNNo;

	private short SLDEV;

	private short SLDKC;

	private short SLUSEEmlCount;

	private short SPoolID;

	private byte byCurrentMPBladeID;

	private byte byDriveType;

	// the MP blade the user set (the current one is byCurrentMPBladeID)
	private byte byUserMPBladeID;

	private byte byEncryptKey;

	private byte byExtDriveType;

	private byte[] byExtWWN;

	private byte byVolumeFlag;

	private byte byVolumeInfo;

	private byte byVolumeType;

	private lanvivan.common.Robj_interface_RJiLDEVIndex cnctLDEVIndex;


	// the volume's attributes as the device judges them (read by the model as getb<Name>)
	private boolean bAouVvol;

	private boolean bCasheMode;

	private boolean bCmdDevAuth;

	private boolean bCvsVolume;

	private boolean bDevGrpDefine;

	private boolean bEncryptKey;

	private boolean bExtent;

	private boolean bExternalMfVolume;

	private boolean bExternalVolume;

	private boolean bHIHSMReserve;

	private boolean bJNLVolume;

	private boolean bLUPathCmdDev;

	private boolean bLUPathCmdDevSec;

	private boolean bMfVolume;

	private boolean bOdmVol;

	private boolean bOpenVolume;

	private boolean bPoolVol;

	private boolean bQsVvol;

	private boolean bRmtComDev;

	private boolean bSuccessionMode;

	private boolean bSystemDisk;

	private boolean bTseVol;

	private boolean bVma;

	private boolean bVvol;

	private boolean bNormalVolume;

	private boolean bMiddleVolume;

	private String strExtCharacteristic;

	private String strExtDeviceName;

	private String strExtSerial;

	private String strExtVenderName;

	public boolean getBAlu() {
		return BAlu;
	}

	public boolean getBAluaMode() {
		return BAluaMode;
	}

	public boolean getBDM() {
		return BDM;
	}

	public boolean getBFPTVol() {
		return BFPTVol;
	}

	public boolean getBLockVolume() {
		return BLockVolume;
	}

	public boolean getBPoolOnlyLDEV() {
		return BPoolOnlyLDEV;
	}

	public boolean getBSlu() {
		return BSlu;
	}

	public boolean getBSystemLu() {
		return BSystemLu;
	}

	public boolean getBT10pi() {
		return BT10pi;
	}

	public boolean getBUserLu() {
		return BUserLu;
	}

	public boolean getBVirtMode() {
		return BVirtMode;
	}

	public boolean getBVirtSpaceUsed() {
		return BVirtSpaceUsed;
	}

	public boolean getBVirtSupport() {
		return BVirtSupport;
	}

	public byte getByCurrentMPBladeID() {
		return byCurrentMPBladeID;
	}

	public byte getByDriveType() {
		return byDriveType;
	}

	public byte getByEncryptKey() {
		return byEncryptKey;
	}

	public byte getByExtDriveType() {
		return byExtDriveType;
	}

	public byte[] getByExtWWN() {
		return byExtWWN;
	}

	public byte getByVolumeFlag() {
		return byVolumeFlag;
	}

	public byte getByVolumeInfo() {
		return byVolumeInfo;
	}

	public byte getByVolumeType() {
		return byVolumeType;
	}

	public lanvivan.common.Robj_interface_RJiLDEVIndex getCnctLDEVIndex() {
		return cnctLDEVIndex;
	}

	public int getIDpEncrypt() {
		return IDpEncrypt;
	}

	public int getIEmulationType() {
		return IEmulationType;
	}

	public int getIExtAltPathNum() {
		return IExtAltPathNum;
	}

	public int getIFB4() {
		return IFB4;
	}

	public int getILUPathNumber() {
		return ILUPathNumber;
	}

	public int getIPG() {
		return IPG;
	}

	public int getIRaidLevel() {
		return IRaidLevel;
	}

	public int getIVdev() {
		return IVdev;
	}

	public long getLLDEVLBASize() {
		return LLDEVLBASize;
	}

	public long getLLDEVSize() {
		return LLDEVSize;
	}

	public long getLVMASize() {
		return LVMASize;
	}

	public short getSCLPR() {
		return SCLPR;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSExtLUNNo() {
		return SExtLUNNo;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSLUSEEmlCount() {
		return SLUSEEmlCount;
	}

	public short getSPoolID() {
		return SPoolID;
	}

	public String getStrExtCharacteristic() {
		return strExtCharacteristic;
	}

	public String getStrExtDeviceName() {
		return strExtDeviceName;
	}

	public String getStrExtSerial() {
		return strExtSerial;
	}

	public String getStrExtVenderName() {
		return strExtVenderName;
	}

	public boolean getBDRDVol() {
		return BDRDVol;
	}

	public byte getByUserMPBladeID() {
		return byUserMPBladeID;
	}

	public boolean getbAouVvol() {
		return bAouVvol;
	}

	public boolean getbCasheMode() {
		return bCasheMode;
	}

	public boolean getbCmdDevAuth() {
		return bCmdDevAuth;
	}

	public boolean getbCvsVolume() {
		return bCvsVolume;
	}

	public boolean getbDevGrpDefine() {
		return bDevGrpDefine;
	}

	public boolean getbEncryptKey() {
		return bEncryptKey;
	}

	public boolean getbExtent() {
		return bExtent;
	}

	public boolean getbExternalMfVolume() {
		return bExternalMfVolume;
	}

	public boolean getbExternalVolume() {
		return bExternalVolume;
	}

	public boolean getbHIHSMReserve() {
		return bHIHSMReserve;
	}

	public boolean getbJNLVolume() {
		return bJNLVolume;
	}

	public boolean getbLUPathCmdDev() {
		return bLUPathCmdDev;
	}

	public boolean getbLUPathCmdDevSec() {
		return bLUPathCmdDevSec;
	}

	public boolean getbMfVolume() {
		return bMfVolume;
	}

	public boolean getbOdmVol() {
		return bOdmVol;
	}

	public boolean getbOpenVolume() {
		return bOpenVolume;
	}

	public boolean getbPoolVol() {
		return bPoolVol;
	}

	public boolean getbQsVvol() {
		return bQsVvol;
	}

	public boolean getbRmtComDev() {
		return bRmtComDev;
	}

	public boolean getbSuccessionMode() {
		return bSuccessionMode;
	}

	public boolean getbSystemDisk() {
		return bSystemDisk;
	}

	public boolean getbTseVol() {
		return bTseVol;
	}

	public boolean getbVma() {
		return bVma;
	}

	public boolean getbVvol() {
		return bVvol;
	}

	public boolean getbNormalVolume() {
		return bNormalVolume;
	}

	public boolean getbMiddleVolume() {
		return bMiddleVolume;
	}
}
