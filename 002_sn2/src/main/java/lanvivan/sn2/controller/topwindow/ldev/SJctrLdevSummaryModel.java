/*
 * Supplies per-side LDEV capacity and count totals to the superclass, and holds a static call that
 * reads LDEV verification progress from the device. Each of the four overrides sums the open
 * allocated, unallocated and reserved values plus the mainframe allocated value for one side.
 * getVerifyProgress shares no state with them: it builds a fresh progress info on every call and
 * reports each failure through its error code instead of throwing.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsProgressInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

/**
 * 論理デバイス一覧のサマリー。全 LDEV(割り当て済み、未割り当て、予約、メインフレーム)の
 * 内部/外部ごとの容量と数を表示します。<br>
 * LDEV 検証の進捗を装置から取得する処理も持ちます(検証と検証中断のウィザードが使います)。
 */
public class SJctrLdevSummaryModel extends SJctrSubLdevSummaryModel {

	private static final long serialVersionUID = 1L;

	/** 進捗の取得に失敗したときのエラー番号 */
	private static final int ERR_GET_PROGRESS = 207001;

	@Override
	protected long getInternalCapacity(SJmoSubsystemCapacity summary) {
		// These are the same four figures the allocation summary adds when both range combos are
		// at total; mainframe contributes allocated capacity only.
		return summary.getOpenInternalAllocCapa() + summary.getOpenInternalUnallocCapa()
				+ summary.getOpenInternalReservedCapa() + summary.getMFInternalAllocCapa();
	}

	@Override
	protected long getExternalCapacity(SJmoSubsystemCapacity summary) {
		return summary.getOpenExternalAllocCapa() + summary.getOpenExternalUnallocCapa()
				+ summary.getOpenExternalReservedCapa() + summary.getMFExternalAllocCapa();
	}

	@Override
	protected int getInternalNum(SJmoSubsystemCapacity summary) {
		// Counts are int sums, parallel to the capacity sums above.
		return summary.getOpenInternalAllocCnt() + summary.getOpenInternalUnallocCnt()
				+ summary.getOpenInternalReservedCnt() + summary.getMFInternalAllocCnt();
	}

	@Override
	protected int getExternalNum(SJmoSubsystemCapacity summary) {
		return summary.getOpenExternalAllocCnt() + summary.getOpenExternalUnallocCnt()
				+ summary.getOpenExternalReservedCnt() + summary.getMFExternalAllocCnt();
	}

	/**
	 * LDEV 検証の進捗を装置から取得します(MNTgetVerifyProgressInfo)。<br>
	 * 取得できなかった場合はエラーコードを設定した情報を返します(機能番号、モジュール番号、
	 * メッセージ番号は応答のもの、なければ既定値)。
	 * @return 検証の進捗
	 */
	public static SJctrVerifyLDEVsProgressInfo getVerifyProgress() {
		SJctrVerifyLDEVsProgressInfo info = new SJctrVerifyLDEVsProgressInfo();
		try {
			SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
			SanRequest request = agent.newRequest("MNTgetVerifyProgressInfo");
			SanResponse response = agent.getDataInf(request, true);
			// No response: only the error code is set, and no progress fields are filled.
			if (response == null) {
				info.setErrorCode(ERR_GET_PROGRESS);
				return info;
			}
			SanObject errorInfo = response.getObj("ErrorInfo");
			if (errorInfo != null) {
				// An ErrorInfo with code 0 is treated as success, and progress is still read.
				int errorCode = errorInfo.getInt("ErrorCode");
				info.setErrorCode(errorCode);
				if (errorCode != 0) {
					int[] msgId = errorInfo.getIntArray("MessageId");
					if (msgId != null && msgId.length >= 2) {
						// The first message id packs two values: 1234 gives function 12 and module
						// 34, and the second entry is the message number. A missing or shorter
						// array leaves the ids at the info object's defaults.
						info.setFuncId(msgId[0] / 100);
						info.setModuleId(msgId[0] % 100);
						info.setMessageId(msgId[1]);
					}
					return info;
				}
			} else {
				// No ErrorInfo at all also counts as success.
				info.setErrorCode(0);
			}
			// A missing VerifyProgressInfo makes progress null; the resulting NullPointerException
			// is caught below as a RuntimeException and gives ERR_GET_PROGRESS. Progress fields
			// set before a failing getInt stay set.
			SanObject progress = response.getObj("VerifyProgressInfo");
			info.setStatus(progress.getInt("VerifyStatus"));
			info.setCurrentPgProgress(progress.getInt("Progress"));
			info.setTotalPgCount(progress.getInt("TotalParityGroupCount"));
			info.setCurrentPgNo(progress.getInt("CurrentParityGroupNumber"));
		} catch (SanDataException e) {
			SJctrLogUty.warn(SJctrLdevSummaryModel.class.getSimpleName(), "getVerifyProgress", e.getMessage());
			info.setErrorCode(ERR_GET_PROGRESS);
		} catch (RuntimeException e) {
			SJctrLogUty.warn(SJctrLdevSummaryModel.class.getSimpleName(), "getVerifyProgress", e.getMessage());
			info.setErrorCode(ERR_GET_PROGRESS);
		}
		return info;
	}
}
