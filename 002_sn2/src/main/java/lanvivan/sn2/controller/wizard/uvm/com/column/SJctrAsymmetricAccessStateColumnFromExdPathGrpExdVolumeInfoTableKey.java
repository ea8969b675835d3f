/*
 * Shows the asymmetric access state of a path by combining two bytes read from the row's table
 * key: the external volume's path mode and the logical path's asymmetric access state. The
 * extension utility from the table's common utility turns the pair into the display text.
 * getNeedModelData is not overridden here, so toDispString relies on the first element of its list
 * being that table key.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * ExdPathGrpExdVolumeInfoTableKeyからのAsymmetric Access State表示クラス
 *
*/
public class SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn{

	/**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey(String searchKey) {
		super(searchKey);
		this.setPartsId("ASYNMETRIC_STAT");
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdVolumeInfoMgr.class);		// Vendor ID
		list.add(SJmoGetExdSubsystemInfoMgr.class);		// Vendor ID
		list.add(SJmoGetExdProfileInfoMgr.class);		// Vendor ID
		list.add(SJmoGetExDVirtualPgInfo.class);		// Virtual Pool関連

		return list;
	}

	/**
	 * Path ModeとAsymmetric Access Stateから表示文字列を取得する
	 */
	@Override
	public String toDispString(List<?> lstExdPhysicalPathInfo) {
		String ret = "?";

		// An empty list throws IndexOutOfBoundsException here, and an element of another type
		// throws ClassCastException.
		SJctrExdPathGrpExdVolumeInfoTableKey tableKey =
			(SJctrExdPathGrpExdVolumeInfoTableKey) lstExdPhysicalPathInfo.get(0);
		SJmoExdVolumeInfo exdVolInfo = tableKey.getExdVolumeInfo();

		// Path Modeの取得
		byte pathMode = exdVolInfo.getRmiExdVolumeInfo().getPathMode();

		// Asynmetric Access Stateの取得
    	EXDLogicalPath logicalPath = tableKey.getLogicalPathInfo();
    	// Both values stay raw bytes, and decoding them is left to the utility.
    	byte asynmetricState = logicalPath.getAsymmetricAccessState();

    	// 表示文字列の取得
    	SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		// The result replaces the "?" default on every call, so the text depends only on the path
		// mode and state pair.
		ret = util.getAsymmetricAccessStatDisplay(pathMode, asynmetricState);

		return ret;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
