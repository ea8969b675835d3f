package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.io.Serializable;
import java.util.BitSet;

/**
 * AC側にて設置されるbeanとして機能させるためのクラスです。
 *
 *
 */
public class SJctrEditHGApplyParam implements Serializable {

	/** ホストグループ名（ニックネーム）変更する場合true */
	private boolean chgHGNameFlg;
	/** ホストグループ名（ニックネーム） */
	private String strHostgroupNickName;
	/** ホストモード変更する場合true */
	private boolean chgHostModeFlg;
	/** ホストモード byHostMode */
	private byte byHostMode;
	/** ホストモードオプション btOption */
	private BitSet btOption;


	/**
	 * ホストグループ名（ニックネーム）変更するフラグのgetterです。
	 *
	 * @return ホストグループ名（ニックネーム）変更する場合true
	 */
	public boolean getChgHGNameFlg(){
		return chgHGNameFlg;
	}

	/**
	 * ホストグループ名（ニックネーム）のgetterです。
	 *
	 * @return ホストグループ名（ニックネーム）
	 */
	public String getStrHostgroupNickName(){
		return strHostgroupNickName;
	}

	/**
	 * ホストモード変更するフラグのgetterです。
	 *
	 * @return ホストモード変更する場合true
	 */
	public boolean getChgHostModeFlg(){
		return chgHostModeFlg;
	}

	/**
	 * ホストモードのgetterです。
	 *
	 * @return ホストモード byHostMode
	 */
	public byte getByHostMode(){
		return byHostMode;
	}

	/**
	 * ホストモードオプションのgetterです。
	 *
	 * @return ホストモードオプション btOption
	 */
	public BitSet getBtOption(){
		return btOption;
	}

	/**
	 * ホストグループ名（ニックネーム）変更フラグを設定します。
	 *
	 * @param chgHGNameFlg ホストグループ名（ニックネーム）変更するフラグ
	 */
	public void setChgHGNameFlg(boolean chgHGNameFlg){
		this.chgHGNameFlg = chgHGNameFlg;
	}

	/**
	 * ホストグループ名（ニックネーム）を設定します。
	 *
	 * @param strHostgroupNickName ホストグループ名（ニックネーム）
	 */
	public void setStrHostgroupNickName(String strHostgroupNickName){
		this.strHostgroupNickName = strHostgroupNickName;
	}

	/**
	 * ホストモード変更するフラグを設定します。
	 *
	 * @param chgHostModeFlg ホストモード変更するフラグ
	 */
	public void setChgHostModeFlg(boolean chgHostModeFlg){
		this.chgHostModeFlg = chgHostModeFlg;
	}

	/**
	 * ホストモードを設定します。
	 *
	 * @param byHostMode ホストモード
	 */
	public void setByHostMode(byte byHostMode){
		this.byHostMode = byHostMode;
	}

	/**
	 * ホストモードオプションを設定します。
	 *
	 * @param btOption ホストモードオプション
	 */
	public void setBtOption(BitSet btOption){
		this.btOption = btOption;
	}
}
