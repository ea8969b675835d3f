/*
 * Table model that lists the TI primary volumes of the pool selected on the screen. Rows are not
 * fetched directly: when asked for the private BasicTableKey class, it builds one
 * SJmoLocalReplicationPairVolInfo per TI P-VOL of the selected pool. It does this from the TI
 * P-VOL status data and the pair-info manager data requested in makeModelDirect. initTable defines
 * the columns, including an encryption column hidden by default and a VSS group with four child
 * columns hidden by default. makeCapacityUnitInfo enables capacity units for open and DP volumes
 * but not mainframe volumes.
 */
package lanvivan.sn2.controller.topwindow.pool.primaryvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLdevStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfPVolPathsColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolManagementTaskColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTIPoolUsedCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTIPoolUsedRateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrPrimaryVolumesTableModel extends SJctrTableDataModel {

	//メインキーのキークラス
	private final class BasicTableKey{}
	private final Class<BasicTableKey> PRIMARY_CLASS=BasicTableKey.class;

	//カラムのキー
	public static final String KEY_LDEVID="COM_COL_PVOL_LDEVID_TOP";
	public static final String KEY_LDEVNAME="COM_COL_LC_LDEVNAME";
	public static final String KEY_STATUS="COM_COL_STATUS";
	public static final String KEY_LDEVCAP="COM_COL_LDEVCAP";
	public static final String KEY_POOLCAP="COM_COL_POOLCAP";
	public static final String KEY_POOLCAP_USED="COM_COL_POOLCAP_USED";
	public static final String KEY_COL_QS_POOL_USAGEPER="COM_COL_QS_POOL_USAGEPER";
	public static final String KEY_PATHNUM="COM_COL_PATHNUM";
	public static final String KEY_CLPR="COM_COL_CLPR";

	/**
	 * コンストラクタ
	 */
	public SJctrPrimaryVolumesTableModel(){
		super(true);

		setPrimaryClass(PRIMARY_CLASS);

	}

	/**
	 * Returns no filter for any kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){

		return null;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){

		return null;
	}

	//処理要求を追加する
	@Override
	public void makeModelDirect(){

		// The parent's requests are built first, and the two below are appended to directList.
		super.makeModelDirect();

		//取得要求をする
		SJmoGetKind_IF kind=new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range=null;
		ArrayList<SJmoSearchTerm_IF> filterList=new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct=new SJmoGetDirect(kind, range , filterList);
		// The pair-info manager data is requested with no range and no filter. getTableKeyList
		// returns no rows when this data is missing.
		this.directList.add(new SJctrGetDirectWrapper(direct));

        //TiPvolStatus情報取得要求を設定する
		SJmoGetKind_IF kind1=new SJmoGetTiPvolStatus();
		SJmoGetRange_IF range1=null;
		ArrayList<SJmoSearchTerm_IF> filterList1=new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1=new SJmoGetDirect(kind1, range1 , filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));

	}

	//テーブルキーの指定があった場合には一覧を独自作成する
	@Override
	public List<?> getBasicDataList(Class<?> cls){

		// isAssignableFrom is also true for supertypes, so a request for Object.class returns the
		// generated row keys as well.
		if(cls.isAssignableFrom(BasicTableKey.class)){
			return getTableKeyList();
		}

		return super.getBasicDataList(cls);
	}

	//テーブルキー一覧を作成する
	@SuppressWarnings("unchecked")
	private List<SJmoLocalReplicationPairVolInfo> getTableKeyList(){

		List<SJmoLocalReplicationPairVolInfo> tableKeyList=Collections.emptyList();

		//選択済みプールIDを取得する
		SJctrDataController dc=getDataController();

		// Under any controller that is not a pool-selection controller there is no selected pool,
		// and the table gets an empty modifiable list.
		if(dc instanceof SJctrPoolSelectDC){

			SJctrPoolSelectDC ptSelDc=(SJctrPoolSelectDC)dc;

			int poolId=ptSelDc.getSelectPool();

			//ＴＩプールボリュームの一覧を取得する
			List<SJmoTiPvolStatus> tiPVolStatusList=(List<SJmoTiPvolStatus>)getBasicDataList(SJmoGetTiPvolStatus.class);

			// Missing status data is logged and gives an empty modifiable list rather than an
			// error.
			if(tiPVolStatusList==null||tiPVolStatusList.isEmpty()){
				logUty.putlog("getTableKeyList","SJmoTiPvolStatus Not found");
				return new ArrayList<SJmoLocalReplicationPairVolInfo>();
			}
			// Only the first status object is read; its array holds the TI P-VOL entries of all
			// pools.
			SJmoTiPvolStatus tiPVolStatus=tiPVolStatusList.get(0);

			SJmoTiPvolInfo[] tiPVolArray=tiPVolStatus.getTiPvolInfo();

			//Ｔｉ　ｐａｉｒ情報を取得する
			List<SJmoLocalReplicationPairVolInfoMgr> pairInfoMgrList=(List<SJmoLocalReplicationPairVolInfoMgr>)getBasicDataList(SJmoGetLocalReplicationPairVolInfoMgr.class);

			// Without the pair-info manager data the table shows no rows, even when TI P-VOL
			// status exists.
			if(pairInfoMgrList==null||pairInfoMgrList.isEmpty()){
				logUty.putlog("getTableKeyList","SJmoLocalReplicationPairVolInfoMgr Not found");
				return new ArrayList<SJmoLocalReplicationPairVolInfo>();
			}
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr=pairInfoMgrList.get(0);

			//ユーティリティを取得する
			SJctrPoolUtility poolUtil=getComUtility().getPoolUtility();

			//指定プールの　ＴＩプール仮想ボリューム情報の一覧を取得
			List<SJmoTiPvolInfo> pVolIndexList=
				poolUtil.getTIPVolInfoatPool(tiPVolArray,poolId);

			// The list is sized to the filtered count because exactly one row is added per
			// filtered entry.
			tableKeyList=new ArrayList<SJmoLocalReplicationPairVolInfo>(pVolIndexList.size());
			for(SJmoTiPvolInfo pVolIndex:pVolIndexList){
				SJmoLocalReplicationPairVolInfo pVolPairInfo=new SJmoLocalReplicationPairVolInfo((byte)2);
				pVolPairInfo.setIPairVolPos(4*1024*1024);
				// The LDEV index is built from the entry's DKC, CU and LDEV fields. The LDEV-keyed
				// columns binary-search with this pair info, as getNumber in the page column does.
				pVolPairInfo.setLdevIndex(pVolIndex.getSLdkc(),pVolIndex.getSCu(),pVolIndex.getSLdev());
				// The entry's pool slot is stored as the pool used by this P-VOL.
				pVolPairInfo.setLPVolUsedPool(pVolIndex.getPoolslt());
				// The tier rebalance and shrink statuses are copied into each row object as they
				// are.
				pVolPairInfo.setSTierRebalanceTIPVolStatus(pVolIndex.getSTierRebalanceTIPVolStatus());
				pVolPairInfo.setSTierShrinkTIPVolStatus(pVolIndex.getSTierShrinkTIPVolStatus());

				tableKeyList.add(pVolPairInfo);
			}

		}else{
			tableKeyList=new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}

		return tableKeyList;
	}

	//カラムの初期化を行う
	@Override
	protected void initTable(){

		// The LDEV ID column gets its link action and cell object before it is added to the table.
		SJctrSVolLdevIdColumnFromPairVolInfo ldevIdColumn
			=new SJctrSVolLdevIdColumnFromPairVolInfo(KEY_LDEVID);
		ldevIdColumn.setItemInfo(3);

		//link
		SJctrLdevLinkActionFromLdevIndex ldevLinkAction=new SJctrLdevLinkActionFromLdevIndex();
		ldevIdColumn.setLinkAction(ldevLinkAction);

		//セルオブジェクト
		SJctrLdevColumnCellObject ldevCell=new SJctrLdevColumnCellObject();
		ldevIdColumn.setCellObj(ldevCell);
		addColumn(ldevIdColumn);

		addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo(SJctrPrimaryVolumesTableModel.KEY_LDEVNAME));
		addColumn(new SJctrLdevStatusColumnFromPairVolInfo(KEY_STATUS));
		addColumn(new SJctrTIPoolUsedCapacityColumnFromPairVolInfo(KEY_POOLCAP_USED));
		addColumn(new SJctrTIPoolUsedRateColumnFromPairVolInfo(KEY_COL_QS_POOL_USAGEPER));
		addColumn(new SJctrNumOfPVolPathsColumnFromPairVolInfo(KEY_PATHNUM));
		addColumn(new SJctrSVolClprColumnFromPairVolInfo(KEY_CLPR));

		// This column's key is written as a literal rather than a named constant.
		addColumn(new SJctrPoolManagementTaskColumnFromPairVolInfo("COM_COL_POOL_MANAGE_TASK"));

		//List画面での暗号化カラムは、デフォルトでは非表示とする
		SJctrSVolEncryptionColumnFromPairVolInfo encColumn =
			new SJctrSVolEncryptionColumnFromPairVolInfo("COM_COL_ENCRYPTION");
		// The encryption column is added but starts hidden on this list screen.
		encColumn.setShowColumnDefault(false);
		addColumn(encColumn);

		addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		// The VSS title column is fetched back by its key so that the four VSS child columns can
		// be attached to the registered instance.
		SJctrVssTitleColumn vssParentsColumn=
			(SJctrVssTitleColumn) getColumnInfo("COM_COL_VSS");

		//VSS デバイスモデル/デバイスシリアル番号カラム
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn =
			new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
		// Each VSS child column starts hidden, with the second flag set to true.
		vssModSerNoColumn.setShowColumnDefault(false,true);
		vssParentsColumn.addColumn(vssModSerNoColumn);

		//VSS デバイスIDカラム
		SJctrVssLdevIdColumnFromVirtualLdev vssLdevColum=
				new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
		vssLdevColum.setShowColumnDefault(false,true);
		vssParentsColumn.addColumn(vssLdevColum);

		//VSS デバイス名カラム
		SJctrVssDeviceNameColumnFromVirtualLdev vssDevNameColum=
				new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
		vssDevNameColum.setShowColumnDefault(false,true);
		vssParentsColumn.addColumn(vssDevNameColum);

		//VSS SSIDカラム
		SJctrVssSSIDColumnFromVirtualLdev vssSsidColum=
				new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
		vssSsidColum.setShowColumnDefault(false,true);
		vssParentsColumn.addColumn(vssSsidColum);

	}

	@Override
	protected void makeCapacityUnitInfo() {
		// Capacity units are offered for open and DP volumes, and the mainframe flag is turned
		// off.
		setCapacityFlg(true);
		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
		setDpVolumeFlg(true);
	}


}
