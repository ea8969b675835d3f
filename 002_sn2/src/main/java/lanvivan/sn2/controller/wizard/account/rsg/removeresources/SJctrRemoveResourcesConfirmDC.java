/*
 * Prepares the confirmation screen of the remove-resources wizard. The constructor registers six
 * unpaged table models under fixed keys. checkStartData throws unless a confirmation-data object
 * is cached. makeDataObjectModel copies that object's saved resource details into the proxy cache
 * before the base build runs. checkConstructData fills the tables: the selected groups, plus the
 * PGs, LDEVs, ports, host groups and iSCSI targets of the first selected group, matched against
 * the cached details. getConfirmData returns the cached confirmation-data list keyed by its class
 * name.
 */
package lanvivan.sn2.controller.wizard.account.rsg.removeresources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrRsgITAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsTableModel;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * リソースグループウィザード：リソースのリソースグループ削除
 * ConfirmDataController
 *
 */
public class SJctrRemoveResourcesConfirmDC extends SJctrConfirmDataController {
	/** 画面ID*/
	private static final int DISP_ID	= 16822391;

	/** 【参照用】選択中のリソースグループの一覧*/
	private static final String			KEY_TABLE_SELECTED_RSG	= "COM_TABLE_SELECTED_RSG";
	/** 【参照用】削除するPGの一覧*/
	private static final String			KEY_TABLE_SEL_PGS	= "COM_TABLE_SEL_PGS";
	/** 【参照用】削除するLDEVの一覧*/
	private static final String			KEY_TABLE_SEL_LDEVS	= "COM_TABLE_SEL_LDEVS";
	/** 【参照用】削除するポートの一覧*/
	private static final String			KEY_TABLE_SEL_PTS	= "COM_TABLE_SEL_PTS";
	/** 【参照用】削除するホストグループの一覧*/
	private static final String			KEY_TABLE_SEL_HGS	= "COM_TABLE_SEL_HGS";
	/** 【参照用】削除するiSCSIターゲットの一覧*/
	private static final String			KEY_TABLE_SEL_ISCSIS	= "COM_TABLE_SEL_ISCSIS";


	/**
	 * コンストラクタ
	 */
	public SJctrRemoveResourcesConfirmDC() throws SJcException {
		// The screen ID goes to the base class first. initDataModel then registers every table
		// model, so each key can be found by the later data calls.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * テーブルデータモデルの初期化
	 */
	protected void initDataModel() {
		// 確認（選択状況）
		SJctrRsgsTableModel confirmTable = new SJctrRsgsTableModel();
		// Paging is turned off on every table, so each list is shown in full on the confirmation
		// screen.
		confirmTable.setPaging(false);
		// The same key constants are used in checkConstructData to fetch each model back before
		// filling it.
		addDataObjectModel(KEY_TABLE_SELECTED_RSG, confirmTable);

		// 削除するPG
		SJctrRsgPgsTableModel removePgsRscTable = new SJctrRsgPgsTableModel();
		removePgsRscTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_PGS, removePgsRscTable);

		// 削除するLDEV
		SJctrRsgLdevsTableModel removeLdevsRscTable = new SJctrRsgLdevsTableModel();
		removeLdevsRscTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_LDEVS, removeLdevsRscTable);

		// 削除するポート
		SJctrRsgPortsTableModel removePortsRscTable = new SJctrRsgPortsTableModel();
		removePortsRscTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_PTS, removePortsRscTable);

		// 削除するホストグループ
		SJctrRsgHostGroupsTableModel removeHgsRscTable = new SJctrRsgHostGroupsTableModel();
		removeHgsRscTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_HGS, removeHgsRscTable);

		// 削除するiSCSIターゲット
		SJctrRsgIscsiTargetsTableModel removeIscsisRscTable = new SJctrRsgIscsiTargetsTableModel();
		removeIscsisRscTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_ISCSIS, removeIscsisRscTable);
	}

	/**
	 * データ開始可否判定
	 * @return データ更新可否。データが無ければ例外
	 */
	@Override
	public boolean checkStartData() {
		// ret never changes, so the method either returns true or throws.
		boolean ret = true;
		SJctrRemoveResourcesConfirmData confirmData = null;
		List<?> confirmDataList = getCache(SJctrRemoveResourcesConfirmData.class);

		// 確認データリストのnullチェック
		if(confirmDataList == null) {
			// 確認データリスト未設定
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			// All three failure cases (null list, empty list, null first element) throw the same
			// error 207/22/107005. Only the log message differs.
			SJctrError err = new SJctrError(207, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		} else {
			// 確認データリストのサイズチェック
			if(confirmDataList.size() == 0) {
				// 確認データなし
				logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
				SJctrError err = new SJctrError(207, 22, 107005);
				SJcException exp = err.createException();
				throw exp;
			} else {
				// Only the first element is checked. The other methods also use only element 0,
				// except getConfirmData, which returns the whole list.
				confirmData = (SJctrRemoveResourcesConfirmData)confirmDataList.get(0);
				// 確認データのnullチェック
				if(null == confirmData) {
					// 確認データなし
					logUty.putlog("checkStartData", "Confirmation data is null.");
					SJctrError err = new SJctrError(207, 22, 107005);
					SJcException exp = err.createException();
					throw exp;
				}
			}
		}
		return ret;
	}

	/**
	 * データモデルの作成
	 * @param keyList テーブルデータモデルのキーリスト
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {

		// There is no null or size check here, so this relies on checkStartData having confirmed
		// that element 0 exists.
		List<?> confirmDataList = getCache(SJctrRemoveResourcesConfirmData.class);
		SJctrRemoveResourcesConfirmData confirmData = (SJctrRemoveResourcesConfirmData)confirmDataList.get(0);

		// DCキャッシュに、リソースグループウィザードで必要なリソース詳細情報を設定
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		// Runs after the saved details are in the proxy cache and before
		// super.makeDataObjectModel, so the base build works with both in place.
		SJctrRsgUtility.setOldTaskNothingData(this);

		// 既存のデータモデル作成処理を実行
		super.makeDataObjectModel(keyList);
	}


	/**
	 * 取得データ再設定
	 * @return 正常に設定した場合true
	 */
	@Override
	public boolean checkConstructData() {
		// Any SJcException from the cache reads or list builders is converted by convRsgLogicalErr
		// with code 107002 and rethrown. The method therefore returns true only when every table
		// has been filled.
		try{
			// 確認データの設定
			SJctrRemoveResourcesConfirmData confirmData =
				(SJctrRemoveResourcesConfirmData)getProxy().getCache(SJctrRemoveResourcesConfirmData.class).get(0);
			// 選択リソースグループの情報取得
			SJctrRsgsTableModel confirmTable = (SJctrRsgsTableModel)getDataObjectModel(KEY_TABLE_SELECTED_RSG);
			// The group table lists every selected group, but all resource tables below are built
			// from the first group's index lists only.
			confirmTable.setBasicDataList(confirmData.getRemoveRscsInfo());
			// リソースグループの詳細情報取得用データを保有しているコンテナから、削除するリソースの詳細情報を取得
			SJmoRSGgetRsg rsgInfo = confirmData.getRemoveRscsInfo().get(0).getRsgInfo();
			// 【削除リソースPGデータリスト】DCキャッシュにある全リソースデータから、選択したリソースグループのデータ情報を絞り込み、テーブル表示用データを作成
			List<SJmoPgIndex> pgIndexList = rsgInfo.getVdevs();
			// The raw ArrayList casts give typed lists without a runtime check of the elements.
			// These detail lists cover all cached resources, and the builders match them against
			// the group's index lists.
			List<SJmoPgDetail> pgDetailList =  (ArrayList)SJctrRsgUtility.getSJmoPgDetail(this);
			List<SJmoVdevDetail> vdevDetailList =  (ArrayList)SJctrRsgUtility.getSJmoVdevDetail(this);
			List<SJmoPdevDetail> pdevDetailList =  (ArrayList)SJctrRsgUtility.getSJmoPdevDetail(this);
			List<SJmoPgScatteredInfo> pgStList =  (ArrayList)SJctrRsgUtility.getSJmoPgScatteredInfo(this);
			List<SJmoPgEncryptionInfo> pgEncList =  (ArrayList)SJctrRsgUtility.getSJmoPgEncryptionInfo(this);
			List<SJmoLdevDetail> ldevDetailList =  (ArrayList)SJctrRsgUtility.getSJmoLdevDetail(this);
			List<SJmoLdevStatusInfo> ldevStatusList =  (ArrayList)SJctrRsgUtility.getSJmoLdevStatusInfo(this);
			List<SJmoLdevLuseInfo> luseList =  (ArrayList)SJctrRsgUtility.getSJmoLdevLuseInfo(this);
			// Joins the group's PG indexes with the PG, VDEV, PDEV, split, encryption, LDEV, LDEV
			// status and LUSE details to produce the PG table rows.
			List<SJctrRsgPgInfo> pgTableList = SJctrRsgUtility.createRsgPgInfoList( pgIndexList, pgDetailList,
					 vdevDetailList, pdevDetailList, pgStList, pgEncList,  ldevDetailList, ldevStatusList, luseList);
			// PGテーブルデータモデルへのデータ設定
			SJctrRsgPgsTableModel removePgsRscTable = (SJctrRsgPgsTableModel)getDataObjectModel(KEY_TABLE_SEL_PGS);
			// Capacity units are derived from the built rows and set on the model before the rows
			// are attached to it.
			SJctrRsgUtility.makePgCapacityUnit(removePgsRscTable,pgTableList);
			removePgsRscTable.setBasicDataList(pgTableList);

			// 【削除リソースLDEVデータリスト】DCキャッシュにある全リソースデータから、選択したリソースグループのデータ情報を絞り込み、テーブル表示用データを作成
			List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();
			// The LDEV rows reuse ldevDetailList, which was already fetched for the PG table,
			// instead of reading the cache again.
			List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList,  ldevDetailList);
			// LDEVテーブルデータモデルへのデータ設定
			SJctrRsgLdevsTableModel removeLdevsRscTable = (SJctrRsgLdevsTableModel)getDataObjectModel(KEY_TABLE_SEL_LDEVS);
			SJctrRsgUtility.makeLdevCapacityUnit(removeLdevsRscTable, ldevTableList);
			removeLdevsRscTable.setBasicDataList(ldevTableList);

			// 【削除リソースPORTデータリスト】DCキャッシュにある全リソースデータから、選択したリソースグループのデータ情報を絞り込み、テーブル表示用データを作成
			List<SJmoPortIndex> portIndexList = rsgInfo.getPorts();
			// portDetailList is fetched once here and reused for both the host-group and iSCSI
			// target tables.
			List<SJmoPortDetail> portDetailList = (ArrayList)SJctrRsgUtility.getSJmoPortDetail(this);
			List<SJctrRsgPortInfo> portTableList = SJctrRsgUtility.createRsgPortInfoList(portIndexList, portDetailList);
			// PORTテーブルデータモデルへのデータ設定
			SJctrRsgPortsTableModel removePortsRscTable = (SJctrRsgPortsTableModel)getDataObjectModel(KEY_TABLE_SEL_PTS);
			removePortsRscTable.setBasicDataList(portTableList);

			// 【削除リソースHGデータリスト】DCキャッシュにある全リソースデータから、選択したリソースグループのデータ情報を絞り込み、テーブル表示用データを作成
			List<SJmoHostGroupIndex> hgIndexList = rsgInfo.getHostGrps();
			List<SJmoPortHostGroupInfo> hgInfoList = (ArrayList)SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
			List<SJctrRsgHostGroupInfo> hgTableList = SJctrRsgUtility.createRsgHgInfoList(hgIndexList, portDetailList, hgInfoList);
			// ホストグループ名でソート
			Collections.sort(hgTableList, new SJctrRsgHGNameComparator());
			// HGテーブルデータモデルへのデータ設定
			SJctrRsgHostGroupsTableModel removeHgsRscTable = (SJctrRsgHostGroupsTableModel)getDataObjectModel(KEY_TABLE_SEL_HGS);
			// The rows were sorted by host group name just before this, so the table shows
			// comparator order rather than cache order.
			removeHgsRscTable.setBasicDataList(hgTableList);

			// 【削除リソースiSCSIデータリスト】DCキャッシュにある全リソースデータから、選択したリソースグループのデータ情報を絞り込み、テーブル表示用データを作成
			// iSCSIターゲット情報リストを、他GETサービスの情報と同様に全件取得
			List<SJmoPortIscsiTargetInfo> iscsiInfoList = SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this);
			// iSCSI rows are built from the same host-group index list as the host-group table,
			// but paired with the iSCSI target info list. They are then sorted by target alias.
			List<SJctrRsgIscsiTargetInfo> iscsiTableList = SJctrRsgUtility.createRsgIscsiInfoList(hgIndexList, portDetailList, iscsiInfoList);
			Collections.sort(iscsiTableList, new SJctrRsgITAliasComparator());
			// iSCSIターゲットテーブルデータモデルへのデータ設定
			SJctrRsgIscsiTargetsTableModel removeIscsisRscTable = (SJctrRsgIscsiTargetsTableModel)getDataObjectModel(KEY_TABLE_SEL_ISCSIS);
			removeIscsisRscTable.setBasicDataList(iscsiTableList);

			return true;

		}catch(SJcException e){
			// リソースグループ用論理エラーの変換
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
	}

	/**
	 * 確認用表データの取得
	 * @return 確認データのマップ
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// Each call creates a new one-entry map. Its value is the cached list itself, which is
		// null when nothing of that class is cached.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrRemoveResourcesConfirmData.class);
		retMap.put(SJctrRemoveResourcesConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

}
