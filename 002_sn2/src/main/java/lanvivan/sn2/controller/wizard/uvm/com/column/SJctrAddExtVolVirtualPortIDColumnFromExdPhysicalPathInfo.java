/*
 * Builds a virtual port ID column from external physical paths. getNeedModelData returns the
 * path's target port info only when its session port is in virtual port mode 1. It returns an
 * empty list for any other mode, and a single null when no port detail matches. toDispString turns
 * that into text and records each text with its number in stVPortIDMap, which getNumber reads back
 * to rank rows numerically. The map is created in getNeedModelData, so that method must run before
 * the other two. getNumber finds a value only after toDispString has produced its text.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/**
 * Add External Volume(VirtualPortID)表示クラス
 *
*/
public class SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo extends SJctrColumn {

    /* 仮想ポート番号の設定対象に対するキャッシュ
     * [仮想ポート番号(文字列)][仮想ポート番号(int)]のMapとする */
    protected Map<String, Integer> stVPortIDMap = null;


    /**
	 * コンストラクタ
	 * @param searchKey	テーブルマネージャ登録キー
	 */
	public SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo(
			String searchKey) {
		super(searchKey);

		setPartsId("VIRTUAL_PORT_ID");
	}

	//-----------------------------------------------------------------------
    // 継承すべきメソッド
    //-----------------------------------------------------------------------


    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdTargetPortInfoMgr.class);
        list.add(SJmoGetPortDetail.class);
        return list;
    }

	@SuppressWarnings("unchecked")
    @Override
    public List<?> getNeedModelData(Object indexData,
            Map<Class<?>, List<?>> dataList) {
        // 仮想ポートIDのｷｬｯｼｭ初期化
        if (null == stVPortIDMap) {
            stVPortIDMap = new HashMap<String, Integer>();
        }

        ArrayList<Object> list = new ArrayList<Object>();
        SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)indexData;

        // 物理Pathを持つセッションポートのSJmoPortDetailオブジェクトを取得
        List<SJmoPortDetail> portDtlList =
            (List<SJmoPortDetail>)dataList.get(SJmoGetPortDetail.class);
        SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(physicalPath, portDtlList);

        if (null == portDtl) {
            // A single null entry makes toDispString keep its defaults "?" and -2, since the list
            // is not empty but holds no target port.
            list.add(null);
        } else {
            int targetPortID = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
            SJctrTargetPortManager targetPortMgr =
                ((List<SJctrTargetPortManager>)dataList.get(SJctrTargetPortManager.class)).get(0);
            SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortID);

            // 仮想ポートモード=1の場合
            if (1 == portDtl.getIVPortMode()) {
                // Any mode other than 1 adds nothing, and the empty list later displays as the
                // hyphen with number -1.
                list.add(targetPortInfo);
            }
        }

        return list;
    }

    @Override
    public String toDispString(List<?> indexData) {
        String ret = "?";
        int iVPortID = -2;  // -1:仮想ポートIDをサポートしない -2:ターゲットポート情報を持たない

        if (indexData.isEmpty()) {
            // 仮想ポートIDをサポートしない
        	ret = SJctrPortUtility.STR_HYPHEN;
        	iVPortID = -1;
        } else {
        	// ターゲットポート情報を取得
        	SJmoExdTargetPortInfo targetPort
        		= (SJmoExdTargetPortInfo)indexData.get(0);

	        // 仮想ポートを持つセッションポート
	    	if ( null != targetPort ) {
		    	String strWWN = targetPort.getRmiExdTargetPortInfo().getDispTargetPortAddress();
		    	// The ID is derived from the displayed target port address and shown as its
		    	// decimal text, so an ID of 5 displays as "5".
		    	iVPortID = SJctrExtUtility.getIscsiVirtualPortId(strWWN);
		    	ret = String.valueOf(iVPortID);
	    	}
        }

        // Every call records its text, including "?" and the hyphen, so getNumber can map each
        // displayed text back to a number.
        stVPortIDMap.put(ret, iVPortID);

        return ret;

    }

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
	protected long getNumber(Map<String, Object> dat)
	{
    	// Text never recorded by toDispString falls back to -1, ranking it with rows whose port
    	// has no virtual port ID.
    	int vPortID = -1;
		String strNum = getString(dat);

		if ( stVPortIDMap.containsKey(strNum) ) {
			vPortID = stVPortIDMap.get(strNum);
		}

		return vPortID;
	}
}
