/*
 * Apply controller that releases host reservations for a chosen set of port-LUN rows. setApplyList
 * stores the rows, and getSetList turns them into one request for the port and host group of the
 * first row, with one entry per row carrying its LUN. setApplyResult converts the reply into a
 * per-entry error list and a single summary error. getLeadTime estimates run time from the size of
 * the request list.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved;
import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved_IN;
import lanvivan.serverux.dataimpl.LUNMsetResetHostReserved_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrRelHostReserveAC extends SJctrApplyController {

	private static final long serialVersionUID = -3157562354952531648L;

	// SN2サブシステム ID
	public static final int MODULE_CODE_HIC = 0x05;
	// LUN定義・設定機能 の処理時間算出用係数
	private final static int LUNM_BASE_TIME = 30;
	private final static double COEFFICIENT = 0.003;
	
	/**
	 * Rows to release, replaced wholesale by setApplyList. getSetList reads element 0, so it needs
	 * at least one row.
	 */
	List<SJctrPortLunTableKey> portLunTblKeyList = new ArrayList<SJctrPortLunTableKey>();
	
	/**
	 * 適用する予約一覧をセットします。
	 * @param portLunTblKeyList 適用する予約一覧
	 */
	public void setApplyList(List<SJctrPortLunTableKey> portLunTblKeyList) {
		this.portLunTblKeyList = portLunTblKeyList;
	}
	
	/** 処理結果のリスト */
	List<SJctrError> resultData = null;

	/** 正常終了*/
	static final int RELHOSTRSV_ERR_NORMAL = 0;
	/** 一部ホスト予約解除失敗*/
	static final int RELHOSTRSV_ERR_REPRESENT_LEVEL7 = 106039;
	/** 予約解除設定値不正エラー*/
	static final int RELHOSTRSV_ERR_UNEXPECTED_DATA_LEVEL7 = 107001;

	/**
	 * 適用するホスト予約一覧を生成します。
	 * @return 適用するVC設定
	 */
	@Override
	public ArrayList<?> getSetList() {
		
		LUNMsetResetHostReserved_IN rstHstRsvIn = new LUNMsetResetHostReserved_IN();

		// Port and host group come from the first row only and are used for every entry, so all
		// entries go out under that one port and host group. An empty row list makes get(0) throw
		// IndexOutOfBoundsException.
		SJctrPortLunTableKey tblKey = portLunTblKeyList.get(0);
		short sPort = tblKey.getPortLunInfo().getSPort();
		SJmoPortLunDetail portLunDetail = tblKey.getPortLunDetail();
		short sHG = portLunDetail.getSHostGroup();
		
		rstHstRsvIn.setSPort(sPort);
		
		LUNMsetResetHostReserved[] rstHstRsvArr
				= new LUNMsetResetHostReserved[portLunTblKeyList.size()];
		
		for (int i = 0; i < portLunTblKeyList.size(); i++) {
			tblKey = portLunTblKeyList.get(i);
			portLunDetail = tblKey.getPortLunDetail();

			LUNMsetResetHostReserved rstHstRsv = new LUNMsetResetHostReserved();

			rstHstRsv.setSHostGroupId(sHG);
			rstHstRsv.setSLUN(portLunDetail.getSLUN());
			
			rstHstRsvArr[i] = rstHstRsv;
		}
		rstHstRsvIn.setObjResetHostReserved(rstHstRsvArr);
		
		// The request list holds exactly one object, which carries the whole batch.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		applyList.add(rstHstRsvIn);

		return applyList;
	}

	/**
	 * WebAPIの実行結果を処理します。
	 * @param resultObject WebAPIの実行結果
	 */
	@Override
	protected void setApplyResult(Object resultObject) {

		// 実行結果のエラーを生成する

		int errfunc = 10;
		int errmodule = 22;
		int errcode = RELHOSTRSV_ERR_NORMAL;

		// A null reply, an empty result array or a reply of another type all end as code 107001
		// with function 10 and module 22.
		if (resultObject == null) {

			errcode = RELHOSTRSV_ERR_UNEXPECTED_DATA_LEVEL7;

		} else if(resultObject instanceof LUNMsetResetHostReserved_OUT) {

			LUNMsetResetHostReserved_OUT out 
					= (LUNMsetResetHostReserved_OUT)resultObject;

			LUNMsetResetHostReserved[] data = out.getObjResetHostReserved();

			if (data.length > 0) {
				// 複数エラーコード チェック用ハッシュセット
				HashSet<Integer> mix = new HashSet<Integer>();

				// 結果情報をセットします。
				resultData = new ArrayList<SJctrError>(data.length);
				// One result is kept per returned entry, including entries with code 0. Only
				// non-zero codes go into the set, so repeated codes collapse into one.
				for (int index = 0; index < data.length; index++) {
					SJctrRelHostReserveApplyResult applyResult
						= new SJctrRelHostReserveApplyResult(10,
															 MODULE_CODE_HIC,
															 (int)data[index].getLErrorCode());
					resultData.add(applyResult);
					if (data[index].getLErrorCode() != RELHOSTRSV_ERR_NORMAL) {
						// 複数エラーコード チェック用ハッシュセットに登録
						mix.add((int)data[index].getLErrorCode());
					}
				}

				// 複数エラーコード チェック
				if (mix.size() == 0) {
					// 正常終了
				} else if (mix.size() == 1) {
					// 単一エラーコード
					errmodule = 5;
					// A single distinct failure code is reported as is under module 5. For codes
					// {0, 5000, 5000} the set is {5000}, giving function 10, module 5, code 5000.
					// Two or more distinct codes give function 201, module 22, code 106039, and an
					// all-zero reply keeps code 0.
					Object[] errArray = mix.toArray();
					errcode = (int)errArray[0];
				} else {
					// 複数エラーコード
					errfunc = 201;
					errcode = RELHOSTRSV_ERR_REPRESENT_LEVEL7;
				}
			} else {

				errcode = RELHOSTRSV_ERR_UNEXPECTED_DATA_LEVEL7;
			}
		} else {

			errcode = RELHOSTRSV_ERR_UNEXPECTED_DATA_LEVEL7;
		}

		// このコントローラーとしての結果を代表してセットします。
		SJctrError result 
			= new SJctrError(errfunc, 
							 errmodule,
							 errcode);
		// The summary error is set on every path through this method.
		setError(result);
	}

	/**
	 * 処理結果を取得します。
	 * @return 処理結果
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * 処理結果の有無を返します。
	 * @return 常に true
	 */
	@Override
	public boolean hasApplyResult() {
		return true;
	}

	/**
	 * 操作実行のためのリードタイムを算出して返却します。
	 * 
	 */
	@Override
	public int getLeadTime() {
		
		// getSetList always returns one element, so the estimate is 30 + 1 × 0.003 = 30.003,
		// rounded up to 31. It rebuilds the request to get there, so it also needs a non-empty row
		// list.
		ArrayList<?> applylist = getSetList();
		double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT);
		leadtime = Math.ceil(leadtime);
		return (int)leadtime;
	}
}
