/*
 * Serializable holder for the copy-LUN-paths confirm screen, carrying the target host group keys,
 * the selected paths and five per-destination lists of port detail, port attribute, LDEV, nickname
 * and port-LUN info. Each setter stores the caller's list reference and each getter returns it,
 * with no copying, so changes the caller makes to a list after setting it show through here. Every
 * list starts null, and its getter returns null until it is set. iClassVersion records which class
 * layout an instance was built with.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/*
 * 全体の確認画面用クラス。
 */
public class SJctrCopyLunPathsConfirmData implements Serializable {
	
	/**
	 * Fixed so that serialized instances keep deserializing after compatible edits; changing it
	 * makes Java reject earlier streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -6989962100523610265L;

	public SJctrCopyLunPathsConfirmData()
	{
		
	}

	// 同期情報
	List<SJctrPortHostGroupTableKey> portHGTblKeyList = null;		// 同期対象HG情報リスト
	/**
	 * Fields are package-private, so classes in this package can read or replace them without
	 * going through the setters.
	 */
	List<SJctrPortLunTableKey> selectPathList = null;				// 選択パス情報リスト
	
	// byWizard部は対象パスに対応する、作成可能なパス分のみを下位WIZで格納する（常時全量入れなおす）
	// 接続先のポート情報リスト（Port Detailを呼んでるもの）
	List<SJmoPortDetail> portDetailList = null;
	// 接続先のポート属性情報リスト（Port Attr.を呼んでるもの）
	List<SJmoPortAttributeInfo> portAttributeList = null;
	// 接続先のLDEV情報リスト（LDEV Detailを呼んでいるもの）
	List<SJctrLdevDetailLUSEInfo> ldevDetailList = null;
	// 接続先のLDEVニックネーム情報リスト（Nickname InfoとNickname Detailを呼んでいるもの）
	List<SJmoLdevNicknameInfo> ldevNicknameList = null;
	// 接続先のパス・LUN情報リスト
	List<SJmoPortLunInfo> portLunInfoList = null;
	
	/**
	 * クラス定義変更の版番号.
	 */
	public static final int CLASS_VERSION_ALUA_SUPPORT = 1;
	/**
	 * 常に最新版のクラスVer.を設定する.
	 */
	private int iClassVersion = CLASS_VERSION_ALUA_SUPPORT;
	
	/**
	 * A new instance reports CLASS_VERSION_ALUA_SUPPORT. A deserialized one reports the value from
	 * the stream, because field initializers do not run on deserialization. A stream written
	 * without this field yields 0.
	 */
	public int getClassVersion() {
		return iClassVersion;
	}

	public List<SJctrPortHostGroupTableKey> getPortHGTableKeyList()
	{
		return portHGTblKeyList;
	}
	
	/**
	 * Stores the reference as given, and null is accepted; a later getPortHGTableKeyList returns
	 * that same list object.
	 */
	public void setPortHGTableKeyList( List<SJctrPortHostGroupTableKey> portHGTblKeyList )
	{
		this.portHGTblKeyList = portHGTblKeyList;
	}
	
	
	
	public List<SJctrPortLunTableKey> getSelectPathList()
	{
		return selectPathList;
	}
	
	/**
	 * The same list object is returned by getSelectPathList and is later handed to the confirm AC
	 * by the sub-wizard.
	 */
	public void setSelectPathList( List<SJctrPortLunTableKey> selectPathList )
	{
		this.selectPathList = selectPathList;
	}
	
	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}

	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}

	public List<SJctrLdevDetailLUSEInfo> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLdevDetailLUSEInfo> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJmoLdevNicknameInfo> getLdevNicknameList() {
		return ldevNicknameList;
	}

	public void setLdevNicknameList(List<SJmoLdevNicknameInfo> ldevNicknameList) {
		this.ldevNicknameList = ldevNicknameList;
	}

	public List<SJmoPortLunInfo> getPortLunInfoList() {
		return portLunInfoList;
	}

	public void setPortLunInfoList(List<SJmoPortLunInfo> portLunInfoList) {
		this.portLunInfoList = portLunInfoList;
	}
}
