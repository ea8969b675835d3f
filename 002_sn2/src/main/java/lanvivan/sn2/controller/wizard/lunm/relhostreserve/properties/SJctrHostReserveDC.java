/*
 * Controls the dialog that lists host reservations for LUNs and starts their release. The
 * constructor builds a LUN table model, a close footer and a release button whose selection fires
 * RELEASE. The listener for RELEASE passes the selected rows to the release sub-wizard.
 * checkStartData checks the cached key list. getModelDirect asks for port host group, resource
 * group and iSCSI target data, and checkConstructData checks the first key against that cached
 * data. Each check throws SJcException on failure. getHostReservedList fetches one port's
 * reservations over RMI and keeps those for one host group.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.serverux.dataimpl.LUNMgetHostReserved_IN;
import lanvivan.serverux.dataimpl.LUNMgetHostReserved_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrGetHostReserve;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.release.SJctrRelHostReserveSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ホスト予約情報を表示するダイアログを操作するためのControllerクラス.<br>
 *
 * 対象データをListで保持し、そのリストを表示するようなテーブルと、ボタンを保持する.<br>
 *
 * 保持しているデータ(Listの要素)の内容に応じて、表示内容や選択された行に対する解除動作が異なる.<br>
 */
@SuppressWarnings("serial")
public class SJctrHostReserveDC extends SJctrDialogDataController {

	/** 表示ID */
	private static final int DISP_ID = 34664514;

	/** DataObjectModel : 最下部のボタン */
	private static final String KEY_FOOTER = "COM_FOOTER";

	/** DataObjectModel : LUN情報一覧テーブル */
	private static final String KEY_TABLE = "COM_TABLE";

	/** DataModel(ButtonModel) : ボタン類 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";

	/** DataModel(ButtonModel) : ホスト予約解除ボタン */
	public static final String KEY_RSTHTRSV = "COM_RSTHTRSV";

	/**
	 * テーブルに表示されるLUN情報の一覧のキー(適用する際に使用).<br>
	 * <ul>
	 *   <li>LUN情報(SJmoPortLunInfo)のリストを SJctrPortLunTableKey にして持っておく</li>
	 *   <li>キーに対するデータの型は、List&lt;SJctrPortLunTableKey&gt;</li>
	 * </ul>
	 */
	public static final String KEY_PORTLUN_TO_VIEWHOSTRSV = "KEY_PORTLUN_TO_VIEWHOSTRSV";

	/**
	 * 解除ダイアログで使用するLUN情報の一覧のキー(適用する際に使用).<br>
	 * <ul>
	 *   <li>LUN情報(SJmoPortLunInfo)のリストを SJctrPortLunTableKey にして持っておく</li>
	 *   <li>キーに対するデータの型は、List&lt;SJctrPortLunTableKey&gt;</li>
	 * </ul>
	 */
	public static final String KEY_PORTLUN_TO_RSTHOSTRSV = "KEY_PORTLUN_TO_RSTHOSTRSV";

	/**
	 * 解除ボタンクリック時に出されるイベント(イベントを出す対象はRADテーブルのModelなので、テーブルのModelのEventListenerが受け取る)<br>
	 *
	 */
	public enum NOTIFY_RELEASE_HOST_RESERVE implements SJctrNotifyState
	{
		/** ホスト予約解除開始 */
		RELEASE,
	}

	/** エラーコード */
	public static int HOSTRSV_ERR_INVALID_DATA_LEVEL7 = 107001; // Viewボタン押下時のデータにエラーがあった場合
	/**
	 * Each code below is thrown as new SJctrError(10, 22, code).createException(); the iSCSI
	 * target check instead passes the literal 206521.
	 */
	public static int HOSTRSV_ERR_INVALID_DATA_LEVEL4 = 107002; // キャッシュのデータにエラーがあった場合
	public static int HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4 = 106501; // ポートが存在しない
	public static int HOSTRSV_ERR_HG_NOT_EXIST_LEVEL4 = 106502; // ホストグループが存在しない
	public static int HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4 = 105297; // グループに属していないホストグループだった場合
	public static int HOSTRSV_ERR_LUNPATH_NOT_EXIST_LEVEL4 = 106506; // LUパスが存在しない
	public static int HOSTRSV_ERR_LDEV_RSG_INVALID_LEVEL4 = 105298; // LDEVがRSGグループに絡んでいない場合
	public static int HOSTRSV_ERR_LDEV_RSG_INVALID_LEVEL7 = 105424; // LDEVがRSGグループに絡んでいない場合
	public static int HOSTRSV_ERR_NOT_AUTHORITY_LEVEL7 = 105423; // ユーザがホスト予約解除権限を持っていない場合

	/**
	 * コンストラクタ.<br>
	 *
	 * @throws SJcException
	 */
	public SJctrHostReserveDC() throws SJcException {
		// Models are built before the listener is registered; the listener looks the table up by
		// KEY_TABLE only when the event arrives.
		super(DISP_ID);

		// Model初期化
		initDataModel();

		// Listener登録
		initListener();
	}

	private void initDataModel() {
		// LUNテーブルモデル
		SJctrHostReserveLunTableModel tableModel = new SJctrHostReserveLunTableModel();
		addDataObjectModel( KEY_TABLE, tableModel );

		// フッタモデルを追加
		addDataObjectModel( KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE) );

		// Host Reserveボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		tableModel.addDataModel( KEY_BUTTON_GROUP, buttonGroup );
		// The button is receive-only; any selection change on it fires the RELEASE message event,
		// which the handler from initListener turns into a makeRelHostRsv call.
		final SJctrButtonDataModel release = new SJctrButtonDataModel() {
			{ setReceiveOnly();
				addItemSelectListener( new SJctrItemSelectListener(){
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						fireMessageEvent( NOTIFY_RELEASE_HOST_RESERVE.RELEASE );
					}
				});
			}
		};

		buttonGroup.addDataModel( KEY_RSTHTRSV, release ); // テーブルに対するボタンなので、テーブルのModelKeyに対してBGOを持っておく

	}

	@Override
	public boolean checkStartData()
	{
		// Never set to false: every failure is reported by throwing. Returning means the cached
		// key list exists and each entry has both port LUN info and detail; an empty list passes.
		boolean result = true;

		// キャッシュLUN情報を取得
		@SuppressWarnings("unchecked")
		List<SJctrPortLunTableKey> portLunTableKeyList = (List<SJctrPortLunTableKey>)
				getCache( KEY_PORTLUN_TO_VIEWHOSTRSV );
		// Null here, and a null info or detail in any entry below, throw the same
		// HOSTRSV_ERR_INVALID_DATA_LEVEL7 error.
		if( portLunTableKeyList == null ){
			SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL7 );
			SJcException exp = err.createException();
			throw exp;
		}

		for( int i=0; i < portLunTableKeyList.size(); i++ ){

			SJctrPortLunTableKey portLunTableKey = portLunTableKeyList.get(i);
			SJmoPortLunInfo portLunInfo = portLunTableKey.getPortLunInfo();
			SJmoPortLunDetail portLunDetail = portLunTableKey.getPortLunDetail();

			if( portLunInfo == null || portLunDetail == null ){
				SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL7 );
				SJcException exp = err.createException();
				throw exp;
			}
		}

		return result;
	}

	/**
	 * 処理後チェック.
	 *
	 * @return true:OK / false:NG
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData()
	{
		// Like checkStartData, this returns true or throws. Only the first cached key is
		// validated; later entries are not examined.
		boolean result = true;

		List cachePortLunTableKeyList = (List)
				getCache( KEY_PORTLUN_TO_VIEWHOSTRSV );

		// リストが空の場合はチェックしない
		if( cachePortLunTableKeyList.size() == 0 )
		{
			// An empty key list skips every check, including those on the fetched port and
			// resource group data.
			return result;
		}

		// キャッシュ情報取得
		List moPortHGInfoList = (List)getCache( SJmoGetPortHostGroupInfo.class );
		List moPortITInfoList = (List)getCache( SJmoGetPortIscsiTargetInfo.class );

		// Fails only when the FC host group list and the iSCSI target list are both missing or
		// empty; either one is enough to go on.
		if( (moPortHGInfoList == null || moPortHGInfoList.size() == 0)
				&& (moPortITInfoList == null || moPortITInfoList.size() == 0) )
		{
			SJctrLogUty.warn( getClass().getSimpleName(), "checkConstructData",
					"SJmoGetPortHostGroupInfo Not Found in the Cache." );
			SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4 );
			SJcException exp = err.createException();
			throw exp;
		}

		List moAllRsgList = (List)getCache( SJmoGetRSGgetAllRsgs.class );
		if( moAllRsgList == null || moAllRsgList.size() == 0 )
		{
			SJctrLogUty.warn( getClass().getSimpleName(), "checkConstructData",
					"SJmoGetRSGgetAllRsgs Not Found in the Cache." );
			SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4 );
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first SJmoRSGgetAllRsgs entry in the cache is used to build the resource group
		// utility.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
				this.getOwner(), (SJmoRSGgetAllRsgs)moAllRsgList.get(0) );

		// 一つだけきているはず
		SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)cachePortLunTableKeyList.get(0);
		SJmoPortLunDetail portLunDetail = tableKey.getPortLunDetail();

		// indexを組み立てる
		short sPort = portLunDetail.getSPort();
		// The same short serves as the host group number on FC ports and as the iSCSI target
		// number on iSCSI ports.
		short sHG = portLunDetail.getSHostGroup();

		// サーバから返ってきたデータのチェック
		// 対象ポートが存在するか確認しておく
		tableKey.getPortLunInfo();
		SJmoPortIndex searchIdx = new SJmoPortIndex();
		searchIdx.setSPort( sPort );
		int index = -1;

		// FC or iSCSI
		if( moPortHGInfoList != null && moPortHGInfoList.size() > 0 ){
			// Collections.binarySearch needs the list sorted in the order its elements' compareTo
			// defines for an SJmoPortIndex key; a negative result means not found.
			index = Collections.binarySearch(moPortHGInfoList, searchIdx);
		}

		boolean iscsiFlg = false;
		// A port not found among FC ports is looked up among iSCSI ports; e.g. with an empty FC
		// list, index stays -1 and the iSCSI list is searched.
		if( index < 0 ){
			iscsiFlg = true;
			index = Collections.binarySearch( moPortITInfoList, searchIdx );
		}

		if( index < 0 )
		{
			// エラーコード:106501 を追加することになるので、レベル4エラーとする
			SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4 );
			SJcException exp = err.createException();
			throw exp;
		}

		if( !iscsiFlg ){

			// index now points into the FC list; it is then reused for the host group search.
			SJmoPortHostGroupInfo oneModelPt = (SJmoPortHostGroupInfo)moPortHGInfoList.get(index);

			// ポートに含まれるホストグループの一覧を取得
			ArrayList<SJmoHostGroupInfo> hgArray = oneModelPt.getAlPortHostGroup();

			// 対象のホストグループが存在するか確認する
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			hgIndex.setSPort( sPort );
			hgIndex.setSHostGroup( sHG );

			// The port's host groups are searched by a (port, host group) key, under the same
			// sorted-list rule as the port search.
			index = Collections.binarySearch(hgArray, hgIndex);

			if( index < 0 )
			{
				// エラーコード:106502 を追加することになるので、レベル4エラーとする
				SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_HG_NOT_EXIST_LEVEL4 );
				SJcException exp = err.createException();
				throw exp;
			}

			// RSGグループに属しているかどうかを確認する
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex( hgIndex, rsgUtil);
			if( rsgFlg == false )
			{
				// エラーコード:105297 を追加することになるので、レベル4エラーとする
				SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4 );
				SJcException exp = err.createException();
				throw exp;
			}
		}
		else
		{
			SJmoPortIscsiTargetInfo oneModelPt = (SJmoPortIscsiTargetInfo)moPortITInfoList.get(index);

			// ポートに含まれるiSCSIターゲットの一覧を取得
			ArrayList<SJmoIscsiTargetInfo> itArray = oneModelPt.getAlPortIscsiTarget();

			// 対象のiSCSIターゲットが存在するか確認する
			SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();
			itIndex.setSPort( sPort );
			itIndex.setSIscsiTarget( sHG );

			index = Collections.binarySearch(itArray,itIndex);

			if( index < 0 )
			{
				// エラーコード:206521
				SJctrError err = new SJctrError( 10, 22, 206521 );
				SJcException exp = err.createException();
				throw exp;
			}

			// The RSG check for iSCSI ports still builds an SJmoHostGroupIndex, with the target
			// number in the host group slot, so both branches use isRsgHostGroupIndex.
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			hgIndex.setSPort( sPort );
			hgIndex.setSHostGroup( sHG );

			// RSGグループに属しているかどうかを確認する
			boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex( hgIndex, rsgUtil);
			if( rsgFlg == false )
			{
				// エラーコード:105297 を追加することになるので、レベル4エラーとする
				SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4 );
				SJcException exp = err.createException();
				throw exp;
			}

		}

		return result;
	}

	/**
	 * 対象のホストグループに対応するホスト予約情報を取得するメソッド
	 *
	 * @param tblKey
	 * @return ホスト予約情報のリスト
	 */
	@SuppressWarnings("unchecked")
	public List<LUNMgetHostReserved> getHostReservedList( SJctrPortLunTableKey tblKey )
	{
		// Fetches every reservation of the key's port in one RMI call, then keeps those whose host
		// group id equals the key's host group. Returns an empty list when none match, and null
		// when the call gives no output object.
		List<LUNMgetHostReserved> retList = new ArrayList<LUNMgetHostReserved>();

		// 入力値をセットする
		LUNMgetHostReserved_IN input = new LUNMgetHostReserved_IN();

		// PORTで取得し、HOSTGROUPで絞り込む
		short sPort = tblKey.getPortLunInfo().getSPort();
		short sHG = tblKey.getPortLunDetail().getSHostGroup();

		input.setSPort( sPort );
		SJmoGetKind_IF kind = new SJctrGetHostReserve( input );
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper( direct, false );
		SJmoThroughRmiData rmiObj = null;

		// 取得データをセットする
		LUNMgetHostReserved_OUT resultGetHostReserve = null;

		// RMIを発行する
		rmiObj = (SJmoThroughRmiData)getModelData(wrapper).get(0);
		resultGetHostReserve = (LUNMgetHostReserved_OUT)rmiObj.getObjRmi();

		if( resultGetHostReserve == null )
		{
			SJctrLogUty.warn( getClass().getSimpleName(), "getHostReserveList",
					"LUNMgetHostReserved_OUT Not Found in the Cache." );
			return null;
		}

		// 対象ホストグループ以外のホスト予約情報は排除する
		LUNMgetHostReserved[] hostReserve = resultGetHostReserve.getObjHostReserved();
		// Example: reservations for host groups 0, 1 and 1, with sHG equal to 1, give a
		// two-element list.
		for( int i=0 ; i < hostReserve.length; ++i )
		{
			if( hostReserve[i].getSHostGroupId() == sHG )
			{
				retList.add( hostReserve[i] );
			}
		}

		return retList;
	}

	private void initListener() {
		// 解除ボタンを押されたときの処理
		addMessageEventListener( NOTIFY_RELEASE_HOST_RESERVE.RELEASE,
				new SJctrMessageEventListener() {

					@Override
					public void doMessageAction( SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

						SJctrTableDataModel selectedTable =
								(SJctrTableDataModel)getDataObjectModel( KEY_TABLE );
						// The selected rows are read when RELEASE arrives, so the release dialog
						// gets the selection as it is at that moment.
						List<Object> selectedRows = selectedTable.getSelectedRowData();
						makeRelHostRsv( selectedRows );

					}
				});
	}

	/**
	 * ホスト予約解除ダイアログを立ち上げるためのメソッド
	 *
	 * @param selectedRowList
	 */
	private void makeRelHostRsv( List<Object> selectedRowList )
	{
		// A null or empty selection throws HOSTRSV_ERR_INVALID_DATA_LEVEL7 before any role check.
		if( selectedRowList == null || selectedRowList.size() == 0 )
		{
			SJctrLogUty.warn( getClass().getSimpleName(), "makeRelHostRsv",
					"LUN isn't selected." );
			SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL7 );
			SJcException exp = err.createException();
			throw exp;
		}

		// ロール判定
		final SJctrUserController uc = getOwner();
		// The role check runs only when an owner is present. Because the results are ANDed, the
		// user needs both authority 32 and authority 122.
		if(uc != null)
		{
			SJcRoleResourceContainer roleResourceContainer = uc.getAuthorizeContainer().getRoleResourceContainer();
			boolean checkResult = roleResourceContainer.checkAuthority( 32 );
			checkResult &= roleResourceContainer.checkAuthority( 122 );
			if( !checkResult )
			{
				SJctrLogUty.warn( getClass().getSimpleName(), "makeRelHostRsv",
						"No editorial permission to the user." );
				SJctrError err = new SJctrError( 10, 22, HOSTRSV_ERR_NOT_AUTHORITY_LEVEL7 );
				SJcException exp = err.createException();
				throw exp;
			}
		}

		// チェックで問題ない場合は、ホスト予約解除ダイアログを立ち上げる

		Map<String, List<?>> map = new HashMap<>();
		// The selection goes to the sub-wizard under KEY_PORTLUN_TO_RSTHOSTRSV, the key documented
		// for the release dialog's LUN list.
		map.put( KEY_PORTLUN_TO_RSTHOSTRSV, selectedRowList );

		SJctrRelatedDispDataObject relatedObj =
				createWizard( SJctrRelHostReserveSubWizard.class,
						map );

		// 現在の表示を外し、解除ダイアログを表示対象に追加する
		SJctrRelatedDispDataObject removeRelated = uc.removeRelatedDispData(getuId());
		// The removal of this dialog's related display is queued before the new wizard's, so the
		// view dialog is replaced by the release dialog.
		addUpdateDisp(removeRelated);
		addUpdateDisp(relatedObj);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds three requests to the parent's set: port host group info, all resource groups, and
		// port iSCSI target info. These are the kinds checkConstructData later reads from the
		// cache by class. None of the three has a range or a filter.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Table用に SJmoGetPortHostGroupInfo を追加
		SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect( kind, range, filterList );
		set.add( new SJctrGetDirectWrapper( direct ) );

		// Table用に SJmoRSGgetAllRsgs を追加
		SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = Collections.emptyList();

		SJmoGetDirect direct1 = new SJmoGetDirect( kind1, range1, filterList1 );
		set.add( new SJctrGetDirectWrapper( direct1 ) );

		// Table用に SJmoGetPortIscsiTargetInfo を追加
		SJmoGetKind_IF kind2 = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct2 = new SJmoGetDirect( kind2, range2, filterList2 );
		set.add( new SJctrGetDirectWrapper( direct2 ) );

		return set;
	}

}
