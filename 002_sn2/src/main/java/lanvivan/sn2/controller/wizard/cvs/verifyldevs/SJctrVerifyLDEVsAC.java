/*
 * Starts LDEV verification and tracks its progress. setApplyList must run first to supply the
 * LDEVs, the auto-correct flag and the error-stop count. getSetList turns these into one
 * "MNTstartVerify" request. monitorBackground then polls the progress exposed by
 * SJctrLdevSummaryModel until the task completes, fails or monitoring is paused. The constructor
 * marks the action asynchronous.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSKeyValueAC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrVerifyLDEVsAC extends SJctrCVSKeyValueAC implements SJctrCVSMacro {

	private static final long serialVersionUID = -4699927153468731845L;

    List<SJctrLDEVDetail> LDEVInfo = new ArrayList<SJctrLDEVDetail>();

    boolean autoCorrectMode;

    /**
     * Poll interval for monitorBackground: 5 * 1000 = 5000 ms between progress reads.
     */
    int MONITOR_BACKGROUND_SLEEP_TIME = 5 * 1000; // ms

    /**
     * Progress value reported when status 2 ends the task.
     */
    int VERIFY_PROGRESS_COMPLETE = 100;
    
    int errorStopCount;

    public SJctrVerifyLDEVsAC() {
        async = true;
    }

    public void setApplyList(List<SJctrLDEVDetail> LDEVList, boolean autoCorrectMode, int errorStopCount) {
        // The caller's list object itself is kept, so later changes to it affect the request and
        // the lead time.
        this.LDEVInfo = LDEVList;
        this.autoCorrectMode = autoCorrectMode;
        this.errorStopCount = errorStopCount;
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<Object> applyList = new ArrayList<Object>();
        try {
            SanRequest requestData = newRequest("MNTstartVerify");
            requestData.putBoolean("AutoCorrectMode", autoCorrectMode);
            requestData.putInt("ErrorStopCount", errorStopCount);
            // Each LDEV becomes one object in "Ldevs" whose "Id" is a three-int array taken from
            // getSLdkc, getSCu and getSLdev in that order.
            SanList ldevlist = requestData.newList("Ldevs");
            for (int i = 0; i < LDEVInfo.size(); i++) {
                SJctrLDEVDetail ldevDetail = LDEVInfo.get(i);
                int[] ldevIndex = new int[] {
                        ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev()
                };
                SanObject ldev = ldevlist.addObj();
                ldev.putIntArray("Id", ldevIndex);
            }
            applyList.add(requestData);
        } catch (SanDataException e) {
            // If building the request fails, the error is recorded and no request is added, so an
            // empty list is returned.
            setError(SJctrError.parseError(e));
            SJctrLogUty.error(title, "getSetList", "SanDataException thrown", e);
        }
        return applyList;
    }

    /*
     * 進捗情報ＤＣへ進捗状況を転送する監視処理
     */
    @Override
    public SJctrError monitorBackground() {
        // This default (201, 22, 0) is what is returned when status 2 ends the loop, or when a
        // failed sleep ends it and that last pass sets nothing else.
        SJctrError rtn = new SJctrError(201, 22, 0);
        boolean loop = true;

        while (loop) {
            try {
                // A failed sleep ends the loop, but the rest of this pass still runs, so one more
                // progress read can still set the result.
                Thread.sleep(MONITOR_BACKGROUND_SLEEP_TIME);
            } catch (Exception ex) {
                loop = false;
            }

            // A pause stops monitoring with result (201, 22, -1) without reading progress.
            if (isPauseMonitor()) {
                // 監視が一時停止された場合
                rtn = new SJctrError(201, 22, -1);
                loop = false;
                continue;
            }
            SJctrVerifyLDEVsProgressInfo verifyProgress = SJctrLdevSummaryModel.getVerifyProgress();

            SJctrLogUty.info(SJctrVerifyLDEVsAC.class.getSimpleName(), "monitorBackground",
                    "errorCode = " + verifyProgress.getErrorCode() + ", funcId = " + verifyProgress.getFuncId()
                            + ", moduleId = " + verifyProgress.getModuleId() + ", messageId = "
                            + verifyProgress.getMessageId() + ", status = " + verifyProgress.getStatus() 
                            + ", currentPgProgress = "
                            + verifyProgress.getCurrentPgProgress() + ", totalPgCount = "
                            + verifyProgress.getTotalPgCount() + ", currentPgNo = " + verifyProgress.getCurrentPgNo() 
                            + ", totalProgress = " + verifyProgress.getTotalProgress());

            // With error code 0 the status decides the outcome: 0 reports getTotalProgress and
            // keeps polling, 2 reports 100 and stops with the default result, 4 stops with 208002,
            // and any other status is logged and stops with 208001. Each continue applies to the
            // while loop.
            if (verifyProgress.getErrorCode() == 0) {
                switch (verifyProgress.getStatus()) {
                    case 0:
                        setProgress(verifyProgress.getTotalProgress());
                        continue;
                    case 2:
                        setProgress(VERIFY_PROGRESS_COMPLETE);
                        loop = false;
                        continue;
                    case 4:
                        rtn = new SJctrError(30, 22,
                                208002);
                        loop = false;
                        continue;
                    default:
                        SJctrLogUty.info(SJctrVerifyLDEVsAC.class.getSimpleName(), "monitorBackground",
                                "Verification task status = " + verifyProgress.getStatus());
                        rtn = new SJctrError(30, 22,
                                208001);
                        loop = false;
                        continue;
                }
            } else if (!SJctrComUtility.checkSVPMessage(verifyProgress.getFuncId(), verifyProgress
                    .getModuleId(), verifyProgress.getMessageId())) {
                // For a nonzero error code, a message rejected by checkSVPMessage ends monitoring
                // with an error built from the progress's function, module and message ids; a
                // message it accepts lets polling go on.
                rtn = new SJctrError(verifyProgress.getFuncId(), verifyProgress.getModuleId(), verifyProgress
                        .getMessageId());
                loop = false;
                break;
            }
        }
        return rtn;
    }

    /**
     * 一括検証のリードタイムを取得
     * 
     * @return 検証処理の想定リードタイム
     */
    @Override
    public int getLeadTime() {
        return SJctrComCVSUtility.getFormatLeadTime(LDEVInfo);
    }
}
