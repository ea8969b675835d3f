/*
 * Pairs an external path group with one of its physical paths as a sortable, serializable row key.
 * Its ordering comes only from the two parts' concatenated toString texts.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部パスグループと物理パスの組を表すテーブルキー。<br>
 * 外部パス一覧の1行に対応します。
 */
public class SJctrExdPathGroupPhysicalPathInfoTableKey implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** 外部パスグループ情報 */
	private SJmoExdPathGroupInfo pathGroupInfo;

	/** 物理パス情報 */
	private SJmoExdPhysicalPathInfo physicalPathInfo;

	/** キー文字列 */
	private String objName = null;

	/**
	 * コンストラクタ
	 * @param pathGroupInfo 外部パスグループ情報
	 * @param physicalPathInfo 物理パス情報
	 */
	public SJctrExdPathGroupPhysicalPathInfoTableKey(SJmoExdPathGroupInfo pathGroupInfo,
			SJmoExdPhysicalPathInfo physicalPathInfo) {
		this.pathGroupInfo = pathGroupInfo;
		this.physicalPathInfo = physicalPathInfo;
	}

	/**
	 * 外部パスグループ情報を返します。
	 * @return 外部パスグループ情報
	 */
	public SJmoExdPathGroupInfo getPathGroupInfo() {
		return this.pathGroupInfo;
	}

	/**
	 * 物理パス情報を返します。
	 * @return 物理パス情報
	 */
	public SJmoExdPhysicalPathInfo getPhysicalPathInfo() {
		return this.physicalPathInfo;
	}

	/**
	 * 外部パスグループIDを返します。
	 * @return 外部パスグループID
	 */
	public int getPathGroupId() {
		// Requires a non-null path group whose RMI info is present, because the ID is read through
		// it on each call.
		return this.pathGroupInfo.getRmiExdPathGroupInfo().getPathGroupID();
	}

	/**
	 * パスグループID、物理パスIDの順で比較します。
	 */
	public int compareTo(Object keyObj) {
		// Ordering is plain string order of the two toString values, so keyObj may be any object
		// but must not be null.
		return toString().compareTo(keyObj.toString());
	}

	/**
	 * パスグループID(8桁)と物理パスID(8桁)をつないだキーを返します。
	 */
	@Override
	public String toString() {
		// The key text is built once and cached. The fields are set only in the constructor, so
		// the cached text cannot go stale.
		if (this.objName == null) {
			this.objName = this.pathGroupInfo.toString() + this.physicalPathInfo.toString();
		}
		return this.objName;
	}
}
