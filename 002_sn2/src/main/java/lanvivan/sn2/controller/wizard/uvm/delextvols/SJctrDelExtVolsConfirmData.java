/*
 * Holds the data shown on the confirm screen and used by the delete: the external volumes, their
 * virtual parity groups, LDEV names and the delete option. It is serializable, its getters return
 * the stored lists themselves, and the option defaults to OPTION_NORMAL.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrDelExtVolsConfirmData implements Serializable{
	// データ種別を表すキー
	public static String DEL_EXT_VOLS_DATA = "DEL_EXT_VOLS_CONFIRM_DATA";

    // 以下を確認情報として保持する
	// 外部ボリューム情報
    List<SJmoExdVolumeInfo> mExdVolumeInfoList = null;
    // 外部ボリューム仮想パリティグループ情報
    List<SJmoExDVirtualPgInfo> mExdVirtualPgInfoList = null;
    // LDEV名
    List<SJmoLdevNicknameInfo> mLdevNameInfo = null;
    // オプション
    int mOption = SJctrDelExtVolsAC.OPTION_NORMAL;

    public void setOption(int option) {
    	// The value is stored without a check; SJctrDelExtVolsAC defines OPTION_NORMAL as 0 and
    	// OPTION_FORCE as 1.
    	this.mOption = option;
    }

    public int getOption() {
    	return this.mOption;
    }

	public void setExdVolumeInfo(List<SJmoExdVolumeInfo> exdVolumeInfoList) {
        this.mExdVolumeInfoList = exdVolumeInfoList;
    }

    public List<SJmoExdVolumeInfo> getExdVolumeInfo() {
        // The list itself is returned, so the confirm table model's in-place sort reorders this
        // field.
        return this.mExdVolumeInfoList;
    }

	public void setExdVpgInfo(List<SJmoExDVirtualPgInfo> exdVpgInfoList) {
        this.mExdVirtualPgInfoList = exdVpgInfoList;
    }

    public List<SJmoExDVirtualPgInfo> getExdVpgInfo() {
        return this.mExdVirtualPgInfoList;
    }

    public void setLdevNameInfo(List<SJmoLdevNicknameInfo> ldevNameInfo) {
        this.mLdevNameInfo = ldevNameInfo;
    }

    public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
        return this.mLdevNameInfo;
    }
}
