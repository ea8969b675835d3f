/*
 * Four-column table model for the volumes on the confirmation screen, filled from the cached
 * confirm-data object rather than from fetched server results. setModelData discards whatever
 * results arrive and passes an empty map to the parent. It then takes the ownership, virtual
 * parity group and LDEV nickname lists from the cache and sets them as basic data keyed by fetch
 * class. getBasicDataList supplies the cached volume list as the rows, and initTable defines
 * columns for parity group, top LDEV number, top LDEV nickname and user MP blade.
 */
package lanvivan.sn2.controller.wizard.uvm.assignmpblade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrMPBladeIDUserColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExternalVolumeOwnership;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;

/**
 * ボリューム情報テーブルを表すデータモデルクラス
 * <p>
 * サーバから取得したデータは使用せず、
 * キャッシュされた確認データを表示する
 * </p>
 * 
 *
 */
public class SJctrAssignMpBladeConfirmTableModel extends SJctrTableDataModel {

	/**
	 * ボリューム情報：パリティグループID<br>
	 */
	private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";

	/**
	 * ボリューム情報：先頭LDEV番号<br>
	 */
	private static final String KEY_TOPLDEVID = "COM_COL_LDEVID";
	
	/**
	 * ボリューム情報：先頭LDEVニックネーム<br>
	 */
	private static final String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME";

	/**
	 * ボリューム情報：使用者別MPBladeID<br>
	 */
	private static final String KEY_MPBLADEID = "COM_COL_MPPKG";


	/**
     * ConfirmTableModelを構築する。
     */
	public SJctrAssignMpBladeConfirmTableModel() {
		super(false);
	}

	/**
	 * cls is ignored, so the rows are always the cached volume list; the cast and get(0) assume
	 * that the owning controller is the confirm controller and that the cache entry exists with at
	 * least one element.
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		
		List<?> retlist = null;
		
		/* 確認データからボリューム情報を取得する */
		SJctrAssignMpBladeConfirmDC dc = (SJctrAssignMpBladeConfirmDC)getDataController();
		List<?> list = dc.getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA);
		SJctrAssignMpBladeConfirmData confirmData = (SJctrAssignMpBladeConfirmData)list.get(0);
		retlist = confirmData.getExdVolumeInfo();

		return retlist;
	}

    /**
     * フィルター作成<br>
     * 本クラスでは検索条件を設定しないため、nullを返却する。
     * @param kindClass Get種別クラス
     * @return フィルタリストオブジェクト
     */
	@Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
        // No filter and no range are supplied for any fetch kind.
        return null;
    }

	
	/**
     * レンジ作成<br>
     * 本制御ではレンジオブジェクト不要のため、nullを返却する。
     * @param kindClass Get種別クラス
     * @return レンジオブジェクト(全量取得の場合、null)
     */
	@Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

	/**
     * テーブルに表示するカラムを作成する<br>
     * このメソッドでテーブルに表示されるカラムが確定する。<br>
     * 本クラスでのカラム制御は以下の通りとする。<br>
     * [カラム１]：ボリューム情報：パリティグループID<br>
     * [カラム２]：ボリューム情報：先頭LDEV番号<br>
     * [カラム３]：ボリューム情報：先頭LDEVニックネーム<br>
     * [カラム４]：ボリューム情報：使用者別MPBladeID<br>
     */
	@Override
	protected void initTable() {
		
		// Columns are added in display order, and each one reads from the volume info rows.
		addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
		addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));
		addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));
		addColumn(new SJctrMPBladeIDUserColumnFromExdVolumeInfo(KEY_MPBLADEID));

	}

	/**
	 * The models argument is never read.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper,List<?>> models) {
		
		/* 取得データは使用せず、空のマップを設定する */
		Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<SJctrGetDirectWrapper,List<?>>();
		// The parent receives an empty map, so any server data is dropped before the cached lists
		// are set below.
		super.setModelData(map);
		
		/* キャッシュから確認データを取得してテーブルに設定する */
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAssignMpBladeConfirmData.ASSIGN_MP_BLADE_CONFIRM_DATA);
		// A missing or empty cache entry is only logged, and no basic data is set.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData","confirmData not found");
		} else {
			SJctrAssignMpBladeConfirmData confirmData = (SJctrAssignMpBladeConfirmData)(confirmDataList.get(0));
			// The element type is not checked here, so a first element of any other type makes the
			// cast throw ClassCastException.
			this.setConfirmData(confirmData);
		}
	}
	
	/*
	 * 確認データの各情報をテーブルの基本データとして登録する
	 */
	public void setConfirmData(SJctrAssignMpBladeConfirmData confirmData) {
		
		// Each list is keyed by the fetch class that would otherwise supply it, which are the same
		// three keys that getConfirmWithStatus sets in the controller.
		setBasicData(SJctrGetExternalVolumeOwnership.class, confirmData.getOwnershipInfo());
		setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getExdVpgInfo());
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
	}

}
