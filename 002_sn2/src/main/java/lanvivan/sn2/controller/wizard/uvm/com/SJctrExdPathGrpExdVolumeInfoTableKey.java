/*
 * Holds one row of an external volume's path list: the volume, a logical path, a physical path and
 * a target port. Only the volume and the physical path form the key text, so two keys that differ
 * only in logical path or target port compare as equal, and sorting orders rows by the volume's
 * text first.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームと、その論理パス、物理パス、ターゲットポートの組を表すテーブルキー。<br>
 * 外部ボリュームのパス一覧の1行に対応します。
 */
public class SJctrExdPathGrpExdVolumeInfoTableKey implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** 外部ボリューム情報 */
	private SJmoExdVolumeInfo exdVolumeInfo;

	/** 論理パス情報 */
	private EXDLogicalPath logicalPathInfo;

	/** 物理パス情報 */
	private SJmoExdPhysicalPathInfo exdPhysicalPathInfo;

	/** ターゲットポート情報 */
	private SJmoExdTargetPortInfo targetPortInfo;

	/** キー文字列 */
	private String objName = null;

	/**
	 * コンストラクタ
	 * @param exdVolumeInfo 外部ボリューム情報
	 * @param logicalPathInfo 論理パス情報
	 * @param exdPhysicalPathInfo 物理パス情報
	 * @param targetPortInfo ターゲットポート情報
	 */
	public SJctrExdPathGrpExdVolumeInfoTableKey(SJmoExdVolumeInfo exdVolumeInfo, EXDLogicalPath logicalPathInfo,
			SJmoExdPhysicalPathInfo exdPhysicalPathInfo, SJmoExdTargetPortInfo targetPortInfo) {
		this.exdVolumeInfo = exdVolumeInfo;
		this.logicalPathInfo = logicalPathInfo;
		this.exdPhysicalPathInfo = exdPhysicalPathInfo;
		this.targetPortInfo = targetPortInfo;
	}

	/**
	 * 外部ボリューム情報を返します。
	 * @return 外部ボリューム情報
	 */
	public SJmoExdVolumeInfo getExdVolumeInfo() {
		return this.exdVolumeInfo;
	}

	/**
	 * 論理パス情報を返します。
	 * @return 論理パス情報
	 */
	public EXDLogicalPath getLogicalPathInfo() {
		return this.logicalPathInfo;
	}

	/**
	 * 物理パス情報を返します。
	 * @return 物理パス情報
	 */
	public SJmoExdPhysicalPathInfo getExdPhysicalPathInfo() {
		return this.exdPhysicalPathInfo;
	}

	/**
	 * ターゲットポート情報を返します。
	 * @return ターゲットポート情報
	 */
	public SJmoExdTargetPortInfo getTargetPortInfo() {
		return this.targetPortInfo;
	}

	/**
	 * 外部ボリューム、物理パスの順で比較します。
	 */
	public int compareTo(Object keyObj) {
		// Compares by string order of the toString values, so keyObj may be any non-null object,
		// including a key from another table.
		return toString().compareTo(keyObj.toString());
	}

	/**
	 * 外部ボリュームのキーと物理パスID(8桁)をつないだキーを返します。
	 */
	@Override
	public String toString() {
		if (this.objName == null) {
			// String.valueOf and string concatenation both turn a null part into the text "null"
			// instead of failing. The result is cached, since the fields never change after
			// construction.
			this.objName = String.valueOf(this.exdVolumeInfo) + this.exdPhysicalPathInfo;
		}
		return this.objName;
	}
}
