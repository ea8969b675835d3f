/*
 * Serializable holder for the four lists behind the MP blade confirmation screen: external
 * volumes, their ownership records, virtual parity group records and LDEV nickname records. Each
 * list has a plain setter and getter that store and return the caller's reference, and all four
 * lists are null until they are set.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import java.io.Serializable;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 確認画面に表示するボリューム情報を保持する確認データ
 *
 */
public class SJctrAssignMpBladeConfirmData implements Serializable {
	
	/**
	 * Cache key that the confirmation controller and table model use to find a list whose first
	 * element is this object.
	 */
	public static String ASSIGN_MP_BLADE_CONFIRM_DATA = "ASSIGN_MP_BLADE_CONFIRM_DATA";

	/**
	 * These fields have package access, so classes in this package can read or replace them
	 * without going through the accessors.
	 */
	List<SJmoExdVolumeInfo> mExdVolumeInfoList = null;
	List<EXDExternalVolumeOwnership> mOwnershipInfoList = null;
	List<SJmoExDVirtualPgInfo> mExdVirtualPgInfoList = null;
	List<SJmoLdevNicknameInfo> mLdevNameInfoList = null;

    /**
     * ボリューム情報
     * @param exdVolumeInfoList ボリューム情報
     */
	public void setExdVolumeInfo(List<SJmoExdVolumeInfo> exdVolumeInfoList) {
		// The list is stored as given, so it may be null or empty; the confirmation controller
		// rejects both cases when it checks the data.
		mExdVolumeInfoList = exdVolumeInfoList;
	}

    /**
     * ボリューム情報
     * @return ボリューム情報
     */
	public List<SJmoExdVolumeInfo> getExdVolumeInfo() {
		return mExdVolumeInfoList;
	}

    /**
     * ボリューム所有権情報
     * @param ownershipInfoList ボリューム所有権情報
     */
	public void setOwnershipInfo(List<EXDExternalVolumeOwnership> ownershipInfoList) {
		mOwnershipInfoList = ownershipInfoList;
	}

    /**
     * ボリューム所有権情報
     * @return ボリューム所有権情報
     */
	public List<EXDExternalVolumeOwnership> getOwnershipInfo() {
		return mOwnershipInfoList;
	}

    /**
     * 仮想PG情報
     * @param exdVpgInfoList 仮想PG情報
     */
	public void setExdVpgInfo(List<SJmoExDVirtualPgInfo> exdVpgInfoList) {
		mExdVirtualPgInfoList = exdVpgInfoList;
	}

    /**
     * 仮想PG情報
     * @return 仮想PG情報
     */
	public List<SJmoExDVirtualPgInfo> getExdVpgInfo() {
		return mExdVirtualPgInfoList;
	}

    /**
     * LDEVニックネーム情報
     * @param ldevNameInfoList LDEVニックネーム情報
     */
	public void setLdevNameInfo(List<SJmoLdevNicknameInfo> ldevNameInfoList) {
		mLdevNameInfoList = ldevNameInfoList;
	}

    /**
     * LDEVニックネーム情報
     * @return LDEVニックネーム情報
     */
	public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
		return mLdevNameInfoList;
	}

}
