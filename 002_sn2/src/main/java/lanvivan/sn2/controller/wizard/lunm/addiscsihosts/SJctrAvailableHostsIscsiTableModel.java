/*
 * Builds the rows of the table of iSCSI names that can still be assigned. getBasicDataList first
 * fills the usedIscsiName and usedNickname sets from two proxy cache entries through
 * SJctrModelDataCheck. It then collects unused names in two passes, first from the cached port
 * iSCSI target info and then from the cached login list, and sorts the rows. The same names are
 * also kept, in the order they were added, in a second list that is stored on the
 * SJctrAddHostsIscsiDC data controller. initTable sets up the columns and a "new" button that
 * sends ADD_NEW_HOST to the wizard.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrNewHostColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromAddHostsTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrModelDataCheck;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * LUNマッピング追加＞LUNマッピング追加画面＞LUN割当先状況選択エリア＞利用可能LUN割当先状況テーブル モデルクラス.
 */
public class SJctrAvailableHostsIscsiTableModel extends SJctrTableDataModel {

	/** 検索用キー：ポート名・コラム */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

	/** 検索用キー：iSCSI_Nameコラム */
	public static final String KEY_COL_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";

	/** 検索用キー：ホスト名・コラム */
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

	/** 検索用キー：iSCSIターゲット数・コラム */
	public static final String KEY_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";

	/** 検索用キー：新規・コラム */
	public static final String KEY_COL_HTNEW = "COM_COL_HTNEW";

	/** 検索用キー：分割線 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";

	/** 検索用キー：新規追加・ボタン */
	public static final String KEY_ADDNEWHOST = "COM_ADDNEWHOST";

	/** リスト初期値定数 */
	public static final int AVAILABLE_DEFAULT_SIZE = 100;

	/** データが存在するiSCSI_Nameリスト */
	private  HashSet<String> usedIscsiName;

	/** データが存在するニックネームリスト */
	private  HashSet<String> usedNickname;


	/**
	 * コンストラクターです.<br>
	 */
	public SJctrAvailableHostsIscsiTableModel() {

		// Delegates to the paging constructor with paging on. The two sets below are created only
		// by this constructor, with the initial capacity AVAILABLE_DEFAULT_SIZE.
		this(true);

		// iSCSI_Nameリストを作成
		this.usedIscsiName = new HashSet<String>(
			SJctrAvailableHostsIscsiTableModel.AVAILABLE_DEFAULT_SIZE);

		// ニックネームリストを作成
		this.usedNickname = new HashSet<String>(
			SJctrAvailableHostsIscsiTableModel.AVAILABLE_DEFAULT_SIZE);
	}

	/**
	 * コンストラクターです.<br>
	 * @param paging 取得範囲の分割有無
	 */
	public SJctrAvailableHostsIscsiTableModel(boolean paging) {

		// Only passes the paging flag to the superclass. usedIscsiName and usedNickname stay unset
		// here until setUsedIscsiName and setUsedNickName are called.
		super(paging);
	}

	/**
	 * データを作成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return リスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {
		// Ip利用可能LUN割当先状況テーブルに表示するリストを作成する
		List<SJctrAddHostsTableKey> retList =
			new ArrayList<SJctrAddHostsTableKey>(
				SJctrAvailableHostsIscsiTableModel.AVAILABLE_DEFAULT_SIZE);

		// 利用可能IQNリストを作成
		List<SJmoIscsiName> availableIscsiNameList =
			new ArrayList<SJmoIscsiName>(
				SJctrAvailableHostsIscsiTableModel.AVAILABLE_DEFAULT_SIZE);

		// 使用済みIQNを選択
		this.getUsedIscsiNameData(this.usedIscsiName, this.usedNickname);

		//ポートiSCSIターゲット情報管理からitem情報を設定
		//iSCSIターゲットからIQN情報を設定
		//iSCSI_Nameリスト情報管理からiSCSIニックネーム情報を設定
		this.collectPortIscsiTargetInfoIscsiName(this.usedIscsiName,
			this.usedNickname, retList, availableIscsiNameList);

		//iSCSIログインリスト情報の項目を設定
		this.collectLoginIscsiName(this.usedIscsiName,
			this.usedNickname, retList, availableIscsiNameList);

		//利用可能LUN割当先状況リストのソート
		Collections.sort(retList);

		// The data controller is cast to SJctrAddHostsIscsiDC, so this model must be attached to
		// that controller. The available-name list stored on it is not sorted with retList, so its
		// order is the order of addition across both passes.
		SJctrAddHostsIscsiDC dc =
			(SJctrAddHostsIscsiDC) this.getDataController();

		//データ管理に利用可能iSCSI_Nameリストをセットする
		dc.availableIscsiNameList = availableIscsiNameList;

		// Returns the rows sorted by the natural order of SJctrAddHostsTableKey.
		return retList;
	}

	/**
	 * 使用済みiSCSI_Name情報及びニックネーム情報.
	 * @param usedIscsiName 使用済みiSCSI_Nameリスト
	 * @param usedNickname  使用済みニックネームリスト
	 */
	private void getUsedIscsiNameData(HashSet<String>usedIscsiName,
		HashSet<String> usedNickname){

		// IPポート取得
		List<SJctrPortHostGroupTableKey> ctrPtItIdx =
			(List<SJctrPortHostGroupTableKey>)this.getDataController().getProxy().
			getCache("KEY_CLASS_PORTITINDEX");

		// Port_IP情報取得
		List<SJmoPortIscsiTargetInfo> mdlAllPtIt =
			 (List<SJmoPortIscsiTargetInfo>)this.getDataController()
				 .getProxy().getCache(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT);

		// モデルデータチェックに使用済みiSCSI_Nameリスト、ニックネームリストを設定
		SJctrModelDataCheck.getUsedIscsiNameData(ctrPtItIdx, mdlAllPtIt,
			 usedIscsiName, usedNickname);
	}

	/**
	 * ポートiSCSIターゲット情報管理からitem情報IQN情報を設定.<br>
	 * @param usedIscsiName iSCSI_Nameリスト
	 * @param usedNickname  ニックネームリスト
	 * @param retList 表示リスト
	 * @param availableIscsiNameList 未使用iSCSI_Nameリスト
	 */
	private void collectPortIscsiTargetInfoIscsiName(HashSet<String> usedIscsiName,
		HashSet<String> usedNickname,
		List<SJctrAddHostsTableKey> retList,
		List<SJmoIscsiName> availableIscsiNameList) {
		// ポートiSCSIターゲットリスト情報取得
		List<SJmoPortIscsiTargetInfo> mdlAllPtIt =
			(List<SJmoPortIscsiTargetInfo>) this.getDataController().getProxy()
				.getCache(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTIT);

		// SJmoGetPortIscsiTargetInfo Not Found in the Cacheの場合、空リストを作成
		if (mdlAllPtIt == null) {
			// A missing cache entry is logged and replaced by an empty list, so this pass adds no
			// rows instead of failing.
			SJctrLogUty.warn(getClass().getSimpleName(),
				"collectPortHostGroupInfoWwn",
				"SJmoGetPortIscsiTargetInto Not Found in the Cache.");
			mdlAllPtIt = new ArrayList<SJmoPortIscsiTargetInfo>();
		}
		// ポートで絞り込んだiSCSI_Nameリスト
		HashSet<String> portIscsiNameKeySet = new HashSet<String>(65025);

		//取得したポートiSCSIターゲット情報からデータ作成
		for (SJmoPortIscsiTargetInfo mdlPtIt : mdlAllPtIt) {
			//取得したiSCSIターゲット情報からデータ作成
			for (SJmoIscsiTargetInfo mdlIt : mdlPtIt.getAlPortIscsiTarget()) {

				// 取得したiSCSI_Nameリスト情報からデータ作成
				for (SJmoIscsiName mdlPtItIscsiName : mdlIt.getAlIscsiName()) {

					// iSCSI_Nameリストにデータが存在しないかチェック
					String iscsinameStr = mdlPtItIscsiName.getStrIscsiName();
					// The nickname is checked as well as the IQN, so a name is excluded if either
					// value already appears in the used sets.
					String nickName = mdlPtItIscsiName.getStrIscsiNickName();

					// Both tests must pass for a row to be made: an unused IQN with a used
					// nickname is still left out.
					if(!usedIscsiName.contains(iscsinameStr)
						&& !usedNickname.contains(nickName)) {

						// The row keeps the cached port, target and name objects. The
						// port-plus-IQN key built next allows one row per IQN per port. For
						// example, the same IQN under two targets of port 3 gives one row, but the
						// same IQN under port 3 and port 4 gives two rows.
						SJctrAddHostsTableKey hostKey =
							new SJctrAddHostsTableKey(
							mdlPtIt, mdlIt, mdlPtItIscsiName, false);

						//ポートQ」＋「iSCSI_Name」の連結文字列検索
						String portIscsiNameKey = makePortIscsiNameString(hostKey);

						//重複チェック
						if (!portIscsiNameKeySet.contains(portIscsiNameKey)) {

							//利用可能リストにデータ追加
							retList.add(hostKey);
							//利用可能なiSCSI_Nameリストにデータ追加
							availableIscsiNameList.add(mdlPtItIscsiName);
							//重複チェック用リストにデータ追加
							portIscsiNameKeySet.add(portIscsiNameKey);
						}
					}
				}
			}
		}
	}

	/**
	 * iSCSIログインリスト情報の項目を設定.<br>
	 * @param usedIscsiName iSCSI_Nameリスト
	 * @param usedNickname  ニックネームリスト
	 * @param retList 表示リスト
	 * @param availableIscsiNameList 未使用iSCSI_Nameリスト
	 */
	private void collectLoginIscsiName(HashSet<String> usedIscsiName,
		HashSet<String> usedNickname,
		List<SJctrAddHostsTableKey> retList,
		List<SJmoIscsiName> availableIscsiNameList) {

		// ポートで絞り込んだiSCSI_Nameリスト
		HashSet<String> portIscsiNameSet = new HashSet<String>(
			retList.size() * 4 / 3 + 1);

		// 処理済みのデータを追加
		for (SJctrAddHostsTableKey addHostsKey : retList) {
			//ポートQ」＋「iSCSI_Name」の連結文字列検索
			String portIscsiNameKey =
				makePortIscsiNameString(addHostsKey);

			// Keys from the first pass are seeded here so that a login entry already shown through
			// a target is not added twice. The initial capacity, size*4/3+1 (41 for 30 rows), fits
			// every seeded key under HashSet's default 0.75 load factor without rehashing.
			portIscsiNameSet.add(portIscsiNameKey);
		}

		// ポートで絞り込んだiSCSIログインリスト
		List<SJmoPortIscsiNameInfo> mdlAllPtIscsiName =
			(List<SJmoPortIscsiNameInfo>) this.getDataController().getProxy()
				.getCache(SJctrAddHostsIscsiDC.KEY_CLASS_MPORTISCSINAME);

		// ポートiSCSI_Name情報リストが空の場合、リストを作成
		if (mdlAllPtIscsiName == null) {
			// As in the first pass, a missing login cache entry is logged and treated as empty, so
			// only the target-based rows are returned.
			SJctrLogUty.warn(getClass().getSimpleName(),
				"collectLoginIscsiName",
				"SJmoGetPortIscsiNameInfo Not Found in the Cache.");
			mdlAllPtIscsiName = new ArrayList<SJmoPortIscsiNameInfo>();
		}

		// 取得したiSCSIログイン情報リストからデータ作成
		for (SJmoPortIscsiNameInfo mdlPtIscsiName : mdlAllPtIscsiName) {
			// 取得したiSCSI_Nameリスト情報からデータ作成
			for (SJmoIscsiName mdlLoginIscsiName : mdlPtIscsiName.getAlPortIscsiName()) {
				// iSCSI_Nameリストにデータが存在しないかチェック
				String iscsiNameStr = mdlLoginIscsiName.getStrIscsiName();
				String nickName = mdlLoginIscsiName.getStrIscsiNickName();
				// This is the same used-IQN and used-nickname filter as the first pass, so both
				// passes exclude the same names.
				if(!usedIscsiName.contains(iscsiNameStr)
						&& !usedNickname.contains(nickName)) {

					// A login entry has no target, so a placeholder port info holding only the
					// port number is built, together with an empty target info. The resulting key
					// then matches the first-pass keys by port and IQN alone.
					short port = mdlPtIscsiName.getSPort();
					SJmoPortIscsiTargetInfo newPtItInfo = new SJmoPortIscsiTargetInfo();
					newPtItInfo.setSPort(port);
					SJmoIscsiTargetInfo newItInfo = new SJmoIscsiTargetInfo();

					// Only the seeded first-pass keys are checked before adding, and keys added in
					// this loop are not put into portIscsiNameSet.
					SJctrAddHostsTableKey hostKey = new SJctrAddHostsTableKey(
						newPtItInfo, newItInfo, mdlLoginIscsiName,
						false);

					//ポートQ」＋「iSCSI_Name」の連結文字列検索
					String portIscsiNameKey = makePortIscsiNameString(hostKey);

					//重複チェック
					if (!portIscsiNameSet.contains(portIscsiNameKey)) {
						//利用可能リストにデータ追加
						retList.add(hostKey);
						//未使用iSCSI_Nameリストにデータ追加
						availableIscsiNameList.add(mdlLoginIscsiName);
					}
				}
			}
		}
	}

	/**
	 * ポートQ」＋「iSCSI_Name」の連結文字列作成.<br>
	 * @param addHostsKey 追加iSCSIターゲットキー
	 * @return ポートQ」＋「iSCSI_Name」の連結文字列
	 */
	private String makePortIscsiNameString(SJctrAddHostsTableKey addHostsKey) {

		// Both passes build their keys here, so a target-based row and a login row for the same
		// port and IQN give equal strings.
		SJmoPortIscsiTargetInfo portIt = addHostsKey.getPortIscsiTargetInfo();
		SJmoIscsiName iscsiNameInfo = addHostsKey.getIscsiNameInfo();

		// The key is the short port number passed through SJctrComUtility.toPaddingZeroString with
		// width 5, followed directly by the IQN string.
		return SJctrComUtility.toPaddingZeroString(portIt.getSPort(), 5) +
			iscsiNameInfo.getStrIscsiName();
	}

	/**
	 * フィルター引数を生成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return 配列
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
		Class<? extends SJmoGetKind_IF> kindClass) {

		// Returns an empty list of search terms. The rows are built from proxy cache entries in
		// getBasicDataList.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	/**
	 * 取得範囲を生成する.<br>
	 * @param kindClass Socket通信用の種別コード
	 * @return 値
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
		Class<? extends SJmoGetKind_IF> kindClass) {

		// Returns a null range.
		SJmoGetRange_IF ret = null;
		return ret;
	}
	/**
	 * コラムの作成.<br>
	 */
	@Override
	protected void initTable() {

		//ポート名・フィールド
		SJctrPortNameColumnFromAddHostsTableKey ptNameCol =
			new SJctrPortNameColumnFromAddHostsTableKey(
			SJctrAvailableHostsIscsiTableModel.KEY_COL_PTNAME);
		// Column order follows the addColumn calls: port, iSCSI name, host name, target count,
		// then the new flag.
		this.addColumn(ptNameCol);
		//項目「iSCSI Name」フィールド
		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName =
				new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(SJctrAvailableHostsIscsiTableModel.KEY_COL_HBA_ISCSI_NAME);
		// The name column reuses the WWN column class and gives it the parts id HBA_ISCSI_NAME.
		iscsiName.setPartsId("HBA_ISCSI_NAME");
		this.addColumn(iscsiName);

		//ホスト名・フィールド
		this.addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(SJctrAvailableHostsIscsiTableModel.KEY_COL_HTNAME));

		//iSCSIターゲット数フィールド
		this.addColumn(new SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey(SJctrAvailableHostsIscsiTableModel.KEY_COL_ISCSI_NUM));
		//新規フィールド
		SJctrNewHostColumnFromAddHostsTableKey newCol =
			new SJctrNewHostColumnFromAddHostsTableKey(
					SJctrAvailableHostsIscsiTableModel.KEY_COL_HTNEW);
		// The button group is added after all columns, as a separate data model rather than a
		// column.
		this.addColumn(newCol);

		// 「新規追加」セット
		SJctrSimpleDataModel buttonGroup =
			new SJctrSimpleDataModel();

		// 「新規追加」ボタンセット
		SJctrButtonDataModel detail =
			new SJctrButtonDataModel() {
				{
					// The anonymous subclass's instance initializer marks the button receive-only
					// and attaches its listener when the button is created.
					this.setReceiveOnly();
					this.addItemSelectListener(new SJctrItemSelectListener() {
						
						@Override
						public void selectChanged(
							SJctrItemSelectEvent<?> evt) {
							
							// Every selection change on the button sends the same ADD_NEW_HOST
							// notice, whatever the event contains.
							fireMessageEvent(
								SJctrAddHostsIscsiDC.NOTIFY_ADD_HOSTS.ADD_NEW_HOST);
						}
					});
				}
		};
		// The button is stored under KEY_ADDNEWHOST inside the group.
		buttonGroup.addDataModel(KEY_ADDNEWHOST,detail);

		// The group is stored under KEY_BUTTON_GROUP, so finding the button takes both keys.
		this.addDataModel(KEY_BUTTON_GROUP,buttonGroup);
	}
	/**
	 * 使用済みiSCSI_Nameリストを取得.<br>
	 * @return 使用済みiSCSI_Nameリスト
	 */
	public HashSet<String>getUsedIscsiName() {
		// Returns the field itself, so changes a caller makes to the set affect the filtering in
		// later getBasicDataList calls.
		return this.usedIscsiName;
	}

	/**
	 * 使用済みニックネームリストを取得.<br>
	 * @return 使用済みニックネームリスト
	 */
	public HashSet<String>getUsedNickname() {
		return this.usedNickname;
	}

	/**
	 * 使用済みiSCSI_Nameリストをセットする.<br>
	 * @param usedIscsiName iSCSI_Nameリスト
	 */
	public void setUsedIscsiName(HashSet<String> usedIscsiName) {
		// The given set becomes the one that getBasicDataList passes to SJctrModelDataCheck and
		// filters against.
		this.usedIscsiName = usedIscsiName;
	}

	/**
	 * 使用済みニックネームリストをセットする.<br>
	 * @param usedNickname ニックネームリスト
	 */
	public void setUsedNickName(HashSet<String> usedNickname) {
		this.usedNickname = usedNickname;
	}
}
