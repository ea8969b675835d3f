/*
 * Handles a link from an LDEV detail row to its pool, checking before the move that the pool
 * exists and may be shown to the user. doLinkAction gets the pool id from the subclass.
 * checkSelectedPoolRs then looks the pool up in the table's pool-detail list, reads the LDEV
 * detail list, the owning user and the RSG data, and filters the pool through the pool utility.
 * Missing data or a failed check ends in an exception built by SJctrError, so no link list is
 * returned. Subclasses supply the target data controller, the pool id, and the function, module
 * and error codes used in those exceptions.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 【概要】
 * Pool情報列から発行されるリンクを制御するクラス
 * LDEV Detailの1レコードがselected rowとなる。
 * 選択されたPoolがPool Detailに無い場合はエラーとする。
 * 選択されたPoolがユーザの表示リソースグループで使用可能でなければ、リソースエラーとみなす。
 *
 */
public abstract class SJctrPoolLinkActionFromLdevDetail extends SJctrColumnLinkAction {

	/**
	 *【概要】
	 * LDEV情報列→Pool情報列へのリンクを制御する。
	 *
	 * @return		返すリストは以下の固定配列とする。
	 * 				[Notify状態,次に移動するDC,PoolID]
	 * @param		lineMap		操作された行の情報
	 * @see lanvivan.sn2.controller.com.column.SJctrColumnLinkAction#doLinkAction(java.util.Map)
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> lineMap) {

		List<Object> linkActionList = new ArrayList<Object>();

		int poolID  = getPoolID(lineMap);

		Map<Class<?>,List<?>> basicDataMap = getColumn().getTable().getBasicDataMap();
		// The check runs before the list is built. If it throws, the caller gets no link, and the
		// error carries the codes from getFunc, getModule and the error getters.
		checkSelectedPoolRs(basicDataMap,poolID);

		// リストの要素をリンク先情報を詰める
		linkActionList.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		linkActionList.add(getNextDC());
		linkActionList.add(poolID);

		return linkActionList;
	}

	/**
	 *【概要】
	 * データ一覧からRSG情報を取得する
	 *
	 * @param		basicDataMap		データ一覧
	 * @return		RSG情報
	 */
	protected SJmoRSGgetAllRsgs getRsgInfo(Map<Class<?>,List<?>> basicDataMap) {

		List<?> rsgInfoList = basicDataMap.get(SJmoGetRSGgetAllRsgs.class);

		// A missing or empty RSG list and a null first element both end in the same exception.
		// Only element 0 is used.
		if(null==rsgInfoList||rsgInfoList.isEmpty()) {
			// データエラーが発生したことを示す例外を生成して送出
			SJctrError err = new SJctrError(
					   getFunc()
					, getModule()
					, 107001 );
			throw err.createException();
		}

		SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgInfoList.get(0);
		if(null==rsgInfo) {
			// データエラーが発生したことを示す例外を生成して送出
			SJctrError err = new SJctrError(
					   getFunc()
					, getModule()
					, 107001 );
			throw err.createException();
		}

		return rsgInfo;
	}

	/**
	 *【概要】
	 * リンク元LDEVのPool情報を取得する
	 *
	 * @param basicDataMap	データ一覧
	 * @param poolId		選択されたPoolのID
	 * @return				選択されたPool情報1件のリスト
	 */
	protected List<SJmoPoolDetail> getSelectedPoolDtlList(Map<Class<?>,List<?>>basicDataMap, int poolId) {
		List<?> poolDtlList = basicDataMap.get(SJmoGetPoolDetail.class);

		// データが無い
		if(null == poolDtlList) {
			SJctrLogUty.error(this.getClass().getSimpleName(), "getPoolDtlList", "Pool detail list is null.");
			// データエラーが発生したことを示す例外を生成して送出
			SJctrError err = new SJctrError(
					   getFunc()
					, getModule()
					, 107001 );
			throw err.createException();
		}

		// poolIDからindexを算出
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		poolIndex.setPoolId(poolId);

		// binarySearchを実行
		int index = Collections.binarySearch((List) poolDtlList, poolIndex);

		// pool情報が見つからない
		if(index < 0) {
			SJctrLogUty.error(this.getClass().getSimpleName(), "getPoolDtlList", "Selected pool is not found.");
			throw (new SJctrError(getFunc(),getModule(),getNotExistError())).createException();
		}
		SJmoPoolDetail poolDtl = (SJmoPoolDetail)poolDtlList.get(index);
		List<SJmoPoolDetail> retList = new ArrayList<SJmoPoolDetail>(1);
		retList.add(poolDtl);

		return retList;
	}

	/**
	 *【概要】
	 * LDEV Detailを取得する
	 *
	 * @param basicDataMap	データ一覧
	 * @return				LDEV Detailのリスト
	 */
	@SuppressWarnings("unchecked")
	protected List<SJmoLdevDetail> getLdevDtlList(Map<Class<?>,List<?>>basicDataMap) {
		List<?> ldevDtlList = basicDataMap.get(SJmoGetLdevDetail.class);

		// LDEV情報が存在しない
		if(null==ldevDtlList) {
			SJctrLogUty.error(this.getClass().getSimpleName(), "getSJmoLdevDetail", "LDEV detail list is null.");
			// データエラーが発生したことを示す例外を生成して送出
			SJctrError err = new SJctrError(
					   getFunc()
					, getModule()
					, 107001 );
			throw err.createException();
		}

		return (List<SJmoLdevDetail>)ldevDtlList;
	}

	/**
	 *【概要】
	 * ユーザ認証された表示リソースグループで、
	 * 選択されたPoolが使用可能かチェックする
	 *
	 */
	protected void checkSelectedPoolRs(Map<Class<?>,List<?>> basicDataMap,int poolId) {

		List<SJmoPoolDetail> poolDtlList = getSelectedPoolDtlList(basicDataMap,poolId);
		List<SJmoLdevDetail> ldevDtlList = getLdevDtlList(basicDataMap);
		SJctrUserController user = getColumn().getTable().getDataController().getOwner();
		SJmoRSGgetAllRsgs  rsgInfo = getRsgInfo(basicDataMap);

		// 使用可能なPoolに絞り込む
		poolDtlList = SJctrPoolUtility.extractAvailablePoolList(poolDtlList, ldevDtlList, user, rsgInfo);

		// An empty result after filtering means the one selected pool did not pass the user and
		// RSG check, which raises the subclass's resource error.
		if(poolDtlList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkSelectedPoolRs", "Selected pool is not authorized.");
			throw (new SJctrError(getFunc(),getModule(),getResourceError())).createException();
		}
		return;
	}

	/**
	 *【抽象メソッド】
	 * 次のDC
	 */
	protected abstract Class<? extends SJctrDataController> getNextDC() ;

	/**
	 *【抽象メソッド】
	 * 遷移元PoolのID
	 *
	 * @param lineMap	操作された行の情報
	 */
	protected abstract int getPoolID(Map<String,Object> lineMap);

	/**
	 *【抽象メソッド】
	 * 対象ファンクション
	 */
	protected abstract int getFunc();

	/**
	 *【抽象メソッド】
	 * 対象モジュール
	 */
	protected abstract int getModule();

	/**
	 *【抽象メソッド】
	 * 選択された対象PoolがPool Detailに無い場合のエラー
	 */
	protected abstract int getNotExistError();

	/**
	 *【抽象メソッド】
	 * リソースエラーの内容
	 */
	protected abstract int getResourceError();

}
