/*
 * Sends one request that sets the same encryption value on every selected parity group, then maps
 * the response to per-group errors. The constructor copies the group list and the flag from
 * SJctrEditEncryptionData. getSetList builds the request through createRequest. setApplyResult
 * reads the response's error codes and fills resultData only when lower-level errors exist.
 * pgDetailList keeps the order that those per-group results follow.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrPGErrorInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * パリティグループの暗号化を設定する適用コントローラ.
 * <p>
 * 選択された PG すべてに同じ暗号化の値を 1 つの要求で設定する。要求は PG の設定変更
 * ({@code MNTupdateParityGroupSettings}、仮想化モードの編集と同じ操作) に
 * PG 作成と同じ項目名 {@code Encryption} を載せる。PG ごとのエラーは
 * {@link SJctrPGErrorInfo#createStatusList} で選択 PG の順に並べる。
 * </p>
 */
public class SJctrEditEncryptionAC extends SJctrApplyController {

	private static final long serialVersionUID = -2215740409383405532L;

	/** 要求名 */
	static final String REQUEST_NAME = "MNTupdateParityGroupSettings";

	/** リードタイム */
	private static final int LEAD_TIME = 6;

	/** 対象 PG */
	private final List<SJctrPGDetail> pgDetailList;

	/** 設定する暗号化 */
	private final boolean encryption;

	/** PG ごとの処理結果 */
	private List<SJctrError> resultData = new ArrayList<SJctrError>();

	/**
	 * @param data 暗号化編集の入力結果
	 */
	public SJctrEditEncryptionAC(SJctrEditEncryptionData data) {
		// The list is copied, so later changes to the input data's list change neither the request
		// nor the order that results are matched against.
		this.pgDetailList = new ArrayList<SJctrPGDetail>(data.getPgDetailList());
		this.encryption = data.isEncryption();
	}

	@Override
	public int getLeadTime() {
		return LEAD_TIME;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			list.add(createRequest());
		} catch (SanDataException e) {
			// A build failure records the internal PG error, and an empty list is returned instead
			// of a request.
			setError(SJctrParityGroupUtility.createPgInternalError());
			SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
		}
		return list;
	}

	/**
	 * 要求を作る.
	 * @return 要求
	 * @throws SanDataException 要求の組み立てに失敗した場合
	 */
	SanRequest createRequest() throws SanDataException {
		// An empty selection is logged and rejected with the internal PG exception before any
		// request is created.
		if (pgDetailList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createRequest", "pgDetailList is empty");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		SanRequest request = newRequest(REQUEST_NAME);
		SanList pgList = request.newList("ParityGroups");
		for (SJctrPGDetail pgIdx : pgDetailList) {
			SanObject pg = pgList.addObj();
			// Each group is identified by the two-element array {FB4, PG}. For FB4 1 and PG 3 the
			// entry is Id [1, 3], with Encryption set to the shared flag.
			pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
			pg.putBoolean("Encryption", encryption);
			SJctrLogUty.info(getClass().getSimpleName(), "createRequest",
					"PG:" + pgIdx.getIndexKey() + " Encryption:" + encryption);
		}
		return request;
	}

	@Override
	public void setApplyResult(Object resultObject) {
		// The parent's handling runs first. A null result then ends processing here, leaving
		// resultData as it was.
		super.setApplyResult(resultObject);
		if (resultObject == null) {
			return;
		} else if (!(resultObject instanceof SanResponse)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "Unexpected result");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		SanResponse response = (SanResponse) resultObject;
		try {
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
			// Error code 0 leaves resultData unchanged and adds no error beyond what the parent
			// call set.
			if (errorInfo.getErrorCode() != 0) {
				SJctrError error = errorInfo.createError();
				setError(error);
				// Per-group statuses are built only when the response reports errors below the top
				// level. They take func and module from the top-level error and are ordered like
				// pgDetailList.
				if (errorInfo.hasLowerNodeError()) {
					resultData = SJctrPGErrorInfo.createStatusList(error.getFunc(), error.getModule(),
							pgDetailList, response.getList("ParityGroups"));
				}
			}
		} catch (SanDataException e) {
			// A malformed response records the internal PG error in place of any error set
			// earlier.
			setError(SJctrParityGroupUtility.createPgInternalError());
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
		}
	}

	@Override
	public List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * @return 対象 PG (適用結果の並びと同じ順)
	 */
	public List<SJctrPGDetail> getPgDetailList() {
		return pgDetailList;
	}

	/**
	 * @return 設定する暗号化
	 */
	public boolean isEncryption() {
		return encryption;
	}
}
