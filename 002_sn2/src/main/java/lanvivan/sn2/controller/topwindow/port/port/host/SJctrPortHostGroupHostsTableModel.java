/*
 * Builds the rows of the hosts table: one row per WWN of each host group on the selected port,
 * keeping only host groups that pass the resource group check, sorted by the row key's natural
 * order. Data comes from the superclass result for the primary class, from the resource group data
 * held by the data controller, and from the port the owning SJctrPortSelectDC has selected.
 * initTable sets up the columns, makes the WWN column the primary column and sets the primary data
 * class.
 */
package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrAssignedHGNameColumnFromPortHGWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Port詳細画面のHostsビューに表示するテーブルの設定を提供します。
 */
public class SJctrPortHostGroupHostsTableModel extends SJctrTableDataModel {

	/** ポートコラム名*/
	public static final String KEY_COL_PT_NAME = "COM_COL_PTNAME";
	/** ホスト名コラム名*/
	public static final String KEY_COL_HT_NAME = "COM_COL_HTNAME";
	/** ホストWWNコラム名*/
	public static final String KEY_COL_HT_WWN = "COM_COL_HTWWN";
	/** ホストグループ名コラム名*/
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";

	/**
	 * A new empty list means no search terms are applied.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// フィルタの指定はありません。
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * A null range means the query is not limited to a range.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// 範囲指定はしません。
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		List<?> ret = super.getBasicDataList(cls);

		SJctrDataController dataController = getDataController();
		SJctrUserController uc = dataController.getOwner();

		// If no resource group data is loaded, an empty list is returned for every requested
		// class, before the class check.
		List rsgDetailList = dataController.getModelData(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null) {
			ret = new ArrayList<SJmoPortHostGroupInfo>(0);
			return ret;
		}

		// リソースグループ処理
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,
				(SJmoRSGgetAllRsgs) rsgDetailList.get(0));

		// One index object is reused and overwritten for each host group checked below.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

		// When SJmoGetPortHostGroupInfo is not cls itself or a subtype of it, the superclass
		// result comes back unchanged.
		if (!cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class)) {
			return ret; // super.getBasicDataListの結果をそのまま返す
		}

		@SuppressWarnings("unchecked")
		List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)ret;
		// The row list is sized at ports times PORT_HOSTGROUP_MAX, so 4 ports reserve 4 times that
		// maximum.
		int portCnt = ptHgInfoList.size();

		// 一応最大数で宣言しておく。
		ret = new ArrayList<SJctrPortHostGroupWwnTableKey>(
				portCnt * SJctrPortUtility.PORT_HOSTGROUP_MAX);

		// ターゲットポートの取得
		SJctrDataController dc = getDataController();
		// If the owning controller is not a port-select controller, the still-empty row list is
		// returned.
		if (!(dc instanceof SJctrPortSelectDC )) {
			// DCがSJctrPortSelectDCでないなら処理しない。
			return ret;
		}
		SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
		SJmoPortHostGroupInfo ptHgInfo = null;

		// Portから必要な情報を取得しその行を作成する
		short selectPort = ptSelDc.getSelectPort();

		// A linear search keeps the first entry whose port number equals the selected port.
		for (SJmoPortHostGroupInfo hg : ptHgInfoList) {
			if (hg.getSPort() == selectPort) {
				ptHgInfo = hg;
				break;
			}
		}
		// If no entry matches, the empty row list is returned.
		if (ptHgInfo == null) {
			// 何らかの事情でHostGroupが取得できなかった場合は処理しない。
			return ret;
		}

		// 一行作る
		ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();
		for (SJmoHostGroupInfo hgInfo : hgList) {
			// rsgに割り当てられた行のみ表示 start

			// hostgroup単位で判定させたい
			hgIndex.setSPort(hgInfo.getSPort());
			hgIndex.setSHostGroup(hgInfo.getSHostGroup());

			// Host groups that fail the resource group check add no rows.
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
			if (!rsgFlg) {
				continue;
			}
			// rsgに割り当てられた行のみ表示 end

			ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();
			// A host group with three WWNs yields three rows sharing the same port and group
			// objects; a group with no WWNs yields none.
			for (SJmoWwn wwnInfo : wwnList) {
				SJctrPortHostGroupWwnTableKey data = new SJctrPortHostGroupWwnTableKey(ptHgInfo,
						hgInfo,
						wwnInfo);

				((ArrayList) ret).add(data);
			}

		}

		// Sorting relies on the row key's natural ordering; trimming then releases the unused
		// reserved capacity.
		Collections.sort((ArrayList) ret);
		((ArrayList) ret).trimToSize();

		return ret;
	}

	@Override
	protected void initTable() {
		// Columns are added in the order port name, host WWN, host name, host group name.
		SJctrPortNameColumnFromPortHostGroupTableKey portName = new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME);
		addColumn(portName);

		SJctrHostWwnColumnFromPortHostGroupWwnTableKey hbaWwn = new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_WWN);
		SJctrHostWwnColumnCellObject cellObj = new SJctrHostWwnColumnCellObject();
		hbaWwn.setCellObj(cellObj);
		hbaWwn.setItemInfo(1);
		addColumn(hbaWwn);

		SJctrHostNameColumnFromPortHostGroupWwnTableKey htName = new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HT_NAME);
		addColumn(htName);

		SJctrAssignedHGNameColumnFromPortHGWwnTableKey asHG = new SJctrAssignedHGNameColumnFromPortHGWwnTableKey(KEY_COL_HGNAME);
		addColumn(asHG);

		// このテーブルの主キーとなるKEY_COL_HT_WWNの列を定義
		setPrimaryColumn(KEY_COL_HT_WWN);
		// このテーブルの基礎データとなるデータ型
		setPrimaryClass(SJmoGetPortHostGroupInfo.class);
	}
}
