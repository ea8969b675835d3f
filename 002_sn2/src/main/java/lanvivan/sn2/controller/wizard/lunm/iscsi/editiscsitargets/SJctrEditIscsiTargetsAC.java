/*
 * Applies an iSCSI target edit by sending up to three batches through the supplier, each only when
 * the edited-field key set names one of its fields: a target update for alias, name, CHAP switch
 * or auth mode, then a host mode change, then a CHAP user update. setApplyData must be called
 * first, because the key set and target list it stores drive every step and also getLeadTime.
 * Errors are gathered into one representative error plus a map of per-target errors.
 * setApplyResult turns them into the controller error and resultData, which getResultData and
 * hasApplyResult read afterwards.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.SetHostMode;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * SJctrEditIscsiTargetsAC<br>
 * 
 */
public class SJctrEditIscsiTargetsAC extends SJctrApplyController implements
		SJmoKeyValueDefine_IF {

	/** serialVersionUID */
	private static final long serialVersionUID = 9098965777010049011L;
	/** iSCSIターゲット編集リスト */
	private List<SJmoIscsiTargetInfo> editIscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();
	/** 編集パラメータキーセット */
	private Set<String> editParamKeySet = new HashSet<String>();
	/** 実行時エラーマップ */
	private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();
	/** 代表エラーコード */
	protected SJctrError representativeError = null;
	/** resultData */
	protected List<SJctrError> resultData = null;

	/**
	 * Fixed seconds added to the lead time whenever host mode is edited, together with CHECK_TIME
	 * and a per-target share from COEFFICIENT.
	 */
	private static final int LUNM_BASE_TIME = 30; // [sec]
	private static final int CHECK_TIME = 5; // [sec]
	/**
	 * Seconds added per target for a host mode edit; 1000 targets add 3 seconds before the sum is
	 * truncated to int.
	 */
	private static final double COEFFICIENT = 0.003; // 見込み時間算出係数

	/**
	 * 設定処理
	 * 
	 * @param confirmData
	 *            実行用データ
	 */
	public void setApplyData(SJctrEditIscsiTargetsConfirmData confirmData) {
		// Keeps the confirm data's own list and set rather than copies, so this controller and the
		// confirm data share the same objects.
		this.editIscsiTargetList = confirmData.getIscsiTargetList();
		this.editParamKeySet = confirmData.getEditParamKeySet();
		return;
	}

	/**
	 * [abstract]SetListを作る
	 */
	public ArrayList<?> getSetList() {
		// APIを上手く利用するので使用しない
		return new ArrayList<SanRequest>(1);
	}

	/**
	 * [abstract]適用処理本体を実行する
	 */
	protected void applyStart(SJdsSupplierAgent supplier) {
		// A null supplier is rejected before the try block, so this exception reaches the caller
		// instead of being turned into a controller error by the catches below.
		if (supplier == null) {
			SJctrLogUty.info(title, "applyStart",
					"SJdsSupplierAgent is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		// Step order matters for per-target errors: errorMap keeps the first error stored under a
		// key, so a target failing in several steps shows the earliest one. An exception escaping
		// the first or third step jumps to the catches below, skipping the later steps and
		// setApplyResult.
		try {
			// パラメータタイプ分APIを呼び出す

			// COM_ISCSI_TARGET_ALIAS_TITLE ～ COM_AUTH_MODE_TITLE から
			if (editParamKeySet.contains("COM_ISCSI_TARGET_ALIAS_TITLE")
					|| editParamKeySet.contains("COM_ISCSI_TARGET_NAME_TITLE")
					|| editParamKeySet.contains("COM_CHAP_AUTH_TITLE")
					|| editParamKeySet.contains("COM_AUTH_MODE_TITLE")) {
				// リクエストApplyリストの作成
				ArrayList<SanRequest> applyList = createEditTargetApplyList(supplier);
				SJctrLogUty.info(title, "applyStart",
						"Apply Start!! (LUNMupdateiScsiTarget)");
				// リクエスト実行
				Object resultObject = supplier.applyStart(getLockId(),
						applyList);
				SJctrLogUty.info(title, "applyStart",
						"Apply End!! (LUNMupdateiScsiTarget)");
				// レスポンス処理
				setErrorMapForSanResponse(resultObject);
			}

			// COM_HOST_MODE_TITLE から
			if (editParamKeySet.contains("COM_HOST_MODE_TITLE")) {
				// Host mode changes go out as SetHostMode objects rather than a SanRequest, and
				// the call's return value is not examined; only a thrown exception marks failure.
				ArrayList<?> applyList = createEditHostModeApplyList();
				try {
					SJctrLogUty.info(title, "applyStart",
							"Apply Start!! (SetHostMode)");
					// リクエスト実行
					supplier.applyStart(getLockId(), applyList);
					SJctrLogUty.info(title, "applyStart",
							"Apply End!! (SetHostMode)");
				} catch (Exception e) {
					// The failure is caught here so the CHAP user step still runs. The single
					// error is copied to every edited target because the exception is not tied to
					// one target.
					SJctrLogUty.info(title, "applyStart",
							"Error occurred. (SetHostMode)", e);
					SJctrError error = SJctrError.parseError(e);
					// 代表エラーコードに最初に設定する
					if (this.representativeError == null) {
						this.representativeError = error;
					}
					// 編集対象の各ターゲットのエラーを個別に作成して登録する
					for (SJmoIscsiTargetInfo iscsiTgInfo : editIscsiTargetList) {
						SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(
								error.getFunc(), error.getModule(), error
										.getMsg(), iscsiTgInfo);
						// Entries already recorded by the target update step are kept; keys here
						// come from each target's toString.
						if (!errorMap.containsKey(iscsiTgInfo.toString())) {
							errorMap.put(iscsiTgInfo.toString(), iscsiError);
						}
					}
				}
			}

			// COM_USER_NAME_TITLE || COM_SECRET_TITLE から
			if (editParamKeySet.contains("COM_USER_NAME_TITLE")
					|| editParamKeySet.contains("COM_SECRET_TITLE")) {
				// リクエストApplyリストの作成
				ArrayList<SanRequest> applyList = createEditTargetChapUserApplyList(supplier);
				SJctrLogUty
						.info(title, "applyStart",
								"Apply Start!! (LUNMupdateiScsiTargetUsers)");
				// リクエスト実行
				Object resultObject = supplier.applyStart(getLockId(),
						applyList);
				SJctrLogUty
						.info(title, "applyStart",
								"Apply End!! (LUNMupdateiScsiTargetUsers)");
				// レスポンス処理
				setErrorMapForSanResponse(resultObject);
			}
			// 実行結果を格納する
			setApplyResult();
		} catch (SJcException se) {
			// Each catch records a single error through setError without calling setApplyResult,
			// so resultData keeps its earlier value and per-target errors collected so far are not
			// published.
			SJctrLogUty.error(title, "applyStart",
					"SJcException occurred. " + se.getMessage());
			SJctrError error = SJctrError.parseError(se);
			// エラーオブジェクトをセットする
			setError(error);
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "applyStart",
					"The Key-Value interfacd error occurred. "
							+ sdEx.getMessage());
			SJctrError error = SJctrError.parseError(sdEx);
			// エラーオブジェクトをセットする
			setError(error);
		} catch (Exception e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			// エラーオブジェクトをセットする
			setError(error);
		}
		return;
	}

	/**
	 * 「LUNMupdateiScsiTarget」リクエストを作成し、Applyリストに格納する<br>
	 * 「LUNMupdateiScsiTarget」リクエストを作成する
	 * 
	 * @param supplier
	 *            APIを実行するためのデータサプライヤ
	 * @return applyList リクエストをセットしたApplyリスト
	 * @throws Exception
	 */
	private ArrayList<SanRequest> createEditTargetApplyList(
			SJdsSupplierAgent supplier) throws Exception {

		// Builds one LUNMupdateiScsiTarget request that carries every edited target; the anonymous
		// setter decides which fields each target object receives.
		SanRequest request = supplier.newRequest("LUNMupdateiScsiTarget");
		SJctrKeyValueSetterForEditIscsiTargets paramSetter = new SJctrKeyValueSetterForEditIscsiTargets(
				editParamKeySet) {
			protected void setIscsiTargetSubParam(SanObject setIscsiTgObj,
					Object iscsiTgInfo) throws SanDataException {
				// 編集対象の項目のみパラメータオブジェクトにセットする
				if (isEditTgAlias()) {
					setIscsiTgObj.putString("Alias",
							((SJmoIscsiTargetInfo) iscsiTgInfo)
									.getStrIscsiTargetAlias());
				}

				if (isEditTgName()) {
					setIscsiTgObj.putString("Name",
							((SJmoIscsiTargetInfo) iscsiTgInfo)
									.getStrIscsiTargetName());
				}

				if (isEditChapAuth()) {
					setIscsiTgObj.putInt("UserAuthSwitch",
							((SJmoIscsiTargetInfo) iscsiTgInfo)
									.getiUserAuthentSwitch());
				}

				if (isEditAuthMode()) {
					setIscsiTgObj.putInt("AuthMode",
							((SJmoIscsiTargetInfo) iscsiTgInfo)
									.getiAuthentMode());
				}
			}
		};
		paramSetter.setRequestParam(request, editIscsiTargetList);

		// The list holds exactly one request, which supplier.applyStart runs under the current
		// lock id.
		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
		applyList.add(request);
		return applyList;
	}

	/**
	 * 「SetHostMode」リクエストを作成し、Applyリストに格納する<br>
	 * 「SetHostMode」リクエストを作成する
	 * 
	 * @return applyList リクエストをセットしたApplyリスト
	 */
	private ArrayList<SetHostMode> createEditHostModeApplyList() {
		ArrayList<SetHostMode> setHostModeList = new ArrayList<SetHostMode>();
		for (SJmoIscsiTargetInfo iscsiTgInfo : editIscsiTargetList) {
			// One SetHostMode per edited target, identified by its port and by the target number
			// placed in the host group ID field.
			SetHostMode hostModeInfo = new SetHostMode();
			hostModeInfo.setSPort(iscsiTgInfo.getSPort());
			hostModeInfo.setSHostgroupID(iscsiTgInfo.getSIscsiTarget());
			// The cast keeps only the low 8 bits of the host mode value.
			hostModeInfo.setByHostMode((byte) iscsiTgInfo.getIHostMode());
			hostModeInfo.setBtOption(iscsiTgInfo.getBtOption());
			setHostModeList.add(hostModeInfo);
		}

		return setHostModeList;
	}

	/**
	 * 「LUNMupdateiScsiTargetUsers」リクエストを作成し、Applyリストに格納する<br>
	 * 「LUNMupdateiScsiTargetUsers」リクエストを作成する
	 * 
	 * @param supplier
	 *            APIを実行するためのデータサプライヤ
	 * @return applyList リクエストをセットしたApplyリスト
	 * @throws Exception
	 */
	private ArrayList<SanRequest> createEditTargetChapUserApplyList(
			SJdsSupplierAgent supplier) throws Exception {

		// Builds one LUNMupdateiScsiTargetUsers request for all edited targets; applyStart builds
		// it only when the user name or secret key is present.
		SanRequest request = supplier.newRequest("LUNMupdateiScsiTargetUsers");
		SJctrKeyValueSetterForEditIscsiTargets paramSetter = new SJctrKeyValueSetterForEditIscsiTargets(
				editParamKeySet) {
			protected void setIscsiTargetSubParam(SanObject setIscsiTgObj,
					Object iscsiTgInfo) throws SanDataException {
				// ユーザIDは常にセットする
				setIscsiTgObj.putString("UserId",
						((SJmoIscsiTargetInfo) iscsiTgInfo)
								.getStrTargetUserName());
				// シークレットは編集対象に含まれる場合のみセットする
				if (isEditTgSecret()) {
					setIscsiTgObj.putString("Secret",
							((SJmoIscsiTargetInfo) iscsiTgInfo)
									.getStrTargetSecret());
				}
			}
		};
		paramSetter.setRequestParam(request, editIscsiTargetList);

		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
		applyList.add(request);
		return applyList;
	}

	/**
	 * SanResponseの内容を確認してエラーがあれば<br>
	 * 内部保持のエラーリスト(ターゲット階層)に格納することでエラーを下層表に伝播させる
	 * 
	 * @param resultObject
	 *            リクエスト実行結果
	 * @throws SanDataException
	 */
	protected void setErrorMapForSanResponse(Object resultObject)
			throws SanDataException {
		// 返り値のObjectがSanResponseかどうかのチェック
		if (!(resultObject instanceof SanResponse)) {
			// A result that is not a SanResponse raises an exception, which the SJcException catch
			// in applyStart turns into the controller error.
			SJcException error = SJctrIscsiUtility.makeException(107001);
			throw error;
		}

		SanResponse responseData = (SanResponse) resultObject;

		// The top-level ErrorInfo is read only while no representative error exists, so the first
		// failing step keeps that role. A second MessageId element of zero is treated as success.
		if (representativeError == null) {
			SanObject repErrorInfo = responseData.getObj("ErrorInfo");
			int[] errMsgId = repErrorInfo.getIntArray("MessageId");
			if (0 != errMsgId[1])
				this.representativeError = new SJctrIscsiOperationError(
						errMsgId);
		}

		// A missing port list is only logged, and in that case this response adds no per-target
		// errors.
		SanList iScsiPortList = responseData.getList("iScsiPorts");
		if (null == iScsiPortList) {
			SJctrLogUty.info(title, "setErrorMapForSanResponse",
					"iScsiPortList is null.");
		} else {
			for (SanObject iScsiPort : iScsiPortList) {
				SanList iScsiTargetList = iScsiPort.getList("iScsiTargets");
				// The error key is built from the port and target Id reported in the response, not
				// from the edited list.
				for (SanObject iScsiTarget : iScsiTargetList) {
					SanObject errInfo = iScsiTarget.getObj("ErrorInfo");
					int[] errMsgId = errInfo.getIntArray("MessageId");
					if (0 != errMsgId[1]) {
						SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
						// ポート、ターゲットのIDはAPIの結果から取得する
						index.setSPort((short) iScsiPort.getInt("Id"));
						index.setSIscsiTarget((short) iScsiTarget.getInt("Id"));
						String errorTg = index.toString();
						// An error already stored under the same key is kept and this one is
						// dropped.
						if (!errorMap.containsKey(errorTg)) {
							SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(
									errMsgId, index);
							errorMap.put(errorTg, iscsiError);
						}
					}
				}
			}
		}
	}

	/**
	 * [abstract]適用処理の結果を保持する <br>
	 * 外部参照できるように結果データの提供を行う
	 */
	protected void setApplyResult() {
		// Passes null as the result object; the outcome is carried instead by setError and
		// resultData.
		super.setApplyResult(null);
		if (null != representativeError) {
			setError(representativeError);
		} else {
			// With no representative error, an error built from code 0 is set.
			setError(SJctrIscsiUtility.makeError(0));
		}

		// resultData is created only when a per-target error exists, so it stays null on full
		// success and getResultData then returns null. The TreeMap yields the list in key order.
		if (errorMap.size() > 0) {
			resultData = new ArrayList<SJctrError>(errorMap.values());
		}
		return;
	}

	/**
	 * [abstract]適用処理の結果データを取得する<br>
	 * 適用処理等が完了した後、行った処理の結果データを取得する<br>
	 * 適用処理の結果に関与する個別情報等を利用箇所で一律に扱いたい場合に利用する。
	 * 
	 * @return 成形済み結果データ エラーが無い場合はnull
	 */
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * [abstract]適用処理で有効なデータがあるかどうかをチェックする<br>
	 * 適用処理が行われた後に、何らかのステータスが表示できる場合はtrueを返す。
	 * 
	 * @return 適用処理で有効なデータがあればtrue無ければfalse
	 */
	public boolean hasApplyResult() {
		boolean rtn = false;

		// True only when at least one per-target error was recorded, because resultData is never
		// created empty.
		if (resultData != null && resultData.size() > 0) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * 適用処理の実行に掛かる見込み時間(秒)の取得を行う
	 * 
	 * @return 適用処理の実行見込み時間(秒)
	 */
	public int getLeadTime() {
		// Counts one unit per target for each SanRequest step that will run. For example, 4
		// targets with alias and secret edited give 8, which goes to the utility along with 1.0
		// and 3200.0.
		int counter = 0;
		if (editParamKeySet.contains("COM_ISCSI_TARGET_ALIAS_TITLE")
				|| editParamKeySet.contains("COM_ISCSI_TARGET_NAME_TITLE")
				|| editParamKeySet.contains("COM_CHAP_AUTH_TITLE")
				|| editParamKeySet.contains("COM_AUTH_MODE_TITLE")) {
			counter += editIscsiTargetList.size();
		}

		if (editParamKeySet.contains("COM_USER_NAME_TITLE")
				|| editParamKeySet.contains("COM_SECRET_TITLE")) {
			counter += editIscsiTargetList.size();
		}

		int leadTime = SJctrIscsiUtility.getLeadTime(counter, 1.0,
				3200.0);

		if (editParamKeySet.contains("COM_HOST_MODE_TITLE")) {
			// Host mode time is added outside the utility, and the compound assignment truncates
			// the double sum: 10 targets add 30 + 0.03 + 5, so leadTime grows by 35.
			leadTime += LUNM_BASE_TIME + (editIscsiTargetList.size()
					* COEFFICIENT) + CHECK_TIME;
		}
		return leadTime;
	}
}
