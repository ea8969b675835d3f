/*
 * Holds one row linking an external volume with the virtual parity group it is mapped to, its
 * subsystem and its profile, and gives that row a sortable, serializable key.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームと、それをマッピングした仮想パリティグループ、サブシステム、プロファイルの組を表すテーブルキー。
 */
public class SJctrExdPgExdVolumeInfoTableKey implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** 仮想パリティグループ情報 */
	private SJmoExDPgInfo exdPgInfo;

	/** 外部ボリューム情報 */
	private SJmoExdVolumeInfo volumeInfo;

	/** サブシステム情報 */
	private SJmoExdSubsystemInfo subsystemInfo;

	/** プロファイル情報 */
	private SJmoExdProfileInfo profileInfo;

	/** キー文字列 */
	private String objName = null;

	/**
	 * コンストラクタ
	 * @param exdPgInfo 仮想パリティグループ情報
	 * @param volumeInfo 外部ボリューム情報
	 * @param subsystemInfo サブシステム情報
	 * @param profileInfo プロファイル情報
	 */
	public SJctrExdPgExdVolumeInfoTableKey(SJmoExDPgInfo exdPgInfo, SJmoExdVolumeInfo volumeInfo,
			SJmoExdSubsystemInfo subsystemInfo, SJmoExdProfileInfo profileInfo) {
		this.exdPgInfo = exdPgInfo;
		this.volumeInfo = volumeInfo;
		this.subsystemInfo = subsystemInfo;
		this.profileInfo = profileInfo;
	}

	public SJmoExDPgInfo getExdPgInfo() {
		return this.exdPgInfo;
	}

	public SJmoExdVolumeInfo getVolumeInfo() {
		return this.volumeInfo;
	}

	public SJmoExdSubsystemInfo getSubsystemInfo() {
		return this.subsystemInfo;
	}

	public SJmoExdProfileInfo getProfileInfo() {
		return this.profileInfo;
	}

	/**
	 * 外部ボリュームのキーで比較します。
	 */
	public int compareTo(Object keyObj) {
		// Order is string order of the toString texts, so rows sort by the volume's text alone.
		return toString().compareTo(keyObj.toString());
	}

	@Override
	public String toString() {
		if (this.objName == null) {
			// The parity group, subsystem and profile are not part of the key, so two rows for the
			// same volume compare as equal. A null volume gives the key "null", and the text is
			// computed once and cached.
			this.objName = String.valueOf(this.volumeInfo);
		}
		return this.objName;
	}
}
