/*
 * Row key for a list table that adds a WWN to a fibre port and host-group pair, or an iSCSI name
 * to a port and iSCSI-target pair. It extends the pair key so code typed against the parent can
 * use it. It also keeps its own copies of the fields and bFibre, and overrides each getter,
 * isFibre, compareTo and toString so they read these copies. Ordering and display use a cached
 * string that appends the WWN or iSCSI name text to the parent's port and number prefix.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ポート・ホストグループ・WWN(ファイバー)、またはポート・iSCSI ターゲット・iSCSI ネームの組を表す
 * リスト表の行キー。どちらか一方の組だけが設定されます。
 * ポート・ホストグループの列(SJctrPortNameColumnFromPortHostGroupTableKey 等)がそのまま読めるよう、
 * ポート・ホストグループの組の行キーを継承します。
 */
public class SJctrPortHostGroupWwnTableKey extends SJctrPortHostGroupTableKey implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	private SJmoPortHostGroupInfo portHostGroupInfo = null;
	private SJmoHostGroupInfo hostGroupInfo = null;
	private SJmoWwn wwnInfo = null;
	private SJmoPortIscsiTargetInfo portIscsiTargetInfo = null;
	private SJmoIscsiTargetInfo iscsiTargetInfo = null;
	private SJmoIscsiName iscsiNameInfo = null;
	/**
	 * Separate from the parent's cache; set on the first toString call and not rebuilt afterwards.
	 */
	private String objName = null;
	/**
	 * コンストラクタで設定。true なら WWN の組が設定され、iSCSI の組は null。
	 */
	protected boolean bFibre = true;

	/**
	 *********************************************
	 * コンストラクター
	 *********************************************
	 * @param ptHgInfo ポートホストグループ情報
	 * @param hgInfo ホストグループ情報
	 * @param wwnInfo WWN
	 */
	public SJctrPortHostGroupWwnTableKey(SJmoPortHostGroupInfo ptHgInfo, SJmoHostGroupInfo hgInfo, SJmoWwn wwnInfo) {
		// The parent constructor sets the parent's private fields. The assignments that follow
		// fill this class's fields, which are what the overriding getters return.
		super(ptHgInfo, hgInfo);
		this.portHostGroupInfo = ptHgInfo;
		this.hostGroupInfo = hgInfo;
		this.wwnInfo = wwnInfo;
		bFibre = true;
	}

	/**
	 *********************************************
	 * コンストラクター(iSCSI)
	 *********************************************
	 * @param ptItInfo ポート iSCSI ターゲット情報
	 * @param itInfo iSCSI ターゲット情報
	 * @param iscsiNameInfo iSCSI ネーム
	 */
	public SJctrPortHostGroupWwnTableKey(SJmoPortIscsiTargetInfo ptItInfo, SJmoIscsiTargetInfo itInfo, SJmoIscsiName iscsiNameInfo) {
		super(ptItInfo, itInfo);
		this.portIscsiTargetInfo = ptItInfo;
		this.iscsiTargetInfo = itInfo;
		this.iscsiNameInfo = iscsiNameInfo;
		bFibre = false;
	}

	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	public SJmoHostGroupInfo getHostGroupInfo() {
		return hostGroupInfo;
	}

	public SJmoWwn getWwnInfo() {
		return wwnInfo;
	}

	public SJmoPortIscsiTargetInfo getPortIscsiTargetInfo() {
		return portIscsiTargetInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}

	public SJmoIscsiName getIscsiNameInfo() {
		return iscsiNameInfo;
	}

	/**
	 * ファイバーなら true
	 */
	public boolean isFibre() {
		return bFibre;
	}

	@Override
	public int compareTo(Object keyObj) {
		// ポート番号(5桁)+ホストグループ番号(3桁)+WWN(iSCSI ネーム)の表示名で比較します。
		SJctrPortHostGroupWwnTableKey obj = (SJctrPortHostGroupWwnTableKey) keyObj;
		// The cast means this key can only be compared with another SJctrPortHostGroupWwnTableKey.
		// A plain pair key throws ClassCastException. Keys that share a port and host group are
		// ordered by the WWN or iSCSI name text.
		return toString().compareTo(obj.toString());
	}

	@Override
	public String toString() {
		if (objName == null) {
			if (bFibre) {
				objName = SJctrComUtility.toPaddingZeroString(hostGroupInfo.getSPort(), 5)
						+ SJctrComUtility.toPaddingZeroString(hostGroupInfo.getSHostGroup(), 3)
						+ SJctrComUtility.toWWNDisplay(wwnInfo);
			} else {
				// iscsiNameInfo must not be null for iSCSI keys, since its name is read directly
				// here.
				objName = SJctrComUtility.toPaddingZeroString(iscsiTargetInfo.getSPort(), 5)
						+ SJctrComUtility.toPaddingZeroString(iscsiTargetInfo.getSIscsiTarget(), 3)
						+ iscsiNameInfo.getStrIscsiName();
			}
		}
		return objName;
	}
}
