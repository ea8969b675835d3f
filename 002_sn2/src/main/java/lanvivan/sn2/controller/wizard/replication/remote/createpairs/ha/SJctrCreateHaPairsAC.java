/*
 * Applies the confirmed HA pair rows in two server calls under the same lock. The first updates
 * the ALUA mode of the rows that selected one, and the second creates pairs for the rows whose
 * ALUA update did not fail. Errors from both calls go into one map, keyed by each row's index key,
 * which is handed to setApplyResult. setApplyData must run before applyStart, because both request
 * builders read applyInfo and localSn.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_RJiHAsetCreatePair;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePair;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePair_IN;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePair_OUT;
import lanvivan.serverux.dataimpl.RJiHAsetCreatePairsList;
import lanvivan.serverux.dataimpl.RJiHAsetLU;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationHaPairBaseAC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * 
 * GAD新規ペアルーチン作成のアクションコントローラー
 * 
 */
public class SJctrCreateHaPairsAC extends SJctrOperationHaPairBaseAC {

	private static final long serialVersionUID = 1760268678667256261L;

	/**
	 * Primary-side serial number from the confirmation data. It is parsed as an int when the pair
	 * request is built, so the default empty string would fail there.
	 */
	private String localSn = "";

	/**
	 * 適応データをセットする。
	 * 
	 * @param confirmData
	 *            確認画面データ
	 */
	@SuppressWarnings("unchecked")
	public void setApplyData(SJctrCreateHaPairsConfirmData confirmData) {
		// The wildcard list is cast unchecked, and every element must be an
		// SJctrCreateHaPairVolInfo for the later casts.
		applyInfo = (List<SJmoHAPairVolInfo>) confirmData.getPairsInfo();
		localSn = confirmData.getLocalSN();
	}

	/**
	 * 各コントローラークラスで異なる処理を実装する。
	 * 
	 * @param supplier
	 *            データサップライヤクラス
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		final String METHOD = "applyStart";
		// パラメータチェック
		if (supplier == null) {
			SJctrLogUty.info(title, METHOD, "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}

		try {
			// エラーマップ
			Map<String, SJctrError> mapError = new HashMap<String, SJctrError>();

			// aLUAモード更新項目設定
			ArrayList<?> aluaSetList = getSetList();

			// aLUAモード更新実行
			SanResponse aluaResult = null;

			// An empty list means no row selected an ALUA mode, so the call is skipped and
			// aluaResult stays null.
			if (aluaSetList.size() > 0) {
				SJctrLogUty.info(title, METHOD, "Apply Start!! (LUNMupdateAluaMode)");
				aluaResult = (SanResponse) supplier.applyStart(getLockId(), aluaSetList);
				SJctrLogUty.info(title, METHOD, "Apply End!! (LUNMupdateAluaMode)");
			}

			// エラーマップに格納
			putAluaError(mapError, aluaResult);

			// 新規ペア作成項目設定
			Object createPairResult = null;
			// When the error count equals the row count, for example 3 rows and 3 ALUA errors, no
			// row is left and pair creation is skipped.
			if(applyInfo.size() == mapError.size()) {
				SJctrLogUty.info(title, METHOD, "GAD Create Pair do not apply, because All AluaMode update was errors.");
			} else {
				ArrayList<?> createPairSetList = getSetList(mapError);

				// 新規ペア作成実行
				SJctrLogUty.info(title, METHOD, "Apply Start!! (RJiHAsetCreatePair)");
				createPairResult = supplier.applyStart(getLockId(), createPairSetList);
				SJctrLogUty.info(title, METHOD, "Apply End!! (RJiHAsetCreatePair)");

				// エラーマップに格納
				if ((createPairResult instanceof RJiHAsetCreatePair_OUT) == false) {
					/* IFの戻り値が正しいか確認 */
					SJctrLogUty.info(title, METHOD, "instance of createPairResult is invalid.");
					SJctrError error = new SJctrError(210, 22, 107001);
					setError(error);
					return;
				}
				// The output's data object must be an RCErrorInf; otherwise a ClassCastException
				// reaches the catch below.
				RCErrorInf errInfo = (RCErrorInf) ((RJiHAsetCreatePair_OUT) createPairResult).getDataObject();
				putPairError(mapError, errInfo);
			}
			setApplyResult(mapError);
		} catch (Exception e) {
			// Any exception from either call ends here and is reported through setError, including
			// a failed parse of localSn.
			SJctrLogUty.info(title, METHOD, "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}

	/**
	 * 
	 * パラメータを生成する。
	 * 
	 * @return IF入力オブジェクトのリスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		final ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
		int applyCount = 0;

		final SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		final SanRequest sanRequest = supplierAgent.newRequest("LUNMupdateAluaMode");
		try {
			// Key-Value形式のデータ構造を生成する
			final SanList ldevs = sanRequest.newList("Ldevs");
			for (final SJmoHAPairVolInfo aluLdev : applyInfo) {

				SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)aluLdev;

				// aLUAモードの選択なしは対象外
				if (pairInfo.getAluaModeSelection() == 0) {
					continue;
				}
				final SanObject ldev = ldevs.addObj();
				final int[] idArray = new int[] { pairInfo.getSLdkc(), pairInfo.getSCu(), pairInfo.getSLdev() };
				ldev.putIntArray("Id", idArray);

				// Only value 1 turns ALUA on; every other value, including the default -1, sends
				// false.
				boolean aluaMode = pairInfo.getAluaMode() == 1;
				ldev.putBoolean("AluaMode", aluaMode);

				applyCount++;
			}
		} catch (final SanDataException sdEx) {
			SJctrLogUty.error("SJctrCreateHaPairsAC", "getSetList",
					"The error occurred during request parameter generation processing of Key-Value."
							+ sdEx.getMessage());

			final SJctrError err = new SJctrError(210, 22, 107005);
			final SJcException exp = err.createException();
			throw exp;
		}

		// The request is returned only if it holds an entry, which lets applyStart skip the call
		// on an empty list.
		if (applyCount > 0) {
			applyList.add(sanRequest);
		}

		return applyList;
	}

	/**
	 * 
	 * パラメータを生成する。
	 * 
	 * @return IF入力オブジェクトのリスト
	 */
	public ArrayList<?> getSetList(Map<String, SJctrError> mapError) {
		final ArrayList<RJiHAsetCreatePair> rmiPairList = new ArrayList<RJiHAsetCreatePair>();

		for (final SJmoHAPairVolInfo haPair : applyInfo) {
			// AluaModeの更新結果がエラーのものは除く
			if (mapError != null && mapError.containsKey(haPair.getIndexKey()) == true) {
				continue;
			}
			SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)haPair;
			final RJiHAsetCreatePair rmiPair = new RJiHAsetCreatePair();

			rmiPair.setLU_P(getPLU(pairInfo));
			rmiPair.setLU_S(getSLU(pairInfo));
			// The serial is parsed to an int and passed to the padding helper with width 5. An
			// empty or non-numeric value throws NumberFormatException.
			rmiPair.setSN_P(SJctrComUtility.toPaddingZeroString(Integer.parseInt(localSn), 5));
			rmiPair.setSN_S(pairInfo.getStrPairSN());
			// 既存のSSIDの適用
			int ssid = pairInfo.getLocalExistenceSsid();
			// -1 means no existing SSID, so in that case the primary SSID is left unset.
			if (ssid != -1) {
				rmiPair.setSSID_P(ssid);
			}
			rmiPair.setModel_S(pairInfo.getIPairModel());
			rmiPair.setCopyPace(pairInfo.getICopyPace());
			rmiPair.setQuorumDisable(false);
			rmiPair.setQuorumID(pairInfo.getIQuorumID());
			rmiPair.setMirror(pairInfo.getIMuNo());
			boolean hasGroup = pairInfo.hasGroup();
			rmiPair.setGroupEnable(hasGroup);
			if (hasGroup) {
				rmiPair.setGroup(pairInfo.getIGroup());
			} else {
				rmiPair.setGroup(0);
			}
			rmiPair.setPathGrp(pairInfo.getIPathGroup());
			rmiPair.setCreateMode(pairInfo.getInitCopyType());
			rmiPair.setSuspended(1);
			rmiPairList.add(rmiPair);
		}

		// All pairs go into one input object, so the returned list always has exactly one element,
		// even when no row remained.
		final RJiHAsetCreatePair[] createHaPair = rmiPairList.toArray(new RJiHAsetCreatePair[rmiPairList.size()]);
		final RJiHAsetCreatePairsList haPairList = new RJiHAsetCreatePairsList();
		haPairList.setPairParam((Robj_interface_RJiHAsetCreatePair[]) createHaPair);

		final RJiHAsetCreatePair_IN inputIF = new RJiHAsetCreatePair_IN();
		inputIF.setPairParam(haPairList);

		final ArrayList<RJiHAsetCreatePair_IN> applyList = new ArrayList<RJiHAsetCreatePair_IN>(1);
		applyList.add(inputIF);
		return applyList;
	}

	/**
	 * 
	 * モデルよりIF用オブジェクトを取得する。
	 * 
	 * @param pairInfo
	 *            ペア作成情報
	 * 
	 * @return S系ペアボリューム
	 */
	private RJiHAsetLU getSLU(SJctrCreateHaPairVolInfo pairInfo) {
		final RJiHAsetLU lu = new RJiHAsetLU();

		// The secondary side gets only port, host group and LUN from the pair LU index; no LDKC,
		// CU or LDEV is set.
		SJmoLuIndex luIndex = pairInfo.getPairLU();
		lu.setPort(luIndex.getSPort());
		lu.setHostGroup(luIndex.getSHostGroup());
		lu.setLUN(luIndex.getILUN());

		return lu;
	}

	/**
	 * 
	 * モデルよりIF用オブジェクトを取得する。
	 * 
	 * @param pairInfo
	 *            ペア作成情報
	 * 
	 * @return P系ペアボリューム
	 */
	private RJiHAsetLU getPLU(SJctrCreateHaPairVolInfo pairInfo) {
		final RJiHAsetLU lu = new RJiHAsetLU();

		// Port, host group and LUN come from the LUN detail, while LDKC, CU and LDEV come from the
		// primary volume index.
		lu.setPort(pairInfo.getLunDetail().getSPort());
		lu.setHostGroup(pairInfo.getLunDetail().getSHostGroup());
		lu.setLUN(pairInfo.getLunDetail().getSLUN());
		lu.setLDKC(pairInfo.getPVolIndex().getSLdkc());
		lu.setCU(pairInfo.getPVolIndex().getSCu());
		lu.setLDEV(pairInfo.getPVolIndex().getSLdev());

		return lu;
	}

}
