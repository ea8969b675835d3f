/*
 * Handles a click on a consistency group ID in the error detail of a resync confirmation table. It
 * finds that group's error, pairs each failed LDEV with its HA pair, and returns the data for
 * opening the group's property dialog with those errors. Success yields the list [MAKE_DIALOG_EX,
 * SJctrHaCtgPropsDC.class, parameter map]. A missing error, or a group error with no LDEV errors,
 * ends in a thrown SJcException instead.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationErrorForCtg;
import lanvivan.sn2.controller.wizard.replication.remote.hactgprops.SJctrHaCtgPropsDC;
import lanvivan.sn2.controller.wizard.replication.remote.resynchactgs.SJctrResyncHaCtgsConfirmTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.resynchactgs.SJctrResyncHaCtgsConfirmTableModelErrorDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * コンシステンシーグループ修正失敗の理由のコンシステンシーグループIDリンク用アクションクラス
 *
 */
public class SJctrCtgErrorLinkActionFromCtgError extends SJctrColumnLinkAction {

    /**
     * 対象のコンシステンシーグループエラーを取得。
     * 関係するペア毎にエラーカラムデータを作成して、コンシステンシーグループのプロパティ画面を表示させる。
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowValues) {
        List<Object> rstList = new ArrayList<Object>();
        SJctrHaCtgInfo haCtgInfo = (SJctrHaCtgInfo)getColumn().getPrimaryKeyObject(rowValues);
        List<SJctrErrorColumnData> errorList = ((SJctrResyncHaCtgsConfirmTableModelErrorDetail)getColumn().getTable()).getErrorList();
        // Collections.binarySearch needs errorList sorted by the same
        // SJctrErrorColumnDataComparator, which compares entries with the row's consistency group
        // info; otherwise an existing entry can be missed.
        int index = Collections.binarySearch(errorList, haCtgInfo, new SJctrErrorColumnDataComparator());
        if ((index >= 0) && (errorList.get(index) != null)) {
            SJctrErrorColumnData errorColumnData;

            errorColumnData = errorList.get(index);
            SJctrRcOperationErrorForCtg errCtg = (SJctrRcOperationErrorForCtg)errorColumnData.getError();
            List<SJctrRcOperationError> errLdevs = errCtg.getErrLdevs();
            List<SJctrErrorColumnData> ldevErrorColumns = new ArrayList<SJctrErrorColumnData>();
            
            // The same table object is cast to the confirmation table model here and to the error
            // detail model above, so it must be of both types.
            SJctrResyncHaCtgsConfirmTableModel confirmTable = (SJctrResyncHaCtgsConfirmTableModel)getColumn().getTable();
            if (errLdevs.size() > 0) {
                for (SJctrRcOperationError errLdev: errLdevs) {
                    SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                    int ldevValue = errLdev.getIndex();
                    ldevIndex.setLdevIndex((short)((ldevValue & 0x00FF0000) >>> 16),
                            (short)((ldevValue & 0x0000FF00) >>> 8),
                            (short)((ldevValue & 0x000000FF)));
                    
                    List<SJmoHAPairVolInfo> haPairs = confirmTable.getAllHaPairs();
                    // Only the first HA pair whose local volume index equals the failed LDEV's
                    // index is taken. An LDEV with no such pair adds no entry, so ldevErrorColumns
                    // can hold fewer entries than errLdevs.
                    for (SJmoHAPairVolInfo haPair: haPairs) {
                        SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(haPair);
                        if ((localVol != null) && (localVol.getIndex() == ldevValue)) {
                            SJctrErrorColumnData errClm = new SJctrErrorColumnData(haPair, errLdev);
                            ldevErrorColumns.add(errClm);
                            break;
                        }
                    }
                }

                // The map is keyed by dialog parameter names and by model kind class names; the
                // selected group is wrapped in a one-element list because every value must be a
                // List.
                Map<String, List<?>> param = new HashMap<String, List<?>>();
                List<SJctrHaCtgInfo> selCtgList = new ArrayList<SJctrHaCtgInfo>(1);
                selCtgList.add(haCtgInfo);
                param.put("KEY_SELECTED_CTG", selCtgList);
                param.put("COM_ALL_HA_PAIRS", confirmTable.getAllHaPairs());
                param.put(SJmoGetLdevDetail.class.getName(), confirmTable.getConfirmLdevDetails());
                // The virtual DKC and virtual LDEV data come straight from the data controller
                // proxy's cache for those kinds.
                param.put(SJmoGetHUVMVirtualDkc.class.getName(), confirmTable.getDataController().getProxy().getCache(SJmoGetHUVMVirtualDkc.class));
                param.put(SJmoGetHUVMVirtualLdev.class.getName(), confirmTable.getDataController().getProxy().getCache(SJmoGetHUVMVirtualLdev.class));
                param.put("COM_ALUA_APPLY_ERROR", ldevErrorColumns);
                List<Integer> fromDisp = new ArrayList<Integer>(1);
                fromDisp.add(1);
                param.put("COM_FROM_DISP", fromDisp);
                rstList.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
                rstList.add(SJctrHaCtgPropsDC.class);
                rstList.add(param);
            } else {
                //関係するペアのエラーがない場合
                SJctrError error = errorColumnData.getError();
                // When the group error lists no failed LDEVs, no dialog opens and the group's own
                // error is thrown as an exception.
                SJcException exception = error.createException();
                throw exception;
            }
        } else {
            //対象のエラーがない
            SJctrLogUty.warn(getClass().getSimpleName(), 
                    "doLinkAction",
                    "Selected error is not exist.");
            // Reached when the binary search finds nothing or the entry it finds is null; the
            // warning is logged before the fixed error is raised.
            SJctrError error = new SJctrError(210, 22, 107001);
            SJcException exception = error.createException();
            throw exception;
        }
        return rstList;
    }
}
