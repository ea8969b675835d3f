/*
 * Applies a restore of encryption keys. setApplyList supplies a password and the uploaded key
 * bytes, and getSetList writes an audit log entry, then wraps both into one
 * SetEncryptionKeyRestore setting. Before the base class starts the apply, applyStart fetches over
 * RMI the encryption info of every PG and keeps those whose encrypt flag is 1. It then queries
 * their LDEV status in batches of at most 32 and passes each result to checkPgBlocked.
 * setApplyList and setBackRestAdtLog must run before getSetList, which reads rkPassList,
 * rkFileNameList and backRestAudit.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**暗号化鍵設定復元ウィザード適応処理Ctrl用クラス<br>
 * 
 * 
 * 
 */
public class SJctrRestoreKeysAC extends SJctrApplyController {
	
	/*============================================================================*/
	/* Protected Member																*/
	/*============================================================================*/
	protected List			 		rkFileNameList = null;
	/**
	 * getSetList casts the first element of rkPassList to String as the password, and the first
	 * element of rkFileNameList to byte[] as the key data, not to a file name.
	 */
	protected List			 		rkPassList = null;
		/** チェック用の監査ログ情報 */
	protected SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;

	/*============================================================================*/
	/* Public Method																*/
	/*============================================================================*/
	/**
	 * パスワードとファイル名を取得する
	 */
	public void setApplyList(List restoreFileList, List restorePassList) {

		//パスとファイル名が正常に取得できているかをチェック
		if (restoreFileList.size() == 0 || restorePassList.size() == 0) {
			// Both lists need at least one element, because getSetList reads index 0 of each; an
			// empty one is logged with both sizes and reported by an error dialog.
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyList", "rkFilename size = " + restoreFileList.size() + "rkPass size = " + restorePassList.size());
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		//取得した値をrkFileNameListとrkPassListにセットする
		rkFileNameList = restoreFileList;
		rkPassList = restorePassList;
	}

	/**
	 * SC向け設定データを返す。
	 * 
	 * @return ArrayList 設定データのｵﾌﾞｼﾞｪｸﾄを格納した作業結果
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyRestore encRestoreData = null;
		String strPassword = "";
		byte[] restoreData = null;


		ArrayList	setApplyList = new ArrayList();
		
		// DCの値を取得し、パラメータを生成
		
		// 設定データの生成　※AuditLogを参照
		// Auditログ
		String sn2TaskName = getTaskName();
		// The audit entry is built from the task name and backRestAudit and written before the
		// setting object is created.
		SJcAuditLogApplyElemCon elemCon = 
			SJctrEncryptionAuditLogUty.putEncKeysAuditLog(SJctrEncryptionAuditLogUty.EncryptionOperation.RESTOREKEYS_TO_FILE,
				sn2TaskName, backRestAudit, null);
		
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		
		adtLogger.putLog(elemCon);
		
		//暗号化鍵設定復元データ
		encRestoreData = new SetEncryptionKeyRestore();
		//取得したDCデータとパスをencRestoreDataにセットする
		strPassword = (String) rkPassList.get(0);
		// Only index 0 of each list is used; a ClassCastException follows if those elements are
		// not a String and a byte[].
		restoreData = (byte[])rkFileNameList.get(0);
		encRestoreData.setStrPassword(strPassword);
		encRestoreData.setByKeyData(restoreData);
		// On normal return the list holds exactly one setting object.
		setApplyList.add(encRestoreData);

		return setApplyList;
	}

	/**
	 * 作業の想定完了時間を算出してセット
	 * 
	 * @return int 完了想定時間
	 */
	@Override
	public int getLeadTime(){
		
		// Fixed lead time, independent of how many PGs or how much key data are involved.
		int iLeadTime = 7;

		return iLeadTime;
	}
	/**
	 * 適用処理開始メソッド（オーバーライド）
	 * 当モジュールでは、デバイスのLdev状態情報に問題ないかどうかをチェックする
	 * 
	 * @param supplier 情報取得用Supplier
	 * 
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier){
		int iCnt = 0;
		int pgCnt = 0;
		// RMI_MAX caps how many PG indexes go into one LDEV status query.
		int RMI_MAX = 32;
		List<DKCgetLDEVStatusByPG> pgStatusList = new ArrayList<DKCgetLDEVStatusByPG>();
		Object cPResultObj = null;
		Object cPNameResultObj = null;
		
		// A null supplier fails immediately, before any RMI query is made.
		if (supplier == null){
			throw new NullPointerException();
		}
		
		// The null check sits outside this try, so only errors from the RMI queries, the checks
		// and the base apply are converted below.
		try{
			
			// RMIより、暗号化設定状態情報を取得する
			Robj_interface_CVSgetPGEncryptionInfoEx[] rmiPgEncryption = null;
			rmiPgEncryption = getPgEncryptionFromRmi();
			
			//暗号化設定されているPG情報抽出
			ArrayList<RJiPGIndex> pgIndexList = new ArrayList<RJiPGIndex>();
			// Each entry whose encrypt flag is 1 becomes an RJiPGIndex built from its FB4 and PG
			// values; the other entries are skipped.
			for(iCnt = 0; iCnt < rmiPgEncryption.length; iCnt ++){
				//暗号化設定されている構成定義のみを抽出
				if(rmiPgEncryption[iCnt].getIEncrypt() == 1){
					RJiPGIndex pgIndex = new RJiPGIndex();
					pgIndex.setPGIndex(rmiPgEncryption[iCnt].getIFB4(),rmiPgEncryption[iCnt].getIPG());
					pgIndexList.add(pgIndex);
				}
			}
			//rmiLimit(32Pg)ごとにPgStatusチェック処理
			int rmiCnt = pgIndexList.size() / RMI_MAX;
			for(pgCnt = 0; pgCnt < rmiCnt; pgCnt ++){
				RJiPGIndex[] pgIndexRmi = new RJiPGIndex[RMI_MAX];
				int INDEX = 0;
				// iPgCnt walks this batch's slice of pgIndexList while INDEX fills the batch array
				// from 0.
				for(int iPgCnt = pgCnt * RMI_MAX; iPgCnt < (pgCnt + 1) * RMI_MAX; iPgCnt ++){
					pgIndexRmi[INDEX++] = pgIndexList.get(iPgCnt);
				}
				//rmiLimitのPgListを実際にchkするメソッド
				DKCgetLDEVStatusByPG[] rmiPgStatus = getPgStatusFromRmi(pgIndexRmi);
				checkPgBlocked(rmiPgStatus);
			}
			//余り分のPg処理
			int rmiCnt2 = pgIndexList.size() % RMI_MAX;
			if(rmiCnt2 != 0){
				RJiPGIndex[] pgIndexRmi2 = new RJiPGIndex[rmiCnt2];
				for(int iPgCnt = 0; iPgCnt < rmiCnt2; iPgCnt ++){
					pgIndexRmi2[iPgCnt] = pgIndexList.get(iPgCnt + rmiCnt * RMI_MAX);
				}
				DKCgetLDEVStatusByPG[] rmiPgStatus2 = getPgStatusFromRmi(pgIndexRmi2);
				checkPgBlocked(rmiPgStatus2);
			}
			// The base apply starts only after all batches have been queried and checked.
			super.applyStart(supplier);
			
		} catch (Exception e) {
			
			// 想定外のエラーが発生した場合にエラーをセット
			SJctrLogUty.warn(getClass().getSimpleName(), "applyStart", "exception", e);
			// The exception is converted into an SJctrError and stored with setError instead of
			// being rethrown, so super.applyStart is skipped.
			SJctrError error = SJctrError.parseError(e);  //エラーコードセット
			setError(error);
			
			return;
		}
	}

	/**
	 * 
	 * 暗号化復元処理のためのPg状態情報を取得するメソッド
	 * 
	 * @param pgIndex Ctrlで作成されたPgIndex情報リスト
	 * @return retObj rmiで取得されたドライブステータスリスト情報
	 * @throws SJcException 
	 * 
	 */
	protected DKCgetLDEVStatusByPG[] getPgStatusFromRmi(RJiPGIndex[] pgIndex) throws SJcException {

		// getDataInf returns a list of result lists, and only one request is sent, so index 0 of
		// the outer list and of the inner list hold its single result.
		final int GET_INDEX = 0;
		final String STR_GET_PGSTATUS = "getLDEVStatusByPG";

		SJctrLogUty.info(getClass().getSimpleName(), "getPgStatusFromRmi", "start");

		// 戻り値
		DKCgetLDEVStatusByPG[] retObj = null;

		SJmoModelMgr mdMgr = getModelMgr();
		SJmoGetAgent mdAgt = mdMgr.getDataAgent();

		// modelにわたす引数を作成する
		Class[] clsParam = { RJiPGIndex[].class };
		Object[] objParam = { pgIndex };

		// newオブジェクトを作る
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(STR_GET_PGSTATUS, clsParam, objParam);
		// The request carries the RMI method name, the parameter type array and the argument
		// array; the two nulls are passed as they stand.
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		// modelメソッド呼び出し
		List listRet = mdAgt.getDataInf(alParam);

		ArrayList alRet = (ArrayList) listRet.get(GET_INDEX);
		Object objTnl = alRet.get(GET_INDEX);

		// 戻り値をretに格納
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			// If the wrapped RMI result is not a DKCgetLDEVStatusByPG array, it is logged with its
			// class name and reported through an error dialog, and retObj stays null.
			if (mdlTnl.getObjRmi() instanceof DKCgetLDEVStatusByPG[]) {
				retObj = (DKCgetLDEVStatusByPG[]) mdlTnl.getObjRmi();
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "getPgStatusFromRmi",
						"invalid class type:" + mdlTnl.getObjRmi().getClass().getName());
				// 内部エラー
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getPgStatusFromRmi",
					"invalid class type:" + objTnl.getClass().getName());
			// 内部エラー
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		return retObj;
	}

	/**
	 * 
	 * 暗号化復元処理のためのPg暗号化設定状態情報を取得するメソッド
	 * 
	 * @throws SJcException
	 */
	protected Robj_interface_CVSgetPGEncryptionInfoEx[] getPgEncryptionFromRmi() throws SJcException {
		/** 内部デバイスを強制的に示すパラメータ */
		RJSetGettingParamDeviceEx m_ParamDevice = new RJSetGettingParamDeviceEx();
		final int GET_INDEX = 0;
		// Uses the same request pattern as getPgStatusFromRmi, but calls getPGEncryptionInfoEx
		// with the device parameter object instead of PG indexes.
		final String STR_GET_PGSTATUS = "getPGEncryptionInfoEx";

		SJctrLogUty.info(getClass().getSimpleName(), "getPgEncryptionFromRmi", "start");

		// 戻り値
		Robj_interface_CVSgetPGEncryptionInfoEx[] retObj = null;

		SJmoModelMgr mdMgr = getModelMgr();
		SJmoGetAgent mdAgt = mdMgr.getDataAgent();

		m_ParamDevice.setBInternalDevice(true);

		// modelにわたす引数を作成する
		Class[] clsParam = { Robj_interface_RJSetGettingParamDeviceEx.class };
		Object[] objParam = { m_ParamDevice };

		// newオブジェクトを作る
		SJmoGetThroughRmiData getKind = new SJmoGetThroughRmiData(STR_GET_PGSTATUS, clsParam,
				objParam);
		SJmoGetDirect getDirect = new SJmoGetDirect(getKind, null, null);
		ArrayList<SJmoGetDirect> alParam = new ArrayList<SJmoGetDirect>();
		alParam.add(getDirect);

		// modelメソッド呼び出し
		List listRet = mdAgt.getDataInf(alParam);

		ArrayList alRet = (ArrayList) listRet.get(GET_INDEX);
		Object objTnl = alRet.get(GET_INDEX);

		// 戻り値をretに格納
		if (objTnl instanceof SJmoThroughRmiData) {
			SJmoThroughRmiData mdlTnl = (SJmoThroughRmiData) objTnl;
			// The expected type is an array of the encryption info interface; any other result is
			// logged and reported through an error dialog.
			if (mdlTnl.getObjRmi() instanceof Robj_interface_CVSgetPGEncryptionInfoEx[]) {
				retObj = (Robj_interface_CVSgetPGEncryptionInfoEx[]) mdlTnl.getObjRmi();
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "getPgEncryptionFromRmi",
						"invalid class type:" + mdlTnl.getObjRmi().getClass().getName());
				// 内部エラー
				SJctrEncryptionKeysUtility.createErrorDialog(107001);
			}
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getPgEncryptionFromRmi",
					"invalid class type:" + objTnl.getClass().getName());
			// 内部エラー
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		return retObj;
	}

	/**
	 * 
	 * 閉塞しているかをチェックするメソッド
	 * 
	 * @param pgStatusList Pgステータス状態情報
	 */
	public void checkPgBlocked(DKCgetLDEVStatusByPG[] pgStatusList){
		int iCnt = 0;
		
		// Every entry of the batch is checked, and each one whose LDEV status is another value is
		// logged and reported through an error dialog.
		for(iCnt = 0; iCnt < pgStatusList.length ;iCnt++){
			//ドライブの状態が閉塞(2)・未定義(0)以外の場合はエラー
			if(pgStatusList[iCnt].getByLDEVStatus() != 2 && 
					pgStatusList[iCnt].getByLDEVStatus() != 0){
				SJctrLogUty.warn(getClass().getSimpleName(), "checkLdevBlocked", "LdevStatus is not Blocked. ");
				SJctrEncryptionKeysUtility.createErrorDialog(106088);
			}
		}
	}

	/**BackRestoreの監査ログ情報をセットするメソッド
	 * @param backRestAudit
	 */
	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit){
		// Stores the audit information that getSetList later passes to putEncKeysAuditLog.
		this.backRestAudit = backRestAudit;
	}
}
