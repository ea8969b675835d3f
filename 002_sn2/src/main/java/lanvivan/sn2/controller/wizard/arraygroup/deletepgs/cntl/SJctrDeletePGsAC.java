/*
 * Builds and interprets the parity group delete request for the wizard's apply step. getSetList
 * packs every group in the detail list into one MNTdeleteParityGroups request, keyed by its FB4
 * and PG numbers. setApplyResult reads the response back, storing the overall error and one
 * SJctrError per group in resultData, which getResultData exposes. Data errors in either step
 * become an internal parity group error and are logged.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Parity Group の削除を行うアダプタクラス.
 */
public class SJctrDeletePGsAC extends SJctrForciblyAC {

    private static final long serialVersionUID = 4216657139467226401L;
    
    // Parity Group 詳細リスト
    private List<SJctrPGDetail> pgDetailList;
    // Parity Group 適用結果
    private List<SJctrError> resultData = new ArrayList<>();
    
    /**
     * コンストラクタ.<br>
     *
     * @param pgDetailList
     *            Parity Group 詳細リスト
     */
    public SJctrDeletePGsAC(List<SJctrPGDetail> pgDetailList) {
        this.pgDetailList = pgDetailList;
    }

    @Override
    public int getLeadTime() {
        return 65;
    }

    @Override
    public ArrayList<?> getSetList() {
        try {
            ArrayList<SanRequest> list = new ArrayList<>();
            SanRequest request = newRequest("MNTdeleteParityGroups");
            // One request carries all groups; an empty detail list yields a request whose
            // ParityGroups list has no entries.
            SanList pgList = request.newList("ParityGroups");
            for (SJmoPgIndex pgIdx : pgDetailList) {
                SanObject pg = pgList.addObj();
                // The Id is a two-element array of FB4 then PG; for example, FB4 1 and PG 5 give
                // {1, 5}. setApplyResult matches response entries against this same layout.
                pg.putIntArray("Id", new int[] {pgIdx.getFB4(), pgIdx.getPG()});
            }
            list.add(request);
            return list;
        } catch (SanDataException e) {
            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
            // Returns an empty list instead of a request, after the internal error has been set
            // and logged.
            return new ArrayList<>();
        }
    }

    @Override
    protected void setApplyResult(Object resultObject) {
        // The superclass handles the result first. The detail below is added only for a non-null
        // response with a nonzero error code, so on success resultData stays empty.
        super.setApplyResult(resultObject);
        try {
            SanResponse response = (SanResponse) resultObject;
            if (response != null) {
                SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
                if (errorInfo.getErrorCode() != 0) {
                    SJctrError error = errorInfo.createError();
                    setError(error);
                    
                    // もう一段エラー情報を解析する
                    SanList parityGroups = response.getList("ParityGroups");
                    if (parityGroups != null) {
                        for (SanObject pg : parityGroups) {
                            boolean find = false;
                            for (SJmoPgIndex pgIdx : pgDetailList) {
                                // Index 0 holds FB4 and index 1 holds PG, the order written in
                                // getSetList.
                                int[] pgIds = pg.getIntArray("Id");
                                if ((pgIdx.getFB4() == pgIds[0]) && (pgIdx.getPG() == pgIds[1])) {
                                    SanObject pgErrorInfo = pg.getObj("ErrorInfo");
                                    // The group's own ErrorInfo object is turned into that group's
                                    // entry in resultData.
                                    SJctrError createError = new SJctrKeyValueErrorInfo(pgErrorInfo).createError();
                                    resultData.add(createError);
                                    find = true;
                                    break;
                                }
                            }
                            // みつからなかった場合、仕方が無いので成功と処理しておく
                            if (!find) {
                                // A response entry that matches no requested group gets error code
                                // 0, with the overall error's function and module.
                                resultData.add(new SJctrError(error.getFunc(), error.getModule(), 0));
                            }
                        }
                    }
                }
            }
        } catch (SanDataException e) {
            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
        }
    }

    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

}
