/*
 * An LDEV detail that also carries the total size in blocks of a LUSE volume. The constructor
 * copies each property of the given SJmoLdevDetail through its setter, one call per property. Any
 * property not listed there keeps whatever value the parent constructor gives it. The total size
 * starts at 0 and is not worked out here; the caller must supply it through setLTotalLBASize.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細クラスを継承し、LUSEボリュームの総容量を追加した詳細情報
 */
public class SJctrLdevDetailLUSEInfo extends SJmoLdevDetail
{
	////////////////////////////////////////
	/**
	 * LUSEボリュームの総容量(Blocks)
	 */
	private long lTotalLBASize = 0;

	/**
	 * コンストラクタ
	 */
	public SJctrLdevDetailLUSEInfo(SJmoLdevDetail ldev)
	{
		// 元のLDEV詳細の各項目を個別に複写する
		setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

		// The values are copied into this object and the source object is not kept, so later
		// changes to ldev do not show up here.
		setIFB4(ldev.getIFB4());
		setIPG(ldev.getIPG());
		setIVdev(ldev.getIVdev());
		setSCLPR(ldev.getSCLPR());
		setByVolumeFlag(ldev.getByVolumeFlag());
		setByVolumeType(ldev.getByVolumeType());
		setByDriveType(ldev.getByDriveType());
		setIEmulationType(ldev.getIEmulationType());
		setIRaidLevel(ldev.getIRaidLevel());
		setbHIHSMReserve(ldev.getbHIHSMReserve());
		setbCacheMode(ldev.getbCasheMode());
		setbJNLVolume(ldev.getbJNLVolume());
		setbRmtCmdDev(ldev.getbRmtComDev());
		setbSystemDisk(ldev.getbSystemDisk());
		setBLockVolume(ldev.getBLockVolume());
		setbCvsVolume(ldev.getbCvsVolume());
		setbEncryptKey(ldev.getbEncryptKey());
		setByEncryptKey(ldev.getByEncryptKey());
		// Both size forms, LLDEVSize and LLDEVLBASize, are copied as they are; lTotalLBASize is
		// kept separately for the whole LUSE volume.
		setLLDEVSize(ldev.getLLDEVSize());
		setLLDEVLBASize(ldev.getLLDEVLBASize());
		setSLUSEEmlCount(ldev.getSLUSEEmlCount());
		setILUPathNumber(ldev.getILUPathNumber());
		setbLUPathCmdDev(ldev.getbLUPathCmdDev());
		setbLUPathCmdDevSec(ldev.getbLUPathCmdDevSec());
		setbPoolVol(ldev.getbPoolVol());
		setSPoolID(ldev.getSPoolID());
		setByVolumeInfo(ldev.getByVolumeInfo());
		setLVMASize(ldev.getLVMASize());
		setByExtDriveType(ldev.getByExtDriveType());
		setSExtLUNNo(ldev.getSExtLUNNo());
		setIExtAltPathNum(ldev.getIExtAltPathNum());
		setStrExtVenderName(ldev.getStrExtVenderName());
		setStrExtDeviceName(ldev.getStrExtDeviceName());
		setStrExtCharacteristic(ldev.getStrExtCharacteristic());
		setStrExtSerial(ldev.getStrExtSerial());
		setByExtWWN(ldev.getByExtWWN());
		setbSuccessionMode(ldev.getbSuccessionMode());
		setbCmdDevAuth(ldev.getbCmdDevAuth());
		setbDevGrpDefine(ldev.getbDevGrpDefine());
		setbOdmVol(ldev.getbOdmVol());
		setBAlu(ldev.getBAlu());
		setBSlu(ldev.getBSlu());
		setBUserLu(ldev.getBUserLu());
		setBSystemLu(ldev.getBSystemLu());
		setBAluaMode(ldev.getBAluaMode());
		setBT10pi(ldev.getBT10pi());

	}

	/**
	 * LUSEボリュームの総容量(Blocks)の設定
	 * @param lTotalLBASize
	 */
	public void setLTotalLBASize(long lTotalLBASize)
	{
		// The value is stored as given, with no check of its range.
		this.lTotalLBASize = lTotalLBASize;
	}

	/**
	 * LUSEボリュームの総容量(Blocks)の取得
	 */
	public long getLTotalLBASize()
	{
		// This returns 0 until setLTotalLBASize has been called.
		return lTotalLBASize;
	}
}
