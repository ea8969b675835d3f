/*
 * Holds the confirm-screen inputs for the virtual-volume settings wizard as one serializable
 * bundle: the subcommand codes, the target volumes, and the virtual parity group and volume name
 * lists used for display.
 */
package lanvivan.sn2.controller.wizard.uvm.editextvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 仮想ボリューム設定確認画面用データコントローラ用のデータクラス
 * 
 */
public class SJctrEditExtVolsConfirmData implements Serializable {

	/** 確認データの識別名 */
	public static String EDIT_EXT_VOLS_DATA = "EDIT_EXT_VOLS_CONFIRM_DATA";

	//変更対象データ
	//サブコマンド指定
	List<Integer> mCommand = new ArrayList<Integer>();
	//仮想ボリューム情報一覧
	List<SJmoExdVolumeInfo> mExdVolumeInfoList = null;
	//仮想パリティグループ情報一覧
	List<SJmoExDVirtualPgInfo> mExdVirtualPgInfoList = null;
	//ボリューム名情報一覧
	List<SJmoLdevNicknameInfo> mLdevNameInfoList = null;

	/**
	 * サブコマンドを追加する
	 * 
	 * @param command
	 *            Add対象
	 */
	public void setSubCommand(int command) {
		// Appends rather than replaces, so the same code given twice is kept twice, and the order
		// of calls is the list order.
		mCommand.add((Integer) command);
	}

	/**
	 * サブコマンド一覧を返す
	 * 
	 * @return 保持しているサブコマンド一覧
	 */
	public List<Integer> getSubCommand() {
		// Returns the held list itself, so changes by the caller change this data.
		return mCommand;
	}

	/**
	 * 変更対象の仮想ボリューム情報をセットする
	 * 
	 * @param exdVolumeInfoList
	 *            SJmoExdVolumeInfo 変更対象仮想ボリューム情報
	 */
	public void setExdVolumeInfo(List<SJmoExdVolumeInfo> exdVolumeInfoList) {
		// Stores the given list without copying. Until it is set, the getter returns null, which
		// the confirm controller's start check rejects.
		this.mExdVolumeInfoList = exdVolumeInfoList;

	}

	/**
	 * 変更対象の仮想ボリューム情報を返す
	 * 
	 * @return List<SJmoExdVolumeInfo> 仮想ボリューム情報
	 */
	public List<SJmoExdVolumeInfo> getExdVolumeInfo() {
		return mExdVolumeInfoList;
	}

	/**
	 * 変更対象の仮想パリティグループ情報をセットする
	 * 
	 * @param exdVpgInfoList
	 *            SJmoExDVirtualPgInfo 変更対象仮想パリティグループ情報
	 */
	public void setExdVpgInfo(List<SJmoExDVirtualPgInfo> exdVpgInfoList) {
		// This list and the name list are only passed on as basic data to the table model, and may
		// stay null.
		this.mExdVirtualPgInfoList = exdVpgInfoList;

	}

	/**
	 * 変更対象の仮想パリティグループ情報を返す
	 * 
	 * @return List<SJmoExDVirtualPgInfo> 仮想パリティグループ情報
	 */
	public List<SJmoExDVirtualPgInfo> getExdVpgInfo() {
		return mExdVirtualPgInfoList;
	}

	/**
	 * 変更対象のボリューム名称情報をセットする
	 * 
	 * @param ldevNameInfoList
	 *            SJmoLdevNicknameInfo ボリューム名称情報
	 */
	public void setLdevNameInfo(List<SJmoLdevNicknameInfo> ldevNameInfoList) {
		this.mLdevNameInfoList = ldevNameInfoList;

	}

	/**
	 * ボリューム名称情報を返す
	 * 
	 * @return List<SJmoLdevNicknameInfo> ボリューム名称情報
	 */
	public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
		return mLdevNameInfoList;
	}
}
