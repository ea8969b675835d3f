/*
 * Builds the port table shown after a resource group is chosen. makeModelDirect appends two
 * unfiltered, unranged fetches to the parent's requests: one for all resource groups and one for
 * port details. getBasicDataList later reads both results from the basic data map by kind class
 * and finds the group whose ID matches the one held by the data controller. It then joins that
 * group's ports with the port details into SJctrRsgPortInfo rows. initTable sets name, type and
 * attribute columns keyed on the port name.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.rsg.SJctrPortAttributeColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrTypeColumnFromPortDetail;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * @dttl リソースグループ選択後のポート一覧表示用モデルクラス<br>
 * リソースグループで絞り込みを行なうための情報を格納したデータモデルクラス
 * を取得し、選択したリソースグループに属するポートの一覧表を表示する。
 */

public class SJctrRsgPortsTopTableModel extends SJctrPortTableModel {
	/**
	 * 動的にモデルクラスを生成する。
	 */
	@Override
	protected void makeModelDirect() {
		//スーパークラスの情報を設定する。
		super.makeModelDirect();
		//リソースグループ一覧を取得するクラスインスタンスを生成
		SJmoGetKind_IF rsgKindType = new SJmoGetRSGgetAllRsgs();
		//検索範囲指定は設定しない。
		SJmoGetRange_IF rsgRangeType = null;
		//絞り込みオブジェクト設定用リスト
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		//取得オブジェクトを生成する。
		SJmoGetDirect getRsgObj = new SJmoGetDirect(rsgKindType, rsgRangeType, rsgFilterList);
		//ラッパーを生成する。
		directList.add(new SJctrGetDirectWrapper(getRsgObj));
		//ポートの詳細情報を取得するクラスインスタンスを生成
		SJmoGetKind_IF portDetailKindType = new SJmoGetPortDetail();
		//検索範囲指定は設定しない。
		SJmoGetRange_IF portDetailRangeType = null;
		//絞り込みオブジェクト設定用リスト
		ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		//取得オブジェクトを生成する。
		SJmoGetDirect getPortDetailObj = new SJmoGetDirect(portDetailKindType, portDetailRangeType, portDetailFilterList);
		//ラッパーを生成する。
		directList.add(new SJctrGetDirectWrapper(getPortDetailObj));
	}

	/**
	 * テーブルに表示するデータ情報を取得する。
	 * @return テーブルに表示するデータ情報。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		//返却リスト定義
		List<SJctrRsgPortInfo> tableDataList = new ArrayList<SJctrRsgPortInfo>();

		// The map is keyed by fetch kind class, so this reads the result of the all-groups request
		// added in makeModelDirect; a missing entry or an empty list yields an empty table and a
		// log line rather than an exception.
		List<SJmoRSGgetAllRsgs> rsgsinfo = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		//取得チェック
		if(null == rsgsinfo) {
			// 取得情報が存在しない場合。
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			//処理を終了する。
			return tableDataList;
		}
		else if(0 == rsgsinfo.size()) {
			// 取得情報リストのサイズが０の場合。
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			//処理を終了する。
			return tableDataList;
		}
		// Only the first element is read; any further elements are ignored.
		SJmoRSGgetAllRsgs allRsgs = (SJmoRSGgetAllRsgs)rsgsinfo.get(0);
		//取得チェック
		if(null == allRsgs) {
			// 取得情報が存在しない場合。
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetRsg is null.");
			//処理を終了する。
			return tableDataList;
		}
		//リソースグループの情報を取得
		List<SJmoRSGgetRsg> rsgInfoList = allRsgs.getRsgs();
		// The data controller is cast to SJctrRsgIdSelectDC, so this model must be driven by that
		// controller type or the cast throws ClassCastException; its selected group ID picks the
		// group out of the fetched list.
		SJmoRSGInfo mainRsgInfo = ((SJctrRsgIdSelectDC)getDataController()).getRsgInfo();
		SJmoRSGgetRsg rsgdata = SJctrRsgUtility.getRsgInfoByRsgId(mainRsgInfo.getRsgId() , rsgInfoList);
		//データ取得チェック
		if(null == rsgdata) {
			// 取得情報が存在しない場合。
			logUty.putlog("getBasicDataList", "Information of selected resource group info is null.");
			//処理を終了する。
			return tableDataList;
		}

		//取得チェック
		List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)getBasicDataMap().get(SJmoGetPortDetail.class);
		// 取得情報がnullの場合は、処理を続行する。
		if(null == portDetailList) {
			// 取得情報が存在しない場合は、警告を出力する。
			logUty.putlog("getBasicDataList", "Information of SJmoPortDetail is null.");
			// Unlike the group data, missing port details do not end the build: an empty detail
			// list is substituted so the join below still receives a non-null list.
			portDetailList = new ArrayList<SJmoPortDetail>();
		}
		// Rows come from the selected group's port list joined against the fetched details,
		// replacing the empty list created at the start.
		tableDataList = SJctrRsgUtility.createRsgPortInfoList(rsgdata.getPorts() , portDetailList);
		//返却オブジェクトの返却
		return tableDataList;
	}

	/**
	 * テーブルの列を追加する。
	 */
	@Override
	protected void initTable() {
		//ポート名称カラム情報生成
		addColumn(new SJctrPortNameColumnFromPortDetail("COM_COL_PTNAME"));
		//タイプカラム情報生成
		addColumn(new SJctrTypeColumnFromPortDetail("COM_COL_TYPE"));
		//ポート属性カラム情報生成
		addColumn(new SJctrPortAttributeColumnFromRsgLdevInfo("COM_COL_PTATTR"));
		//主キーはポート名称にする
		setPrimaryColumn("COM_COL_PTNAME");
		// テーブルデータ格納用オブジェクトは、SJctrRsgPortInfo
		setPrimaryClass(SJctrRsgPortInfo.class);
	}
}
