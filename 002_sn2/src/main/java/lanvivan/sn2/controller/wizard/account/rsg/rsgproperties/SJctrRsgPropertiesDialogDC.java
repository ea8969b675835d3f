/*
 * Data controller for the resource group properties dialog. It registers one property model, five
 * paged table models and a close-only footer model under fixed keys, then fills them from a single
 * cached resource group record. checkStartData confirms that a first cached SJctrRsgInfo exists
 * and throws a business exception otherwise. checkConstructData then reads that record, gathers
 * the detail lists through SJctrRsgUtility, builds and attaches a row list for each table, and
 * finally fills the property panel. Several detail lists gathered for one table are reused by
 * later tables and by the property panel, so the build steps must keep their order.
 */
package lanvivan.sn2.controller.wizard.account.rsg.rsgproperties;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrRsgITAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsPropertiesTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPropertyLdevTableModel;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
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
 * 
 * 概要： リソースグループプロパティダイアログのデータコントローラです。
 * 
 *
 */
public class SJctrRsgPropertiesDialogDC extends SJctrDialogDataController {

	//------------------------------------------------------------------
	// フィールド
	//------------------------------------------------------------------
	/**
	 * ダイアログID
	 */
	protected static final int DISP_ID = 33615896 ;

	/**
	 * 表示用プロパティデータモデルのキーです
	 */
	public static final String KEY_PROPERTY = "COM_RSG_PROPERTY" ;
	
	/**
	 * 画面内テーブルの選択状態管理データモデルのキーです。<br>
	 * （パリティグループ）
	 */
	private static final String KEY_TABLE_SEL_PGS = "COM_TABLE_SEL_PGS" ;
	
	/**
	 * 画面内テーブルの選択状態管理データモデルのキーです。<br>
	 * （LDEV）
	 */
	private static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS" ;

	/**
	 * 画面内テーブルの選択状態管理データモデルのキーです。<br>
	 * （ポート）
	 */
	private static final String KEY_TABLE_SEL_PTS = "COM_TABLE_SEL_PTS" ;
	
	/**
	 * 画面内テーブルの選択状態管理データモデルのキーです。<br>
	 * （ホストグループ）
	 */
	private static final String KEY_TABLE_SEL_HGS = "COM_TABLE_SEL_HGS" ;
	
	/**
	 * 画面内テーブルの選択状態管理データモデルのキーです。<br>
	 * （iSCSIターゲット）
	 */
	private static final String KEY_TABLE_SEL_ISCSIS = "COM_TABLE_SEL_ISCSIS" ;
	
	//------------------------------------------------------------------
	// コンストラクタ
	//------------------------------------------------------------------
	
	/**
	 * コンストラクタです。
	 * 
	 * @throws SJcException 例外
	 */
	public SJctrRsgPropertiesDialogDC() throws SJcException {
		// The dialog ID goes to the superclass first and the models are registered only after
		// that, so every model key is in place once the constructor returns.
		super(DISP_ID);
		initDataModel();
	}
	
	//------------------------------------------------------------------
	// メソッド
	//------------------------------------------------------------------
	
	/**
	 * <p>概要： 初期データモデル設定メソッドです。</p>
	 * <p>説明：画面で使用するデータモデルを作成し、マネージメントデータに登録します。</p>
	 * 
	 */

	protected void initDataModel() {

		// 表示用プロパティデータモデル
		this.addDataObjectModel(KEY_PROPERTY, new SJctrRsgPropertyModel());	
			
		// 画面内テーブルの選択状態管理データモデル（パリティグループ）
		SJctrRsgPgsPropertiesTableModel PgsRscTable = new SJctrRsgPgsPropertiesTableModel();
		// Paging is switched on for each table model before it is registered, and the same two
		// steps repeat for the other four tables below.
		PgsRscTable.setPaging(true);
		this.addDataObjectModel(KEY_TABLE_SEL_PGS,PgsRscTable);
		
		// 画面内テーブルの選択状態管理データモデル（LDEV）
		SJctrRsgPropertyLdevTableModel LdevsRscTable = new SJctrRsgPropertyLdevTableModel();
		LdevsRscTable.setPaging(true);
		this.addDataObjectModel(KEY_TABLE_SEL_LDEVS,LdevsRscTable);

		// 画面内テーブルの選択状態管理データモデル（ポート）
		SJctrRsgPortsTableModel PortsRscTable = new SJctrRsgPortsTableModel();
		PortsRscTable.setPaging(true);
		this.addDataObjectModel(KEY_TABLE_SEL_PTS,PortsRscTable);
		
		// 画面内テーブルの選択状態管理データモデル（ホストグループ）
		SJctrRsgHostGroupsTableModel HgsRscTable = new SJctrRsgHostGroupsTableModel();
		HgsRscTable.setPaging(true);
		this.addDataObjectModel(KEY_TABLE_SEL_HGS,HgsRscTable);
		
		// 画面内テーブルの選択状態管理データモデル（iSCSIターゲット）
		SJctrRsgIscsiTargetsTableModel IscsisRscTable = new SJctrRsgIscsiTargetsTableModel();
		IscsisRscTable.setPaging(true);
		// The footer model registered next under the literal key COM_FOOTER is created with the
		// BGO_CLOSE option.
		this.addDataObjectModel(KEY_TABLE_SEL_ISCSIS,IscsisRscTable);
		
		// フッタ領域データモデル
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
		
	}

	/**
	 * 前処理のチェックを行うメソッドです。
	 * ここでは、保持しているリソース情報が存在することを確認します。
	 * 
	 * @return boolean 処理結果
	 */
	@Override
	public boolean checkStartData() {
		//リターン値
		boolean ret = true;

		//リソース情報
		SJctrRsgInfo rsgData = null;
		

		// ************************************************************************
		// データコントローラから以下のデータを取得します。
		// - リソース情報
		// ************************************************************************

		// [ 画面で保持しているリソース情報から検索 ]		************************************
		// ここで保持するリソース情報は１つだけのため、リストは単一した情報を参照します。
		// 情報取得....
		List<?> rsgDataList = this.getCache(SJctrRsgInfo.class);
		// A null list and an empty list are logged with different messages but raise the same
		// error, built with identical codes, so this check never returns false.
		if(rsgDataList == null){
			// ********************** 確認情報リストが空の場合 **********************
			// ログを記録
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			// 業務例外のエラーオブジェクトを作成します。
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			// 例外へ変換 - 復帰させない
			throw exp;
		}else if(rsgDataList.size() == 0){
			// ********************** 確認情報リストが不正な場合 **********************
			// ログを記録
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			// 業務例外のエラーオブジェクトを作成します。
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			// 例外へ変換 - 復帰させない
			throw exp;
		}
		// Only the first entry is examined, and any further entries in the list are ignored.
		rsgData = (SJctrRsgInfo)rsgDataList.get(0);

		// A list whose first element is null fails the same way as a missing or empty list.
		if(null == rsgData){
			// ********************** 確認情報が空の場合 **********************
			// ログを記録
			logUty.putlog("checkStartData", "Confirmation data is null.");
			// 業務例外のエラーオブジェクトを作成します。
			SJctrError err = new SJctrError(207, 22, 107001);
			SJcException exp = err.createException();
			// 例外へ変換 - 復帰させない
			throw exp;
		}

		// ret is never changed, so the method either returns true or throws.
		return ret;
	}
	
	/**
	 * テーブルのチェックを行います。
	 * テーブルに表示するデータを作ります。
	 * 
	 * @return boolean 処理結果
	 */
	@Override
	public boolean checkConstructData() {
	
		
		// Takes the first cached SJctrRsgInfo directly and relies on the list being non-empty;
		// only SJcException is caught below, so any other runtime exception passes through
		// unconverted.
		try {
			// 確認情報を取得します。
			SJctrRsgInfo rsgData = (SJctrRsgInfo)this.getProxy().getCache(SJctrRsgInfo.class).get(0);
			
		
			// ************************************************************************
			// ビューから、以下の表示用プロパティデータモデルを取得します。
			// - 表示用プロパティデータモデル
			// ************************************************************************
			// 表示用プロパティデータモデル 取得.....
			SJctrRsgPropertyModel property = (SJctrRsgPropertyModel)this
					.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_PROPERTY);
			
			// ************************************************************************
			// データコントローラから、以下のデータを取得します。
			// 1.リソースプロパティテーブル「パリティグループ」に表示するための、基本データリスト
			// 2.リソースプロパティテーブル「LDEV」に表示するための、基本データリスト
			// 3.リソースプロパティテーブル「ポート」に表示するための、基本データリスト
			// 4.リソースプロパティテーブル「ホストグループ」に表示するための、基本データリスト
			// 5.リソースプロパティテーブル「iSCSIターゲット」に表示するための、基本データリスト
			// 6.プロパティパネルに表示するための、リソース情報内容
			// ************************************************************************

			// リソースデータ
			SJmoRSGgetRsg rsgInfo = rsgData.getRsgInfo();
			

			// 1. リソースプロパティテーブル「パリティグループ」に表示するための、基本データリスト ...............
			// [ 基本データリスト(リソース情報内容リスト) を取得 ]		************************************
			// リソースから、パリティグループIDリストを取得します。
			List<SJmoPgIndex> pgIndexList = rsgInfo.getVdevs();

			// BasicInfo Data 詳細情報を収集します。
			List<SJmoPgDetail> pgDetailList = SJctrRsgUtility.getSJmoPgDetail(this);
			// These detail lists are fetched once and shared: ldevDetailList feeds both the parity
			// group and LDEV tables, while pgStList and luseList are passed again to the property
			// panel in step 6.
			List<SJmoVdevDetail> vdevDetailList = SJctrRsgUtility.getSJmoVdevDetail(this);
			List<SJmoPdevDetail> pdevDetailList = SJctrRsgUtility.getSJmoPdevDetail(this);
			List<SJmoPgScatteredInfo> pgStList = SJctrRsgUtility.getSJmoPgScatteredInfo(this);
			List<SJmoPgEncryptionInfo> pgEncList = SJctrRsgUtility.getSJmoPgEncryptionInfo(this);
			List<SJmoLdevDetail> ldevDetailList = SJctrRsgUtility.getSJmoLdevDetail(this);
			List<SJmoLdevStatusInfo> ldevStatusList = SJctrRsgUtility.getSJmoLdevStatusInfo(this);
			List<SJmoLdevLuseInfo> luseList = SJctrRsgUtility.getSJmoLdevLuseInfo(this);

			// The virtual LDEV list is used by the LDEV table, and the virtual DKC list only by
			// the property panel's storage system field.
			List<SJmoHUVMVirtualDkc> vDkcList = SJctrRsgUtility.getSJmoHUVMVirtualDkc(this);
			List<SJmoHUVMVirtualLdev> vLdevList = SJctrRsgUtility.getSJmoHUVMVirtualLdev(this);
			
			// パリティグループIDリスト及び詳細情報から、パリティグループ情報一覧リストを作成します。
			List<SJctrRsgPgInfo> pgTableList = SJctrRsgUtility.createRsgPgInfoList(pgIndexList, pgDetailList, vdevDetailList,
					pdevDetailList,pgStList, pgEncList, ldevDetailList, ldevStatusList, luseList);
			
			// 表示単位の設定
			SJctrRsgPgsPropertiesTableModel addPgsRscTable = (SJctrRsgPgsPropertiesTableModel) this
					.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_TABLE_SEL_PGS);
			// The capacity display unit is derived from the finished row list and set on the table
			// model before the rows are attached.
			SJctrRsgUtility.makePgCapacityUnit(addPgsRscTable, pgTableList);

			// [ テーブルモデルに基本データリストを設定します。 ]
			addPgsRscTable.setBasicDataList(pgTableList);
			
			
			// 2. リソースプロパティテーブル「LDEV」に表示するための、基本データリスト ...............
			// [ 基本データリスト(リソース情報内容リスト) を取得 ]		************************************
			// リソースから、LDEV IDリストを取得します。
			List<SJmoLdevIndex> ldevIndexList = rsgInfo.getLdevs();

			// LDEV IDリスト及び詳細情報から、LDEV情報一覧リストを作成します。
			List<SJctrRsgLdevInfo> ldevTableList = SJctrRsgUtility.createRsgLdevInfoList(ldevIndexList, ldevDetailList, vLdevList);
			
			// 表示単位の設定
			SJctrRsgPropertyLdevTableModel addLdevsRscTable = (SJctrRsgPropertyLdevTableModel) this
					.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_TABLE_SEL_LDEVS);
			// As with parity groups, the unit is computed from the complete LDEV row list, so this
			// call must come after createRsgLdevInfoList.
			SJctrRsgUtility.makeLdevCapacityUnit(addLdevsRscTable, ldevTableList);
				
			// [ テーブルモデルに基本データリストを設定します。 ]
			addLdevsRscTable.setBasicDataList(ldevTableList);
			
			// 3. リソースプロパティテーブル「ポート」に表示するための、基本データリスト...............
			// [ 基本データリスト(リソース情報内容リスト) を取得 ]		************************************
			// リソースから、ポートID/port IDリストを取得します。
			List<SJmoPortIndex> portIndexList = rsgInfo.getPorts();
			
			// BasicInfo Data 詳細情報を収集します。
			List<SJmoPortDetail> portDetailList = SJctrRsgUtility.getSJmoPortDetail(this);
			
			//ポートID/port IDリスト及び詳細情報から、ポート情報一覧リストを作成します。
			List<SJctrRsgPortInfo> portTableList  = SJctrRsgUtility.createRsgPortInfoList(portIndexList, portDetailList);
			
			// Ports get no capacity unit step. The portDetailList built above is reused by the
			// host group and iSCSI target builders, so this step must stay ahead of them.
			SJctrRsgPortsTableModel addPortsRscTable = (SJctrRsgPortsTableModel) this
					.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_TABLE_SEL_PTS);
			addPortsRscTable.setBasicDataList(portTableList);
			
			// 4. リソースプロパティテーブル「ホストグループ」に表示するための、基本データリスト...............
			// [ 基本データリスト(リソース情報内容リスト) を取得 ]		************************************
			// リソースから、ホストグループID/Host group IDリストを取得します。
			List<SJmoHostGroupIndex> hgIndexList = rsgInfo.getHostGrps();
			// BasicInfo Data 詳細情報を収集します。
			List<SJmoPortHostGroupInfo> hgInfoList = SJctrRsgUtility.getSJmoPortHostGroupInfo(this);
			
			// ホストグループID/Host group IDリスト及び詳細情報から、ホストグループ情報一覧リストを作成します。
			List<SJctrRsgHostGroupInfo> hgTableList = SJctrRsgUtility.createRsgHgInfoList(hgIndexList, portDetailList, hgInfoList);
			// Host group rows are sorted in place with SJctrRsgHGNameComparator before they reach
			// the table model and the property panel, and sorting does not change the row count
			// shown in the panel.
			Collections.sort(hgTableList,new  SJctrRsgHGNameComparator());
			
			SJctrRsgHostGroupsTableModel addHgsRscTable = (SJctrRsgHostGroupsTableModel)this
			.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_TABLE_SEL_HGS);
			addHgsRscTable.setBasicDataList(hgTableList);

			// 5. リソースプロパティテーブル「iSCSIターゲット」に表示するための、基本データリスト...............
			// [ 基本データリスト(リソース情報内容リスト) を取得 ]		************************************
			// リソースから、ホストグループID/Host group IDリストを取得しているので、それを使用します。
			
			// BasicInfo Data 詳細情報を収集します。
			List<SJmoPortIscsiTargetInfo> iscsiInfoList = SJctrRsgUtility.getSJmoPortIscsiTargetInfo(this);
			
			// ホストグループID/Host group IDリスト及び詳細情報から、iSCSIターゲット情報一覧リストを作成します。
			List<SJctrRsgIscsiTargetInfo> iscsiTableList = SJctrRsgUtility.createRsgIscsiInfoList(hgIndexList, portDetailList, iscsiInfoList);
			// iSCSI target rows are built from the same host group index list as step 4 and sorted
			// in place with SJctrRsgITAliasComparator before being attached.
			Collections.sort(iscsiTableList,new  SJctrRsgITAliasComparator());
			
			SJctrRsgIscsiTargetsTableModel addIscsisRscTable = (SJctrRsgIscsiTargetsTableModel)this
			.getDataObjectModel(SJctrRsgPropertiesDialogDC.KEY_TABLE_SEL_ISCSIS);
			// After this, the sorted host group and iSCSI lists are passed to the property panel,
			// which takes its two counts from their sizes.
			addIscsisRscTable.setBasicDataList(iscsiTableList);
			
			
			// 6. プロパティパネルに表示するための、リソース情報内容 ...............
			property.setRsgDetail(rsgInfo,pgStList,luseList,vDkcList,hgTableList,iscsiTableList);
			
			
			// ************************************************************************
			// 正常終了
			// ************************************************************************
			return true;
			
		} catch (SJcException e) {
			
			// Every SJcException from the steps above is converted with the code 107002 and
			// rethrown, so the method never returns false.
			throw SJctrRsgUtility.convRsgLogicalErr(e, 107002);
		}
	
	}
			
}
