/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetail3 extends java.io.Serializable {

	boolean getBAlu();

	boolean getBAluaMode();

	boolean getBDM();

	boolean getBFPTVol();

	boolean getBLockVolume();

	boolean getBPoolOnlyLDEV();

	boolean getBSlu();

	boolean getBSystemLu();

	boolean getBT10pi();

	boolean getBUserLu();

	boolean getBVirtMode();

	boolean getBVirtSpaceUsed();

	boolean getBVirtSupport();

	byte getByCurrentMPBladeID();

	byte getByDriveType();

	byte getByEncryptKey();

	byte getByExtDriveType();

	byte[] getByExtWWN();

	byte getByVolumeFlag();

	byte getByVolumeInfo();

	byte getByVolumeType();

	lanvivan.common.Robj_interface_RJiLDEVIndex getCnctLDEVIndex();

	int getIDpEncrypt();

	int getIEmulationType();

	int getIExtAltPathNum();

	int getIFB4();

	int getILUPathNumber();

	int getIPG();

	int getIRaidLevel();

	int getIVdev();

	long getLLDEVLBASize();

	long getLLDEVSize();

	long getLVMASize();

	short getSCLPR();

	short getSCU();

	short getSExtLUNNo();

	short getSLDEV();

	short getSLDKC();

	short getSLUSEEmlCount();

	short getSPoolID();

	String getStrExtCharacteristic();

	String getStrExtDeviceName();

	String getStrExtSerial();

	String getStrExtVenderName();

	boolean getBDRDVol();

	byte getByUserMPBladeID();

	boolean getbAouVvol();

	boolean getbCasheMode();

	boolean getbCmdDevAuth();

	boolean getbCvsVolume();

	boolean getbDevGrpDefine();

	boolean getbEncryptKey();

	boolean getbExtent();

	boolean getbExternalMfVolume();

	boolean getbExternalVolume();

	boolean getbHIHSMReserve();

	boolean getbJNLVolume();

	boolean getbLUPathCmdDev();

	boolean getbLUPathCmdDevSec();

	boolean getbMfVolume();

	boolean getbOdmVol();

	boolean getbOpenVolume();

	boolean getbPoolVol();

	boolean getbQsVvol();

	boolean getbRmtComDev();

	boolean getbSuccessionMode();

	boolean getbSystemDisk();

	boolean getbTseVol();

	boolean getbVma();

	boolean getbVvol();

	boolean getbNormalVolume();

	boolean getbMiddleVolume();
}
