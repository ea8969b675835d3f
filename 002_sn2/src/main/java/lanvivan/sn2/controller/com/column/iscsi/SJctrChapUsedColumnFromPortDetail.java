/*
 * Shows whether CHAP is in use on each port of a port detail table. For a non-iSCSI port,
 * getNeedModelData passes the SJmoPortDetail straight through. For an iSCSI port, it looks up the
 * port's entry in the SJmoGetPortIscsiTargetPathInfo connector data. toDispString then shows "-"
 * for the pass-through, the NO text when no entry was found, and the YES text when any target path
 * has authentication switch 1. The YES and NO texts are cached by initGuidance.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrChapUsedColumnFromPortDetail extends SJctrColumn {

    /**
     * @param paramKey 項目キー
     */
	public SJctrChapUsedColumnFromPortDetail(String paramKey) {
		super(paramKey);
		setPartsId("USED");
	}

	/**
	 * Both texts stay "?" until initGuidance runs, so a cell rendered before guidance setup shows
	 * "?".
	 */
	private String strYes = "?";
	private String strNo =   "?";

    /**
     * ガイダンスを初期化する。
     * @param paramUtilty UtilityI/F
     */
    @Override
    public void initGuidance(SJctrComUtility paramUtilty) {
        super.initGuidance(paramUtilty);

        strYes = paramUtilty.getGuidance("YES");
        strNo  = paramUtilty.getGuidance("NO");
    }

    /**
     * フィルタの種類を返す。
     * @return	フィルタの種類
     */
    @Override
    public int getFilterType() {
    	return 3;
    }

    /**
     * 必要なコネクタのクラスリストを戻す。
     * @return 必要なコネクタのクラスリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortIscsiTargetPathInfo.class);
		return list;
    }

    /**
     * 必要なモデルリストを戻す。
     * @param index [in] 行データ
     * @param modelData [in] モデルデータ
     * @return モデルデータリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    	List<Object> retList = new ArrayList<Object>();
    	SJmoPortDetail portDetail = (SJmoPortDetail)index;

    	// iSCSIポートでない場合は、ポート詳細をそのまま戻す。
    	if (!(SJctrPortUtility.isIscsiPort(portDetail))) {
    		retList.add(portDetail);
    		return retList;
    	}

    	// iSCSIポートの場合は、ポート/ターゲット/パスリストから該当するポート/ターゲットパスを取得
    	List portIscsiTargetPath = modelData.get(SJmoGetPortIscsiTargetPathInfo.class);
    	// The connector list must be sorted by its elements' natural ordering, and those elements
    	// must compare against an SJmoPortDetail. Otherwise binarySearch gives an undefined result
    	// or throws ClassCastException.
    	int portIndex = Collections.binarySearch(portIscsiTargetPath, portDetail);

        // A negative index means no entry for this port, which leaves the list empty; toDispString
        // shows an empty list as the NO text.
        if (portIndex > -1) {
            retList.add(portIscsiTargetPath.get(portIndex));
        }

        return retList;
    }

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * 
     * @param  dataList	リスト項目データ
     * @return String			カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // NO is the default. A null list, an empty list, and an iSCSI port whose paths all lack
        // switch value 1 all end with it.
        String   ret = strNo;

        // リスト項目データが無い場合、未使用とする。
        if (dataList == null || dataList.size() == 0 ) {
            return ret;
        }

        // リスト項目データ(1個)を取得する。
        Object modelData = dataList.get(0);

        // リスト項目データがSJmoPortIscsiTargetPathInfo以外の場合、"-"を返す。
        if (!(modelData instanceof SJmoPortIscsiTargetPathInfo)) {
        	ret = "-";
        	return ret;
        }

        // 認証ありのiSCSIターゲットパスが1つでもあれば使用中とする。
        SJmoPortIscsiTargetPathInfo ptIscsiTarPath = (SJmoPortIscsiTargetPathInfo)modelData;
        // For example, paths with switch values 0, 1, 0 stop at the second path and return the YES
        // text, while all 0 returns NO.
        for (SJmoIscsiTargetPathInfo iscsiTarPath : (List<SJmoIscsiTargetPathInfo>)ptIscsiTarPath.getAlPortIscsiTargetPath()) {
            if (iscsiTarPath.getIAuthentSwitch() == 1) {
            	ret = strYes;
            	break;
            }
        }

        return ret;
    }

}
