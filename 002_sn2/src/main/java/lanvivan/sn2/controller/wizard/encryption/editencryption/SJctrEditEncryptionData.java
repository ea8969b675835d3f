package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * 暗号化編集の入力結果 (確認画面と適用で使う).
 * <p>
 * 選択された PG (変更後の暗号化を設定した写し) と、設定する暗号化の値を持つ。
 * </p>
 */
public class SJctrEditEncryptionData implements Serializable {

	/**
	 * Changing this breaks compatibility with instances serialized earlier.
	 */
	private static final long serialVersionUID = 3016645093541263907L;

	/** 変更後の暗号化を設定した PG の一覧 */
	private List<SJctrPGDetail> pgDetailList;

	/** 暗号化を有効にするか */
	private boolean encryption;

	/**
	 * @return 変更後の暗号化を設定した PG の一覧
	 */
	public List<SJctrPGDetail> getPgDetailList() {
		// The stored list is returned as it is; the apply controller and table copy it.
		return pgDetailList;
	}

	/**
	 * @param pgDetailList 変更後の暗号化を設定した PG の一覧
	 */
	public void setPgDetailList(List<SJctrPGDetail> pgDetailList) {
		this.pgDetailList = pgDetailList;
	}

	/**
	 * @return 暗号化を有効にする場合 true
	 */
	public boolean isEncryption() {
		return encryption;
	}

	/**
	 * @param encryption 暗号化を有効にする場合 true
	 */
	public void setEncryption(boolean encryption) {
		this.encryption = encryption;
	}
}
