/*
 * Dialog controller for the physical port properties view. Construction registers a summary model
 * and a footer model with a close button. checkStartData requires a cached, non-empty port-ID
 * list. getModelDirect adds requests for port detail and port attribute information to the
 * parent's set. checkConstructData takes the first cached port ID, finds the matching record in
 * the port detail list and in the attribute list, and has the summary model fill its display data
 * from both. The two lists it reads are of the same kinds that getModelDirect requests.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * 物理ポートプロパティダイアログ版メイン処理クラス。
 *
 */
public class SJctrPortPropertiesDC extends SJctrDialogDataController {

    /** 画面固有ID. this id. */
    private static final int DISP_ID = 34664544;

    /** サマリーモデルのキー. */
    private static final String KEY_SUMMARY = "COM_SUMMARY";
    /** 物理ポートプロパティ情報のキー。後続画面は、このキーを利用して選択された物理ポートプロパティ情報（ポートID）を取得する. */
    public static final String KEY_SELECTED_PORT_ID = "KEY_SELECTED_PORT_ID";

    /**
     * コンストラクター.
     * @throws SJcException
     * SJcExceprion例外。
     */
    public SJctrPortPropertiesDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    private void initDataModel() {
        // checkConstructData fetches this model by KEY_SUMMARY and casts it to
        // SJctrPortPropertiesSummaryModel, so the two must stay in step.
        addDataObjectModel(KEY_SUMMARY, new SJctrPortPropertiesSummaryModel());
        addDataObjectModel("COM_FOOTER",
                           new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    @Override
    public boolean checkStartData() {
        boolean ret = true;

        // キャッシュから物理ポートプロパティ情報（ポートID）を取得する。
        List<?> portIndexList = getCache(KEY_SELECTED_PORT_ID);
        // A null list and an empty list raise the same error (12, 22, 107001) after different log
        // messages. Because failures throw instead of returning false, this method only ever
        // returns true.
        if (null == portIndexList) {
            logUty.putlog("checkStartData", "Port information list data is null.");
            // 物理ポートプロパティ情報を渡されていない場合、エラーを返す。
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == portIndexList.size()) {
            logUty.putlog("checkStartData", "Size of Port information list data is zero.");
            // 物理ポートプロパティ情報(ポートID)の要素数が０件の場合、エラーを返す。
            SJctrError err = new SJctrError(12, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // チェック処理
        return ret;
    }

    @Override
    public boolean checkConstructData() {
        // Any SJcException raised inside, including the missing-port error below, is rethrown as
        // an iSCSI logic error with code 107002.
        try {
            // キャッシュから物理ポートプロパティ情報（ポートID）を取得する。
            @SuppressWarnings("unchecked")
            List<Short> portIdList = (List<Short>)getCache(KEY_SELECTED_PORT_ID);
            // ポートID取得
            Short portId = portIdList.get(0);

            // 物理ポートリスト
            List<SJmoPortDetail> portDetailInfo = SJctrIscsiUtility.getSJmoPortDetailList(this);
            // SJmoPortAttributeInfoリスト
            List<SJmoPortAttributeInfo> portAttrInfo = SJctrIscsiUtility.getSJmoPortAttributeInfoList(this);

            // SJmoPortDetailを抽出する
            SJmoPortDetail portDetail =
                    (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortId(portDetailInfo, portId);
            // SJmoPortAttributeInfoを抽出する
            SJmoPortAttributeInfo portAttr =
                    (SJmoPortAttributeInfo)SJctrIscsiUtility.getPortInfoByPortId(portAttrInfo, portId);

            // The port must be found in both lists. If it is missing from either one, error 206512
            // is raised before the summary is touched.
            if (null == portDetail ||
                null == portAttr) {
                logUty.putlog("checkConstructData", "Inherited Port detail info is not exist.");
                // 物理ポートID情報の取得に失敗した。
                throw SJctrIscsiUtility.makeException(206512);
            }

            // Manageデータの作成
            SJctrPortPropertiesSummaryModel summary =
                            (SJctrPortPropertiesSummaryModel)getDataObjectModel(KEY_SUMMARY);
            summary.makeSummary(portDetail, portAttr);
        }
        catch (SJcException e) {
            // サマリーの作成に失敗した。
            throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107002);
        }
        // Reached only after the summary has been built; every failure path throws.
        return true;
    }

    /**
     * The set is built from the parent's result, so the common requests stay included and these
     * two are added to them.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // 親クラスで、共通分の情報を取得
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // 物理ポートリスト
        {
            // KIND
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            // RANGE
            SJmoGetRange_IF range = null;
            // FILTER
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            // No range and no filter terms are given, so the request is not narrowed to the
            // selected port. checkConstructData picks the port out of the result by ID.
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            // Wrapper
            set.add(new SJctrGetDirectWrapper(direct));
        }
        {
            // KIND
            SJmoGetKind_IF kind = new SJmoGetPortAttributeInfo();
            // RANGE
            SJmoGetRange_IF range = null;
            // FILTER
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            // Built the same way as the port detail request, but for port attribute information.
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            // Wrapper
            set.add(new SJctrGetDirectWrapper(direct));
        }
        return set;
    }
}
