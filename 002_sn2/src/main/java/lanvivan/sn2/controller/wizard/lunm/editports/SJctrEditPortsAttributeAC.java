/*
 * Sends port-attribute change requests and turns the response into errors. setApplyList stores a
 * list of RMCPChangePort, getSetList exposes it as the send list, and getMaxSend limits each send
 * to one entry. setApplyResult turns the response into one SJctrError per detail entry or per
 * error record, kept in resultData, plus one overall error passed to setError. getLeadTime
 * estimates duration from the total port count. The static getPortAttributeToRmi maps a port kind
 * byte to the attribute value used in requests.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.RCErrorDetail;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

public class SJctrEditPortsAttributeAC extends SJctrApplyController {
	/** ポート1本あたりのリードタイム. */
	private final static int PORT_TIME = 6;

	/** ポート属性変更リスト. */
	List<RMCPChangePort> mChangePortList = new ArrayList<RMCPChangePort>();

	/** 設定可能最大数. */
	private static final int SEND_NUM = 1;

	/**
	 * Function and module codes for errors built here; SJctrEditPortsConfirmDC also uses them for
	 * its own errors.
	 */
	static final int FUNC_SN = 10;
	static final int MODULE_SN = 22;


	static final int RESULT_NORMAL = 0x0000;
	/**
	 * Overall code used when the response contains more than one distinct non-normal error code.
	 */
	static final int RESULT_REPRESENT_ERROR = 0x019E37;

	static final int RESULT_INVALID_DATA = 0x01A1F9;

	/**
	 * A detail code equal to ERC_HORC_PORT_SVOLEXIST is reported as RESULT_SVOLEXIST under
	 * FUNC_SN/MODULE_SN; any other code is kept as is under FUNC_HORC/MODULE_HIC.
	 */
	static final int RESULT_SVOLEXIST = 0x001974;
	static final int FUNC_HORC = 0x3C;
	static final int MODULE_HIC = 0x05;
	static final int ERC_HORC_PORT_SVOLEXIST = 0x000022BC;

	/**
	 * Attribute values returned by getPortAttributeToRmi; UNKNOWN marks an unmapped port kind.
	 */
	public static final int CHANGEPORT_ATTRIBUTE_INITIATOR = 0;
	public static final int CHANGEPORT_ATTRIBUTE_TARGET = 255;
	public static final int CHANGEPORT_ATTRIBUTE_RCUTARGET = 240;
	public static final int CHANGEPORT_ATTRIBUTE_EXTERNAL = 15;
	public static final int CHANGEPORT_ATTRIBUTE_UNIVERSAL = 60;
	public static final int CHANGEPORT_ATTRIBUTE_UNKNOWN = -1;



	/**
	 * 設定する属性リストを設定します。
	 * @param changePortList SJctrEditPortsAttributeACに適用する属性リスト。
	 */
	public void setApplyList(List<RMCPChangePort> changePortList) {
		mChangePortList = changePortList;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The stored entries are copied into a new Object-typed list, so callers get a separate
		// list that holds the same entry objects.
		int applySize = mChangePortList.size();

		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		applyList.addAll(mChangePortList);

		return applyList;
	}

	/** 適用処理の戻り値格納用. */
	List<SJctrError> resultData = null;

	/**
	 * RMI適用結果からエラー情報を設定します。
	 * @param resultObject 設定するRMI適用結果。
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);

		// Starts as normal and is replaced by each later non-normal result, so the last error wins
		// unless codes are mixed.
		SJctrError result = new SJctrError(FUNC_SN, MODULE_SN, RESULT_NORMAL);

		if (resultObject == null) {
			result.setError(RESULT_INVALID_DATA);
		} else if (resultObject instanceof RCErrorInf){
			//RMIから単一のエラー情報が返ってきたら
			resultData = new ArrayList<SJctrError>(1);
			HashSet<Integer> mix = new HashSet<Integer>();

			RCErrorInf errorInf = (RCErrorInf)resultObject;

			// A single RCErrorInf gives one result per detail entry, judged by that entry's own
			// code.
			for (RCErrorDetail detail : errorInf.tDetail) {
				SJctrEditPortsAttributeApplyResult detailResult = createErrorCode(detail);

				int erc = detailResult.getError();
				if (erc != RESULT_NORMAL) {
					mix.add(erc);
					result = detailResult;
				}

				resultData.add(detailResult);
			}

			// Example: detail codes A, A give a set of size 1 and the overall error A; codes A, B
			// give size 2 and RESULT_REPRESENT_ERROR.
			if(mix.size() > 1) {
				result = new SJctrError(FUNC_SN, MODULE_SN, RESULT_REPRESENT_ERROR);
			}
		} else if (resultObject instanceof List<?>){
			HashSet<Integer> mix = new HashSet<Integer>();

			@SuppressWarnings("unchecked") List<RCErrorInf> resultList = (List<RCErrorInf>) resultObject;
			//エラー情報リストを作成
			resultData = new ArrayList<SJctrError>(resultList.size());

			// A list gives one result per RCErrorInf, each judged only by its first detail.
			for (RCErrorInf rcErrInf : resultList) {
				SJctrEditPortsAttributeApplyResult detailResult = createErrorCode(rcErrInf);

				int erc = detailResult.getError();
				if (erc != RESULT_NORMAL) {
					mix.add(erc);
					result = detailResult;
				}

				resultData.add(detailResult);
			}

			if(mix.size() > 1) {
				result = new SJctrError(FUNC_SN, MODULE_SN, RESULT_REPRESENT_ERROR);
			}
		} else {
			// Any other type, as with null, yields invalid data.
			result.setError(RESULT_INVALID_DATA);
		}

		super.setError(result);
	}

	/**
	 * RCErrorInf の情報からエラーコードの設定を行います。
	 * @param rcErrorInf エラー情報。
	 * @return エラーコード。
	 */
	private SJctrEditPortsAttributeApplyResult createErrorCode(RCErrorInf rcErrorInf) {
		SJctrEditPortsAttributeApplyResult ret = new SJctrEditPortsAttributeApplyResult(FUNC_SN, MODULE_SN, RESULT_NORMAL);

		// エラー情報の設定
		if ((rcErrorInf.NumofOrder < 1) || (rcErrorInf.NumofOrder > rcErrorInf.tDetail.length)) {
			ret.setError(RESULT_INVALID_DATA);
		} else {
			int erc = rcErrorInf.tDetail[0].ErrCode;
			if (erc == ERC_HORC_PORT_SVOLEXIST) {
				ret.setError(RESULT_SVOLEXIST);
			} else {
				ret.setFunc(FUNC_HORC);
				ret.setModule(MODULE_HIC);
				ret.setError(erc);
			}
		}

		return ret;
	}

	/**
	 * RCErrorDetail の情報からエラーコードの設定を行います。
	 * @param rcErrorDetail エラー詳細情報。
	 * @return エラーコード。
	 */
	private SJctrEditPortsAttributeApplyResult createErrorCode(RCErrorDetail rcErrorDetail) {
		SJctrEditPortsAttributeApplyResult ret = new SJctrEditPortsAttributeApplyResult(FUNC_SN, MODULE_SN, RESULT_NORMAL);

		// エラー情報の設定
		int erc = rcErrorDetail.ErrCode;
		if (erc == ERC_HORC_PORT_SVOLEXIST) {
			ret.setError(RESULT_SVOLEXIST);
		} else {
			ret.setFunc(FUNC_HORC);
			ret.setModule(MODULE_HIC);
			ret.setError(erc);
		}

		return ret;
	}

	/** {@inheritDoc} */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasApplyResult() {
		// Always true, so a result is always expected from an apply.
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public int getLeadTime() {
		//パラメータ取得
		ArrayList<?> applylist = this.getSetList();

		//ポート本数取得
		int portcnt = 0;
		// Example: entries with NumofPort 2 and 3 give 5 ports, so the lead time is 6 × 5 = 30.
		for(int index = 0; index < applylist.size(); index++){
			RMCPChangePort clist = (RMCPChangePort)applylist.get(index);
			portcnt = portcnt + clist.NumofPort;

		}

		//リードタイム算出
		int leadtime = PORT_TIME * portcnt;

		return leadtime;
	}



	/**
	 * ポートの属性種別値をRMIで保持している属性種別値に変換します。
	 * @param portKind ポートの属性種別値
	 * @return 変換後のポート属性種別値。
	 */
	public static int getPortAttributeToRmi(final byte portKind) {
		// Kinds 9, 6, 4, 3 and 5 map to UNIVERSAL, EXTERNAL, RCUTARGET, TARGET and INITIATOR; any
		// other byte returns UNKNOWN (-1).
		int ret = CHANGEPORT_ATTRIBUTE_UNKNOWN;

		switch (portKind) {
		case 9:
			ret = CHANGEPORT_ATTRIBUTE_UNIVERSAL;
			break;
		case 6:
			ret = CHANGEPORT_ATTRIBUTE_EXTERNAL;
			break;
		case 4:
			ret = CHANGEPORT_ATTRIBUTE_RCUTARGET;
			break;
		case 3:
			ret = CHANGEPORT_ATTRIBUTE_TARGET;
			break;
		case 5:
			ret = CHANGEPORT_ATTRIBUTE_INITIATOR;
			break;
		default:
			break;

		}
		return ret;
	}

	@Override
	protected int getMaxSend() {
		// One entry per send.
		return SEND_NUM;
	}

}
